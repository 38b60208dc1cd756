package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.InterstitialListener;

public final class AdEventRelay extends AgentBase {
    private static int flowState = 1;
    private static int flowStep;
    private static char[] stringTable;
    private static long cipherKey;

    class InterstitialForwarder implements InterstitialListener, ValueSource {
        private static int primaryCounter;
        private static int secondaryCounter = 1;
        private static char gridKey = '\u0005';
        private static char[] alphabet = {};
        private AdEventRelay owner = AdEventRelay.this;
        private InterstitialListener listener;
        private AdContext adInfo;

        InterstitialForwarder(InterstitialListener listener, AdContext adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        @Override
        public void onInterstitialLoadSuccess() {
            int entryStep = primaryCounter + 45;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 124, 46).intern());
            if ((listener != null ? 36 : 93) != 93) {
                listener.onInterstitialLoadSuccess();
                int exitStep = secondaryCounter + 83;
                primaryCounter = exitStep % 128;
                if (exitStep % 2 != 0) {}
            }
        }

        @Override
        public void onInterstitialLoadFail(String msg) {
            int entryStep = primaryCounter + 115;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 76, 43).intern(), msg);
            if ((listener != null ? 71 : 92) == 71) {
                int midStep = primaryCounter + 23;
                secondaryCounter = midStep % 128;
                int midParity = midStep % 2;
                listener.onInterstitialLoadFail(msg);
                int exitStep = primaryCounter + 69;
                secondaryCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }

        @Override
        public void onInterstitialShowSuccess() {
            int entryStep = primaryCounter + 55;
            secondaryCounter = entryStep % 128;
            if (entryStep % 2 == 0) {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 51, 7).intern());
                if ((listener != null ? 47 : 10) == 10) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 26, 46).intern());
                if ((listener != null ? 0 : 1) != 0) {
                    return;
                }
            }
            listener.onInterstitialShowSuccess();
            int exitStep = primaryCounter + 121;
            secondaryCounter = exitStep % 128;
            if (exitStep % 2 == 0) {}
        }

        @Override
        public void onInterstitialShowFail(String msg) {
            int entryStep = secondaryCounter + 33;
            primaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            int absent = 0;
            if (entryParity != 0) {
                AdEventRelay relay = owner;
                AdContext context = adInfo;
                String event = decode("",
                        (byte) 117, 79).intern();
                Object[] extras = new Object[0];
                extras[0] = msg;
                relay.callWithSender(this, context, event, extras);
                if ((listener != null ? 95 : 83) != 95) {
                    int exitStep = secondaryCounter + 43;
                    primaryCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 9, 43).intern(), msg);
                if ((listener != null ? 1 : absent) != 1) {
                    int exitStep = secondaryCounter + 43;
                    primaryCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            int midStep = secondaryCounter + 7;
            primaryCounter = midStep % 128;
            int midParity = midStep % 2;
            listener.onInterstitialShowFail(msg);
            int exitStep = secondaryCounter + 43;
            primaryCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInterstitialClosed() {
            int entryStep = secondaryCounter + 43;
            primaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 27, 41).intern());
            if ((listener != null ? 28 : 71) != 71) {
                listener.onInterstitialClosed();
                int exitStep = secondaryCounter + 97;
                primaryCounter = exitStep % 128;
                if (exitStep % 2 != 0) {}
            }
        }

        @Override
        public void onInterstitialAdClick() {
            int entryStep = primaryCounter + 1;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 76, 42).intern());
            if ((listener != null ? 69 : 73) == 69) {
                int midStep = secondaryCounter + 33;
                primaryCounter = midStep % 128;
                int midParity = midStep % 2;
                listener.onInterstitialAdClick();
                int exitStep = secondaryCounter + 125;
                primaryCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }

        @Override
        public final Object getValue() {
            int entryStep = primaryCounter + 59;
            secondaryCounter = entryStep % 128;
            InterstitialListener result;
            if ((entryStep % 2 == 0 ? 1 : 0) != 1) {
                result = listener;
            } else {
                result = listener;
                try {
                    ((InterstitialForwarder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = primaryCounter + 67;
            secondaryCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return result;
        }

        // Decodes a string by replacing character pairs through a character grid keyed by gridKey.
        private static String decode(String encoded, byte offset, int length) {
            Object input = encoded;
            int entryStep = primaryCounter + 71;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            if (encoded != null) {
                int convertStep = secondaryCounter + 7;
                primaryCounter = convertStep % 128;
                if ((convertStep % 2 != 0 ? 1 : 0) != 0) {
                    input = encoded.toCharArray();
                    try {
                        ((InterstitialForwarder) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    input = encoded.toCharArray();
                }
            }
            char[] source = (char[]) input;
            char[] table = alphabet;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                for (int pos = 0; (pos < length ? 0 : 1) == 0; pos += 2) {
                    int loopStep = secondaryCounter + 109;
                    primaryCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = source[pos];
                    int nextPos = pos + 1;
                    char second = source[nextPos];
                    if ((first == second ? 18 : 50) != 50) {
                        result[pos] = (char) (first - offset);
                        result[nextPos] = (char) (second - offset);
                        int pairStep = primaryCounter + 103;
                        secondaryCounter = pairStep % 128;
                        int pairParity = pairStep % 2;
                    } else {
                        int firstRow = CharGrid.rowOf(first, key);
                        int firstColumn = CharGrid.columnOf(first, key);
                        int secondRow = CharGrid.rowOf(second, key);
                        int secondColumn = CharGrid.columnOf(second, key);
                        if (firstColumn == secondColumn) {
                            int sameColumnStep = secondaryCounter + 63;
                            primaryCounter = sameColumnStep % 128;
                            int sameColumnParity = sameColumnStep % 2;
                            int shiftedFirstRow = CharGrid.shift(firstRow, key);
                            int shiftedSecondRow = CharGrid.shift(secondRow, key);
                            int firstIndex = CharGrid.cellIndex(shiftedFirstRow, firstColumn, key);
                            int secondIndex = CharGrid.cellIndex(shiftedSecondRow, secondColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = CharGrid.shift(firstColumn, key);
                            int shiftedSecondColumn = CharGrid.shift(secondColumn, key);
                            int firstIndex = CharGrid.cellIndex(firstRow, shiftedFirstColumn, key);
                            int secondIndex = CharGrid.cellIndex(secondRow, shiftedSecondColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        } else {
                            int firstIndex = CharGrid.cellIndex(firstRow, secondColumn, key);
                            int secondIndex = CharGrid.cellIndex(secondRow, firstColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        }
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
