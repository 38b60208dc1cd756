/*
 * Runs one request on an AsyncTask background thread. execute must receive the EntryWriter and the
 * RequestSender.Producer as its two arguments, in that order. When the owner's cache is connected,
 * it produces the entry and posts the outcome to the main thread. That outcome is a
 * DeliverResultTask for an entry, a DeliverErrorTask for null, or a labeled error message to the
 * writer when producing throws. When the cache is not connected, it only registers a
 * DispatchOnReadyListener holding the same writer and producer, and returns.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class SendRequestTask extends AsyncTask<Object, Object, Object> {
    final RequestSender owner;

    private static int[] keyTable = new int[]{};

    SendRequestTask(RequestSender sender) {
        this.owner = sender;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The casts throw if the arguments are missing, out of order or of another type.
        EntryWriter writer = (EntryWriter) args[0];
        RequestSender.Producer producer = (RequestSender.Producer) args[1];

        if (owner.cache.isConnected()) {
            try {
                // The producer runs here on the background thread, never on the main thread.
                CacheEntry result = producer.produce();
                if (result != null) {
                    String body = HttpHelper.bodyOf(result);
                    LogUtils.LogDebug(RequestSender.tag, decodeString(new int[]{}, 46).intern() + body);
                    Dispatcher.runOnMainThread(new DeliverResultTask(this, writer, result));
                } else {
                    Dispatcher.runOnMainThread(new DeliverErrorTask(this, result, writer));
                }
            } catch (final Exception error) {
                // The writer is called on the main thread, as in the other outcomes, and receives
                // the exception's localized message.
                Dispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        writer.writeLabeled(null, decodeString(new int[]{}, 30).intern() + error.getLocalizedMessage());
                    }
                });
            }
        } else {
            // Nothing is produced in this case. The listener keeps the writer and producer, so the
            // cache can trigger the work later.
            owner.cache.addListener(new DispatchOnReadyListener(this, writer, producer));
        }

        // The AsyncTask result is always null, because outcomes reach the writer only through the
        // posted tasks.
        return null;
    }

    // Decodes an obfuscated string using the key table.
    private static String decodeString(int[] encodedData, int length) {
        char[] buffer = new char[4];
        char[] result = new char[encodedData.length << 1];
        int[] keys = keyTable.clone();

        int i = 0;
        while (i < encodedData.length) {
            buffer[0] = (char) (encodedData[i] >> 16);
            buffer[1] = (char) encodedData[i];
            buffer[2] = (char) (encodedData[i + 1] >> 16);
            buffer[3] = (char) encodedData[i + 1];

            BlowfishCipher.crypt(buffer, keys, false);

            int j = i << 1;
            result[j] = buffer[0];
            result[j + 1] = buffer[1];
            result[j + 2] = buffer[2];
            result[j + 3] = buffer[3];
            i += 2;
        }
        return new String(result, 0, length);
    }
}
