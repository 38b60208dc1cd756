/*
 * Holds four values for an item (count, index, an active flag and a mode), which subclasses set
 * with configure or clear with reset. The values can be read through final getters or by name
 * through invoke. A by-name lookup matches the name against decoded constants and returns the
 * chosen field boxed, or null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public abstract class MediaItemBase extends BridgeFunction implements Invocable {

    public static abstract class Payload extends BridgeFunction {
    }

    private static int maskInt;
    private static char maskChar = '\u012b';
    private static long maskLong;

    protected int count;
    protected int index;
    protected boolean active;
    protected int mode;

    protected void reset() {
        count = 0;
        index = 0;
        active = false;
        mode = 0;
    }

    public final int getCount() {
        return count;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getMode() {
        return mode;
    }

    protected final void configure(int count, int index, boolean active, int mode) {
        this.count = count;
        this.index = index;
        this.active = active;
        this.mode = mode;
    }

    /**
     * Only the name decides the result; args, context and vars are ignored, so the same name
     * always gives the same field's current value.
     */
    @Override
    public Object invoke(String name, List<Object> args, AdContext context, ScopedMap vars) {
        return apply(name);
    }

    private Object apply(String name) {
        int flag;
        // The hash picks one candidate and equals confirms it, so another name with the same hash
        // still yields -1; a name hashing to 40343229 that equals its constant gives flag 2 and
        // returns active as a Boolean.
        switch (name.hashCode()) {
            case -1364618692:
                flag = name.equals(decodeString("", '\uf9a5', "\0\0\0\0", 0, "").intern()) ? 3 : -1;
                break;
            case 40343229:
                flag = name.equals(decodeString("", '\0', "\0\0\0\0", 0, "").intern()) ? 2 : -1;
                break;
            case 624599687:
                flag = name.equals(decodeString("", '\0', "\0\0\0\0", -1300504155, "").intern()) ? 0 : -1;
                break;
            case 1655843769:
                flag = name.equals(decodeString("", '\0', "\0\0\0\0", -93527068, "").intern()) ? 1 : -1;
                break;
            default:
                flag = -1;
                break;
        }

        switch (flag) {
            case 0:
                return count;
            case 1:
                return index;
            case 2:
                return active;
            case 3:
                return mode;
            default:
                return null;
        }
    }

    // Stream-style decoding: the state is advanced per character and XORed into the input.
    private static String decodeString(String seedState, char seedMask, String counterSeed, int counterOffset, String encrypted) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        char[] counterChars = counterSeed != null ? counterSeed.toCharArray() : null;
        char[] stateChars = seedState != null ? seedState.toCharArray() : null;
        char[] state = stateChars.clone();
        char[] counter = counterChars.clone();
        // The seed mask and counter offset are applied before the loop, so calls with the same
        // seed strings produce different streams when these arguments differ.
        state[0] = (char) (seedMask ^ state[0]);
        counter[2] += (char) counterOffset;
        int length = input.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            CipherRound.mixRound(state, counter, i);
            // Each char reads the state slot one behind its position modulo 4, after mixRound has
            // advanced state for that position: i = 0 reads state[3] and i = 1 reads state[0].
            output[i] = (char) (input[i] ^ state[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(output);
    }
}
