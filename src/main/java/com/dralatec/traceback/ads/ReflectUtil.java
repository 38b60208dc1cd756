package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtil {

    /**
     * Loads a class
     *
     * @param className The name of the class
     * @param showErrorLog     set to log the exception or not
     * @return the loaded class
     */
    public static Class loadClass(String className, boolean showErrorLog) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            if (showErrorLog) {
                LogHelper.logError(decodeString("", '\u9fca', "\0\0\0\0", -308861638, "").intern(),
                        decodeString("", '\u16af', "\0\0\0\0", 0, "").intern() + className
                                + decodeString("", '\0', "\0\0\0\0", 0, "").intern(), e);
            }
        }

        return null;
    }

    /**
     * Create a new instance of class using the given class type
     *
     * @param clazz     The class whose constructor will be used to create the
     *                  new instance
     * @param args      The parameters for construction
     * @param argsTypes The class type of each argument
     * @return the instance of the given class
     */
    public static Object newInstanceWithTypes(Class clazz, List<Object> args, Class... argsTypes) throws Exception {
        return clazz.getConstructor(argsTypes).newInstance(args.toArray());
    }

    /**
     * Create a new instance of class using matching object with constructor args
     *
     * @param clazz     The class whose constructor will be used to create the
     *                  new instance
     * @param args      The parameters for construction
     * @return the instance of the given class
     */
    public static Object newInstanceMatching(Class clazz, List<Object> args) throws Exception {
        Constructor<?> match = null;
        for (Constructor<?> constructor : clazz.getConstructors())
            if (constructor.getParameterTypes().length == args.size() && paramsMatch(constructor.getParameterTypes(), args)) {
                match = constructor;
                break;
            }

        return match.newInstance(args.toArray());
    }

    /**
     * Find a method of the object in the java way
     *
     * @param object     The object whose method will be searched
     * @param methodName The name of the method
     * @param args       The args that is used for the method
     * @return the method found
     */
    public static Method findMethod(Object object, String methodName, List<Object> args) {
        Method out = null;
        MethodKey methodKey = new MethodKey(object, methodName, typesOf(args));

        if ((out = methodCache.get(methodKey)) != null) {
            if (paramsMatch(out.getParameterTypes(), args)) {
                return out;
            } else
                LogHelper.logError(decodeString("", '\u9fca', "\0\0\0\0", -308861638, "").intern(),
                        decodeString("", '\u47a9', "\0\0\0\0", 0, "").intern() + methodKey, null);
        }

        if (object instanceof Class) {
            if ((out = findMethodIn((Class) object, methodName, args, true)) == null) {
                out = findMethodOnClass(Class.class, methodName, args);
            }
        } else {
            out = findMethodOnClass(object, methodName, args);
        }

        if (out != null) {
            methodCache.put(methodKey, out);
        }

        return out;
    }

    private static List<Class> typesOf(List<Object> args) {
        List<Class> out = new ArrayList<Class>();
        for (Object arg : args) {
            if (arg != null) {
                out.add(arg.getClass());
            } else {
                out.add(Object.class);
            }
        }
        return out;
    }

    private static Method findMethodOnClass(Object object, String methodName, List<Object> args) {
        return findMethodIn(object.getClass(), methodName, args, false);
    }

    private static Method findMethodIn(Class clazz, String methodName, List<Object> args, boolean isStatic) {
        for (Method tempMethod : clazz.getMethods()) {
            if (tempMethod.getName().equals(methodName) && tempMethod.getParameterTypes().length == args.size() && Modifier.isStatic(tempMethod.getModifiers()) == isStatic && paramsMatch(tempMethod.getParameterTypes(), args)) {
                return tempMethod;
            }
        }

        return null;
    }

    private static boolean paramsMatch(Class[] params, List<Object> args) {
        for (int i = 0; i < params.length; i++) {
            Object arg = args.get(i);

            if (arg == null && !Object.class.isAssignableFrom(params[i]))
                return false;

            if (arg != null && !argAssignable(params[i], arg))
                return false;
        }
        return true;
    }

    private static boolean argAssignable(Class clazz, Object object){
        boolean out = false;
        Class objectClass = object.getClass();

        if (clazz.isAssignableFrom(byte.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(short.class) && objectClass.isAssignableFrom(Short.class)) return true;
        if (clazz.isAssignableFrom(short.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(int.class) && objectClass.isAssignableFrom(Integer.class)) return true;
        if (clazz.isAssignableFrom(int.class) && objectClass.isAssignableFrom(Short.class)) return true;
        if (clazz.isAssignableFrom(int.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(long.class) && objectClass.isAssignableFrom(Long.class)) return true;
        if (clazz.isAssignableFrom(long.class) && objectClass.isAssignableFrom(Integer.class)) return true;
        if (clazz.isAssignableFrom(long.class) && objectClass.isAssignableFrom(Short.class)) return true;
        if (clazz.isAssignableFrom(long.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(float.class) && objectClass.isAssignableFrom(Float.class)) return true;
        if (clazz.isAssignableFrom(float.class) && objectClass.isAssignableFrom(Long.class)) return true;
        if (clazz.isAssignableFrom(float.class) && objectClass.isAssignableFrom(Integer.class)) return true;
        if (clazz.isAssignableFrom(float.class) && objectClass.isAssignableFrom(Short.class)) return true;
        if (clazz.isAssignableFrom(float.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Double.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Float.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Long.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Integer.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Short.class)) return true;
        if (clazz.isAssignableFrom(double.class) && objectClass.isAssignableFrom(Byte.class)) return true;
        if (clazz.isAssignableFrom(boolean.class) && objectClass.isAssignableFrom(Boolean.class)) return true;

        if (clazz != null && clazz.isAssignableFrom(objectClass)) return true;

        return out;
    }

    /**
     * Get the method that exactly matches with the given class and args classes
     *
     * @param object     The object whose method will be searched
     * @param methodName The name of the method
     * @param argClasses The classes of the args that is used for the method
     * @return the method found
     */
    public static Method getMethodExact(Object object, String methodName, List<Class> argClasses) {
        try {
            Class[] paramsClasses = new Class[argClasses.size()];
            for (int i = 0; i < argClasses.size(); i++) {
                paramsClasses[i] = argClasses.get(i);
            }

            if (object instanceof Class) {
                try {
                    return ((Class) object).getMethod(methodName, paramsClasses);
                } catch (NoSuchMethodException e) {
                    // Fall back to the methods of java.lang.Class itself
                    return Class.class.getMethod(methodName, paramsClasses);
                }
            } else {
                return object.getClass().getMethod(methodName, paramsClasses);
            }
        } catch (NoSuchMethodException ex2) {
            LogHelper.logError(decodeString("", '\u9fca', "\0\0\0\0", -308861638, "").intern(),
                    decodeString("", '\uc192', "\0\0\0\0", 0, "").intern() + methodName
                            + decodeString("", '\ub4e7', "\0\0\0\0", -1655434405, "").intern() + object, ex2);
        }

        return null;
    }

    /**
     * Concat two fields arrays
     *
     * @param a Field[]
     * @param b Field[]
     * @return Field[] that contains a and b
     */
    public static Field[] concatFields(Field[] a, Field[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Field[] c = new Field[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Concat two methods arrays
     *
     * @param a Method[]
     * @param b Method[]
     * @return Method[] that contains a and b
     */
    public static Method[] concatMethods(Method[] a, Method[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Method[] c = new Method[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Checks to see if a class is accessible by one of list of package name
     * prefixes
     *
     * @param clazz    The class to check
     * @param prefixes The list of name prefixes
     * @return true if class name starts with any of those prefixes, or if
     * prefixes list is empty
     */
    public static boolean isAccessible(Class clazz, List<String> prefixes) {
        if (clazz == null)
            return false;

        if (prefixes == null || prefixes.isEmpty())
            return true;

        for (String prefix : prefixes) {
            if (prefix.equals("") && clazz.getPackage() == null)
                return true;

            if (prefix.equals("") && clazz.getPackage().getName().equals(""))
                return true;

            if (!prefix.equals("") && clazz.getName().startsWith(prefix))
                return true;
        }

        if (ReflectUtil.class.getName().startsWith(decodeString("", '\0', "\0\0\0\0", 0, "").intern()))
            return false;

        if (ReflectUtil.class.getPackage() == null && clazz.getPackage() == null)
            return true;

        if (ReflectUtil.class.getPackage() != null && ReflectUtil.class.getPackage().equals(clazz.getPackage()))
            return true;

        return false;
    }

    /**
     * Cache key for resolved methods: owner class, method name and argument types
     */
    private static final class MethodKey {
        private Class ownerClass;
        private String methodName;
        private List<Class> paramTypes;

        public MethodKey(Object object, String methodName, List<Class> paramTypes) {
            if (object instanceof Class) {
                this.ownerClass = (Class) object;
            } else {
                this.ownerClass = object.getClass();
            }
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MethodKey methodKey = (MethodKey) o;

            if (!ownerClass.equals(methodKey.ownerClass)) return false;
            if (!methodName.equals(methodKey.methodName)) return false;
            return paramTypes.equals(methodKey.paramTypes);

        }

        @Override
        public final int hashCode() {
            int result = ownerClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return decodeString(268, 17, false, 16, "").intern() +
                    decodeString(262, 13, true, 11, "").intern() + ownerClass +
                    decodeString(250, 15, true, 7, "").intern() + methodName + '\'' +
                    decodeString(254, 14, false, 14, "").intern() + paramTypes + '}';
        }

        // Decodes an obfuscated string constant: offset, rotate, optionally reverse
        private static String decodeString(int _offset, int _length, boolean shouldBeReversed, int shift, String str) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] updated = new char[_length];
            for (int i = 0; i < _length; i++) {
                updated[i] = (char) (charArray[i] + _offset);
                updated[i] -= xorKey;
            }
            if (shift > 0) {
                char[] temp = new char[_length];
                System.arraycopy(updated, 0, temp, 0, _length);
                System.arraycopy(temp, 0, updated, _length - shift, shift);
                System.arraycopy(temp, shift, updated, 0, _length - shift);
            }
            if (shouldBeReversed) {
                char[] reversed = new char[_length];
                for (int i = 0; i < (_length); i++) reversed[i] = updated[(_length - i) - 1];
                updated = reversed;
            }
            return new String(updated);
        }

        private static int xorKey = 165;
    }

    // Decodes an obfuscated string constant using a rolling key mixed per character
    private static String decodeString(String keyStr, char offsetMixin, String baseStr, int inc, String str) {
        char[] data = str != null ? str.toCharArray() : null;
        char[] baseData = baseStr != null ? baseStr.toCharArray() : null;
        char[] keyData = keyStr != null ? keyStr.toCharArray() : null;

        char[] key_array = keyData.clone();
        char[] data_array = baseData.clone();
        key_array[0] ^= offsetMixin;
        data_array[2] += (char) inc;
        char[] decoded = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            CipherRound.mixRound(key_array, data_array, i);
            decoded[i] = (char) (data[i] ^ key_array[(i + 3) % 4] ^ longKey ^ state ^ charKey);
        }
        return new String(decoded);
    }

    static void initState() {
        state = 0;
        longKey = 0L;
        charKey = '\u3335';
    }

    private static int state;
    private static long longKey;
    private static char charKey;
    private static Map<MethodKey, Method> methodCache;

    static {
        initState();
        methodCache = new ConcurrentHashMap<MethodKey, Method>();
    }
}
