package com.dralatec.traceback.ads;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;

import java.nio.charset.StandardCharsets;

/**
 * Wraps ad SDK listeners so that each callback is reported before it is forwarded to the original listener.
 */
public abstract class NetworkAdapters extends AgentBase {


	public static final class LegacyAgentAdapter extends NetworkAdapters {
		// Rolling counter that steers branches in this class
		private static int flowSeed = 1;

		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		final class ProgressListener implements InneractiveVideoProgressListener, ValueSource {
			// Rolling counters that steer the branches below
			private static int flowSeed = 1;
			private static int flowState;
			// Encoded string data and key read by decode
			private static char[] encodedChars = {};
			private static long decodeKey = -973846215386685220L;
			private LegacyAgentAdapter agent = LegacyAgentAdapter.this;

			@Override
			public final void onProgressVideoInSeconds(int firstSeconds, int secondSeconds) {
				this.agent.callWithSender(this, this.tracker, decode(0, 57, '\0').intern(), firstSeconds, secondSeconds);
				if (this.delegate != null) {
					int step = flowSeed + 73;
					flowState = step % 128;
					int parity = step % 2;
					this.delegate.onProgressVideoInSeconds(firstSeconds, secondSeconds);
				}
				int step = flowSeed + 87;
				flowState = step % 128;
				int parity = step % 2;
			}

			private AdContext tracker;
			private com.inneractive.api.ads.sdk.InneractiveVideoProgressListener delegate;

			ProgressListener(com.inneractive.api.ads.sdk.InneractiveVideoProgressListener videoProgressListener, AdContext adContext) {
				this.delegate = videoProgressListener;
				this.tracker = adContext;
			}

			@Override
			public final Object getValue() {
				int step = flowSeed + 47;
				flowState = step % 128;
				int parity = step % 2;
				InneractiveVideoProgressListener listener = this.delegate;
				int nextStep = flowSeed + 125;
				flowState = nextStep % 128;
				int nextParity = nextStep % 2;
				return listener;
			}

			// Decodes a string from encodedChars, starting at offset
			private static String decode(int offset, int length, char mask) {
				int step = flowState + 75;
				flowSeed = step % 128;
				char[] chars;
				int index;
				if (step % 2 != 0) {
					chars = new char[length];
					index = 0;
				} else {
					chars = new char[length];
					index = 1;
				}
				while (index < length) {
					chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
					index++;
					int loopStep = flowSeed + 91;
					flowState = loopStep % 128;
					int loopParity = loopStep % 2;
				}
				String result = new String(chars);
				int endStep = flowSeed + 93;
				flowState = endStep % 128;
				int endParity = endStep % 2;
				return result;
			}
		}

		class InterstitialListener2 implements InneractiveInterstitialView.InneractiveInterstitialAdListener, ValueSource {
			// Encoded string data and offsets read by decode
			private static short[] encodedShorts;
			// Rolling counters that steer the branches below
			private static int flowSeed = 1;
			private static int flowState;
			private static byte[] encodedBytes;
			private static int charBase;
			private static int lengthBias;
			private static int offsetBias;
			private LegacyAgentAdapter agent = LegacyAgentAdapter.this;

			static {
				byte[] data = new byte[524];
				System.arraycopy(""
						.getBytes(StandardCharsets.ISO_8859_1), 0, data, 0, 524);
				encodedBytes = data;
				charBase = 793715590;
				lengthBias = 62;
				offsetBias = -611606062;
			}

			InterstitialListener2(InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListener,
					AdContext adContext) {
				this.delegate = interstitialAdListener;
				this.tracker = adContext;
			}

			@Override
			public void inneractiveInterstitialLoaded(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
				this.agent.callWithSender(this, this.tracker, decode(-63, (short) 78, -793715517, (byte) 59, 611606062).intern(), inneractiveInterstitialView);
				if (this.delegate != null) {
					this.delegate.inneractiveInterstitialLoaded(inneractiveInterstitialView);
					int step = flowSeed + 99;
					flowState = step % 128;
					int parity = step % 2;
				}
				int step = flowSeed + 91;
				flowState = step % 128;
				int parity = step % 2;
			}

			@Override
			public void inneractiveInterstitialFailed(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView, com.inneractive.api.ads.sdk.InneractiveErrorCode inneractiveErrorCode) {
				int step = flowState + 71;
				flowSeed = step % 128;
				int parity = step % 2;
				if (parity != 0) {
					this.agent.callWithSender(this, this.tracker, decode(-63, (short) -72, -793715517, (byte) -122, 611606125).intern(), inneractiveInterstitialView, inneractiveErrorCode);
					if (this.delegate == null) {
						return;
					}
				} else {
					String name = decode(25, (short) 55, -793715517, (byte) 12, 611606125).intern();
					Object[] args = new Object[4];
					args[0] = inneractiveInterstitialView;
					args[0] = inneractiveErrorCode;
					this.agent.callWithSender(this, this.tracker, name, args);
					if (this.delegate == null) {
						return;
					}
				}
				this.delegate.inneractiveInterstitialFailed(inneractiveInterstitialView, inneractiveErrorCode);
				int nextStep = flowState + 9;
				flowSeed = nextStep % 128;
				int nextParity = nextStep % 2;
			}

			@Override
			public void inneractiveInterstitialShown(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
				this.agent.callWithSender(this, this.tracker, decode(-63, (short) -104, -793715517, (byte) -118, 611606188).intern(), inneractiveInterstitialView);
				if (this.delegate != null) {
					int step = flowSeed + 19;
					flowState = step % 128;
					int parity = step % 2;
					this.delegate.inneractiveInterstitialShown(inneractiveInterstitialView);
				}
				int step = flowState + 115;
				flowSeed = step % 128;
				int parity = step % 2;
			}

			@Override
			public void inneractiveInterstitialClicked(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
				this.agent.callWithSender(this, this.tracker, decode(-63, (short) 25, -793715517, (byte) 68, 611606250).intern(), inneractiveInterstitialView);
				if (this.delegate != null) {
					int step = flowState + 45;
					flowSeed = step % 128;
					if (step % 2 == 0) {
						this.delegate.inneractiveInterstitialClicked(inneractiveInterstitialView);
						try {
							((InterstitialListener2) null).superHashCode();
						} catch (Throwable e) {
							throw e;
						}
					} else {
						this.delegate.inneractiveInterstitialClicked(inneractiveInterstitialView);
					}
					int nextStep = flowState + 1;
					flowSeed = nextStep % 128;
					int nextParity = nextStep % 2;
				}
			}

			@Override
			public void inneractiveInterstitialDismissed(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
				int step = flowSeed + 11;
				flowState = step % 128;
				if (step % 2 != 0) {
					String name = decode(10, (short) 108, -793715517, (byte) 98, 611606314).intern();
					Object[] args = new Object[1];
					args[1] = inneractiveInterstitialView;
					this.agent.callWithSender(this, this.tracker, name, args);
					if (this.delegate != null) {
						this.delegate.inneractiveInterstitialDismissed(inneractiveInterstitialView);
					}
				} else {
					this.agent.callWithSender(this, this.tracker, decode(-63, (short) 8, -793715517, (byte) -15, 611606314).intern(), inneractiveInterstitialView);
					if (this.delegate != null) {
						this.delegate.inneractiveInterstitialDismissed(inneractiveInterstitialView);
					}
				}
				int nextStep = flowState + 3;
				flowSeed = nextStep % 128;
				int nextParity = nextStep % 2;
			}

			@Override
			public void inneractiveAdWillOpenExternalApp(com.inneractive.api.ads.sdk.InneractiveAdView inneractiveSdkAdView) {
				int step = flowSeed + 69;
				flowState = step % 128;
				if (step % 2 == 0) {
					this.agent.callWithSender(this, this.tracker, decode(-63, (short) 96, -793715517, (byte) 113, 611606380).intern(), inneractiveSdkAdView);
					if (this.delegate != null) {
						this.delegate.inneractiveAdWillOpenExternalApp(inneractiveSdkAdView);
					}
				} else {
					this.agent.callWithSender(this, this.tracker, decode(87, (short) 5, -793715517, (byte) 89, 611606380).intern(), inneractiveSdkAdView);
					if (this.delegate != null) {
						this.delegate.inneractiveAdWillOpenExternalApp(inneractiveSdkAdView);
					}
				}
				int nextStep = flowState + 101;
				flowSeed = nextStep % 128;
				if (nextStep % 2 == 0) {
					try {
						((InterstitialListener2) null).superHashCode();
						return;
					} catch (Throwable e) {
						throw e;
					}
				}
			}

			@Override
			public void inneractiveInternalBrowserDismissed(com.inneractive.api.ads.sdk.InneractiveAdView inneractiveSdkAdView) {
				int step = flowState + 109;
				flowSeed = step % 128;
				int parity = step % 2;
				this.agent.callWithSender(this, this.tracker, decode(-63, (short) 73, -793715517, (byte) -46, 611606446).intern(), inneractiveSdkAdView);
				if (this.delegate != null) {
					int nextStep = flowState + 21;
					flowSeed = nextStep % 128;
					if (nextStep % 2 == 0) {
						this.delegate.inneractiveInternalBrowserDismissed(inneractiveSdkAdView);
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable e) {
							throw e;
						}
					} else {
						this.delegate.inneractiveInternalBrowserDismissed(inneractiveSdkAdView);
					}
				}
			}

			@Override
			public void inneractiveInterstitialVideoCompleted(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
				int step = flowState + 115;
				flowSeed = step % 128;
				int parity = step % 2;
				this.agent.callWithSender(this, this.tracker, decode(-63, (short) -19, -793715517, (byte) 51, 611606515).intern(), inneractiveInterstitialView);
				if (this.delegate != null) {
					this.delegate.inneractiveInterstitialVideoCompleted(inneractiveInterstitialView);
				}
				int nextStep = flowState + 23;
				flowSeed = nextStep % 128;
				int nextParity = nextStep % 2;
			}


			private InneractiveInterstitialView.InneractiveInterstitialAdListener delegate;
			private AdContext tracker;

			@Override
			public final Object getValue() {
				int step = flowState + 19;
				flowSeed = step % 128;
				InneractiveInterstitialView.InneractiveInterstitialAdListener listener;
				if (step % 2 == 0) {
					listener = this.delegate;
					try {
						((InterstitialListener2) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				} else {
					listener = this.delegate;
				}
				int nextStep = flowState + 57;
				flowSeed = nextStep % 128;
				if (nextStep % 2 != 0) {
					return listener;
				}
				try {
					int quotient = 27 / 0;
					return listener;
				} catch (Throwable e) {
					throw e;
				}
			}

			// Decodes a string from encodedBytes (or encodedShorts), reading backwards from offset
			private static String decode(int length, short shift, int firstChar, byte mask, int offset) {
				StringBuilder builder = new StringBuilder();
				int count = length + lengthBias;
				int extra = 0;
				int index = 1;
				boolean lengthFromTable = count == -1;
				if (lengthFromTable) {
					if (encodedBytes == null) {
						count = (short) (encodedShorts[offsetBias + offset] + lengthBias);
					} else {
						count = (byte) (encodedBytes[offsetBias + offset] + lengthBias);
					}
				}
				if (count > 0) {
					int start = offset + count - 2 + offsetBias;
					if (lengthFromTable) {
						int step = flowSeed + 93;
						flowState = step % 128;
						if (step % 2 == 0) {
							extra = 1;
						}
					}
					int position = start + extra;
					char current = (char) (firstChar + charBase);
					builder.append(current);
					for (; index < count; index++) {
						int nextPosition;
						if (encodedBytes != null) {
							int step = flowState + 33;
							flowSeed = step % 128;
							int parity = step % 2;
							nextPosition = position - 1;
							current += (byte) (encodedBytes[position] + shift) ^ mask;
						} else {
							nextPosition = position - 1;
							current += (short) (encodedShorts[position] + shift) ^ mask;
						}
						position = nextPosition;
						builder.append(current);
					}
				}
				return builder.toString();
			}

			private int superHashCode() {
				return super.hashCode();
			}
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
}
