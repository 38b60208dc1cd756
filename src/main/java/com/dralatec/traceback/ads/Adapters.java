/*
 * Holds AdapterPair, an immutable pair of strings that AgentImpl.sendRequest unpacks, in order,
 * into the first two arguments of ContentCache.load.
 */
package com.dralatec.traceback.ads;

public final class Adapters {

    private Adapters() {
    }

    // The two strings a provider hands out through NetworkProvider.getCredentials.
    public static final class AdapterPair {
        private final String first;
        private final String second;

        /**
         * Both values are final and never reassigned; null is stored as given.
         */
        public AdapterPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public final String getFirst() {
            return this.first;
        }

        public final String getSecond() {
            return this.second;
        }
    }
}
