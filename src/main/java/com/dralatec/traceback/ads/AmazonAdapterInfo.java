/*
 * Describes an ad network backed by the AdRegistration class. Its name, credentials pair and
 * AmazonAdsBridge key all come from one private decoder. The decoder slices encodedChars using an
 * int array of offset, length, shift and rotation. It can rebuild the characters from the bytes of
 * a string, then rotates them, reverses them when asked, and subtracts the shift. The static
 * counters are stepped modulo 128 on every call and are shared across instances.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public final class AmazonAdapterInfo implements NetworkProvider {

    @Override
    public final Class getSdkClass() {
        flowCounter = (flowState + 31) % 128;
        int next = flowCounter + 47;
        flowState = next % 128;
        if (next % 2 == 0) {
            // dereferences null and throws a NullPointerException
            ((AmazonAdapterInfo) null).superHashCode();
        }
        return AdRegistration.class;
    }

    @Override
    public final String getName() {
        flowState = (flowCounter + 45) % 128;
        String name = protector_getter_method(new int[]{}, false, "").intern();
        flowState = (flowCounter + 39) % 128;
        return name;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair pair = new Adapters.AdapterPair(
                protector_getter_method(new int[]{}, false, "").intern(),
                protector_getter_method(new int[]{}, true, "").intern()
        );
        int next = flowState + 93;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            // dereferences null and throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return pair;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        AmazonAdsBridge bridge = new AmazonAdsBridge(protector_getter_method(new int[]{}, true, "").intern(), agent);
        flowState = (flowCounter + 23) % 128;
        return bridge;
    }

    // Counters driving the obfuscated control flow.
    private static int flowState = 1;
    private static int flowCounter = 0;

    private static char[] encodedChars = new char[]{};


    // Decodes an obfuscated string constant.
    private static String protector_getter_method (int[] p, boolean pf, String pv) {
        try {
            byte[] pb = null;
            if (pv != null) {
                flowCounter = (flowState + 35) % 128;
                pb = pv.getBytes("");
            }

            // p must hold at least four entries, and pb, when present, needs at least length
            // bytes.
            int offset = p[0];
            int length = p[1];
            int shift = p[2];
            int rotation = p[3];
            char[] alarm = new char[length];

            // offset plus length must not pass the end of encodedChars, or the copy throws
            // IndexOutOfBoundsException.
            System.arraycopy(encodedChars, offset, alarm, 0, length);

            if (pb != null) {
                int step = flowCounter + 97;
                flowState = step % 128;

                char[] input = alarm;
                alarm = new char[length];
                char alarmPrevious;
                int i;
                // The start index and the initial previous value follow the parity of step, which
                // comes from the shared counters.
                if (step % 2 == 0) {
                    alarmPrevious = 1;
                    i = 1;
                } else {
                    alarmPrevious = 0;
                    i = 0;
                }

                for (; i < length; i++) {
                    flowState = (flowCounter + 67) % 128;
                    if (pb[i] == 1) {
                        // Each character is doubled, plus one when its byte is 1, minus the
                        // previous output; input 5 with flag 1 and previous 3 gives 10 + 1 - 3 =
                        // 8.
                        alarm[i] = (char) ((input[i] << 1) + 1 - alarmPrevious);
                    } else {
                        alarm[i] = (char) ((input[i] << 1) - alarmPrevious);
                    }
                    alarmPrevious = alarm[i];
                    flowCounter = (flowState + 111) % 128;
                }
            }

            // Rotates left by rotation, which must not exceed length; length 5 with rotation 2
            // turns abcde into cdeab.
            if (rotation > 0) {
                flowCounter = (flowState + 7) % 128;
                final char[] infected = new char[length];
                System.arraycopy(alarm, 0, infected, 0, length);
                System.arraycopy(infected, 0, alarm, length - rotation, rotation);
                System.arraycopy(infected, rotation, alarm, 0, length - rotation);
            }

            char[] failure;
            // Reversal happens after rotation, so the two steps do not commute.
            if (pf) {
                failure = new char[length];
                for (int i = 0; i < length; i++) {
                    failure[i] = alarm[length - i - 1];
                }
            } else {
                failure = alarm;
            }

            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // Compound subtraction on char wraps modulo 65536, so a value below shift
                    // comes out near 65535.
                    failure[i] -= shift;
                }
            }

            return new String(failure);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so the checked exception is thrown unchanged while
     * callers see only a RuntimeException return type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
