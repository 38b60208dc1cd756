package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

public final class RequestSender {
    private boolean stopped = false;
    private Context appContext;

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int i, int i2, char c) {
        char[] cArr = new char[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            cArr[i3] = (char) (c ^ encodedChars[i + i3] ^ ((long) i3) * xorKey);
        }
        return new String(cArr);
    }

    static void initKeys() {
        encodedChars = new char[0];
        xorKey = 8905915954222176268L;
    }

    static {
        initKeys();
        tag = decodeString(140, 21, '\u0000').intern();
    }


    public RequestSender(Context context) {
        this.appContext = context.getApplicationContext();
        this.cache = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getCache() {
        return this.cache;
    }

    private static long xorKey;
    private static char[] encodedChars;
    static String tag;
    ConnectivityReceiver cache;
    public final void stop() {
        this.cache.unregister();
        this.stopped = true;
    }

    @TargetApi(3)
    public final void submit(final String str, final JSONObject jSONObject, EntryWriter entryWriter) {
        if (!TextUtils.isEmpty(str)) {
            dispatch(entryWriter, new Producer() {
                @Override
                public final CacheEntry produce() {
                    return HttpHelper.postJson(jSONObject, str);
                }
            });
            return;
        }
        LogUtils.LogError(tag, decodeString(0, 77, '\u9b62').intern());
    }

    final void dispatch(EntryWriter entryWriter, Producer producer) {
        if (this.stopped) {
            LogUtils.LogError(tag, decodeString(77, 63, '\ub5f8').intern());
            return;
        }
        UrlHelper.executeAsync(new SendRequestTask(this), entryWriter, producer);
    }

    interface Producer {
        CacheEntry produce();
    }
}
