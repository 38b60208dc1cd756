package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FyberBridge extends AgentBase {

    private static long decodeKey;
    private static char[] decodeTable;

    static {
        try {
            char[] table = new char[1616];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1616);
            decodeTable = table;
            decodeKey = 7800923971727001011L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // decodes a string from the packed table
    private static String decryptString(int start, int length, char key) {
        char[] chars = new char[length];

        int i = 0;

        while( i < length ) {
            chars[i] = (char) (decodeTable[start + i] ^ i * decodeKey ^ key);
            i++;
        }

        String ret = new String(chars);

        return ret;
    }



    public FyberBridge(String jName, IAgent agent) {
        super(jName, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        return Fyber.RELEASE_VERSION_STRING;
    }

    @Override
    final Class resolveClass(String canonicalName) {
        Class ret = null;

        int type = -1;
        switch (canonicalName.hashCode()) {
            case -2030618966:
                if (canonicalName.equals(decryptString(182, 35, '\0').intern())) type = 7;
                break;
            case -2015334886:
                if (canonicalName.equals(decryptString(296, 8, '\0').intern())) type = 14;
                break;
            case -1845392259:
                if (canonicalName.equals(decryptString(408, 23, '\ua3ab').intern())) type = 21;
                break;
            case -1704786309:
                if (canonicalName.equals(decryptString(34, 20, '\0').intern())) type = 2;
                break;
            case -1677289343:
                if (canonicalName.equals(decryptString(249, 23, '\0').intern())) type = 10;
                break;
            case -1590466717:
                if (canonicalName.equals(decryptString(123, 42, '\0').intern())) type = 5;
                break;
            case -1218674746:
                if (canonicalName.equals(decryptString(5, 29, '\ud8ab').intern())) type = 1;
                break;
            case -1069386728:
                if (canonicalName.equals(decryptString(457, 31, '\u0381').intern())) type = 24;
                break;
            case -590903476:
                if (canonicalName.equals(decryptString(353, 18, '\0').intern())) type = 18;
                break;
            case -362395391:
                if (canonicalName.equals(decryptString(272, 8, '\0').intern())) type = 11;
                break;
            case -323208911:
                if (canonicalName.equals(decryptString(232, 17, '\u9dfa').intern())) type = 9;
                break;
            case -201835610:
                if (canonicalName.equals(decryptString(488, 17, '\0').intern())) type = 25;
                break;
            case -196693421:
                if (canonicalName.equals(decryptString(524, 25, '\0').intern())) type = 27;
                break;
            case -181896420:
                if (canonicalName.equals(decryptString(102, 21, '\uee70').intern())) type = 4;
                break;
            case 2115:
                if (canonicalName.equals(decryptString(280, 2, '\0').intern())) type = 12;
                break;
            case 68348604:
                if (canonicalName.equals(decryptString(0, 5, '\0').intern())) type = 0;
                break;
            case 76098108:
                if (canonicalName.equals(decryptString(452, 5, '\0').intern())) type = 23;
                break;
            case 320151695:
                if (canonicalName.equals(decryptString(282, 14, '\u477e').intern())) type = 13;
                break;
            case 373332099:
                if (canonicalName.equals(decryptString(505, 19, '\ub350').intern())) type = 26;
                break;
            case 489039313:
                if (canonicalName.equals(decryptString(304, 13, '\0').intern())) type = 15;
                break;
            case 701989717:
                if (canonicalName.equals(decryptString(165, 17, '\0').intern())) type = 6;
                break;
            case 737393874:
                if (canonicalName.equals(decryptString(431, 21, '\u8eb8').intern())) type = 22;
                break;
            case 744682079:
                if (canonicalName.equals(decryptString(317, 24, '\ud551').intern())) type = 16;
                break;
            case 1059150716:
                if (canonicalName.equals(decryptString(371, 15, '\0').intern())) type = 19;
                break;
            case 1171191775:
                if (canonicalName.equals(decryptString(54, 48, '\0').intern())) type = 3;
                break;
            case 1419784148:
                if (canonicalName.equals(decryptString(217, 15, '\u1194').intern())) type = 8;
                break;
            case 1443529945:
                if (canonicalName.equals(decryptString(341, 12, '\0').intern())) type = 17;
                break;
            case 2088355077:
                if (canonicalName.equals(decryptString(386, 22, '\0').intern())) type = 20;
                break;
            default:
                break;
        }

        switch (type) {
            case 0: ret = Fyber.class; break;
            case 1: ret = MediationUserActivityListener.class; break;
            case 2:
            case 3: ret = InterstitialActivity.class; break;
            case 4:
            case 5: ret = RewardedVideoActivity.class; break;
            case 6:
            case 7: ret = OfferWallActivity.class; break;
            case 8: ret = RequestCallback.class; break;
            case 9: ret = AdRequestCallback.class; break;
            case 10: ret = VirtualCurrencyCallback.class; break;
            case 11: ret = Reporter.class; break;
            case 12: ret = Ad.class; break;
            case 13: ret = InterstitialAd.class; break;
            case 14: ret = AdFormat.class; break;
            case 15: ret = TPNVideoEvent.class; break;
            case 16: ret = TPNVideoValidationResult.class; break;
            case 17: ret = RequestError.class; break;
            case 18: ret = AdvertiserReporter.class; break;
            case 19: ret = InstallReporter.class; break;
            case 20: ret = RewardedActionReporter.class; break;
            case 21: ret = VirtualCurrencyResponse.class; break;
            case 22: ret = OnVideoCachedListener.class; break;
            case 23: ret = Offer.class; break;

            case 24: ret = UserActivityForwarder.class; break;
            case 25: ret = RequestCallbackForwarder.class; break;
            case 26: ret = AdRequestForwarder.class; break;
            case 27: ret = CurrencyCallbackForwarder.class; break;
        }

        return ret;
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<String, MethodHandler>();
        final FyberBridge bridge = this;

        handlers.put(decryptString(549, 11, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((Ad)args.get(0)).getAdFormat();
            }
        });

        handlers.put(decryptString(560, 14, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((Ad)args.get(0)).getPlacementId();
            }
        });

        handlers.put(decryptString(574, 8, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((Ad)args.get(0)).canStart();
            }
        });

        handlers.put(decryptString(582, 15, '\u17b2').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                String key = (String)args.get(0);
                int ret = -1;
                switch (key.hashCode()) {
                    case -1985425064:
                        if (key.equals(decryptString(892, 16, '\u70ac').intern())) ret = 3;
                        break;
                    case -1366515842:
                        if (key.equals(decryptString(908, 17, '\u0587').intern())) ret = 4;
                        break;
                    case -987206890:
                        if (key.equals(decryptString(846, 24, '\0').intern())) ret = 1;
                        break;
                    case 684612696:
                        if (key.equals(decryptString(870, 22, '\0').intern())) ret = 2;
                        break;
                    case 1152290329:
                        if (key.equals(decryptString(826, 20, '\udea2').intern())) ret = 0;
                        break;
                    default:
                        break;
                }

                switch (ret) {
                    case 0: return AdFormat.OFFER_WALL;
                    case 1: return AdFormat.REWARDED_VIDEO;
                    case 2: return AdFormat.INTERSTITIAL;
                    case 3: return AdFormat.BANNER;
                    case 4: return AdFormat.UNKNOWN;
                    default: return null;
                }
            }
        });

        handlers.put(decryptString(597, 20, '\u8d8b').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                String key = (String)args.get(0);

                int ret = -1;
                switch (key.hashCode()) {
                    case -1637284634:
                        if (key.equals(decryptString(1001, 20, '\u6fd7').intern())) ret = 4;
                        break;
                    case -1396968395:
                        if (key.equals(decryptString(983, 18, '\0').intern())) ret = 3;
                        break;
                    case 71647483:
                        if (key.equals(decryptString(963, 20, '\0').intern())) ret = 2;
                        break;
                    case 954188344:
                        if (key.equals(decryptString(1040, 34, '\u0313').intern())) ret = 6;
                        break;
                    case 1174898360:
                        if (key.equals(decryptString(925, 19, '\0').intern())) ret = 0;
                        break;
                    case 1758172056:
                        if (key.equals(decryptString(1021, 19, '\0').intern())) ret = 5;
                        break;
                    case 1877305862:
                        if (key.equals(decryptString(944, 19, '\0').intern())) ret = 1;
                        break;
                    default:
                        break;
                }

                switch (ret) {
                    case 0: return TPNVideoEvent.Started;
                    case 1: return TPNVideoEvent.Aborted;
                    case 2: return TPNVideoEvent.Finished;
                    case 3: return TPNVideoEvent.Closed;
                    case 4: return TPNVideoEvent.NoVideo;
                    case 5: return TPNVideoEvent.Timeout;
                    case 6: return TPNVideoEvent.AdapterNotIntegrated;
                    default: return null;
                }
            }
        });

        handlers.put(decryptString(617, 31, '\u083e').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                String key = (String)args.get(0);

                int ret = -1;
                switch (key.hashCode()) {
                    case -1220005528:
                        if (key.equals(decryptString(1254, 29, '\0').intern())) ret = 5;
                        break;
                    case -1110132745:
                        if (key.equals(decryptString(1183, 37, '\u9b75').intern())) ret = 3;
                        break;
                    case -655102755:
                        if (key.equals(decryptString(1120, 32, '\u2609').intern())) ret = 1;
                        break;
                    case -377623057:
                        if (key.equals(decryptString(1074, 46, '\u3434').intern())) ret = 0;
                        break;
                    case -287423645:
                        if (key.equals(decryptString(1283, 31, '\ucaac').intern())) ret = 6;
                        break;
                    case 265834689:
                        if (key.equals(decryptString(1152, 31, '\ubc96').intern())) ret = 2;
                        break;
                    case 1751068998:
                        if (key.equals(decryptString(1220, 34, '\0').intern())) ret = 4;
                        break;
                    default:
                        break;
                }

                switch (ret) {
                    case 0: return TPNVideoValidationResult.AdapterNotIntegrated;
                    case 1: return TPNVideoValidationResult.NoVideoAvailable;
                    case 2: return TPNVideoValidationResult.Timeout;
                    case 3: return TPNVideoValidationResult.NetworkError;
                    case 4: return TPNVideoValidationResult.DiskError;
                    case 5: return TPNVideoValidationResult.Error;
                    case 6: return TPNVideoValidationResult.Success;
                    default: return null;
                }
            }
        });

        handlers.put(decryptString(648, 19, '\ue6c3').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                String key = (String)args.get(0);

                int ret = -1;
                switch (key.hashCode()) {
                    case -2128444862:
                        if (key.equals(decryptString(1547, 34, '\0').intern())) ret = 7;
                        break;
                    case -1867337074:
                        if (key.equals(decryptString(1348, 30, '\u97ba').intern())) ret = 1;
                        break;
                    case -1678999990:
                        if (key.equals(decryptString(1434, 36, '\ub37b').intern())) ret = 4;
                        break;
                    case -1295214583:
                        if (key.equals(decryptString(1405, 29, '\0').intern())) ret = 3;
                        break;
                    case -831771059:
                        if (key.equals(decryptString(1506, 41, '\0').intern())) ret = 6;
                        break;
                    case -497103456:
                        if (key.equals(decryptString(1314, 34, '\0').intern())) ret = 0;
                        break;
                    case -355081812:
                        if (key.equals(decryptString(1378, 27, '\ub3df').intern())) ret = 2;
                        break;
                    case 199389130:
                        if (key.equals(decryptString(1470, 36, '\0').intern())) ret = 5;
                        break;
                    case 653067361:
                        if (key.equals(decryptString(1581, 35, '\0').intern())) ret = 8;
                        break;
                    default:
                        break;
                }

                switch (ret) {
                    case 0: return RequestError.DEVICE_NOT_SUPPORTED;
                    case 1: return RequestError.CONNECTION_ERROR;
                    case 2: return RequestError.UNKNOWN_ERROR;
                    case 3: return RequestError.SDK_NOT_STARTED;
                    case 4: return RequestError.MISMATCH_CALLBACK_TYPE;
                    case 5: return RequestError.NULL_CONTEXT_REFERENCE;
                    case 6: return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
                    case 7: return RequestError.ERROR_REQUESTING_ADS;
                    case 8: return RequestError.UNABLE_TO_REQUEST_ADS;
                    default: return null;
                }
            }
        });

        handlers.put(decryptString(667, 15, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((VirtualCurrencyResponse)args.get(0)).getDeltaOfCoins();
            }
        });

        handlers.put(decryptString(682, 13, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((VirtualCurrencyResponse)args.get(0)).getCurrencyId();
            }
        });

        handlers.put(decryptString(695, 15, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return ((VirtualCurrencyResponse)args.get(0)).getCurrencyName();
            }
        });

        handlers.put(decryptString(710, 23, '\u7a07').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return bridge.new RequestCallbackForwarder((RequestCallback)args.get(0), context);
            }
        });

        handlers.put(decryptString(733, 25, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return bridge.new AdRequestForwarder((AdRequestCallback)args.get(0), context);
            }
        });

        handlers.put(decryptString(758, 31, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return bridge.new CurrencyCallbackForwarder((VirtualCurrencyCallback)args.get(0), context);
            }
        });

        handlers.put(decryptString(789, 37, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args,AdContext context) {
                return bridge.new UserActivityForwarder((MediationUserActivityListener)args.get(0), context);
            }
        });

        return handlers;
    }



    class RequestCallbackForwarder implements RequestCallback, ValueSource {
        private static long keyLong = 6159960468610647030L;
        private FyberBridge outer = FyberBridge.this;
        private RequestCallback callback;
        private AdContext context;

        public RequestCallbackForwarder(RequestCallback callback, AdContext context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onAdAvailable(Intent intent) {
            String tag = decodeTag("").intern();

            outer.callWithSender(this, context, tag, intent);
            if(callback != null) callback.onAdAvailable(intent);
        }

        @Override
        public void onAdNotAvailable(AdFormat format) {
            String tag = decodeTag("").intern();

            outer.callWithSender(this, context, tag, format);
            if(callback != null) callback.onAdNotAvailable(format);
        }

        @Override
        public void onRequestError(RequestError ex) {
            String tag = decodeTag("").intern();


            outer.callWithSender(this, context, tag, ex);
            if(callback != null) callback.onRequestError(ex);
        }

        @Override
        public final Object getValue() {
            return callback;
        }


        // the first char of the input is the seed for the rest
        private static String decodeTag(String cipherText) {
            char[] cipherChars = cipherText == null ? null : cipherText.toCharArray();

            char seed = cipherChars[0];

            char[] buffer = new char[cipherChars.length-1];

            for( int i = 1; i < cipherChars.length; i++ ) {
                buffer[i-1] = (char)(cipherChars[i] ^ (i * seed) ^ (keyLong));
            }

            String ret = new String(buffer);

            return ret;
        }
    }

    class AdRequestForwarder implements AdRequestCallback, ValueSource {
        private static char key;
        private static int keyInt = 2118037839;
        private static long keyLong;
        private FyberBridge outer = FyberBridge.this;
        private AdRequestCallback callback;
        private AdContext context;

        public AdRequestForwarder(AdRequestCallback callback, AdContext context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onAdAvailable(Ad ad) {

            String tag = decodeTag("", '\u835a', "", -1585284901, "").intern();

            outer.callWithSender(this, context, tag, ad);
            if(callback != null) callback.onAdAvailable(ad);
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            String tag = decodeTag("", '\0', "", 0, "").intern();


            outer.callWithSender(this, context, tag, adFormat);
            if(callback != null) callback.onAdNotAvailable(adFormat);
        }

        @Override
        public void onRequestError(RequestError requestError) {
            String tag = decodeTag("", '\ud184', "", 0, "").intern();


            outer.callWithSender(this, context, tag, requestError);
            if(callback != null) callback.onRequestError(requestError);
        }

        @Override
        public final Object getValue() {
            return callback;
        }


        private static String decodeTag(String cipherText, char xorKey, String keyText, int keyOffset, String stripColor) {
            char[] cipherChars = stripColor == null ? null : stripColor.toCharArray();
            char[] keyChars = keyText == null ? null : keyText.toCharArray();
            char[] saltChars = cipherText == null ? null : cipherText.toCharArray();

            saltChars = saltChars.clone();
            keyChars = keyChars.clone();

            saltChars[0] ^= xorKey;
            keyChars[2] += (char) keyOffset;

            char[] ret = new char[cipherChars.length];

            for( int i = 0; i < ret.length; i++ ) {
                CipherRound.mixRound(saltChars, keyChars, i);

                ret[i] = (char)(cipherChars[i] ^ saltChars[(i + 3) % 4] ^ keyLong ^ keyInt ^ key);
            }

            return new String(ret);
        }
    }

    class CurrencyCallbackForwarder implements VirtualCurrencyCallback, ValueSource {
        private static char key = '\u0005';
        private static char[] table = {};
        private FyberBridge outer = FyberBridge.this;
        private VirtualCurrencyCallback callback;
        private AdContext context;

        public CurrencyCallbackForwarder(VirtualCurrencyCallback callback, AdContext context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onRequestError(RequestError requestError) {

            String tag = decodeText("", (byte) 71, 38).intern();

            outer.callWithSender(this, context, tag, requestError);
            if(callback != null) callback.onRequestError(requestError);
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {

            String tag = decodeText("", (byte) 37, 31).intern();

            outer.callWithSender(this, context, tag, virtualCurrencyErrorResponse);
            if(callback != null) callback.onError(virtualCurrencyErrorResponse);
        }

        @Override
        public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {

            String tag = decodeText("", (byte) 7, 33).intern();

            outer.callWithSender(this, context, tag, virtualCurrencyResponse);
            if(callback != null) callback.onSuccess(virtualCurrencyResponse);
        }

        @Override
        public final Object getValue() {
            return callback;
        }


        // decodes the input two chars at a time through the lookup table
        private static String decodeText(String s, byte i, int sz) {
            char[] input = s == null ? null : s.toCharArray();

            char[] t = table;
            char k = key;

            char[] output = new char[sz];

            int n = sz;

            if( n % 2 != 0 ) {
                output[--n] = (char)(input[n] - i);
            }

            if( n > 1 ) {
                for( int x = 0; x < n; x += 2 ) {
                    char c = input[x];
                    char c2 = input[x + 1];

                    int first = x;
                    int second = x + 1;

                    if( c != c2 ) {
                        int c1p = IntMath.divide(c,k);
                        int c1r = IntMath.remainder(c,k);
                        int c2p = IntMath.divide(c2,k);
                        int c2r = IntMath.remainder(c2,k);


                        if( c1r != c2r ) {
                            if( c1p != c2p ) {
                                int l = IntMath.linearIndex(c1p, c2r, k);
                                int la = IntMath.linearIndex(c2p, c1r, k);

                                c = t[l];
                                c2 = t[la];
                            } else {
                                int cr1 = IntMath.wrapIndex(c1r,k);
                                int cr2 = IntMath.wrapIndex(c2r, k);

                                int lw = IntMath.linearIndex(c1p, cr1, k);
                                int lwa = IntMath.linearIndex(c2p, cr2, k);

                                c = t[lw];
                                c2 = t[lwa];
                            }
                        } else {
                            int cp1 = IntMath.wrapIndex(c1p, k);
                            int cp2 = IntMath.wrapIndex(c2p, k);

                            int lw = IntMath.linearIndex(cp1, c1r, k);
                            int lwa = IntMath.linearIndex(cp2, c2r, k);

                            c = t[lw];
                            c2 = t[lwa];
                        }
                    } else {
                        c = (char)(c - i);
                        c2 = (char)(c2 - i);
                    }

                    output[first] = c;
                    output[second] = c2;
                }
            }

            String r = new String(output);

            return r;
        }
    }

    class UserActivityForwarder implements MediationUserActivityListener, ValueSource {
        private static byte[] byteTable = {};
        private static int keyA = -627162513;
        private static int stateE = 124;

        private static int offset = 559998375;
        private static short[] shortTable;
        private FyberBridge outer = FyberBridge.this;
        private MediationUserActivityListener delegate;
        private AdContext context;

        public UserActivityForwarder(MediationUserActivityListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public boolean notifyOnBackPressed() {
            String tag = decryptChunk(-75, (short) 42, 627162590, (byte) 0, -559998375).intern();

            outer.callWithSender(this, context, tag);
            return delegate == null ? false : delegate.notifyOnBackPressed();
        }

        @Override
        public void notifyOnUserLeft() {
            String tag = decryptChunk(-78, (short) 102, 627162590, (byte) 0, -559998327).intern();

            outer.callWithSender(this, context, tag);
            if(delegate != null) delegate.notifyOnUserLeft();
        }

        @Override
        public final Object getValue() {
            return delegate;
        }


        private static String decryptChunk(int x, short key, int base, byte i, int p) {
            StringBuilder builder = new StringBuilder();

            boolean isByteArray = byteTable != null;

            int offsetKey = x + stateE;
            int size = offsetKey;

            // a size of -1 means the length is read from the table
            if( offsetKey == -1 ) {
                if( isByteArray ) {
                    size = (byte) (byteTable[offset + p] + stateE);
                } else {
                    size = (short) (shortTable[offset + p] + stateE);
                }
            }
            if( size > 0 ) {
                int index = p + size - 2 + offset + (offsetKey == -1 ? 1 : 0);
                char ch = (char)(base + keyA);

                builder.append(ch);

                for( int x2 = 1; x2 < size; x2++ ) {
                    if( isByteArray ) {
                        ch += (byte) (byteTable[index--] + key) ^ i;
                    } else {
                        ch += (short) (shortTable[index--] + key) ^ i;
                    }
                    builder.append(ch);
                }
            }


            String r = builder.toString();

            return r;
        }
    }
}
