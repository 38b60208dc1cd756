package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckRegistry {

    private static int counter;
    private static int index;
    private static long key;
    private static char[] data;

    private static Map<String, List<? extends NetworkProvider>> entries;

    static {
        counter = 1;
        initData();
        Map<String, List<? extends NetworkProvider>> result = new LinkedHashMap<>();
        result.put(decode(0, 8, '\u0000').intern(), Arrays.asList(new AdColonyProvider()));
        result.put(decode(8, 8, '\u0000').intern(), null);
        result.put(decode(16, 5, '\u2f1d').intern(), Arrays.asList(new AdMobProvider()));
        result.put(decode(21, 7, '\u8fd1').intern(), Arrays.asList(new AerServProvider()));
        result.put(decode(28, 9, '\u6146').intern(), Arrays.asList(new AmazonAdapterInfo()));
        result.put(decode(37, 8, '\u0000').intern(), Arrays.asList(new AdapterRegistry.AppLovinAdapterInfo(), new AdapterRegistry.UpsightAppLovinAdapterInfo()));
        result.put(decode(45, 7, '\u0000').intern(), null);
        result.put(decode(52, 8, '\ud050').intern(), null);
        result.put(decode(60, 9, '\u0000').intern(), Arrays.asList(new TikTokAdapterInfo()));
        result.put(decode(69, 10, '\u0000').intern(), Arrays.asList(new ChartboostProvider()));
        result.put(decode(79, 10, '\u0000').intern(), null);
        result.put(decode(89, 12, '\ub7be').intern(), null);
        result.put(decode(101, 11, '\ubd8c').intern(), null);
        result.put(decode(112, 8, '\u0000').intern(), Arrays.asList(new FacebookAdapterInfo()));
        result.put(decode(120, 6, '\u0b89').intern(), Arrays.asList(new FlurryProvider()));
        result.put(decode(126, 5, '\u0000').intern(), Arrays.asList(new FyberProvider()));
        result.put(decode(131, 4, '\u0000').intern(), Arrays.asList(new FuseProvider()));
        result.put(decode(135, 6, '\u0000').intern(), Arrays.asList(new HeyzapProvider()));
        result.put(decode(141, 6, '\u0000').intern(), Arrays.asList(new HyprMxAdapters.HyprMxPlacementAdapter(), new HyprMxAdapters.HyprMxOfferAdapter()));
        result.put(decode(147, 6, '\u0000').intern(), Arrays.asList(new InMobiProvider()));
        result.put(decode(153, 11, '\uf099').intern(), Arrays.asList(new InneractiveAdapters.LegacyInneractiveAdapter(), new InneractiveAdapters.InneractiveSdkAdapter()));
        result.put(decode(164, 10, '\u0000').intern(), Arrays.asList(new IronSourceAdapter()));
        result.put(decode(174, 4, '\u0000').intern(), null);
        result.put(decode(178, 8, '\u0000').intern(), Arrays.asList(new AppTrackerAdapter()));
        result.put(decode(186, 10, '\ued0f').intern(), Arrays.asList(new SlotControllerAdapter()));
        result.put(decode(196, 6, '\u3e16').intern(), null);
        result.put(decode(202, 9, '\u9c30').intern(), Arrays.asList(new MediaBrixAdapter()));
        result.put(decode(211, 10, '\u34c8').intern(), Arrays.asList(new MillennialAdapter()));
        result.put(decode(221, 9, '\u0000').intern(), Arrays.asList(new MintegralAdapter()));
        result.put(decode(230, 7, '\u0000').intern(), null);
        result.put(decode(237, 6, '\u0000').intern(), Arrays.asList(new MobFoxAdapter()));
        result.put(decode(243, 10, '\u2e00').intern(), null);
        result.put(decode(253, 8, '\ue8dc').intern(), null);
        result.put(decode(261, 5, '\u487e').intern(), Arrays.asList(new MoPubAdapter()));
        result.put(decode(266, 7, '\u0000').intern(), null);
        result.put(decode(273, 5, '\u0000').intern(), Arrays.asList(new PresageAdapter()));
        result.put(decode(278, 5, '\u0000').intern(), Arrays.asList(new OpenXAdapter()));
        result.put(decode(283, 9, '\uabd7').intern(), null);
        result.put(decode(292, 9, '\uedbe').intern(), null);
        result.put(decode(301, 6, '\u0000').intern(), null);
        result.put(decode(307, 7, '\u0000').intern(), Arrays.asList(new RfmAdapter()));
        result.put(decode(314, 6, '\u59f5').intern(), Arrays.asList(new SmaatoAdapter()));
        result.put(decode(320, 8, '\u1276').intern(), null);
        result.put(decode(328, 6, '\u0000').intern(), Arrays.asList(new TapjoyAdapter()));
        result.put(decode(334, 8, '\u1c61').intern(), null);
        result.put(decode(342, 8, '\u0000').intern(), Arrays.asList(new UnityAdapters.AdUnitActivityAdapter(), new UnityAdapters.UnityServicesAdapter(), new UnityAdapters.UnityAdsAdapter()));
        result.put(decode(350, 6, '\u8a99').intern(), Arrays.asList(new VungleAdapters.VunglePubSdkAdapter(), new VungleAdapters.VungleWarrenClientAdapter(), new VungleAdapters.VungleApiClientAdapter()));
        result.put(decode(356, 5, '\u0000').intern(), null);
        result.put(decode(361, 6, '\ude86').intern(), null);
        result.put(decode(367, 8, '\u9aff').intern(), Arrays.asList(new CloudTechAdapter()));
        result.put(decode(375, 7, '\u0000').intern(), Arrays.asList(new YouAppiAdapter()));
        result.put(decode(382, 7, '\u0000').intern(), null);
        entries = Collections.unmodifiableMap(result);
        int i = index + 123;
        counter = i % 128;
        if (i % 2 == 0) {
            ((CheckRegistry) null).superHashCode();
        }
    }

    static List<String> keys() {
        List<String> keys = new ArrayList<>(entries.keySet());
        int i = counter + 5;
        index = i % 128;
        return keys;
    }

    static boolean hasChecks(String fullName) {
        int i = index + 79;
        counter = i % 128;
        List<? extends NetworkProvider> infos = entries.get(fullName);
        if (infos != null) {
            for (NetworkProvider provider : infos) {
                if (!runCheck(provider)) {
                    int next = counter + 99;
                    index = next % 128;
                    continue;
                }
                return true;
            }
            int next = counter + 41;
            index = next % 128;
        }
        return false;
    }

    static List<NetworkProvider> collectChecks(String fullName) {
        List<NetworkProvider> list = new ArrayList<>();
        for (NetworkProvider info : entries.get(fullName)) {
            int i = index + 19;
            counter = i % 128;
            if (runCheck(info)) {
                list.add(info);
                int next = index + 9;
                counter = next % 128;
            }
            int next = counter + 37;
            index = next % 128;
        }
        return list;
    }

    // A provider counts as available when its SDK class can be resolved.
    private static boolean runCheck(NetworkProvider addon) {
        int i = counter + 117;
        index = i % 128;
        try {
            if (!Prode.isDirectMode()) {
                Class.forName(addon.getName());
            } else {
                int next = counter + 35;
                index = next % 128;
                addon.getSdkClass();
            }
        } catch (Throwable ignored) {
            return false;
        }
        int next = index + 7;
        counter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    // Decodes a string from the shared character table.
    private static String decode(int from, int length, char fix) {
        int step = index + 5;
        counter = step % 128;
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int mix = index + 73;
            counter = mix % 128;
            if (mix % 2 == 0) {
                chars[i] = (char) (int) (data[from * i] % (i + key) % fix);
                i += 78;
                continue;
            }
            chars[i] = (char) (int) (data[from + i] ^ i * key ^ fix);
            i++;
        }
        return new String(chars);
    }

    static void initData() {
        data = new char[]{};
        key = 5945027784144593537L;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
