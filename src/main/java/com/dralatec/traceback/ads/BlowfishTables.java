package com.dralatec.traceback.ads;

/**
 * The S-boxes of {@link BlowfishCipher}. Blanked like the P-arrays and data that use them.
 */
final class BlowfishTables {

    static final BlowfishTables instance = new BlowfishTables();

    final int[][] sBoxes = {{}, {}, {}, {}};

    private BlowfishTables() {}
}
