/*
 * Wraps one reflective access point, a field of a target object or a collection or map tied to a
 * target, together with a delegate CallResult. The value is exposed through typed accessors and
 * through invoke, which dispatches by method name. Each constructor sets one of field, collection
 * and map, and get, set and invoke branch on which one is non-null. invoke compares names with
 * strings produced at run time by decryptString.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holds a value reached by reflection: a field of a target object, a collection or a map.
 *
 * @param <T> Generic type to get or set value.
 */
public final class ReflectiveValue<T> extends BridgeFunction implements Invocable, CallResult<T> {

    /**
     * Only one of field, collection and map is assigned per instance; the others stay null and
     * mark the holder's kind.
     */
    private Field field;
    private Object target;
    private Collection collection;
    private Map map;
    /**
     * Handed back unchanged by invoke action 8; this class never calls it.
     */
    private CallResult delegate;
    private static int counter;
    private static int phase = 1;
    /**
     * salt, key and mask are XORed into every character decryptString produces.
     */
    private static long salt;
    private static int key = 1043202385;
    private static char mask = 0;

    ReflectiveValue(Field field, Object target, CallResult fromAd) {
        this.field = field;
        this.target = target;
        this.delegate = fromAd;
    }

    ReflectiveValue(Collection collection, Object target, CallResult fromAd) {
        this.collection = collection;
        this.target = target;
        this.delegate = fromAd;
    }

    ReflectiveValue(Map map, Object target, CallResult fromAd) {
        this.map = map;
        this.target = target;
        this.delegate = fromAd;
    }

    /**
     * Reads the field of the target; for a collection or map holder returns the target.
     *
     * @return the value, or null if it cannot be read.
     */
    @Override
    public final T get() {
        int increment = 111;
        int collectionHolder;
        counter = (this.phase + increment) % 128;
        // A set field takes priority: its current value on the target is returned. Any reflective
        // failure, such as denied access or a target of the wrong type, yields null.
        int check = (this.field != null ? 'D' : 'Y') != 'Y' ? 1 : 0;
        if (check != 0) {
            try {
                return (T) field.get(target);
            } catch (Exception e) {
                return null;
            }
        }
        check = this.collection != null ? 'W' : 'a';
        if (!(check == 'W')) {
            counter = (this.phase + 61) % 128;
            collectionHolder = 0;
        } else {
            counter = (this.phase + 95) % 128;
            collectionHolder = 1;
        }
        // Reached only without a field. A collection or map holder returns the target object
        // itself, not the collection or map; a holder with none of the three returns null.
        if (!(collectionHolder == 0) || (((this.map != null ? 0 : 1) != 0 ? 0 : 1) != 0)) {
            counter = (this.phase + 9) % 128;
            return (T) this.target;
        }
        return null;
    }

    /**
     * Writes the value into the field of the target; exceptions are ignored.
     *
     * @param newValue The value to set.
     */
    @Override
    public final void set(T newValue) {
        phase = (this.counter + 37) % 128;
        if (phase % 2 == 0) {
            int trap = 55 / 0;
        }
        // Only field holders are written; collection and map holders ignore the call, and failures
        // of Field.set are dropped silently.
        if (((this.field != null ? 0 : 1) ^ 1) != 0) {
            counter = (phase + 97) % 128;
            try {
                this.field.set(this.target, newValue);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Getter for the field.
     *
     * @return object class field.
     */
    @Override
    public final Field getField() {
        phase = (this.counter + 45) % 128;
        Field result = this.field;
        counter = (phase + 67) % 128;
        if (counter % 2 != 0) {
            int trap = 56 / 0;
        }
        return result;
    }

    private static String decryptString(String key, char secret, String salt, int delta, String text) {
        phase = (counter + 37) % 128;
        if (phase % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        char[] data = text != null ? text.toCharArray() : null;
        char[] saltChars = null;
        if (salt != null) {
            phase = (counter + 67) % 128;
            saltChars = salt.toCharArray();
        }
        char[] keyChars = null;
        if (key != null) {
            counter = (phase + 53) % 128;
            keyChars = key.toCharArray();
            if (counter % 2 != 0) {
                int trap = 10 / 0;
            }
        }
        // The clones keep the passed-in strings unchanged. Key slot 0 and salt slot 2 are
        // modified, and the loop reads key slots 0 to 3, so the key needs four characters and the
        // salt three.
        keyChars = (char[]) keyChars.clone();
        saltChars = (char[]) saltChars.clone();
        keyChars[0] = (char) (keyChars[0] ^ secret);
        saltChars[2] = (char) (saltChars[2] + delta);

        int length = data.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            CipherRound.mixRound(keyChars, saltChars, i);
            // As i counts up, the key slot (i + 3) % 4 cycles 3, 0, 1, 2. mixRound runs before
            // each read, so the key state changes per character.
            output[i] = (char) ((int) ((data[i] ^ keyChars[(i + 3) % 4]) ^ ReflectiveValue.salt ^ ReflectiveValue.key ^ ReflectiveValue.mask));
            phase = (counter + 67) % 128;
        }
        return new String(output);
    }

    /**
     * Dispatches a call by name to the accessors of this value.
     *
     * @param methodName the method name.
     * @param params list of objects.
     * @param context the context.
     * @param chain the chain.
     * @return object
     */
    @Override
    public final Object invoke(String methodName, List<Object> params, AdContext context, ScopedMap chain) {
        phase = (counter + 101) % 128;
        int action = 2;
        // Names are matched in two steps: the hash picks a case and equals against the decoded
        // name confirms it. A different name with a colliding hash therefore gets -1 and returns
        // null.
        switch (methodName.hashCode()) {
            case -2039060844:
                action = methodName.equals(decryptString("", '\ucc9f', "\0\0\0\0", -852352506, "").intern()) ? 5 : -1;
                break;
            case -1249356250:
                action = methodName.equals(decryptString("", '\ub1ee', "\0\0\0\0", 0, "").intern()) ? 7 : -1;
                break;
            case 100472786:
                if (methodName.equals(decryptString("", '\ue89a', "\0\0\0\0", -363358322, "").intern())) {
                    phase = (counter + 121) % 128;
                    action = phase % 2 == 0 ? 85 : 6;
                } else {
                    action = -1;
                }
                break;
            case 429960040:
                action = methodName.equals(decryptString("", '\0', "\0\0\0\0", 0, "").intern()) ? 4 : -1;
                break;
            case 700591008:
                if (methodName.equals(decryptString("", '\0', "\0\0\0\0", -1340070418, "").intern())) {
                    counter = (phase + 43) % 128;
                    action = 8;
                } else {
                    action = -1;
                }
                break;
            case 1406685743:
                action = methodName.equals(decryptString("", '\0', "\0\0\0\0", 0, "").intern()) ? 1 : -1;
                break;
            case 1953253188:
                action = methodName.equals(decryptString("", '\0', "\0\0\0\0", 0, "").intern()) ? 3 : -1;
                break;
            case 1967798203:
                if (methodName.equals(decryptString("", '\0', "\0\0\0\0", 0, "").intern())) {
                    phase = (counter + 119) % 128;
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            case 2058833392:
                // A match leaves action at its initial 2, which reports whether a field is set.
                if (!methodName.equals(decryptString("", '\0', "\0\0\0\0", 2079123290, "").intern())) {
                    action = -1;
                }
                break;
            default:
                action = -1;
                break;
        }
        // 0 reads and 1 writes the value. 2, 4 and 6 report whether field, collection or map is
        // set, and 3, 5 and 7 return that object. 8 returns the delegate, and anything else
        // returns null.
        switch (action) {
            case 0:
                return get();
            case 1: {
                // Takes the new value from the first parameter via argumentOf; a missing field and
                // write failures are ignored, as in set.
                Object val = argumentOf(params, 0, Object.class);
                if (this.field != null) {
                    try {
                        field.set(target, val);
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
            case 2:
                return field != null;
            case 3:
                return field;
            case 4:
                return collection != null;
            case 5:
                return collection;
            case 6:
                return map != null;
            case 7:
                return map;
            case 8:
                return delegate;
            default:
                return null;
        }
    }
}
