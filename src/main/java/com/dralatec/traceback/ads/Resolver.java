/*
 * Pairs a reflection config builder with a callback matcher. The nested Invoker takes method names
 * through invoke and, for each name it recognises, passes the first argument to either builder and
 * returns itself so calls can chain. A finishing name builds the matcher into the Resolver and
 * returns that Resolver, while unknown names return null. resolve then builds a ResultFilter from
 * the builder's settings, the stored names and flags, and the given predicate.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public class Resolver {

    private ResultFilter.ReflectConfigBuilder builder;
    private CallbackMatcher context;
    private List<String> names;
    private int flags;

    public final ResultFilter resolve(ResultPredicate sampler) {
        return builder
                .build(
                        sampler,
                        names,
                        flags);
    }

    /**
     * Null until the Invoker has handled its finishing call.
     */
    public final CallbackMatcher getContext() {
        return context;
    }

    public static final class Invoker
            extends BridgeFunction
            implements Invocable {

        private static char[] encodedChars = {};
        private static long seed = -1778696600530368849L;

        private CallbackMatcher.CallbackMatcherBuilder contextBuilder;
        /**
         * One Resolver per Invoker; as a nested class, Invoker sets its private fields directly.
         */
        private Resolver target = new Resolver();

        public Invoker(List<String> names, int flags) {
            target.builder = new ResultFilter.ReflectConfigBuilder();
            target.names = names;
            target.flags = flags;

            contextBuilder = new CallbackMatcher.CallbackMatcherBuilder();
        }

        @Override
        public final Object invoke(
                String method,
                List<Object> args,
                AdContext context,
                ScopedMap tasks) {
            // Names are tested in this fixed order and the first match wins. Every setter branch
            // reads only args[0].
            if (method.equals(decodeString(0, 19, '\0').intern())) {
                target.builder.setMinDepth(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(19, 26, '\ucda9').intern())) {
                target.builder.setMaxDepth(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(45, 21, '\0').intern())) {
                target.builder.setMaxDepthUnlimited(argumentOf(args, 0, Boolean.class));
                return this;
            }
            if (method.equals(decodeString(66, 18, '\ufe2a').intern())) {
                target.builder.setResultIndex(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(84, 28, '\0').intern())) {
                target.builder.setCountLimit(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(112, 23, '\uacf7').intern())) {
                target.builder.setCountUnlimited(argumentOf(args, 0, Boolean.class));
                return this;
            }
            if (method.equals(decodeString(135, 18, '\0').intern())) {
                target.builder.setStepLimit(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(153, 15, '\0').intern())) {
                target.builder.setStepUnlimited(argumentOf(args, 0, Boolean.class));
                return this;
            }
            if (method.equals(decodeString(168, 25, '\u8738').intern())) {
                target.builder.setSkipLimit(argumentOf(args, 0, Integer.class));
                return this;
            }
            if (method.equals(decodeString(193, 22, '\0').intern())) {
                target.builder.setSkipUnlimited(argumentOf(args, 0, Boolean.class));
                return this;
            }
            if (method.equals(decodeString(215, 18, '\u5970').intern())) {
                target.builder.setFlag(argumentOf(args, 0, Boolean.class));
                return this;
            }
            if (method.equals(decodeString(233, 16, '\u607c').intern())) {
                contextBuilder.subclassOf(argumentOf(args, 0, Class.class));
                return this;
            }
            if (method.equals(decodeString(249, 10, '\0').intern())) {
                contextBuilder.exactType(argumentOf(args, 0, Class.class));
                return this;
            }
            if (method.equals(decodeString(259, 10, '\u72e3').intern())) {
                contextBuilder.instanceOf(argumentOf(args, 0, Class.class));
                return this;
            }
            if (method.equals(decodeString(269, 17, '\0').intern())) {
                // The name goes to both builders: the matcher filters by it and the config builder
                // stores it as its extra value.
                String name = argumentOf(args, 0, String.class);
                contextBuilder.named(name);

                target.builder.setExtra(name);
                return this;
            }
            if (method.equals(decodeString(286, 5, '\0').intern())) {
                // Stores the matcher built from the builder's current state. Setter calls made
                // afterwards still change the same Resolver's config builder, but they change its
                // context only if the finishing call is repeated.
                target.context = contextBuilder.build();
                return target;
            }
            return null;
        }

        // XOR-decodes a slice of the encoded character table
        private static String decodeString(int offset, int length, char key) {
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Each char is the table char XOR i times seed XOR key, cut to 16 bits, so the
                // offset and length pick one slice of the table.
                result[i] = (char) (encodedChars[offset + i] ^ i * seed ^ key);
            }
            return new String(result);
        }
    }
}
