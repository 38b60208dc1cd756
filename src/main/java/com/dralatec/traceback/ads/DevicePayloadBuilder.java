/*
 * Builds the event payload. It starts from a copy of the caller's JSON and, when includeUuid is
 * set, adds session fields from SessionState and device facts from DeviceInfo, PackageInfoUtils
 * and PreferenceStrings. Key names and a few constant values come from decodeString, which
 * rebuilds them from keyChars. The flag argument is stored as one boolean field, and includeMarket
 * only decides whether the operator name is added.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Build;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePayloadBuilder {
    private static long keySeed = 825907166497389653L;
    private static int cursor = 1;
    private static int tick = 0;
    private static char[] keyChars = new char[]{};
    private Context context;
    private PackageInspector settings;
    private SessionState infoSource;

    public DevicePayloadBuilder(Context context, SessionState infoSource) {
        this.context = context;
        this.infoSource = infoSource;
        this.settings = new PackageInspector(context);
    }

    public JSONObject prepareEvent(JSONObject obj, boolean flag, boolean includeUuid, boolean includeMarket) throws JSONException {
        // Built from JsonHelper.copyObject of obj, or of a fresh object when obj is null. The
        // title is added in every case.
        JSONObject data = JsonHelper.copyObject(obj != null ? obj : new JSONObject());
        data.put(decodeString(0, 6, '\0').intern(), this.infoSource.getTitle());
        // Everything inside this block is skipped when includeUuid is false, leaving only the
        // caller's fields and the title.
        if ((includeUuid ? 'A' : 'G') == 'A') {
            cursor = (tick + 25) % 128;
            data.put(decodeString(6, 3, '\0').intern(), this.infoSource.getUuid());
            data.put(decodeString(9, 2, '\u8def').intern(), this.infoSource.isEnabled());
            // Converts the raw offset from milliseconds to hours, ignoring daylight saving time:
            // 19800000 ms gives 5.5.
            data.put(decodeString(11, 2, '\u5dac').intern(), ((double) Calendar.getInstance().getTimeZone().getRawOffset()) / 3600000.0d);
            data.put(decodeString(13, 5, '\u6471').intern(), decodeString(18, 5, '\0').intern());
            data.put(decodeString(23, 1, '\0').intern(), PackageInfoUtils.detectEngine());
            // Ids are read only for an active session. The Android id is added only when the
            // advertising id is null, which DeviceInfo returns when Play services are missing or
            // the lookup fails.
            if (this.infoSource.isActive()) {
                String pushAdid = DeviceInfo.getAdvertisingId(this.context);
                data.put(decodeString(24, 3, '\u55cb').intern(), pushAdid);
                if (pushAdid == null) {
                    cursor = (tick + 51) % 128;
                    data.put(decodeString(27, 3, '\0').intern(), DeviceInfo.getAndroidId(this.context));
                }
            }
            data.put(decodeString(30, 5, '\u1c1b').intern(), PreferenceStrings.getStoredValue(this.context));
            data.put(decodeString(35, 5, '\0').intern(), Build.MODEL);
            data.put(decodeString(40, 12, '\0').intern(), Build.MANUFACTURER);
            data.put(decodeString(52, 8, '\0').intern(), decodeString(60, 7, '\u382b').intern());
            data.put(decodeString(67, 3, '\0').intern(), DeviceInfo.getOsVersion());
            data.put(decodeString(70, 2, '\u6148').intern(), DeviceInfo.getCountry(this.context));
            data.put(decodeString(72, 3, '\u2352').intern(), this.infoSource.getToken());
            PackageInfoUtils.putPackageInfo(this.context, data);
            DeviceInfo.addWifiInfo(this.context, data);
            // includeMarket is passed on as includeOperator, so it controls whether the mobile
            // operator name is added.
            DeviceInfo.addNetworkInfo(this.context, data, includeMarket);
            DeviceInfo.addBatteryInfo(data);
            this.settings.getUid();
            DeviceInfo.addNetworkTraffic(data);
            // The caller's flag is stored as a plain boolean value.
            data.put(decodeString(75, 4, '\u3970').intern(), flag);
            DeviceInfo.addMemoryInfo(this.context, data);
            DeviceInfo.addLocation(this.context, data);
            DeviceInfo.addDisplayInfo(data);
        }
        return data;
    }

    public final SessionState getInfoSource() {
        cursor = (((tick + 71) % 128) << 1) - ((tick + 71) % 128);
        SessionState sessionState = this.infoSource;
        cursor = (tick + 9) % 128;
        return sessionState;
    }

    private static String decodeString(int start, int length, char delta) {
        cursor = (tick + 97) % 128;
        char[] chars = new char[length];
        int i = 0;
        while (true) {
            if ((i < length ? '!' : 'J') == 'J') {
                String string = new String(chars);
                int check = cursor + 87;
                tick = check % 128;
                if (check % 2 != 0) {
                    // throws on odd counter values
                    ((Object) null).hashCode();
                }
                return string;
            }
            // Each char is the keyChars entry xored with i times keySeed and with delta, then cut
            // to 16 bits. For i = 0 the middle term is 0, so the first char is just the table char
            // xored with delta.
            chars[i] = (char) ((int) (((long) keyChars[start + i]) ^ (((long) i) * keySeed) ^ ((long) delta)));
            i++;
        }
    }
}
