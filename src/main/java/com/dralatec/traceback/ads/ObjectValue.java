/*
 * Wraps an arbitrary value with three flags (dirty, quoted, escaped) and converts it to a boolean,
 * a number or text. The boolean conversion treats null, false, numeric zero and empty strings as
 * false and every other object as true, while the number conversion accepts only Integer, Long and
 * Double. The flag setters return the same instance so calls can be chained. Static counters
 * shared by all instances choose between branch pairs by parity, and toString places string values
 * between two pieces of text produced by decode.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

/**
 * Wrapper for java.lang.Object that keeps metadata about the object
 */
public final class ObjectValue {

    /**
     * Subtracted from each table entry in decode to give the output character.
     */
    private static int charOffset = 82;
    // Counters driving the opaque branch checks; the branches taken on the other parity throw on purpose
    private static int predicateSeed = 1;
    private static int predicateState;
    /**
     * Lookup table for every decode path; each output character is an entry of this table minus
     * charOffset.
     */
    private static char[] alphabet = {'t'};
    /**
     * decodeFromBytes is tested first in decode, so while it is true the code-array and char paths
     * are never reached.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    /**
     * Set only by markDirty and read by isDirty; nothing in this class clears it.
     */
    private boolean dirty;

    /**
     * Set only by markQuoted and never cleared here.
     */
    private boolean quoted;

    private Object value;

    /**
     * The only flag that can be cleared, by passing false to setEscaped.
     */
    private boolean escaped;

    /**
     * Constructor
     *
     * @param value {@code java.lang.Object} value of the {@code ObjectValue} object
     */
    public ObjectValue(Object value) {

        super();
        this.value = value;
    }

    /**
     * Return the wrapped value
     * @return The wrapped value
     */
    public final Object getValue() {
        predicateState = (predicateSeed + 41) % 128;
        Object result = value;
        predicateSeed = (predicateState + 125) % 128;
        if (predicateSeed % 2 != 0) {
            return result;
        }
        int zero = 26 / 0;
        return result;
    }

    /**
     * Return the wrapped value casted as {@code boolean}
     * @return Wrapped value casted as {@code boolean}
     */
    public final boolean toBoolean() {
        if (this.value == null) {
            predicateSeed = (predicateState + 37) % 128;
            return false;
        }
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        // Integer, Long and Double are true when nonzero; for example, Integer 0 gives false and
        // Double 0.5 gives true.
        if (this.value instanceof Integer) {
            if (((Integer) this.value).intValue() != 0) {
                predicateState = (predicateSeed + 107) % 128;
                return true;
            } else {
                return false;
            }
        } else if (this.value instanceof Long) {
            return ((Long) this.value).longValue() != 0L;
        } else if (this.value instanceof Double) {
            predicateSeed = (predicateState + 41) % 128;
            if (((Double) this.value).doubleValue() != 0.0) {
                predicateState = (predicateSeed + 73) % 128;
                return true;
            } else {
                return false;
            }
        }
        // Any other non-string object is true, so a Float of 0.0f gives true because only the
        // three number types above are compared with zero.
        if (!(this.value instanceof String)) {
            return true;
        }
        predicateSeed = (predicateState + 37) % 128;
        if (predicateSeed % 2 != 0) {
            // Strings are true only when TextUtils.isEmpty reports them non-empty, so an empty
            // string gives false.
            return !TextUtils.isEmpty((String) this.value);
        }
        boolean empty = TextUtils.isEmpty((String) this.value);
        int zero = 92 / 0;
        return !empty;
    }

    /**
     * Return the wrapped value casted as {@code Number}
     * @return Wrapped value casted as {@code Number}
     */
    public final Number toNumber() {
        // The wrapped object is returned as-is only for Integer, Long or Double; any other type,
        // including a numeric String such as "5", gives null.
        if (this.value instanceof Integer) {
            predicateState = (predicateSeed + 47) % 128;
            return (Integer) this.value;
        }
        if (this.value instanceof Long) {
            return (Long) this.value;
        }
        if (!(this.value instanceof Double)) {
            return null;
        }
        Double number = (Double) this.value;
        predicateSeed = (predicateState + 95) % 128;
        return number;
    }

    /**
     * Has the value been escaped?
     * @return <code>true</code> if value has been escaped, <code>false</code> otherwise
     */
    public final boolean isEscaped() {
        predicateSeed = (predicateState + 91) % 128;
        boolean result = escaped;
        if (predicateSeed % 2 == 0) {
            int zero = 48 / 0;
        }
        predicateState = (predicateSeed + 117) % 128;
        if (predicateState % 2 == 0) {
            return result;
        }
        Object[] none = null;
        int length = none.length;
        return result;
    }

    /**
     * Set whether the object is escaped
     * @return this object
     */
    public final ObjectValue setEscaped(boolean escaped) {
        // Unlike the dirty and quoted flags, escaped takes either value, so passing false clears
        // it.
        predicateSeed = (predicateState + 117) % 128;
        this.escaped = escaped;
        if (predicateSeed % 2 == 0) {
            ((ObjectValue) null).hashCode();
        }
        return this;
    }

    /**
     * Has the value been marked dirty?
     * @return <code>true</code> if value has been marked dirty, <code>false</code> otherwise
     */
    public final boolean isDirty() {
        predicateSeed = (predicateState + 89) % 128;
        boolean result = dirty;
        if (predicateSeed % 2 == 0) {
            Object[] none = null;
            int length = none.length;
        }
        return result;
    }

    /**
     * Mark an object as <i>dirty</i>
     * @return this object
     */
    public final ObjectValue markDirty() {
        predicateState = (predicateSeed + 87) % 128;
        this.dirty = true;
        predicateSeed = (predicateState + 79) % 128;
        if (predicateSeed % 2 == 0) {
            Object[] none = null;
            int length = none.length;
        }
        return this;
    }

    /**
     * Has the value been marked as quoted?
     * @return <code>true</code> if value has been marked quoted, <code>false</code> otherwise
     */
    public final boolean isQuoted() {
        predicateSeed = (predicateState + 61) % 128;
        boolean result = this.quoted;
        if (predicateSeed % 2 == 0) {
            ((ObjectValue) null).hashCode();
        }
        return result;
    }

    /**
     * Mark the object as quoted
     * @return this object
     */
    public final ObjectValue markQuoted() {
        predicateState = (predicateSeed + 3) % 128;
        this.quoted = true;
        predicateState = (predicateSeed + 87) % 128;
        return this;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        predicateSeed = (predicateState + 31) % 128;
        boolean isString;
        if (predicateSeed % 2 == 0) {
            isString = this.value instanceof String;
            int zero = 17 / 0;
        } else {
            isString = this.value instanceof String;
        }
        if (!isString) {
            // StringBuilder.append turns a null value into the text "null", so this path never
            // returns null.
            return new StringBuilder().append(this.value).toString();
        }
        // The same decoded text is placed on both sides of the string value.
        String result = new StringBuilder().append(decode(null, 127, null, "").intern()).append(this.value).append(decode(null, 127, null, "").intern()).toString();
        predicateState = (predicateSeed + 95) % 128;
        return result;
    }

    /**
     * Rebuilds text by reading the input from its last element to its first and mapping each
     * element through alphabet minus charOffset, so output order is the reverse of input order.
     * The byte path adds shift to each byte to form the table index, while the code-array and char
     * paths subtract it. Bytes come from ISO-8859-1 encoding, which gives one byte per character.
     */
    private static String decode(int[] codes, int shift, String chars, String bytes) {
        try {
            predicateSeed = (predicateState + 113) % 128;
            byte[] byteData = null;
            if (predicateSeed % 2 == 0) {
                Object[] none = null;
                int size = none.length;
            } else if (bytes != null) {
                byteData = bytes.getBytes("ISO-8859-1");
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            char[] table = alphabet;
            int offset = charOffset;
            if (decodeFromBytes) {
                predicateState = (predicateSeed + 121) % 128;
                int length = byteData.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[byteData[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (!decodeFromChars) {
                int length = codes.length;
                char[] result = new char[length];
                predicateState = (predicateSeed + 75) % 128;
                int i = 0;
                while (i < length) {
                    predicateState = (predicateSeed + 87) % 128;
                    if (predicateState % 2 == 0) {
                        result[i] = (char) (table[codes[length - 1 - i] - shift] - offset);
                        i++;
                        continue;
                    }
                    result[i] = (char) (table[codes[length % 0 / i] >>> shift] / offset);
                    i += 76;
                }
                return new String(result);
            }
            predicateSeed = (predicateState + 3) % 128;
            int length = charData.length;
            char[] result = new char[length];
            // When predicateSeed is even the loop starts at 1, leaving result[0] as the zero
            // character.
            int i = predicateSeed % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                predicateState = (predicateSeed + 27) % 128;
                result[i] = (char) (table[charData[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to the type parameter T is not checked at run time, so the original Throwable is
     * thrown as-is without being declared by callers; the RuntimeException return type is never
     * produced and only lets callers write throw sneakyThrow(t).
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

}
