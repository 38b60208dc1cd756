/*
 * Implements a comparison node that matches only a negative compare result. Its operator text
 * comes from decodeInts, which unpacks ints into 16-bit chars and runs them in four-char blocks
 * through BlowfishCipher.crypt, using a copy of the static table as the schedule. The static
 * counter and state4 fields are shared by all instances and advanced on each call, but no branch
 * here reads them.
 */
package com.dralatec.traceback.ads;

public final class LabelDecoderC extends ObjectComparison {
    private static int counter = 1;
    private static int state4;
    private static int[] table = {-2056288134, -1884691759, 2072789161, -554684260, 72186402, -1986907173, -647853545, -1204957846, 1211943668, -805906733, 972664248, -2112428464, -871749979, -1259815946, -972222335, 1221729021, 1861656770, -1984723645};

    public LabelDecoderC(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        boolean negative = compareResult < 0;
        if (negative) {
            state4 = (counter + 11) % 128;
            return true;
        }
        state4 = (counter + 47) % 128;
        return false;
    }

    @Override
    public final String getOperator() {
        counter = (state4 + 55) % 128;
        String intern = decodeInts(new int[]{-440812512, -2135837519}, 1).intern();
        state4 = (counter + 117) % 128;
        return intern;
    }

    // Each int carries two chars; blocks of four chars go through the cipher.
    private static String decodeInts(int[] src, int length) {
        counter = (state4 + 39) % 128;
        char[] block = new char[4];
        char[] output = new char[(src.length << 1)];
        // Cloning means crypt never receives the shared static table itself.
        int[] schedule = (int[]) table.clone();
        int index = 0;
        while ((index < src.length ? 0 : 1) == 0) {
            // Each int gives its high 16 bits, then its low 16 bits. For example, 0x00410042 would
            // give chars 0x41 and 0x42.
            block[0] = (char) (src[index] >> 16);
            block[1] = (char) src[index];
            // Two ints are consumed per block, so src needs an even length, or src[next] runs past
            // the end.
            int next = index + 1;
            block[2] = (char) (src[next] >> 16);
            block[3] = (char) src[next];
            BlowfishCipher.crypt(block, schedule, false);
            // The output position is twice the int index, so ints 0 and 1 fill chars 0 to 3, and
            // ints 2 and 3 fill chars 4 to 7.
            int outIndex = index << 1;
            output[outIndex] = block[0];
            output[outIndex + 1] = block[1];
            output[outIndex + 2] = block[2];
            output[outIndex + 3] = block[3];
            index += 2;
            counter = (state4 + 15) % 128;
        }
        // Only the first length decoded chars are kept, and getOperator asks for one.
        return new String(output, 0, length);
    }
}
