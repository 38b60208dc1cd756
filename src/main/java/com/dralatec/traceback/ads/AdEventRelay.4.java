package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public final class AdEventRelay extends AgentBase {
    private static int callCounter = 1;
    private static int counterB;

    // Reports each media view callback, then forwards it to the wrapped listener.
    class MediaViewRelay implements OnMTGMediaViewListener, ValueSource {
        private static char xorChar = '\uc4e5';
        private static int opCounter = 1;
        private static int tickCounter;
        private static int mixKey;
        private static long saltKey;
        private AdEventRelay outer = AdEventRelay.this;
        private OnMTGMediaViewListener listener;
        private AdContext adContext;

        MediaViewRelay(OnMTGMediaViewListener l, AdContext adSettings) {
            this.listener = l;
            this.adContext = adSettings;
        }

        @Override
        public void onEnterFullscreen() {
            int step = opCounter + 75;
            tickCounter = step % 128;
            int parity = step % 2;
            outer.call(this, adContext,
                    decryptString("", '\u8dc2', "", 0,
                    "")
                    .intern());
            if ((listener == null ? 1 : 0) == 0) {
                listener.onEnterFullscreen();
            }
            int nextStep = opCounter + 107;
            tickCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onExitFullscreen() {
            int step = opCounter + 81;
            tickCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            forward: {
                if (parity != 0) {
                    outer.call(this, adContext,
                            decryptString("", '\u6f3d', "", 1995648685,
                            "")
                            .intern());
                    if ((listener != null ? 1 : 0) == 0) {
                        break forward;
                    }
                } else {
                    outer.call(this, adContext,
                            decryptString("", '\u6f3d', "", 1995648685,
                            "")
                            .intern());
                    if (listener == null) {
                        break forward;
                    }
                }
                int innerStep = opCounter + 61;
                tickCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onExitFullscreen();
            }
            int nextStep = tickCounter + 65;
            opCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onStartRedirection(Campaign camp, String s) {
            int step = opCounter + 9;
            tickCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                outer.call(this, adContext,
                        decryptString("", '\u619d', "", -862411412,
                        "")
                        .intern(), camp, s);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                String eventName = decryptString("", '\u619d', "", -862411412,
                        "")
                        .intern();
                Object[] args = new Object[5];
                args[1] = camp;
                args[0] = s;
                outer.call(this, adContext, eventName, args);
                if ((listener != null ? 29 : 76) != 29) {
                    return;
                }
            }
            listener.onStartRedirection(camp, s);
            int nextStep = opCounter + 37;
            tickCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onFinishRedirection(Campaign camp, String s) {
            int step = tickCounter + 31;
            opCounter = step % 128;
            if (step % 2 == 0) {
                String eventName = decryptString("", '\u090d', "", 1,
                        "")
                        .intern();
                Object[] args = new Object[2];
                args[1] = camp;
                args[1] = s;
                outer.call(this, adContext, eventName, args);
                if (listener == null) {
                    return;
                }
            } else {
                outer.call(this, adContext,
                        decryptString("", '\u090d', "", 0,
                        "")
                        .intern(), camp, s);
                if ((listener != null ? 22 : 13) != 22) {
                    return;
                }
            }
            listener.onFinishRedirection(camp, s);
            int nextStep = opCounter + 95;
            tickCounter = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onRedirectionFailed(Campaign camp, String s) {
            int step = tickCounter + 71;
            opCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 0) {
                String eventName = decryptString("", '\ub802', "", 1,
                        "")
                        .intern();
                Object[] args = new Object[2];
                args[0] = camp;
                args[0] = s;
                outer.call(this, adContext, eventName, args);
                if ((listener == null ? 0 : one) != 0) {
                    listener.onRedirectionFailed(camp, s);
                }
            } else {
                outer.call(this, adContext,
                        decryptString("", '\ub802', "", 0,
                        "")
                        .intern(), camp, s);
                if (listener != null) {
                    listener.onRedirectionFailed(camp, s);
                }
            }
            int nextStep = tickCounter + 121;
            opCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    ((MediaViewRelay) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoAdClicked(Campaign campaign) {
            int step = opCounter + 61;
            tickCounter = step % 128;
            int parity = step % 2;
            outer.call(this, adContext,
                    decryptString("", '\ub7ef', "", 1419412714,
                    "")
                    .intern(), campaign);
            if ((listener != null ? 1 : 0) != 0) {
                int nextStep = tickCounter + 113;
                opCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                    listener.onVideoAdClicked(campaign);
                    try {
                        int trap = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoAdClicked(campaign);
                }
            }
        }

        @Override
        public void onVideoStart() {
            outer.call(this, adContext,
                    decryptString("", '\0', "", 1443539434,
                    "")
                    .intern());
            if ((listener != null ? 50 : 10) == 50) {
                int step = tickCounter + 117;
                opCounter = step % 128;
                if (step % 2 == 0) {
                    listener.onVideoStart();
                    try {
                        ((MediaViewRelay) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoStart();
                }
            }
            int step = tickCounter + 121;
            opCounter = step % 128;
            if ((step % 2 == 0 ? 38 : 42) != 42) {
                try {
                    int trap = 10 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getValue() {
            int step = tickCounter + 21;
            opCounter = step % 128;
            int parity = step % 2;
            OnMTGMediaViewListener wrapped = listener;
            int nextStep = tickCounter + 95;
            opCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return wrapped;
        }

        private static String decryptString(String s, char mask, String prevTa, int secMix, String prevP) {
            Object data = prevP;
            Object state = prevTa;
            Object key = s;
            int step = tickCounter + 67;
            opCounter = step % 128;
            int branch = step % 2 == 0 ? 30 : 84;
            int index = 0;
            if (branch != 30) {
                if (prevP != null) {
                    data = prevP.toCharArray();
                }
            } else {
                int missing;
                try {
                    int trap = 93 / 0;
                    missing = prevP != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 0) {
                    data = prevP.toCharArray();
                }
            }
            char[] dataChars = (char[]) data;
            char[] stateChars = (char[]) (prevTa != null ? prevTa.toCharArray() : state);
            char[] keyChars = (char[]) ((char[]) ((s != null ? 19 : 96) != 96 ? s.toCharArray() : key)).clone();
            char[] stateCopy = (char[]) stateChars.clone();
            keyChars[0] = (char) (mask ^ keyChars[0]);
            stateCopy[2] += (char) secMix;
            int length = dataChars.length;
            char[] result = new char[length];
            int loopStep = opCounter + 109;
            tickCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            for (; index < length; index++) {
                KeyStream.advance(keyChars, stateCopy, index);
                result[index] = (char) (int) (dataChars[index] ^ keyChars[(index + 3) % 4] ^ saltKey ^ mixKey ^ xorChar);
            }
            return new String(result);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    // Reports the app wall's store redirect, then forwards it to the wrapped listener.
    class AppWallRelay implements AppWallTrackingListener, ValueSource {
        private static int opCounter = 0x1;
        private static int xorChar = 31;
        private static int tickCounter;
        private AdEventRelay outer = AdEventRelay.this;
        private AppWallTrackingListener listener;
        private AdContext adContext;

        AppWallRelay(AppWallTrackingListener l, AdContext adSettings) {
            this.listener = l;
            this.adContext = adSettings;
        }

        @Override
        public void gotoGooglePlay() {
            int step = tickCounter + 113;
            opCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                outer.call(this, adContext,
                        decodeString(15562, 0x44, true, 0x58,
                        "")
                        .intern(), new Object[1]);
                if ((listener != null ? 71 : 3) != 71) {
                    return;
                }
            } else {
                outer.call(this, adContext,
                        decodeString(0x84, 0x26, true, 17,
                        "")
                        .intern());
                if ((listener != null ? 0 : one) != 0) {
                    return;
                }
            }
            int nextStep = tickCounter + 27;
            opCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            listener.gotoGooglePlay();
        }

        @Override
        public final Object getValue() {
            int step = tickCounter + 77;
            opCounter = step % 128;
            int parity = step % 2;
            AppWallTrackingListener wrapped = listener;
            int nextStep = opCounter + 93;
            tickCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 82 : 32) != 32) {
                try {
                    ((AppWallRelay) null).super$hashCode();
                    return wrapped;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapped;
        }

        private static String decodeString(int key1, int len, boolean allAlpha, int key2, String original) {
            Object source = original;
            int index = 0;
            if ((original != null ? 0 : 1) != 1) {
                int step = tickCounter + 103;
                opCounter = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    source = original.toCharArray();
                } else {
                    source = original.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] sourceChars = (char[]) source;
            char[] chars = new char[len];
            for (int i = 0; (i < len ? 71 : 39) != 39; i++) {
                chars[i] = (char) (sourceChars[i] + key1);
                chars[i] -= xorChar;
            }
            if (key2 > 0) {
                int step = opCounter + 119;
                tickCounter = step % 128;
                int parity = step % 2;
                char[] copy = new char[len];
                System.arraycopy(chars, 0, copy, 0, len);
                int rest = len - key2;
                System.arraycopy(copy, 0, chars, rest, key2);
                System.arraycopy(copy, key2, chars, 0, rest);
            }
            char[] dotPoint;
            if (allAlpha) {
                dotPoint = new char[len];
                int step = opCounter + 25;
                tickCounter = step % 128;
                int parity = step % 2;
                for (; index < len; index++) {
                    dotPoint[index] = chars[len - index - 1];
                }
            } else {
                dotPoint = chars;
            }
            return new String(dotPoint);
        }

        private int super$hashCode() {return super.hashCode();}
    }
}
