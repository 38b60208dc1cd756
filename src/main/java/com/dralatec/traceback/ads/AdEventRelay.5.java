package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.util.List;

public final class AdEventRelay extends AgentBase {
    // Control-flow counters; they only steer the padding branches.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] cipherChars;
    private static long cipherKey;

    class NativeAdListenerAdapter implements NativeListener.NativeAdListener, ValueSource {
        private static int flowCounter;
        private static short[] cipherShorts;
        private static int flowState = 1;
        private static byte[] cipherBytes = {};
        private static int charBase = 1789508901;
        private static int lengthOffset = 79;
        private static int indexOffset = -1492499255;
        private AdEventRelay relay = AdEventRelay.this;
        private NativeListener.NativeAdListener delegate;
        private AdContext mSlot;

        NativeAdListenerAdapter(NativeListener.NativeAdListener listener, AdContext slot) {
            delegate = listener;
            mSlot = slot;
        }

        @Override
        public void onAdLoaded(List<Campaign> infoList, int type) {
            relay.callWithSender(this, mSlot, decode(-52, (short) -15, -1789508823, (byte) -127, 1492499255).intern(),
                    infoList, type);
            if (delegate != null) {
                int step = flowCounter + 125;
                flowState = step % 128;
                int parity = step % 2;
                delegate.onAdLoaded(infoList, type);
            }
            int step = flowCounter + 21;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdLoadError(String msg) {
            int step = flowState + 75;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                relay.callWithSender(this, mSlot, decode(-49, (short) 4, -1789508823, (byte) 32, 1492499281).intern(), msg);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decode(52, (short) 5, -1789508823, (byte) 49, 1492499281).intern();
                Object[] args = new Object[0];
                args[0] = msg;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            int step2 = flowState + 117;
            flowCounter = step2 % 128;
            int parity = step2 % 2;
            delegate.onAdLoadError(msg);
            int step3 = flowCounter + 3;
            flowState = step3 % 128;
            int parity2 = step3 % 2;
        }

        @Override
        public void onAdClick(Campaign ad) {
            int step = flowCounter + 35;
            flowState = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                relay.callWithSender(this, mSlot, decode(-53, (short) 14, -1789508823, (byte) 67, 1492499310).intern(), ad);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decode(104, (short) 31, -1789508823, (byte) 118, 1492499310).intern();
                Object[] args = new Object[0];
                args[1] = ad;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdClick(ad);
            int step2 = flowState + 77;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onAdFramesLoaded(List<Frame> campaigns) {
            relay.callWithSender(this, mSlot, decode(-46, (short) 14, -1789508823, (byte) -87, 1492499335).intern(), campaigns);
            if (delegate != null) {
                int step = flowState + 19;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onAdFramesLoaded(campaigns);
                int step2 = flowState + 7;
                flowCounter = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        @Override
        public void onLoggingImpression(int adSource) {
            int step = flowState + 105;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                relay.callWithSender(this, mSlot, decode(124, (short) 117, -1789508823, (byte) 113, 1492499367).intern(),
                        adSource);
                if (delegate == null) {
                    return;
                }
            } else {
                relay.callWithSender(this, mSlot, decode(-43, (short) -125, -1789508823, (byte) -111, 1492499367).intern(),
                        adSource);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onLoggingImpression(adSource);
            int step2 = flowCounter + 125;
            flowState = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 99;
            flowState = step % 128;
            NativeListener.NativeAdListener listener;
            if (step % 2 == 0) {
                listener = delegate;
                try {
                    ((NativeAdListenerAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        // Rebuilds an encoded string from the cipher tables.
        private static String decode(int length, short delta, int first, byte mask, int index) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            boolean fromTable;
            if (count == -1) {
                int step = flowState + 75;
                flowCounter = step % 128;
                fromTable = step % 2 == 0;
            } else {
                fromTable = false;
            }
            if (fromTable) {
                if (cipherBytes != null) {
                    count = (byte) (cipherBytes[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (cipherShorts[indexOffset + index] + lengthOffset);
                }
            }
            if (count > 0) {
                int start = index + count - 2 + indexOffset;
                int extra;
                if (!fromTable) {
                    extra = 0;
                } else {
                    int step = flowState + 75;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    extra = 1;
                }
                int position = start + extra;
                char current = (char) (first + charBase);
                builder.append(current);
                for (int n = 1; n < count; n++) {
                    if (cipherBytes != null) {
                        current += (byte) (cipherBytes[position] + delta) ^ mask;
                        position--;
                        int step = flowState + 37;
                        flowCounter = step % 128;
                        int parity = step % 2;
                    } else {
                        current += (short) (cipherShorts[position] + delta) ^ mask;
                        position--;
                    }
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class NativeTrackingListenerAdapter implements NativeListener.NativeTrackingListener, ValueSource {
        private static int flowState = 1;
        private static int flowCounter;
        private static char[] charTable = {};
        private AdEventRelay relay = AdEventRelay.this;
        private NativeListener.NativeTrackingListener delegate;
        private AdContext mSlot;

        NativeTrackingListenerAdapter(NativeListener.NativeTrackingListener listener, AdContext slot) {
            delegate = listener;
            mSlot = slot;
        }


        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int step = flowCounter + 19;
            flowState = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decryptString(new int[]{}, false, "").intern());
            if (delegate == null) {
                return false;
            }
            boolean ret = delegate.onInterceptDefaultLoadingDialog();
            int step2 = flowState + 99;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return ret;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return ret;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            int step = flowState + 77;
            flowCounter = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decryptString(new int[]{}, false, "").intern(), campaign);
            if (delegate != null) {
                delegate.onShowLoading(campaign);
            }
            int step2 = flowState + 61;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            relay.callWithSender(this, mSlot, decryptString(new int[]{}, true, "").intern(), campaign);
            if (delegate != null) {
                delegate.onDismissLoading(campaign);
                int step = flowCounter + 65;
                flowState = step % 128;
                int parity = step % 2;
            }
            int step = flowCounter + 25;
            flowState = step % 128;
            if (step % 2 != 0) {
                return;
            }
            try {
                int quotient = 93 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            int step = flowCounter + 43;
            flowState = step % 128;
            if (step % 2 != 0) {
                relay.callWithSender(this, mSlot, decryptString(new int[]{}, false, "").intern(), campaign, url);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decryptString(new int[]{}, true, "").intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[1] = url;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            int step2 = flowState + 65;
            flowCounter = step2 % 128;
            if (step2 % 2 == 0) {
                delegate.onStartRedirection(campaign, url);
            } else {
                delegate.onStartRedirection(campaign, url);
                try {
                    int quotient = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            int step = flowState + 123;
            flowCounter = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decryptString(new int[]{}, true, "").intern(), campaign, url);
            if (delegate != null) {
                int step2 = flowCounter + 95;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                delegate.onFinishRedirection(campaign, url);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            int step = flowCounter + 123;
            flowState = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decryptString(new int[]{}, false, "").intern(), campaign, url);
            if (delegate != null) {
                int step2 = flowCounter + 17;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                delegate.onRedirectionFailed(campaign, url);
                int step3 = flowCounter + 125;
                flowState = step3 % 128;
                int parity3 = step3 % 2;
            }
        }
    }
}
