package com.dralatec.traceback.ads;

/**
 * S-boxes of {@link BlowfishCipher}. Blanked: the tables were not kept, so decoding through them fails.
 */
final class BlowfishTables {
    static final BlowfishTables instance = new BlowfishTables();

    final int[][] sBoxes = {};
}
