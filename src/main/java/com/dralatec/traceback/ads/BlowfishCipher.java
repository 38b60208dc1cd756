/*
 * Encrypts or decrypts one 64-bit Blowfish block held as four 16-bit chars, overwriting them and
 * also returning the two halves as ints.
 */
package com.dralatec.traceback.ads;

public final class BlowfishCipher {

    // Decryption runs the rounds with the subkeys in reverse order.
    public static int[] crypt(char[] hex, int[] subKeys, boolean encrypt) {
        // Chars are unsigned, so each pair packs into a 32-bit half without sign extension.
        int left = (hex[0] << 16) + hex[1];
        int right = (hex[2] << 16) + hex[3];

        if (!encrypt)
            reverseKeys(subKeys);
        for (int round = 0; round < 16; ++round) {
            int mixed = left ^ subKeys[round];
            left = right ^ roundFunction(mixed);
            right = mixed;
        }
        left ^= subKeys[16];
        right ^= subKeys[17];
        // Writing the right half first undoes the swap made by the last round.
        hex[0] = (char) (right >>> 16);
        hex[1] = (char) right;
        hex[2] = (char) (left >>> 16);
        hex[3] = (char) left;
        // Restores the caller's subkey order.
        if (!encrypt)
            reverseKeys(subKeys);
        return new int[] { right, left };
    }

    private static void reverseKeys(int[] input) {
        for (int i = 0; i < input.length / 2; ++i) {
            int swap = input[i];
            input[i] = input[input.length - i - 1];
            input[input.length - i - 1] = swap;
        }
    }

    /**
     * Each byte of the input picks an entry from one of four S-boxes, most significant byte first.
     */
    private static int roundFunction(int xor) {
        BlowfishTables tables = BlowfishTables.instance;
        return ((tables.sBoxes[0][xor >>> 24] + tables.sBoxes[1][(xor >>> 16) & 255]) ^ tables
                .sBoxes[2][(xor >>> 8) & 255])
                + tables.sBoxes[3][xor & 255];
    }

}
