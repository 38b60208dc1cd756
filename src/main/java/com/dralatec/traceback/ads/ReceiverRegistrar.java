package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/*
    Registers and unregisters broadcast receivers through methods resolved by reflection.
*/

public final class ReceiverRegistrar {

    private static int branchSeed = 1;
    private static int decodeOffset = 9;
    private static int branchState;

    public static Object obtainInstance(Context applicationContext) {
        int next = branchState + 79;
        branchSeed = next % 128;
        int branch = next % 2 == 0 ? 3 : 33;
        try {
            Method method;
            Object[] args;
            if (branch != 3) {
                method = ReflectUtil.findMethod(resolveTargetClass(),
                        decodeString(112, 11, false, 2, "").intern(),
                        Arrays.asList(new Object[]{applicationContext}));
                args = new Object[]{applicationContext};
            } else {
                method = ReflectUtil.findMethod(resolveTargetClass(),
                        decodeString(39, 107, false, 4, "").intern(),
                        Arrays.asList(new Object[]{applicationContext}));
                args = new Object[1];
                args[1] = applicationContext;
            }
            return method.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            int after = branchState + 91;
            branchSeed = after % 128;
            if ((after % 2 == 0 ? 82 : 18) != 18) {
                try {
                    int unused = 96 / 0;
                    return null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return null;
        }
    }

    public static void registerReceiver(Object barkCore, BroadcastReceiver receiver, IntentFilter filter) {
        int next = branchSeed + 67;
        branchState = next % 128;
        int parity = next % 2;
        try {
            ReflectUtil.findMethod(barkCore,
                    decodeString(114, 16, true, 5, "")
                    .intern(), Arrays.asList(new Object[]{receiver, filter})).invoke(barkCore, receiver, filter);
        } catch (IllegalAccessException ex) {
            return;
        } catch (InvocationTargetException ite) {
            return;
        }
        int after = branchSeed + 23;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    public static void unregisterReceiver(Object barkCore, BroadcastReceiver receiver) {
        int next = branchSeed + 45;
        branchState = next % 128;
        int branch = next % 2 != 0 ? 63 : 1;
        try {
            Method unregisterReceiverMethod;
            Object[] args;
            if (branch != 63) {
                unregisterReceiverMethod = ReflectUtil.findMethod(barkCore,
                        decodeString(115, 18, true, 13,
                        "").intern(),
                        Arrays.asList(new Object[]{receiver}));
                args = new Object[]{receiver};
            } else {
                unregisterReceiverMethod = ReflectUtil.findMethod(barkCore,
                        decodeString(37, 14, true, 96,
                        "").intern(),
                        Arrays.asList(new Object[]{receiver}));
                args = new Object[]{receiver};
            }
            unregisterReceiverMethod.invoke(barkCore, args);
        } catch (IllegalAccessException ex) {
            return;
        } catch (InvocationTargetException ite) {
            return;
        }
        int after = branchSeed + 59;
        branchState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 38 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    public static Class resolveTargetClass() {
        int next = branchState + 39;
        branchSeed = next % 128;
        int parity = next % 2;
        Class barkClz = ReflectUtil.loadClass(decodeString(110, 60, true, 10,
                "")
                .intern(), false);
        if ((barkClz == null ? 79 : 20) == 79) {
            int after = branchState + 9;
            branchSeed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                barkClz = ReflectUtil.loadClass(decodeString(108, 48, false, 14,
                        "")
                        .intern(), false);
            } else {
                barkClz = ReflectUtil.loadClass(decodeString(60, 68, false, 37,
                        "")
                        .intern(), true);
            }
        }
        return barkClz;
    }

    // Shifts each char, rotates the array left by split, then optionally reverses it.
    private static String decodeString(int depth, int length, boolean reverse, int split, String encoded) {
        int next = branchSeed + 31;
        branchState = next % 128;
        int parity = next % 2;
        char[] chs = (char[]) ((encoded != null ? 36 : 31) == 36 ? encoded.toCharArray() : encoded);
        char[] source = new char[length];
        int index = 0;
        for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            source[i] = (char) (chs[i] + depth);
            source[i] -= decodeOffset;
        }
        if ((split > 0 ? 1 : 0) != 0) {
            int splitNext = branchSeed + 13;
            branchState = splitNext % 128;
            int splitParity = splitNext % 2;
            char[] source2 = new char[length];
            System.arraycopy(source, 0, source2, 0, length);
            int tail = length - split;
            System.arraycopy(source2, 0, source, tail, split);
            System.arraycopy(source2, split, source, 0, tail);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (; index < length; index++) {
                int loopNext = branchSeed + 67;
                branchState = loopNext % 128;
                int loopParity = loopNext % 2;
                result[index] = source[length - index - 1];
            }
        } else {
            result = source;
        }
        String ret = new String(result);
        int after = branchSeed + 109;
        branchState = after % 128;
        int afterParity = after % 2;
        return ret;
    }

}
