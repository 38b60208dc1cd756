/*
 * Forwards an error raised through a bridge call to the processor's agent. It reads a message
 * string, a Throwable and an optional JSON parameter object from the argument list, and tags the
 * report with the processor log tag plus a hash of the message. The method always returns null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

public final class ErrorReporter
        extends BridgeFunction {

    public static Object reportError(
            AdEventConnector processor,
            List<Object> args) {
        String param = argumentOf(args, 0, String.class);

        // The message must be non-null because its hashCode is taken, so the same message always
        // gives the same hex tag suffix.
        String tag = processor.getLogTag() + decodeString("").intern() +
                Integer.toHexString(param.hashCode());

        Throwable t = argumentOf(args, 1, Throwable.class);

        JSONObject params = null;
        // The JSON object is read only when a third argument exists, so a two-argument call
        // reports with params left null.
        if (args.size() > 2) {
            params = argumentOf(args, 2, JSONObject.class);
        }

        processor.getAgent()
                .sendErrorForIntegration(
                        processor.getLogTag(),
                        param,
                        tag,
                        t,
                        params);
        return null;
    }

    private static int lastIndex = 1;

    private static int counter;

    private static long seed = -3756460110292947737L;

    // the first four decoded chars act as the key for the rest
    private static String decodeString(String text) {
        char[] arr;
        if (text != null) {
            arr = text.toCharArray();
        } else {
            arr = null;
        }
        char[] mChars = StringDecoder.decode(seed, arr);
        // From index 4 on, each char is XORed with one of the first four chars (cycling by i mod
        // 4) and with (i - 4) * seed cut to 16 bits, and the first four are then left out of the
        // result.
        for (int i = 4; i < mChars.length; i++) {
            lastIndex = (counter + 27) % 128;
            mChars[i] = (char) (mChars[i] ^ mChars[i % 4] ^ ((i - 4) * seed));
        }
        return new String(mChars, 4, mChars.length - 4);
    }
}
