package com.dralatec.traceback.ads;

public final class CipherRound {

  private static final int MODULUS = 65535;
  private static final int MULTIPLIER = 32718;

  public static void mixRound(char[] words, char[] keys, final int round) {
    final int firstWordIndex = round % 4;
    final int firstKeyIndex = (round + 2) % 4;
    final int secondWordIndex = (round + 3) % 4;
    final char integerQuotient =
        (char) (((words[firstWordIndex] * MULTIPLIER) + keys[firstKeyIndex]) % MODULUS);
    final int secondQuotient =
        ((words[secondWordIndex] * MULTIPLIER) + keys[firstKeyIndex]) / MODULUS;
    keys[secondWordIndex] = (char) secondQuotient;
    words[secondWordIndex] = integerQuotient;
  }
}
