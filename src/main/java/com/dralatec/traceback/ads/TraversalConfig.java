/*
 * Holds settings for a reflective traversal: a target class, a depth, an enabled flag and a list
 * of excluded classes, on top of the count, index, active and mode values inherited from
 * MediaItemBase. Values are set either directly through configure or by name through invoke, which
 * maps a method name to a setter or getter and hands unknown names to the superclass. The nested
 * Builder fills one instance through chained calls or its own name-based invoke and returns that
 * same instance from build. Method names are matched against strings rebuilt at run time by
 * decodeString and unscramble.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class TraversalConfig extends MediaItemBase {
    private static short[] shortKeyTable;
    // Control-flow counters: parityOdd always stays odd and parityEven always stays even,
    // so the branches guarded by the opposite parity never run.
    private static int parityOdd = 1;
    private static int parityEven;
    private static byte[] byteKeyTable = {};
    private static int charOffset = 2018841795;
    private static int indexBias = 4;
    private static int tableBase = 1935072166;
    /**
     * Handed out live by getExcludedClasses and grown by the builder; reset and configure empty
     * it.
     */
    private List<Class> excludedClasses = new ArrayList<Class>();
    /**
     * Null until configure or the builder sets it.
     */
    private Class targetClass;
    private int depth;
    private boolean enabled;

    /**
     * Restores the superclass state first, then the defaults: no target class, depth 0, enabled,
     * no exclusions.
     */
    public TraversalConfig() {
        super.reset();

        this.targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.excludedClasses.clear();
    }

    /**
     * Same defaults as the constructor; the builder's name-based invoke calls this to wipe a
     * config mid-build, exclusion list included.
     */
    @Override
    protected final void reset() {
        int step = parityEven + 109;
        parityOdd = step % 128;
        super.reset();

        this.targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.excludedClasses.clear();
        step = parityEven + 49;
        parityOdd = step % 128;
    }

    /**
     * Starts from a full reset, so an earlier exclusion list is dropped and not restored; count,
     * index, active and mode go to the superclass after that reset, and the three own values are
     * applied last.
     */
    public final void configure(Class targetClass, int depth, boolean enabled, int count, int index, boolean active, int mode) {
        int step = parityOdd + 91;
        parityEven = step % 128;
        super.reset();

        this.targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.excludedClasses.clear();
        super.configure(count, index, active, mode);
        this.targetClass = targetClass;
        this.depth = depth;
        this.enabled = enabled;
        step = parityEven + 93;
        parityOdd = step % 128;
    }

    public final Class getTargetClass() {
        int step = parityOdd + 41;
        parityEven = step % 128;
        Class result = this.targetClass;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final int getDepth() {
        int step = parityOdd + 101;
        parityEven = step % 128;
        int result = this.depth;
        step = parityEven + 13;
        parityOdd = step % 128;
        if (step % 2 == 0) {
            int zero = 31 / 0;
        }
        return result;
    }

    public final boolean isEnabled() {
        int step = parityOdd + 39;
        parityEven = step % 128;
        boolean result = this.enabled;
        if (step % 2 != 0) {
            ((TraversalConfig) null).superHashCode();
        }
        step = parityOdd + 43;
        parityEven = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this config.
     */
    public final List<Class> getExcludedClasses() {
        int step = parityOdd + 111;
        parityEven = step % 128;
        List<Class> result = excludedClasses;
        step = parityOdd + 63;
        parityEven = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Resolves the name in two steps: the hash code picks a candidate and the equals check against
     * the rebuilt string rules out hash collisions, leaving action at -1 for anything unmatched.
     * Action 0 runs configure; actions 1 to 4 return the target class, the depth boxed as Integer,
     * the flag boxed as Boolean, and the live exclusion list.
     */
    @Override
    public final Object invoke(String methodName, List<Object> arguments, AdContext context, ScopedMap scopedMap) {
        int step = parityEven + 85;
        parityOdd = step % 128;
        int action = -1;
        int hashCode = methodName.hashCode();
        if (step % 2 == 0) {
            ((TraversalConfig) null).superHashCode();
        }
        switch (hashCode) {
            case -1697766748:
                if (methodName.equals(decodeString(9, (short) 48, -2018841692, (byte) 58, -1935072158).intern())) {
                    int next = parityEven + 83;
                    parityOdd = next % 128;
                    action = 1;
                }
                break;
            case -1694235413:
                if (methodName.equals(decodeString(20, (short) -61, -2018841680, (byte) 32, -1935072134).intern())) {
                    action = 3;
                }
                break;
            case -514282226:
                if (methodName.equals(decodeString(9, (short) -14, -2018841692, (byte) -118, -1935072146).intern())) {
                    action = 2;
                }
                break;
            case 206689723:
                if (methodName.equals(decodeString(5, (short) -23, -2018841680, (byte) -54, -1935072166).intern())) {
                    action = 0;
                }
                break;
            case 463659024:
                if (methodName.equals(decodeString(12, (short) 122, -2018841692, (byte) -11, -1935072111).intern())) {
                    int next = parityEven + 31;
                    parityOdd = next % 128;
                    action = 4;
                }
                break;
            default:
                break;
        }

        switch (action) {
            case 0:
                // Arguments are read by position with the types Class, Integer, Boolean, Integer,
                // Integer, Boolean, Integer; if argumentOf yields null for an Integer or Boolean,
                // unboxing throws.
                this.configure(argumentOf(arguments, 0, Class.class), argumentOf(arguments, 1, Integer.class).intValue(),
                        argumentOf(arguments, 2, Boolean.class).booleanValue(), argumentOf(arguments, 3, Integer.class).intValue(),
                        argumentOf(arguments, 4, Integer.class).intValue(), argumentOf(arguments, 5, Boolean.class).booleanValue(),
                        argumentOf(arguments, 6, Integer.class).intValue());
                return null;
            case 1:
                return this.targetClass;
            case 2:
                return this.depth;
            case 3:
                return this.enabled;
            case 4:
                return this.excludedClasses;
            // Names not handled here go to MediaItemBase, so its operations stay reachable through
            // the same entry point.
            default:
                return super.invoke(methodName, arguments, context, scopedMap);
        }
    }

    // Decodes an obfuscated string constant from the key tables.
    private static String decodeString(int length, short offset, int key, byte filterMask, int tableIndex) {
        // Builds the result one character at a time: the first is key plus charOffset, and each
        // later one adds the table entry at position plus offset, XORed with filterMask, to the
        // previous character while position walks down.
        StringBuilder builder = new StringBuilder();
        // The character count is length plus indexBias, so length 9 yields 13 characters; the
        // count comes from a table only when that sum is -1.
        int count = length + indexBias;
        int fromTable;
        if (count != -1) {
            fromTable = 0;
        } else {
            int step = parityEven + 25;
            parityOdd = step % 128;
            fromTable = 1;
        }
        if (fromTable != 0) {
            if (byteKeyTable != null) {
                count = (byte) (byteKeyTable[tableBase + tableIndex] + indexBias);
            } else {
                count = (short) (shortKeyTable[tableBase + tableIndex] + indexBias);
                int step = parityOdd + 81;
                parityEven = step % 128;
            }
        }
        if (count > 0) {
            int step = parityEven + 21;
            parityOdd = step % 128;
            int start;
            int adjust;
            if (step % 2 == 0) {
                start = (tableIndex >>> count) + 4 << tableBase;
                adjust = fromTable != 0 ? 1 : 0;
            } else {
                start = tableIndex + count - 2 + tableBase;
                adjust = fromTable == 0 ? 0 : 1;
            }
            int position = start + adjust;
            char current = (char) (key + charOffset);
            builder.append(current);
            for (int charIndex = 1; charIndex < count; charIndex++) {
                if (byteKeyTable != null) {
                    int next = parityOdd + 117;
                    parityEven = next % 128;
                    current += (byte) (byteKeyTable[position] + offset) ^ filterMask;
                } else {
                    current += (short) (shortKeyTable[position] + offset) ^ filterMask;
                }
                position--;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Collects settings into a single TraversalConfig created along with the builder, and every
     * setter returns the builder for chaining. build hands back that same instance rather than a
     * copy, so calls made on the builder afterwards still change the built config.
     */
    public static class Builder extends MediaItemBase.Payload implements Invocable {
        /**
         * Separate from the outer class's counters of the same names.
         */
        private static int parityEven;
        private static int parityOdd = 1;
        /**
         * Subtracted from every character in unscramble.
         */
        private static int charShift = 157;
        private TraversalConfig config = new TraversalConfig();

        public final Builder setTargetClass(Class targetClass) {
            int step = parityEven + 31;
            parityOdd = step % 128;
            // The nested class writes the outer class's private fields directly.
            config.targetClass = targetClass;
            step = parityEven + 25;
            parityOdd = step % 128;
            return this;
        }

        public final Builder disable() {
            int step = parityOdd + 109;
            parityEven = step % 128;
            config.enabled = false;
            step = parityOdd + 53;
            parityEven = step % 128;
            if (step % 2 != 0) {
                int zero = 92 / 0;
            }
            return this;
        }

        public final Builder withFlags8() {
            int step = parityOdd + 27;
            parityEven = step % 128;
            if (step % 2 == 0) {
                config.index = config.index | 8;
            } else {
                config.index = config.index & 0x6a;
            }
            return this;
        }

        public final Builder withExtraFlags16() {
            int step = parityOdd + 39;
            parityEven = step % 128;
            // ORs bit 0x10 into the inherited count and keeps the other bits, so a count of 8
            // becomes 24.
            config.count = config.count | 0x10;
            step = parityEven + 65;
            parityOdd = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        // Only fields with the static modifier match.
        public final Builder staticOnly() {
            // Same OR pattern with bit 8, so calling it twice changes nothing.
            config.count = config.count | 8;
            return this;
        }

        public final Builder addExcludedClass(Class excludedClass) {
            int step = parityOdd + 15;
            parityEven = step % 128;
            // Duplicates are kept, because the list is a plain ArrayList.
            config.excludedClasses.add(excludedClass);
            step = parityOdd + 81;
            parityEven = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        public final TraversalConfig build() {
            int step = parityOdd + 111;
            parityEven = step % 128;
            TraversalConfig result = config;
            step = parityEven + 71;
            parityOdd = step % 128;
            if (step % 2 == 0) {
                ((Builder) null).superHashCode();
            }
            return result;
        }

        /**
         * Dispatches by hash code and string match like the outer invoke, but action starts at 8,
         * so one matched name keeps 8 and returns the config itself. Unmatched names get -1 and
         * return null instead of reaching the superclass. Every other action sets or clears values
         * and returns the builder.
         */
        @Override
        public final Object invoke(String methodName, List<Object> arguments, AdContext context, ScopedMap scopedMap) {
            int hashCode = methodName.hashCode();
            int action = 8;
            switch (hashCode) {
                case -1347544616:
                    if (methodName.equals(unscramble(259, 18, false, 9, "").intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case -923635536:
                    if (methodName.equals(unscramble(259, 13, false, 8, "").intern())) {
                        int step = parityEven + 95;
                        parityOdd = step % 128;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                case -216533736:
                    if (methodName.equals(unscramble(260, 10, false, 4, "").intern())) {
                        int step = parityOdd + 3;
                        parityEven = step % 128;
                        if (step % 2 != 0) {
                            action = 0;
                            break;
                        }
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (methodName.equals(unscramble(262, 5, false, 4, "").intern())) {
                        break;
                    }
                    action = -1;
                    break;
                case 108404047:
                    if (methodName.equals(unscramble(266, 5, true, 1, "").intern())) {
                        action = 7;
                        int step = parityOdd + 69;
                        parityEven = step % 128;
                        break;
                    }
                    action = -1;
                    break;
                case 387034026:
                    if (methodName.equals(unscramble(261, 18, false, 3, "").intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482:
                    if (methodName.equals(unscramble(258, 21, false, 16, "").intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case 1067445448:
                    if (methodName.equals(unscramble(258, 15, true, 5, "").intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case 1423210564:
                    if (methodName.equals(unscramble(258, 21, false, 15, "").intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0: {
                    Class targetClass = argumentOf(arguments, 0, Class.class);
                    config.targetClass = targetClass;
                    return this;
                }
                case 1: {
                    int depth = argumentOf(arguments, 0, Integer.class).intValue();
                    config.depth = depth;
                    int step = parityEven + 81;
                    parityOdd = step % 128;
                    if (step % 2 == 0) {
                        ((Builder) null).superHashCode();
                    }
                    return this;
                }
                case 2: {
                    boolean enabled = argumentOf(arguments, 0, Boolean.class).booleanValue();
                    config.enabled = enabled;
                    return this;
                }
                case 3: {
                    int flags = argumentOf(arguments, 0, Integer.class).intValue();
                    // Flags are ORed into index rather than replacing it, so bits set earlier stay
                    // set; index 8 with flags 2 becomes 10.
                    config.index = flags | config.index;
                    return this;
                }
                case 4: {
                    int extraFlags = argumentOf(arguments, 0, Integer.class).intValue();
                    // ORed into count the same way, so earlier bits are never cleared here.
                    config.count = extraFlags | config.count;
                    return this;
                }
                case 5: {
                    boolean active = argumentOf(arguments, 0, Boolean.class).booleanValue();
                    // Mode is optional: with a single argument it becomes -1.
                    int mode = arguments.size() > 1 ? argumentOf(arguments, 1, Integer.class).intValue() : -1;
                    config.active = active;
                    config.mode = mode;
                    return this;
                }
                case 6: {
                    Class excludedClass = argumentOf(arguments, 0, Class.class);
                    config.excludedClasses.add(excludedClass);
                    return this;
                }
                case 7:
                    // Restores defaults on the same config object, clearing its exclusion list as
                    // well.
                    config.reset();
                    return this;
                case 8:
                    return config;
                default:
                    return null;
            }
        }

        // Shifts, rotates and optionally reverses the characters of an obfuscated string constant.
        private static String unscramble(int shift, int length, boolean reverse, int rotation, String source) {
            // Each output character is the source character plus shift minus charShift, so shift
            // 259 adds 102 to each; source must hold at least length characters. The array is then
            // rotated left by rotation and, when reverse is set, read back to front.
            char[] sourceChars = source != null ? source.toCharArray() : null;
            char[] chars = new char[length];
            int step = parityOdd + 25;
            parityEven = step % 128;
            for (int position = 0; position < length; position++) {
                step = parityOdd + 15;
                parityEven = step % 128;
                chars[position] = (char) (sourceChars[position] + shift);
                chars[position] -= charShift;
            }
            if (rotation > 0) {
                step = parityOdd + 83;
                parityEven = step % 128;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Moves the first rotation characters to the end: length 5 with rotation 1 turns
                // abcde into bcdea. A rotation above length makes split negative and arraycopy
                // throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                step = parityOdd + 103;
                parityEven = step % 128;
                int position = 0;
                while (position < length) {
                    int next = parityEven + 75;
                    parityOdd = next % 128;
                    if (next % 2 != 0) {
                        // Fills result from the last rotated character backwards.
                        result[position] = chars[length - position - 1];
                        position++;
                        continue;
                    }
                    result[position] = chars[(length << position) / 0];
                    position += 34;
                }
            } else {
                // Without reversal the rotated array is used as is.
                result = chars;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
