/*
 * Records one connector's outcome in the shared AdsManager maps and sets its module state. safeRun
 * first stores the payload and a JSON description under the connector key. It then picks one of
 * four branches by checking the SDK version against a decoded constant, the ids list and
 * AdsManager.isVersionSupported: loaded, loaded with an extra flag, started asynchronously, or
 * failed. A throwable from safeRun ends in onThrowableCaught, which sets ERROR. Every key and
 * message is produced by decrypt.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecConnector;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * Stores the payload and JSON state of a connector, then either marks the module as loaded,
 * schedules a retry, or reports the failure.
 */
final class ChannelResultTask extends SafeRunnable {
    /**
     * Package-visible, like state and api, so objects handed this task, such as ModuleStartTask,
     * can reach them through it.
     */
    final AdsManager manager;
    private String payload;
    private List ids;
    private Context context;
    final ModuleState state;
    private String tag;
    final DralatecConnector api;

    ChannelResultTask(final AdsManager manager, final DralatecConnector connector, final String payload,
                      final ModuleState state, final List ids, final Context context, final String tag) {
        super();
        this.manager = manager;
        this.api = connector;
        this.payload = payload;
        this.state = state;
        this.ids = ids;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void safeRun() throws Exception {
        // Log tag used by every debug and error line below and again in onThrowableCaught.
        final String CONFIG = decrypt(10, 23, '\0').intern();
        String idKey = this.api.getKey();
        // Stored before any branch runs, so a failing connector still leaves its payload in the
        // map.
        this.manager.getStringMap().put(idKey, this.payload);
        JSONObject config = AdsManager.toJson(this.api);
        // Temporary true flag that is removed again at the end of safeRun, so it is present only
        // while the branches run.
        config.put(decrypt(0, 2, '\u881e').intern(), true);
        this.manager.getJsonObjects().put(this.api.getKey(), config);
        String core = this.api.getSdkVersion();

        // First branch: the SDK version equals a fixed decoded value.
        if (decrypt(2, 8, '\u7c56').intern().equals(core)) {
            LogUtils.LogDebug(CONFIG, this.api.getTag() + decrypt(33, 22, '\0').intern());
            this.state.setState(ModuleState.LOADED);
        } else if (this.ids.contains(idKey)) {
            LogUtils.LogDebug(CONFIG, this.api.getTag() + decrypt(55, 39, '\0').intern());
            this.state.setState(ModuleState.LOADED);
            config.put(decrypt(94, 3, '\u43e2').intern(), true);
        } else if (AdsManager.isVersionSupported(this.api, core)) {
            AdsManager.tick();
            this.manager.agent.getConnectorHandler().post(new ModuleStartTask(this));
            this.manager.getAdapters().add(this.api);
        } else {
            config.put(decrypt(321, 3, '\u7e97').intern(), false);
            this.state.setState(ModuleState.FAILED);
            decrypt(324, 5, '\0').intern();
            decrypt(329, 36, '\u8ce8').intern();
            decrypt(365, 40, '\0').intern();
            AdsManager.tick();
            ErrorLogger.logErrorAt(CONFIG, this.payload + decrypt(405, 13, '\0').intern() + this.api.getSdkVersion() + decrypt(418, 28, '\0').intern() + this.api.getTag() + decrypt(186, 19, '\uaa09').intern() + this.api.getConnectorVersion(), null, true, true);
            LogUtils.ExtLogError(CONFIG, decrypt(274, 16, '\0').intern() + this.payload + decrypt(290, 31, '\0').intern());
        }
        // Runs after whichever branch returns normally; if a branch throws, the flag stays on the
        // JSON.
        config.remove(decrypt(0, 2, '\u881e').intern());
    }

    @Override
    public final void onThrowableCaught(final Throwable cause) {
        // Overrides any state a branch had already set, and reports the cause together with the
        // constructor's tag.
        this.state.setState(ModuleState.ERROR);
        ErrorLogger.logErrorAt(decrypt(10, 23, '\0').intern(), decrypt(446, 29, '\ub52e').intern() + this.tag, cause, true, true);
    }

    private static int sequence = 1, flag = 0;
    private static char[] keyChars = {};
    /**
     * Multiplied by the character position in decrypt, so at position 0 it contributes nothing.
     */
    private static long xorSeed = -5498682793672855696L;

    /** Decodes an obfuscated string from a slice of the character pool. */
    private static String decrypt(int offset, int length, char key) {
        flag = (sequence + 49) % 128;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) != 0) {
            flag = (sequence + 81) % 128;
            // Each char is the pool char at offset+index XORed with index*xorSeed and the key,
            // cast down to 16 bits; the same slice decodes differently under a different key.
            chars[index] = (char) (keyChars[offset + index] ^ index * xorSeed ^ key);
            index++;
        }
        return new String(chars);
    }
}
