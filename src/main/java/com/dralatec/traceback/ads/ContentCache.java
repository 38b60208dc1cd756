package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote content: a JSON object of sections, each a JSON object of entries, downloaded from the
 * content URL. The last download is kept in a store, so that an entry is there at once on the next
 * start; each listener is told its entry's value once, after the next download.
 */
public final class ContentCache {

    static final String TAG = "ContentCache";
    static final String CONTENT_KEY = "content";

    private final ReportStore store;
    private final RequestSender sender;
    private final String url;
    private final List<Object[]> listeners = new ArrayList<Object[]>();
    private boolean fetching = false;

    public ContentCache(Context context, RequestSender sender, String url) {
        this.store = new ReportStore(context, new Affixes().getLabel() + "." + CONTENT_KEY, "");
        this.sender = sender;
        this.url = url;
    }

    /**
     * Returns the stored value of the entry, or null, and asks for a fresh download; the listener
     * receives the entry's value once the download is in.
     */
    public String load(String section, String entry, ResultListener listener) {
        synchronized (this) {
            if (!TextUtils.isEmpty(url)) {
                listeners.add(new Object[]{section, entry, listener});
            }
        }
        refresh();
        return entryOf(store.getValue(CONTENT_KEY), section, entry);
    }

    static String entryOf(String content, String section, String entry) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject part = new JSONObject(content).optJSONObject(section);
            return part == null ? null : part.optString(entry, null);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Downloads the content unless a download is on its way. */
    public void refresh() {
        synchronized (this) {
            if (fetching || TextUtils.isEmpty(url)) {
                return;
            }
            fetching = true;
        }
        sender.dispatch(new EntryWriter() {
            @Override
            public void write(CacheEntry entry) {
                int code = entry.getMeta().getCode();
                if (code >= 200 && code < 300) {
                    onContent(entry.getData());
                } else {
                    writeLabeled(entry, "HTTP " + code);
                }
            }

            @Override
            public void writeLabeled(CacheEntry entry, String key) {
                LogUtils.LogDebug(TAG, "content not loaded: " + key);
                synchronized (ContentCache.this) {
                    fetching = false;
                }
            }
        }, new RequestSender.Producer() {
            @Override
            public CacheEntry produce() {
                return HttpHelper.get(url);
            }
        });
    }

    private void onContent(final String content) {
        final List<Object[]> toTell;
        synchronized (this) {
            fetching = false;
            toTell = new ArrayList<Object[]>(listeners);
            listeners.clear();
        }
        ReportStore.getHandler().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                store.putValue(CONTENT_KEY, content);
                Dispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        for (Object[] listener : toTell) {
                            ((ResultListener) listener[2]).onResult(
                                    entryOf(content, (String) listener[0], (String) listener[1]));
                        }
                    }
                });
            }
        });
    }
}
