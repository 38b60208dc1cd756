package com.dralatec.traceback.ads;

public final class BlockCipher {

    // Feistel rounds over two 32-bit halves; the subkeys are reversed while decrypting.
    public static void processBlock(int input1, int input2, boolean encrypt, int rounds, int[] subkeys,
                             int[][] substitutions, int[] output) {
        if (!encrypt) {
            BlockCipher.reverseKey(subkeys);
        }
        int[] set = subkeys;
        for (int round = 0; round < rounds; round++) {
            int old = input1 ^ set[round];
            int mixed = ((substitutions[0][old >>> 24] + substitutions[1][(old >>> 16) & 255]) ^
                    substitutions[2][(old >>> 8) & 255]) + substitutions[3][old & 255];
            input1 = input2 ^ mixed;
            input2 = old;
        }
        int input = subkeys[subkeys.length - 2] ^ input1;
        int old = subkeys[subkeys.length - 1] ^ input2;
        if (!encrypt) {
            BlockCipher.reverseKey(subkeys);
        }
        output[0] = old;
        output[1] = input;
    }

    private static void reverseKey(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int old = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = old;
        }
    }

}
