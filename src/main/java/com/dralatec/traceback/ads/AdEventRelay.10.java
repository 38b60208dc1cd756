package com.dralatec.traceback.ads;

import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

public final class AdEventRelay extends AgentBase {
    private static int callCounter = 1;

    private static char[] charTable;

    /**
     * Wraps an InterVideoOutListener: every callback is first reported to the owning relay,
     * then forwarded to the wrapped listener if there is one.
     */
    class InterVideoOutListenerAdapter implements InterVideoOutListener, ValueSource {
    	private AdEventRelay owner = AdEventRelay.this;

        @Override
        public final Object getValue() {
            int guardStep = guardCounter + 55;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            InterVideoOutListener local = listener;
            int guardStep2 = guardCounter + 89;
            guardIndex = guardStep2 % 128;
            if ((guardStep2 % 2 != 0 ? 1 : 0) != 1) {
                return local;
            }
            try {
                ((InterVideoOutListenerAdapter) null).superHashCode();
                return local;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes an event name: the first four chars are the key, each following char is
        // xored with one of them and with a multiple of decodeKey.
        private static String decryptString(String message) {
            String encryptedData = message;
            char[] dataToDecrypt = (char[]) (encryptedData != null ? encryptedData.toCharArray() : encryptedData);
            char[] decryptedData = CharArrayMixer.mixChars(decodeKey, dataToDecrypt);
            int guardStep = guardCounter + 103;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            for (int i = 4; (i < decryptedData.length ? 79 : 34) != 34; i++) {
                int guardStep2 = guardCounter + 3;
                guardIndex = guardStep2 % 128;
                int result2 = guardStep2 % 2;
                decryptedData[i] = (char) ((decryptedData[i] ^ decryptedData[i % 4]) ^ ((i - 4) * decodeKey));
            }
            return new String(decryptedData, 4, decryptedData.length - 4);
        }

        // Counters that drive the branch choices below.
        private static int guardCounter = 1;
        private static int guardIndex;

        private static long decodeKey = 3099778797630198232L;

        private InterVideoOutListener listener;
        private AdContext context;

    	InterVideoOutListenerAdapter(InterVideoOutListener listenerParam,AdContext contextParam) {
    		this.listener = listenerParam;
    		this.context = contextParam;
    	}

        @Override
        public void onLoadSuccess(String unitId) {
            int guardStep = guardCounter + 109;
            guardIndex = guardStep % 128;
            if (guardStep % 2 != 0) {
            	AdEventRelay AdEventRelay = this.owner;
            	AdContext AdContext = this.context;
            	String decryptString = decryptString("").intern();
            	Object[] objArr = new Object[0];
            	objArr[0] = unitId;
            	AdEventRelay.callWithSender(this, AdContext, decryptString, objArr);
            	if (this.listener == null) {
            		int guardStep2 = guardIndex + 5;
            		guardCounter = guardStep2 % 128;
            		int result2 = guardStep2 % 2;
            		return;
            	}
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            	if ((this.listener != null ? 11 : 56) == 56) {
            		int guardStep2 = guardIndex + 5;
            		guardCounter = guardStep2 % 128;
            		int result2 = guardStep2 % 2;
            		return;
            	}
            }
            this.listener.onLoadSuccess(unitId);
            int guardStep3 = guardIndex + 73;
            guardCounter = guardStep3 % 128;
            if (guardStep3 % 2 == 0) {
            }
            int guardStep4 = guardIndex + 5;
            guardCounter = guardStep4 % 128;
            int result3 = guardStep4 % 2;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            if (this.listener != null) {
                int guardStep = guardCounter + 1;
                guardIndex = guardStep % 128;
                if ((guardStep % 2 != 0 ? 0 : 1) != 1) {
                    this.listener.onVideoLoadSuccess(unitId);
                    try {
                        int unused = 52 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onVideoLoadSuccess(unitId);
                }
            }
            int guardStep = guardIndex + 83;
            guardCounter = guardStep % 128;
            if ((guardStep % 2 == 0 ? 5 : 50) != 50) {
                try {
                    ((InterVideoOutListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            int guardStep = guardIndex + 17;
            guardCounter = guardStep % 128;
            if ((guardStep % 2 == 0 ? 28 : 66) != 66) {
            	AdEventRelay AdEventRelay = this.owner;
            	AdContext AdContext = this.context;
            	String decryptString = decryptString("").intern();
            	Object[] objArr = new Object[0];
            	objArr[0] = error;
            	AdEventRelay.callWithSender(this, AdContext, decryptString, objArr);
            	if (this.listener == null) {
            		return;
            	}
            } else {
                this.owner.callWithSender(this, this.context, decryptString("").intern(), error);
                if ((this.listener != null ? 5 : 43) != 5) {
                    return;
                }
            }
            int guardStep2 = guardIndex + 15;
            guardCounter = guardStep2 % 128;
            int result2 = guardStep2 % 2;
            this.listener.onVideoLoadFail(error);
        }

        @Override
        public void onAdShow() {
            int guardStep = guardCounter + 67;
            guardIndex = guardStep % 128;
            if ((guardStep % 2 != 0 ? 1 : 0) != 1) {
            	this.owner.callWithSender(this, this.context, decryptString("").intern());
            	if ((this.listener != null ? 5 : 42) == 42) {
            		return;
            	}
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern());
            	if (this.listener == null) {
            		return;
            	}
            }
            int guardStep2 = guardIndex + 97;
            guardCounter = guardStep2 % 128;
            int result2 = guardStep2 % 2;
            this.listener.onAdShow();
            int guardStep3 = guardCounter + 89;
            guardIndex = guardStep3 % 128;
            int result3 = guardStep3 % 2;
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            int guardStep = guardCounter + 73;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            this.owner.callWithSender(this, this.context, decryptString("").intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            if ((this.listener != null ? 0 : 1) == 0) {
            	int guardStep2 = guardCounter + 27;
                guardIndex = guardStep2 % 128;
                if ((guardStep2 % 2 != 0 ? 3 : 39) != 3) {
                	this.listener.onAdClose(completed, rewardName, rewardAmount);
                } else {
                	this.listener.onAdClose(completed, rewardName, rewardAmount);
                    try {
                        int unused = 31 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        @Override
        public void onShowFail(String error) {
            this.owner.callWithSender(this, this.context, decryptString("").intern(), error);
            if ((this.listener != null ? 11 : 93) == 11) {
            	int guardStep = guardCounter + 97;
            	guardIndex = guardStep % 128;
            	int result = guardStep % 2;
            	this.listener.onShowFail(error);
            	int guardStep2 = guardCounter + 55;
            	guardIndex = guardStep2 % 128;
            	int result2 = guardStep2 % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int guardStep = guardCounter + 107;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            int fallback = 0;
            if ((result != 0 ? 1 : 0) != 1) {
                this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
                if (this.listener == null) {
                    return;
                }
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
                if ((this.listener != null ? 1 : fallback) != 1) {
                    return;
                }
            }
            int guardStep2 = guardIndex + 57;
            guardCounter = guardStep2 % 128;
            if (guardStep2 % 2 == 0) {
                this.listener.onVideoAdClicked(unitId);
                try {
                    ((InterVideoOutListenerAdapter) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.listener.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            AdEventRelay AdEventRelay = this.owner;
            AdContext AdContext = this.context;
            String decryptString = decryptString("").intern();
            int fallback = 1;
            AdEventRelay.callWithSender(this, AdContext, decryptString, unitId);
            if ((this.listener != null ? 0 : 1) != 1) {
                int guardStep = guardCounter + 21;
                guardIndex = guardStep % 128;
                if (guardStep % 2 != 0) {
                    this.listener.onVideoComplete(unitId);
                    try {
                        ((InterVideoOutListenerAdapter) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onVideoComplete(unitId);
                }
            }
            int guardStep = guardCounter + 17;
            guardIndex = guardStep % 128;
            if ((guardStep % 2 == 0 ? 0 : fallback) != 0) {
                try {
                    int unused = 40 / 0;
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            int guardStep = guardIndex + 69;
            guardCounter = guardStep % 128;
            int result = guardStep % 2;
            this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            if ((this.listener != null ? 0 : 1) == 0) {
                this.listener.onEndcardShow(unitId);
                int guardStep2 = guardCounter + 57;
                guardIndex = guardStep2 % 128;
                if (guardStep2 % 2 != 0) {
                }
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
