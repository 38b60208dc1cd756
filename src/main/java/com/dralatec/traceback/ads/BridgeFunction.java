package com.dralatec.traceback.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BridgeFunction implements ScopedInvoker {

    /**
     * A script calls a function as {@code function.name(args)}: the public method of that name gets the
     * script instance, the script's arguments (a List) and the caller's scope where its parameters take them.
     */
    @Override
    public Object invokeScoped(AdEventConnector connector, String name, List<Object> args, ScopedMap scope) {
        for (Method method : getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getDeclaringClass() == Object.class) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = types[i] == AdEventConnector.class ? connector : types[i] == ScopedMap.class ? scope : args;
            }
            try {
                return method.invoke(this, values);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw rethrow(e);
            }
        }
        throw new IllegalArgumentException("no function " + name + " in " + getClass().getSimpleName());
    }

    public static <T> T argumentOf(List<Object> argsRef, int position, Class<T> sample) {

        Object resultRef = argsRef.get(position);

        if (resultRef == null) {
            return null;
        }
        else {
            if (!sample.isAssignableFrom(resultRef.getClass())) {
                throw new ClassCastException(decodeText(null, 127, null, "").intern() + resultRef.getClass().getName() + decodeText(null, 127, null, "").intern() + sample.getName());
            }

        }

        return (T) resultRef;

    }

    protected static BridgeMethod findMethodByArg(AdEventConnector adEventConnector, List<Object> args, int argIndex)
            throws NoSuchMethodException {

        String methodName = BridgeFunction.argumentOf(args, argIndex, String.class);
        return BridgeFunction.findMethod(adEventConnector, methodName);

    }

    protected static BridgeMethod findMethod(AdEventConnector adEventConnector, String methodName)
            throws NoSuchMethodException {

        BridgeMethod foundMethod = adEventConnector.getAdByName(methodName);

        if (foundMethod == null) {
            throw new NoSuchMethodException(decodeText(null, 127, null, "").intern() + methodName + decodeText(null, 127, null, "").intern());
        }

        return foundMethod;

    }

    // A null entry yields null, a non-list entry an empty list.
    protected static List<Object> listArgumentAt(List<Object> args, int argIndex) {
        boolean flag = false;

        if (args.size() > argIndex) {
            Object resultRef = args.get(argIndex);
            if (resultRef == null ||
                    List.class.isAssignableFrom(resultRef.getClass())) {
                flag = true;
            }
        }


        List<Object> customFilters = new ArrayList<Object>();

        if (flag) {
            customFilters = BridgeFunction.argumentOf(args, argIndex, List.class);
        }

        return customFilters;
    }

    // Decodes the given bytes, chars or codes in reverse order through the alphabet table.
    private static String decodeText(int[] codes, int offset, String text, String encoded) {
        try {
            final byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            final char[] chars = text != null ? text.toCharArray() : null;
            final char[] table = BridgeFunction.alphabet;
            final int shift = BridgeFunction.keyOffset;
            String s;
            if (BridgeFunction.reverseMode) {
                final int length = bytes.length;
                final char[] array = new char[length];
                for (int i = 0; i < length; ++i) {
                    array[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                s = new String(array);
            } else if (BridgeFunction.forwardMode) {
                final int length = chars.length;
                final char[] array = new char[length];
                for (int j = 0; j < length; ++j) {
                    array[j] = (char) (table[chars[length - 1 - j] - offset] - shift);
                }
                s = new String(array);
            } else {
                final int length = codes.length;
                final char[] array = new char[length];
                for (int index = 0; index < length; ++index) {
                    array[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                s = new String(array);
            }
            return s;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static char[] alphabet = {};

    private static int keyOffset = '&';

    private static boolean forwardMode = true;

    private static boolean reverseMode = true;

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }


}
