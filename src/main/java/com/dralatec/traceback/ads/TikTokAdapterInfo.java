/*
 * Provides the TTAdSdk class, a name, a credentials pair and a TikTokAdapter. Each string comes
 * from a private decoder that shifts every character of its string argument by p minus baseOffset.
 * The result is rotated left by p2 and optionally reversed. The static counters are stepped modulo
 * 128 on each call and shared by all instances.
 */
package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class TikTokAdapterInfo implements NetworkProvider {


    @Override
    public final String getName() {
            flowState = (flowCounter + 111) % 128;
            String name = protector_getter_method(265, 35, false, 30, "").intern();
            flowCounter = (flowState + 107) % 128;
            return name;

    }

    @Override
    public final Class getSdkClass() {
        flowCounter = (flowState + 113) % 128;
        Class sdkClass = TTAdSdk.class;
        flowCounter = (flowState + 5) % 128;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
            Adapters.AdapterPair pair = new Adapters.AdapterPair(
                    protector_getter_method(273, 20, true, 11, "").intern(),
                    protector_getter_method(217, 3, false, 3, "").intern()
            );
            flowState = (flowCounter + 123) % 128;
            return pair;

    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
            TikTokAdapter adapter = new TikTokAdapter(protector_getter_method(274, 9, false, 4, "").intern(), agent);
            flowState = (flowCounter + 93) % 128;
            return adapter;
    }



    // Counters driving the obfuscated control flow.
    private static int flowState = 1;
    private static int flowCounter = 0;

    /**
     * Subtracted after p is added, so the net shift is p - 170; p of 265 adds 95 to each
     * character.
     */
    private static int baseOffset = 170;

    // Decodes an obfuscated string constant.
    private static String protector_getter_method (int p, int pz, boolean boolean1, int p2, String pv) {
        int step = flowCounter + 17;
        flowState = step % 128;
        if (step % 2 == 0) {
            // dereferences null and throws a NullPointerException
            ((TikTokAdapterInfo) null).superHashCode();
        }

        char[] input;
        if (pv == null)
            input = null;
        else
            input = pv.toCharArray();

        // The output has pz characters, so the string argument must hold at least pz of them.
        char[] alarm = new char[pz];
        flowState = (flowCounter + 59) % 128;

        for (int i = 0; i < pz && !(i >= pz); i++) {

                // The addition runs in int and is cut to char, and the compound subtraction then
                // wraps within char.
                alarm[i] = (char) (input[i] + p);
                alarm[i] -= baseOffset;

        }

        // p2 must not exceed pz; in getCredentials, pz 3 with p2 3 is a full turn and leaves the
        // order unchanged.
        if (p2 > 0) {

            final char[] candy = new char[pz];
            System.arraycopy(alarm, 0, candy, 0, pz);
            System.arraycopy(candy, 0, alarm, pz - p2, p2);
            System.arraycopy(candy, p2, alarm, 0, pz - p2);

        }

        if (boolean1) {

                final char[] failure = new char[pz];
                int backupScheduling = 0;

                // The step taken follows the parity of the shared counter; on the odd path, slot i
                // takes the mirrored alarm[pz - i - 1], so pz 20 puts alarm[19] first.
                while (!(backupScheduling >= pz)) {
                    int next = flowCounter + 55;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        failure[backupScheduling] = alarm[pz - backupScheduling - 1];
                        backupScheduling += 1;
                        continue;
                    }
                    failure[backupScheduling] = alarm[pz / backupScheduling << 1];
                    backupScheduling += 2;
                }

                alarm = failure;

        }

        return new String(alarm);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
