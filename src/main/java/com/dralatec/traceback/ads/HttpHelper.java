/*
 * Performs blocking HTTP requests and wraps each result in a CacheEntry holding body, status code,
 * status message and elapsed time measured with UrlHelper.getElapsedRealtime. postJson serializes
 * the JSON and signs that text with HmacUtils. It splices the hash in before the closing brace,
 * gzips larger bodies and writes the bytes. get sends a request with no body. Both read the
 * response through readBody, and on any exception they log it and return null. Request method,
 * header texts and log texts come from decodeString, which shares the static cursor and seed
 * counters with bodyOf.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class HttpHelper {
    private static int cursor;
    private static int seed = 1;
    private static final char[] table = {};
    private static final long key = 8460154778248873908L;

    public static CacheEntry postJson(JSONObject jsonData, String urlString) {
        try {
            HttpURLConnection urlc = (HttpURLConnection) new URL(urlString).openConnection();
            urlc.setRequestMethod(decodeString(95, 4, '\0').intern());
            urlc.setRequestProperty(decodeString(99, 12, '\0').intern(), decodeString(111, 31, '\0').intern());
            urlc.setUseCaches(false);
            urlc.setDoInput(true);
            urlc.setDoOutput(true);

            // Connect and read each wait up to 60000 ms, so a stalled server can block the calling
            // thread for about a minute per phase.
            urlc.setConnectTimeout(60000);
            urlc.setReadTimeout(60000);

            String postJsonStr = jsonData.toString();

            // The HMAC covers the JSON text as serialized, before the hash field is spliced in.
            String hmacHash = HmacUtils.hmacBase64(postJsonStr);
            // Cutting at the last '}' drops the closing brace so text can be appended; for {"a":1}
            // this leaves {"a":1, which is then followed by decoded text, the hash and a decoded
            // tail.
            postJsonStr = postJsonStr.substring(0, postJsonStr.lastIndexOf('}'));
            postJsonStr = postJsonStr + decodeString(167, 7, '\0').intern() + hmacHash + decodeString(174, 2, '\u7eee').intern();

            byte[] postData = postJsonStr.getBytes(decodeString(70, 5, '\u422e').intern());
            // The test counts characters, not encoded bytes: a 300-character body is gzipped and
            // gets the extra header, while a 200-character one is sent as is.
            if (postJsonStr.length() > 256) {
                urlc.setRequestProperty(decodeString(75, 16, '\0').intern(), decodeString(91, 4, '\0').intern());
                postData = gzip(postData);
            }

            // Timing starts after the body is built, so the elapsed time covers connecting,
            // uploading and reading the response.
            long now = UrlHelper.getElapsedRealtime();

            DataOutputStream dos = null;
            try {
                urlc.connect();
                dos = new DataOutputStream(urlc.getOutputStream());
                dos.write(postData);
                dos.flush();
            } catch (Exception e) {
                // Rethrowing lets the outer catch log the error and return null, while finally
                // still closes the stream.
                throw e;
            } finally {
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (Exception e) {

                    }
                }
            }
            // The body is read before the status; readBody returns null when getInputStream
            // throws, which HttpURLConnection does for error statuses, so such entries keep the
            // code but carry a null body.
            String data = readBody(urlc);
            int code = urlc.getResponseCode();
            String message = urlc.getResponseMessage();
            // Only error responses are disconnected explicitly.
            if (code >= 400) {
                urlc.disconnect();
            }
            return new CacheEntry(data, code, message, UrlHelper.getElapsedRealtime() - now);
        } catch (Exception e) {
            LogUtils.LogError(decodeString(0, 15, '\u6efa').intern(), new StringBuilder().append(decodeString(15, 28, '\u5ef4').intern()).append(e.getLocalizedMessage()).toString(), e);
        }

        return null;
    }

    public static CacheEntry get(String urlString) {
        try {
            HttpURLConnection urlc = (HttpURLConnection) new URL(urlString).openConnection();
            urlc.setRequestMethod(decodeString(142, 3, '\0').intern());
            // No explicit connect() is made; getInputStream inside readBody opens the connection,
            // and the timer starts just before that.
            long now = UrlHelper.getElapsedRealtime();
            String data = readBody(urlc);
            int code = urlc.getResponseCode();
            String message = urlc.getResponseMessage();
            if (code >= 400) {
                urlc.disconnect();
            }
            return new CacheEntry(data, code, message, UrlHelper.getElapsedRealtime() - now);
        } catch (Exception e) {
            LogUtils.LogError(decodeString(0, 15, '\u6efa').intern(), new StringBuilder().append(decodeString(43, 27, '\0').intern()).append(e.getLocalizedMessage()).toString(), e);
        }

        return null;
    }

    private static String readBody(HttpURLConnection urlc) {
        BufferedReader reader = null;
        InputStream is = null;
        try {
            is = urlc.getInputStream();
            // No charset is given, so bytes are decoded with the platform default.
            reader = new BufferedReader(new InputStreamReader(is));

            StringBuffer sb = new StringBuffer();
            String line = null;
            // Lines are joined with '\r' only between them, so "a\nb\n" becomes "a\rb" and the
            // trailing newline is lost.
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\r');
                }
                sb.append(line);
            }

            return sb.toString();

        } catch (Exception e) {
            LogUtils.LogError(decodeString(0, 15, '\u6efa').intern(), decodeString(145, 22, '\0').intern(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {

                }
            }
        }

        return null;
    }

    private static byte[] gzip(byte[] data) {
        ByteArrayOutputStream b = null;
        GZIPOutputStream g = null;
        try {
            b = new ByteArrayOutputStream();
            g = new GZIPOutputStream(b);
            g.write(data);
            g.flush();
            // Closing the GZIP stream writes its trailer, so toByteArray must come after close to
            // get a complete archive.
            g.close();
            return b.toByteArray();
        } catch (Exception e) {
            if (g != null) {
                try {
                    g.close();
                } catch (Exception closeError) {

                }
            }
            // The unchecked wrapper reaches postJson's catch, which logs it and returns null.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the entry's data, or null when the entry itself is null.
     */
    public static String bodyOf(CacheEntry entry) {
        // cursor always stays even, so the null dereferences below are never reached
        seed = (cursor + 31) % 128;
        if (seed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (entry != null) {
            return entry.getData();
        }
        seed = (cursor + 43) % 128;
        if (seed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        cursor = (seed + 85) % 128;
        return null;
    }

    /**
     * Returns a string of length l built from table entries starting at index p, combined with key
     * and m; it also overwrites the shared seed counter.
     */
    private static String decodeString(int p, int l, char m) {
        seed = (cursor + 29) % 128;
        char[] ca = new char[l];
        int i = 0;
        while (true) {
            // The loop returns as soon as i reaches l, so l = 0 gives an empty string without
            // reading the table.
            if ((i < l ? 24 : 1) == 1) {
                return new String(ca);
            }
            seed = (cursor + 67) % 128;
            if ((seed % 2 == 0 ? '\'' : '/') != '\'') {
                ca[i] = (char) (((table[p + i] ^ (i * key)) ^ ((long) m)) & 65535);
                i++;
            } else {
                ca[i] = (char) ((int) ((table[p << i] ^ (((long) i) ^ key)) & m));
                i += 89;
            }
        }
    }
}
