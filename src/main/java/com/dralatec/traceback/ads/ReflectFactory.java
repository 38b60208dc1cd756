/*
 * Creates an instance, by reflection, of the class given as the first bridge argument. An optional
 * second argument lists the constructor arguments and an optional third lists parameter types.
 * Without types, ReflectUtil picks a constructor by matching the arguments; with types, those
 * exact types are used. Any exception is logged with the class, the arguments and any types, and
 * the call returns null instead of throwing.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ReflectFactory
        extends BridgeFunction {

    public static Object newInstance(
            AdEventConnector processor,
            List<Object> args) {
        Class parent = argumentOf(
                args,
                0,
                Class.class);

        // Defaults to an empty list, so a call that passes only the class still looks up a
        // constructor with no arguments.
        List params = new ArrayList();
        if (args.size() > 1) {
            params = argumentOf(
                    args,
                    1,
                    List.class);
        }

        List types = null;
        if (args.size() > 2) {
            types = argumentOf(
                    args,
                    2,
                    List.class);
        }

        boolean auto = types == null;

        try {
            if (auto) {
                return ReflectUtil.newInstanceMatching(parent, params);
            } else {
                // toArray fills the array in list order, so the type order must match the argument
                // order. A list element that is not a Class throws ArrayStoreException here, which
                // the catch below logs before returning null.
                Class[] typesArr = new Class[types.size()];
                types.toArray(typesArr);
                return ReflectUtil.newInstanceWithTypes(parent, params, typesArr);
            }
        } catch (Exception e) {
            LogHelper.logError(processor.getConnector().getTag(),
                    decodeString(new int[]{}, false, "").intern() + parent.getName()
                            + decodeString(new int[]{}, false, "").intern() + params
                            + (types != null ? decodeString(new int[]{}, false, "").intern() + types : ""), e);
            return null;
        }
    }

    private static char[] keyTable = {
    };

    private static int stepCounter = 1;

    private static int lastStep;

    // rebuilds a string from the key table: bit expansion, rotation, optional reversal and offset
    private static String decodeString(int[] blueprint, boolean reverse, String key) {
        byte[] arr;
        if (key != null) {
            arr = key.getBytes(StandardCharsets.ISO_8859_1);
        } else {
            arr = null;
        }

        // The blueprint holds, in order, the start in keyTable, the length, a value subtracted
        // from every char, and a rotation amount.
        int start = blueprint[0];
        int length = blueprint[1];
        int id = blueprint[2];
        int shift = blueprint[3];

        char[] buf = new char[length];

        System.arraycopy(keyTable, start, buf, 0, length);


        char[] tmp = new char[length];

        if (arr != null) {
            char index = 0;
            // Each char is doubled, plus one when the key byte is 1, minus the previous output
            // char. For example, table chars 3 and 5 with key bytes 1 and 0 give 7 - 0 = 7, then
            // 10 - 7 = 3.
            for (int i = 0; i < length; i++) {
                int next = arr[i];
                if (next == 1) {
                    lastStep = (stepCounter + 57) % 128;
                    tmp[i] = (char) (((buf[i] << 1) + 1) - index);
                } else {
                    tmp[i] = (char) ((buf[i] << 1) - index);
                }
                index = tmp[i];
            }
        } else {
            tmp = buf;
        }

        // Rotates left by shift: with length 5 and shift 2, the chars abcde become cdeab.
        if (shift > 0) {
            char[] rotated = new char[length];
            System.arraycopy(tmp, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, tmp, length - shift, shift);
            System.arraycopy(rotated, shift, tmp, 0, length - shift);
        }

        char[] reversed;
        if (reverse == true) {
            stepCounter = (lastStep + 23) % 128;
            reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = tmp[length - i - 1];
            }
        } else {
            reversed = tmp;
        }

        // Runs only for a positive third blueprint value, lowering every char by that amount.
        if (id > 0) {
            lastStep = (stepCounter + 7) % 128;
            for (int i = 0; i < length; i++) {
                reversed[i] = (char) (reversed[i] - blueprint[2]);
            }
        }

        return new String(reversed);
    }
}
