package com.dralatec.traceback.ads;

public class LayeredString {

    // Counters that drive the opaque branches below.
    private static int counterA;
    private static int counterB = 1;
    private static long key = -362221358974968889L;

    private String firstPart;
    private String secondPart;
    private String thirdPart;
    private String fourthPart;

    LayeredString(String firstPart, String secondPart, String thirdPart, String fourthPart, byte ignored) {
        this(firstPart, secondPart, thirdPart, fourthPart);
    }

    private LayeredString(String firstPart, String secondPart, String thirdPart, String fourthPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
    }

    public final String getFirstPart() {
        int step = counterB + 49;
        counterA = step % 128;
        int parity = step % 2;
        String result = firstPart;
        int next = counterA + 97;
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getThirdPart() {
        int step = counterA + 73;
        counterB = step % 128;
        String result;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            result = thirdPart;
        } else {
            result = thirdPart;
            try {
                int zero = 17 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int next = counterB + 1;
        counterA = next % 128;
        if ((next % 2 != 0 ? 98 : 31) != 31) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    public final String toString2() {
        String result = new StringBuilder()
                .append(decode("").intern()).append(firstPart)
                .append(decode("").intern()).append(secondPart)
                .append(decode("").intern()).append(thirdPart)
                .append(decode("").intern()).append(fourthPart).toString();
        int step = counterA + 51;
        counterB = step % 128;
        if ((step % 2 == 0 ? 71 : 24) != 71) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static String decode(String val) {
        Object source = val;
        int step = counterB + 9;
        counterA = step % 128;
        if (step % 2 != 0) {
            try {
                int zero = 94 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (val != null) {
                source = val.toCharArray();
            }
        } else if ((val != null ? 1 : 0) != 0) {
            source = val.toCharArray();
        }
        char[] temp = (char[]) source;
        char first = temp[0];
        char[] output = new char[temp.length - 1];
        int next = counterB + 103;
        counterA = next % 128;
        int parity = next % 2;
        for (int i = 1; (i < temp.length ? 1 : 0) != 0; i++) {
            output[i - 1] = (char) (temp[i] ^ (first * i) ^ key);
        }
        return new String(output);
    }

    public static final class ShuffledKeyString extends LayeredString {
        private static char keyChar = '\u0003';
        private static int counterA;
        private static int counterB = 1;
        private static char[] alphabet = {};

        public ShuffledKeyString(String first, String second) {
            super(first, decodeShuffled("", (byte) 0x4f, 4).intern(), second,
                    decodeShuffled("", (byte) 0x41, 8).intern(), (byte) 0);
        }

        private static String decodeShuffled(String val, byte key, int origLength) {
            Object source = val;
            int step = counterA + 21;
            counterB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int zero = 52 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (val != null) {
                    source = val.toCharArray();
                }
            } else if ((val != null ? 0 : 1) != 1) {
                source = val.toCharArray();
            }
            char[] temp = (char[]) source;
            char[] ab = alphabet;
            char keyChar = ShuffledKeyString.keyChar;
            char[] output = new char[origLength];
            if ((origLength % 2 != 0 ? 1 : 0) != 0) {
                origLength--;
                output[origLength] = (char) (temp[origLength] - key);
            }
            if (origLength > 1) {
                for (int n = 0; (n < origLength ? 51 : 14) == 51; n += 2) {
                    int pass = counterA + 19;
                    counterB = pass % 128;
                    char high;
                    char low;
                    if (pass % 2 == 0) {
                        high = temp[n];
                        low = temp[n * 0];
                        if (high == low) {
                            output[n] = (char) (high - key);
                            output[n + 1] = (char) (low - key);
                            continue;
                        }
                    } else {
                        high = temp[n];
                        low = temp[n + 1];
                        if (high == low) {
                            output[n] = (char) (high - key);
                            output[n + 1] = (char) (low - key);
                            continue;
                        }
                    }
                    int a = IntMath.divide(high, keyChar);
                    int aRemainder = IntMath.remainder(high, keyChar);
                    int b = IntMath.divide(low, keyChar);
                    int bRemainder = IntMath.remainder(low, keyChar);
                    if (aRemainder == bRemainder) {
                        int next = counterB + 109;
                        counterA = next % 128;
                        int parity = next % 2;
                        int wrappedA = IntMath.wrapIndex(a, keyChar);
                        int wrappedB = IntMath.wrapIndex(b, keyChar);
                        int indexA = IntMath.linearIndex(wrappedA, aRemainder, keyChar);
                        int indexB = IntMath.linearIndex(wrappedB, bRemainder, keyChar);
                        output[n] = ab[indexA];
                        output[n + 1] = ab[indexB];
                    } else if ((a == b ? 0 : 1) != 0) {
                        int indexA = IntMath.linearIndex(a, bRemainder, keyChar);
                        int indexB = IntMath.linearIndex(b, aRemainder, keyChar);
                        output[n] = ab[indexA];
                        output[n + 1] = ab[indexB];
                    } else {
                        int wrappedA = IntMath.wrapIndex(aRemainder, keyChar);
                        int wrappedB = IntMath.wrapIndex(bRemainder, keyChar);
                        int indexA = IntMath.linearIndex(a, wrappedA, keyChar);
                        int indexB = IntMath.linearIndex(b, wrappedB, keyChar);
                        output[n] = ab[indexA];
                        output[n + 1] = ab[indexB];
                    }
                }
            }
            return new String(output);
        }
    }

    public static final class RotatedString extends LayeredString {
        private static int counterA;
        private static int counterB = 1;
        private static int shift = 0x68;

        public RotatedString(String firstStart, String secondStart) {
            super(firstStart, decodeRotated(0xd1, 4, true, 2, "").intern(), secondStart,
                    decodeRotated(0xcb, 8, false, 7, "").intern(), (byte) 0);
        }

        private static String decodeRotated(int key, int origLength, boolean reverse, int rotation, String val) {
            Object source = val;
            int step = counterA + 47;
            counterB = step % 128;
            convert:
            {
                if (step % 2 == 0) {
                    int missing;
                    try {
                        int length = ((Object[]) null).length;
                        missing = val != null ? 0 : 1;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (missing != 0) {
                        break convert;
                    }
                } else if (val == null) {
                    break convert;
                }
                int next = counterA + 77;
                counterB = next % 128;
                if (next % 2 == 0) {
                    source = val.toCharArray();
                    try {
                        ((RotatedString) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    source = val.toCharArray();
                }
            }
            char[] inputValue = (char[]) source;
            char[] temp = new char[origLength];
            for (int i = 0; i < origLength; i++) {
                int pass = counterA + 43;
                counterB = pass % 128;
                int parity = pass % 2;
                temp[i] = (char) (inputValue[i] + key);
                temp[i] = (char) (temp[i] - shift);
            }
            if ((rotation > 0 ? 0 : 1) != 1) {
                int next = counterB + 21;
                counterA = next % 128;
                int parity = next % 2;
                char[] oldOrdered = new char[origLength];
                System.arraycopy(temp, 0, oldOrdered, 0, origLength);
                System.arraycopy(oldOrdered, 0, temp, origLength - rotation, rotation);
                System.arraycopy(oldOrdered, rotation, temp, 0, origLength - rotation);
            }
            char[] output;
            if (reverse) {
                output = new char[origLength];
                for (int idx = 0; (idx < origLength ? 0 : 1) == 0; idx++) {
                    int pass = counterB + 111;
                    counterA = pass % 128;
                    int parity = pass % 2;
                    output[idx] = temp[(origLength - idx) - 1];
                }
            } else {
                output = temp;
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class XorPrefixString extends LayeredString {
        private static int counterB = 1;
        private static int counterA;
        private static long key = 3615911676284090613L;

        public XorPrefixString(String first, String second) {
            super(first, decode("").intern(), second, decode("").intern(), (byte) 0);
        }

        private static String decode(String val) {
            Object source = val;
            int step = counterB + 21;
            counterA = step % 128;
            int parity = step % 2;
            if ((val != null ? 62 : 39) != 39) {
                source = val.toCharArray();
                int next = counterB + 101;
                counterA = next % 128;
                int nextParity = next % 2;
            }
            char[] temp = (char[]) source;
            char[] output = StringDecoder.decode(key, temp);
            int pass = counterA + 29;
            counterB = pass % 128;
            int passParity = pass % 2;
            for (int i = 4; (i < output.length ? 48 : 21) != 21; i++) {
                output[i] = (char) (output[i] ^ output[i % 4] ^ ((i - 4) * key));
            }
            return new String(output, 4, output.length - 4);
        }
    }

    public static final class XorString extends LayeredString {
        private static long key = 2294121967824386029L;
        private static int counterA;
        private static int counterB = 1;

        public XorString(String first, String second) {
            super(first, decodeXor("").intern(), second, decodeXor("").intern(), (byte) 0);
        }

        private static String decodeXor(String var) {
            Object source = var;
            int step = counterB + 63;
            counterA = step % 128;
            convert:
            {
                if ((step % 2 != 0 ? 81 : 94) != 94) {
                    try {
                        ((XorString) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (var == null) {
                        break convert;
                    }
                } else if (var == null) {
                    break convert;
                }
                source = var.toCharArray();
                int next = counterA + 109;
                counterB = next % 128;
                int parity = next % 2;
            }
            char[] temp = (char[]) source;
            char first = temp[0];
            int length = temp.length;
            int i = 1;
            char[] output = new char[length - 1];
            int pass = counterB + 17;
            counterA = pass % 128;
            int passParity = pass % 2;
            for (; i < temp.length; i++) {
                output[i - 1] = (char) (temp[i] ^ (first * i) ^ key);
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
