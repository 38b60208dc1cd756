package com.dralatec.traceback.ads;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AdEventTrackerCallback implements RecordCache.LoadCallback {
    // Counters driving the opaque branch predicates.
    private static int counter = 1;
    private static char[] info = {};
    private static int lastCounter;
    private AdEventTracker tracker;

    AdEventTrackerCallback(AdEventTracker adEventTracker) {
        this.tracker = adEventTracker;
    }

    @Override
    public final void onLoaded(Map<String, JSONObject> map) {
        int next = lastCounter + 7;
        counter = next % 128;
        Iterator<JSONObject> it;
        if (next % 2 == 0) {
            it = map.values().iterator();
            ((AdEventTrackerCallback) null).baseHashCode();
        } else {
            it = map.values().iterator();
        }
        int afterIterator = lastCounter + 21;
        counter = afterIterator % 128;
        while (it.hasNext()) {
            JSONObject record = it.next();
            this.tracker.postEvent(decodeString(new int[]{}, true, "").intern(), record);
        }
        int after = lastCounter + 47;
        counter = after % 128;
        int parity = after % 2;
    }

    private static String decodeString(int[] spec, boolean reverse, String mask) {
        try {
            byte[] bytes = null;
            int next = counter + 9;
            lastCounter = next % 128;
            if (next % 2 != 0) {
                ((AdEventTrackerCallback) null).baseHashCode();
                if (mask != null) {
                    bytes = mask.getBytes("ISO-8859-1");
                }
            } else if (mask != null) {
                bytes = mask.getBytes("ISO-8859-1");
            }
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = new char[length];
            System.arraycopy(info, offset, source, 0, length);
            char[] decoded;
            if (bytes != null) {
                int step = counter + 59;
                lastCounter = step % 128;
                int index;
                char previous;
                if (step % 2 != 0) {
                    decoded = new char[length];
                    index = 0;
                    previous = '\u0001';
                } else {
                    decoded = new char[length];
                    index = 0;
                    previous = '\0';
                }
                for (; index < length; index++) {
                    if (bytes[index] == 1) {
                        decoded[index] = (char) ((source[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((source[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = source;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, decoded, remaining, rotation);
                System.arraycopy(copy, rotation, decoded, 0, remaining);
            }
            char[] result;
            if (reverse) {
                int step = counter + 53;
                lastCounter = step % 128;
                int parity = step % 2;
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = decoded[length - index - 1];
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    result[index] -= spec[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
