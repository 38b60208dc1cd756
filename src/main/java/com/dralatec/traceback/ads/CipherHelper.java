/*
 * Inverts a 16-round block cipher on a two-char block in place, using four 16-bit key chars; sum
 * counts down from 16 times delta, and data must hold at least two chars.
 */
package com.dralatec.traceback.ads;

public final class CipherHelper {
    // Reverses 16 Feistel rounds over the two-char block in place
    public static void decrypt(char[] data, char k1, char k2, char k3, char k4) {
        char delta = (char) 0x9e37;
        char sum = (char) (delta * 16);
        while (sum != 0) {
            data[1] -= (char) (((data[0] << 4) + k3) ^ (data[0] + sum)) ^ (char) ((data[0] >>> 5) + k4);
            data[0] -= (char) (((data[1] << 4) + k1) ^ (data[1] + sum)) ^ (char) ((data[1] >>> 5) + k2);
            sum -= delta;
        }
    }
}
