/*
 * Selects methods of a class that pass a set of rules from an AgentApi config. findMethods
 * configures a fresh MethodFilter, and collectMethods gathers the candidates, adding superclass
 * methods up to a depth limit when the config is active. collectMethods appends each accepted
 * candidate to the result in list order. The filter counts down a skip budget across calls to
 * matches, so candidate order decides which methods are returned.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for helping to select the desired methods of user-defined type.
 */
public final class MethodFinder {

    /**
     * Default constructor for MethodFinder.
     */
    public MethodFinder() {
    }

    /**
     * Method for finding list of method objects.
     *
     * @param objType the type of object.
     * @param targetMethod the filter configuration.
     * @return list of found methods.
     */
    public final List<Method> findMethods(Class objType, AgentApi targetMethod) {
        List<Method> methodList = new ArrayList<Method>();
        MethodFinder.MethodFilter predicate = new MethodFinder.MethodFilter();

        predicate.configure(targetMethod);
        collectMethods(objType, predicate, methodList);

        return methodList;
    }

    private static void collectMethods(Class obj, MethodFinder.MethodFilter filter, List<Method> types) {
        List<Method> back;
        MediaItemBase config = filter.getConfig();
        // Only an active config widens the search to public and superclass methods; otherwise only
        // the class's own declared methods are checked.
        boolean conditionFlag = config != null && config.isActive();

        if (conditionFlag) {
            int methodDepth = 0;
            boolean includeStatic = config.isActive();
            // The loop stops on equality, so getMode caps the walk. With 0 no superclass is added.
            // With 2 on C extends B extends A, B and A are added. A negative value walks every
            // superclass up to and including Object.
            int maxDepth = config.getMode();
            Method[] methods = new Method[0];

            if (obj != null) {
                methods = ReflectUtil.concatMethods(obj.getDeclaredMethods(), obj.getMethods());

                if (includeStatic) {
                    Class<?> superType = obj.getSuperclass();
                    while (superType != null && methodDepth != maxDepth) {
                        methods = ReflectUtil.concatMethods(methods, superType.getDeclaredMethods());
                        methods = ReflectUtil.concatMethods(methods, superType.getMethods());
                        superType = superType.getSuperclass();
                        methodDepth++;
                    }
                }
            }

            back = Arrays.asList(methods);
        } else {
            back = Arrays.asList(obj.getDeclaredMethods());
        }

        int loopIndex = 0;
        // Candidates are tested strictly in order because matches spends its skip budget on
        // passing methods; an empty list skips the loop.
        while (loopIndex < back.size()) {
            if (filter.matches(back.get(loopIndex))) {
                types.add(back.get(loopIndex));
            }
            int nextLoop = loopIndex + 1;
            if (nextLoop < back.size()) {
                loopIndex = nextLoop;
            } else {
                break;
            }
        }
    }

    final class MethodFilter {
        private AgentApi config;
        private int remaining;

        /**
         * Configure the Method Filter.
         *
         * @param config the method filter config.
         */
        public final void configure(AgentApi config) {
            this.config = config;
            // The modifiers value is read once as a skip count: that many methods passing every
            // other check are rejected before any is accepted.
            remaining = config.getModifiers();
        }

        /**
         * Getter for the filter config.
         *
         * @return the config.
         */
        public final AgentApi getConfig() {
            return config;
        }

        /**
         * Method for filter matching object.
         *
         * @param method the method object.
         * @return whether the method matches the filter.
         */
        public final boolean matches(Method method) {
            if (config != null) {
                // Treated as bit masks. Every bit of getCount must appear in the method's
                // modifiers, and no bit of getIndex may. For example, a required public|static
                // mask rejects an instance method.
                if ((method.getModifiers() & config.getCount()) != config.getCount() || (method.getModifiers() & config.getIndex()) != 0) {
                    return false;
                } else if (config.getDeclaredTypes().contains(method.getReturnType())) {
                    return false;
                } else {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // A getIndex2 of -1 accepts any parameter count; any other value must match
                    // exactly.
                    if (config.getIndex2() != -1 && config.getIndex2() != parameterTypes.length) {
                        return false;
                    } else {
                        List<Class> strings = config.getInterfaces();
                        int index = 0;
                        if (strings != null) {
                            // A given parameter type list must match in length and order with
                            // exact class equality, so a subclass does not count.
                            if (strings.size() != parameterTypes.length) {
                                return false;
                            }
                            for (index = 0; index < strings.size(); index++) {
                                if (!strings.get(index).equals(parameterTypes[index])) {
                                    return false;
                                }
                            }
                        }
                        if (config.getType() != null) {
                            // isEnabled demands an exact return type; otherwise any return type
                            // assignable to getType passes.
                            if (config.isEnabled()) {
                                if (!method.getReturnType().equals(config.getType())) {
                                    return false;
                                }
                            } else if (!config.getType().isAssignableFrom(method.getReturnType())) {
                                return false;
                            }
                        }
                        // Once the count reaches zero it stays there, so every later passing
                        // method is accepted. With a count of 2, the first two passing methods
                        // return false and the third returns true.
                        if (this.remaining == 0) {
                            return true;
                        }
                        this.remaining--;
                    }
                }
            }
            return false;
        }

        /**
         * MethodFilter constructor.
         */
        private MethodFilter() {
        }
    }
}
