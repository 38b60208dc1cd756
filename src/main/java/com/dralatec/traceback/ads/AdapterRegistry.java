/*
 * Keeps a generic set of items alongside a ResultFilter context, a FieldScopeStack, a set of
 * arbitrary objects and an enabled flag that can only be switched on. It also nests two
 * NetworkProvider implementations. Each one reports an SDK class, a name, a credentials pair and a
 * bridge object built around an IAgent. Each provider class keeps two static counters, flowState
 * and flowCounter, that its methods step modulo 128 on every call. These counters are shared by
 * all instances of that class and also steer branches in its private string decoder.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public final class AdapterRegistry<T> {

    /**
     * Leaves every field at its default, so the context and collection getters return null, and
     * addItem needs the other constructor to have created the item set.
     */
    public AdapterRegistry() {
    }

    /**
     * Both sets are HashSets, so an element equal to one already held is stored once; enabled
     * starts false.
     */
    public AdapterRegistry(ResultFilter context) {
        this.context = context;
        this.fieldScopeStack = new FieldScopeStack();
        this.fileContents = new HashSet<Object>();
        this.items = new HashSet<T>();
    }

    public final ResultFilter getContext() {
        return context;
    }

    public final FieldScopeStack getConfig() {
        return fieldScopeStack;
    }

    /**
     * Returns the stored set itself, so changes a caller makes to it show up in this registry.
     */
    public final Set<Object> getObjects() {
        return fileContents;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * No method here sets the flag back to false; returning this lets calls be chained, though the
     * raw return type drops T.
     */
    public final AdapterRegistry enable() {
        enabled = true;
        return this;
    }

    /**
     * An item already present by equals leaves the set unchanged.
     */
    public final void addItem(T file) {
        items.add(file);
    }

    public final Set<T> getItems() {
        return items;
    }

    private ResultFilter context;
    private FieldScopeStack fieldScopeStack;
    private Set<Object> fileContents;
    private Set<T> items;
    private boolean enabled;


    /**
     * Reports com.applovin.sdk.AppLovinSdk as the SDK class and builds an AppLovinBridge from a
     * decoded key and the caller's agent.
     */
    public final static class AppLovinAdapterInfo implements NetworkProvider {


        @Override
        public final Class getSdkClass() {
            // Each update adds a constant to the other counter and reduces modulo 128, so both
            // counters stay within 0 to 127.
            flowState = (flowCounter + 125) % 128;
            Class sdkClass = com.applovin.sdk.AppLovinSdk.class;
            flowCounter = (flowState + 89) % 128;
            return sdkClass;
        }

        @Override
        public final String getName() {
            flowCounter = (flowState + 1) % 128;
            // Interning makes equal decoded names share one String instance.
            String name = protector_getter_method("").intern();
            int next = flowState + 51;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // throws an ArithmeticException
                int trap = 1 / 0;
            }
            return name;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            // Both credential strings come from the same decoder and are interned before being
            // paired.
            Adapters.AdapterPair pair = new Adapters.AdapterPair(
                    protector_getter_method("").intern(),
                    protector_getter_method("").intern()
            );
            flowState = (flowCounter + 65) % 128;
            return pair;
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            // The agent is handed to the bridge as given, with no null check here.
            AppLovinBridge bridge = new AppLovinBridge(protector_getter_method("").intern(), agent);
            int next = flowCounter + 83;
            flowState = next % 128;
            if (next % 2 == 0) {
                // throws an ArithmeticException
                int trap = 30 / 0;
            }
            return bridge;
        }



        // Counters driving the obfuscated control flow.
        private static int flowState = 1;
        private static int flowCounter = 0;

        /**
         * The key is XORed into every decoded character; only the low 16 bits survive the cast to
         * char.
         */
        private static long xorKey = 8069544848824847849L;



        // Decodes an obfuscated string constant.
        private static String protector_getter_method (String lambda) {
            char[] input;
            if (lambda == null)
                input = null;
            else
                input = lambda.toCharArray();

            // The first character is a per-string seed, and the rest is the payload, so the output
            // is one character shorter than the input.
            char radius = input[0];
            char[] solid = new char[input.length - 1];
            int index = 1;

            while (index < input.length) {
                // The branch follows the parity of the shared static flowCounter, so it depends on
                // calls made earlier.
                int step = flowCounter + 1;
                flowState = step % 128;
                if (step % 2 == 0) {
                    solid[index % 0] = (char) ((input[index] | index + radius) ^ xorKey);
                    index += 108;
                } else {
                    // Payload character i lands in slot i - 1, XORed with i times the seed and
                    // then with the key; with seed 3, the character at index 2 is XORed with 6.
                    solid[index - 1] = (char) (input[index] ^ index * radius ^ xorKey);
                    index = index + 1;
                }
                flowState = (flowCounter + 35) % 128;
            }

            String area = new String(solid);
            int next = flowCounter + 75;
            flowState = next % 128;
            if (next % 2 == 0) {
                // throws an ArithmeticException
                int trap = 76 / 0;
            }
            return area;
        }
    }

    /**
     * Reports the AppLovinSdk class imported from the mediation package; its getCredentials and
     * createAdapter return null, so callers must accept a provider with no credentials or adapter.
     */
    public final static class UpsightAppLovinAdapterInfo implements NetworkProvider {


        @Override
        public final Class getSdkClass() {
            flowState = (flowCounter + 77) % 128;
            Class sdkClass = AppLovinSdk.class;
            flowState = (flowCounter + 51) % 128;
            return sdkClass;
        }

        @Override
        public final String getName() {
            flowState = (flowCounter + 3) % 128;
            String name = protector_getter_method("").intern();
            int next = flowState + 47;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // dereferences null and throws a NullPointerException
                ((UpsightAppLovinAdapterInfo) null).superHashCode();
            }
            return name;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            flowState = (flowCounter + 87) % 128;
            flowCounter = (flowState + 89) % 128;
            // Only the counters change before null is returned.
            return null;
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            flowCounter = (flowState + 37) % 128;
            flowState = (flowCounter + 27) % 128;
            return null;
        }







        // Counters driving the obfuscated control flow.
        private static int flowState = 1;
        private static int flowCounter = 0;

        /**
         * The four keys reach CipherHelper.decrypt in the order keyB, KeyC, keyA, keyD, not in the
         * order they are declared.
         */
        private static char keyA = 0xb48b;

        private static char KeyC = 0xeae8;

        private static char keyB = 0xe046;

        private static char keyD = 0x867c;


        // Decodes an obfuscated string constant; the first decoded char holds the length.
        private static String protector_getter_method (String lambda) {
            char[] input;
            if (lambda == null)
                input = null;
            else {
                flowCounter = (flowState + 55) % 128;
                input = lambda.toCharArray();
                flowState = (flowCounter + 113) % 128;
            }

            // Input is read two characters at a time, so its length must be even for input[i + 1]
            // to exist.
            char[] blast = new char[input.length];
            char[] metal = new char[2];

            flowState = (flowCounter + 35) % 128;
            for (int i = 0; i < input.length; i += 2) {
                metal[0] = input[i];
                metal[1] = input[i + 1];

                // The call receives the two-character block, and the next lines read the result
                // back out of metal.
                CipherHelper.decrypt(metal, keyB, KeyC, keyA, keyD);

                blast[i] = metal[0];
                blast[i + 1] = metal[1];
            }

            // For example, a decoded first character with value 5 yields the five characters at
            // indexes 1 to 5.
            return new String(blast, 1, blast[0]);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
