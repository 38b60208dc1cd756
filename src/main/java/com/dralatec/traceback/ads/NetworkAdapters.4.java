package com.dralatec.traceback.ads;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.VideoContentListener;

// Fullscreen and video listener wrappers of the Inneractive agent adapter.
public abstract class NetworkAdapters extends AgentBase {

	public static final class InneractiveAgentAdapter extends NetworkAdapters {
		private static int flowSeed = 1;

		class FullscreenListener implements InneractiveFullscreenAdEventsListener, ValueSource {
			private static int flowCounter;
			private static int flowSeed = 1;
			private static char fourthKey = '\ua7e1';
			private static char thirdKey = '\ubbf6';
			private static char firstKey = '\uf839';
			private static char secondKey = '\u52d3';
			private InneractiveAgentAdapter owner = InneractiveAgentAdapter.this;
			private InneractiveFullscreenAdEventsListener listener;
			private AdContext tracker;

			FullscreenListener(InneractiveFullscreenAdEventsListener listener, AdContext tracker) {
				this.listener = listener;
				this.tracker = tracker;
			}

			@Override
			public void onAdImpression(InneractiveAdSpot spot) {
				int step = flowSeed + 105;
				flowCounter = step % 128;
				int parity = step % 2;
				owner.callWithSender(this, tracker, unscramble("").intern(), spot);
				if ((listener != null ? 0 : 1) == 0) {
					int nextStep = flowSeed + 125;
					flowCounter = nextStep % 128;
					if ((nextStep % 2 != 0 ? 21 : 94) != 94) {
						listener.onAdImpression(spot);
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable error) {
							throw error;
						}
					} else {
						listener.onAdImpression(spot);
					}
				}
			}

			@Override
			public void onAdClicked(InneractiveAdSpot spot) {
				int step = flowSeed + 35;
				flowCounter = step % 128;
				if (step % 2 != 0) {
					InneractiveAgentAdapter adapter = owner;
					AdContext context = tracker;
					String event = unscramble("").intern();
					Object[] args = new Object[1];
					args[1] = spot;
					adapter.callWithSender(this, context, event, args);
					if ((listener != null ? 95 : 70) == 70) {
						return;
					}
				} else {
					owner.callWithSender(this, tracker, unscramble("").intern(), spot);
					if ((listener != null ? 27 : 24) == 24) {
						return;
					}
				}
				listener.onAdClicked(spot);
				int nextStep = flowSeed + 115;
				flowCounter = nextStep % 128;
				if (nextStep % 2 != 0) {}
			}

			@Override
			public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {
				int step = flowSeed + 101;
				flowCounter = step % 128;
				int parity = step % 2;
				int absent = 1;
				if (parity != 0) {
					InneractiveAgentAdapter adapter = owner;
					AdContext context = tracker;
					String event = unscramble("").intern();
					Object[] args = new Object[0];
					args[1] = spot;
					adapter.callWithSender(this, context, event, args);
					if ((listener != null ? 42 : 4) != 42) {
						return;
					}
				} else {
					owner.callWithSender(this, tracker, unscramble("").intern(), spot);
					if ((listener != null ? 0 : absent) != 0) {
						return;
					}
				}
				int nextStep = flowSeed + 83;
				flowCounter = nextStep % 128;
				if ((nextStep % 2 != 0 ? 33 : 52) != 52) {
					listener.onAdWillCloseInternalBrowser(spot);
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable error) {
						throw error;
					}
				} else {
					listener.onAdWillCloseInternalBrowser(spot);
				}
			}

			@Override
			public void onAdDismissed(InneractiveAdSpot spot) {
				int step = flowSeed + 37;
				flowCounter = step % 128;
				if ((step % 2 != 0 ? 15 : 27) != 15) {
					owner.callWithSender(this, tracker, unscramble("").intern(), spot);
					if ((listener != null ? 17 : 5) == 17) {
						listener.onAdDismissed(spot);
					}
				} else {
					InneractiveAgentAdapter adapter = owner;
					AdContext context = tracker;
					String event = unscramble("").intern();
					Object[] args = new Object[1];
					args[1] = spot;
					adapter.callWithSender(this, context, event, args);
					if (listener != null) {
						listener.onAdDismissed(spot);
					}
				}
				int nextStep = flowSeed + 97;
				flowCounter = nextStep % 128;
				if ((nextStep % 2 != 0 ? 22 : 72) != 22) {
					return;
				}
				try {
					int length = ((Object[]) null).length;
					return;
				} catch (Throwable error) {
					throw error;
				}
			}

			@Override
			public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
				int step = flowSeed + 99;
				flowCounter = step % 128;
				int parity = step % 2;
				int odd = 1;
				forward: {
					if (parity != 0) {
						InneractiveAgentAdapter adapter = owner;
						AdContext context = tracker;
						String event = unscramble("").intern();
						Object[] args = new Object[1];
						args[1] = spot;
						adapter.callWithSender(this, context, event, args);
						if (listener == null) {
							break forward;
						}
					} else {
						owner.callWithSender(this, tracker, unscramble("").intern(), spot);
						if ((listener != null ? 23 : 9) != 23) {
							break forward;
						}
					}
					int nextStep = flowCounter + 67;
					flowSeed = nextStep % 128;
					if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
						listener.onAdWillOpenExternalApp(spot);
					} else {
						listener.onAdWillOpenExternalApp(spot);
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable error) {
							throw error;
						}
					}
				}
				int lastStep = flowCounter + 57;
				flowSeed = lastStep % 128;
				if ((lastStep % 2 == 0 ? 0 : odd) != 0) {
					return;
				}
				try {
					int quotient = 57 / 0;
					return;
				} catch (Throwable error) {
					throw error;
				}
			}

			@Override
			public final Object getValue() {
				int step = flowSeed + 27;
				flowCounter = step % 128;
				int parity = step % 2;
				InneractiveFullscreenAdEventsListener current = this.listener;
				int nextStep = flowSeed + 51;
				flowCounter = nextStep % 128;
				int nextParity = nextStep % 2;
				return current;
			}

			// Decodes the text pair by pair; the first decoded char holds the length of the result.
			private static String unscramble(String in) {
				Object source = in;
				if (in != null) {
					int step = flowSeed + 49;
					flowCounter = step % 128;
					if ((step % 2 != 0 ? 79 : 47) != 79) {
						source = in.toCharArray();
					} else {
						source = in.toCharArray();
						try {
							((FullscreenListener) null).superHashCode();
						} catch (Throwable error) {
							throw error;
						}
					}
				}
				char[] chars = (char[]) source;
				char[] out = new char[chars.length];
				char[] decoded = new char[2];
				for (int i = 0; (i < chars.length ? 70 : 10) == 70; i += 2) {
					decoded[0] = chars[i];
					int next = i + 1;
					decoded[1] = chars[next];
					PairCipher.decrypt(decoded, firstKey, secondKey, thirdKey, fourthKey);
					out[i] = decoded[0];
					out[next] = decoded[1];
				}
				char length = out[0];
				String result = new String(out, 1, length);
				int step = flowSeed + 33;
				flowCounter = step % 128;
				int parity = step % 2;
				return result;
			}

			private int superHashCode() {
				return super.hashCode();
			}
		}

		class VideoListener implements VideoContentListener, ValueSource {
			private static int flowSeed = 1;
			private static int offset = 151;
			private static int flowCounter;
			private InneractiveAgentAdapter owner = InneractiveAgentAdapter.this;
			private VideoContentListener listener;
			private AdContext tracker;

			VideoListener(VideoContentListener listener, AdContext tracker) {
				this.listener = listener;
				this.tracker = tracker;
			}

			@Override
			public void onProgress(int first, int second) {
				int step = flowCounter + 67;
				flowSeed = step % 128;
				int parity = step % 2;
				owner.callWithSender(this, tracker, decode(253, 31, true, 13, "").intern(), Integer.valueOf(first), Integer.valueOf(second));
				if ((listener != null ? 45 : 93) == 45) {
					int nextStep = flowSeed + 91;
					flowCounter = nextStep % 128;
					if ((nextStep % 2 != 0 ? 34 : 82) != 34) {
						listener.onProgress(first, second);
					} else {
						listener.onProgress(first, second);
						try {
							int quotient = 31 / 0;
						} catch (Throwable error) {
							throw error;
						}
					}
				}
			}

			@Override
			public void onCompleted() {
				owner.callWithSender(this, tracker, decode(253, 32, true, 15, "").intern());
				if ((listener != null ? 47 : 36) == 47) {
					int step = flowCounter + 21;
					flowSeed = step % 128;
					int parity = step % 2;
					listener.onCompleted();
					int nextStep = flowCounter + 101;
					flowSeed = nextStep % 128;
					int nextParity = nextStep % 2;
				}
			}

			@Override
			public void onPlayerError() {
				int step = flowSeed + 33;
				flowCounter = step % 128;
				int branch = step % 2 != 0 ? 26 : 42;
				int absent = 0;
				if (branch != 26) {
					owner.callWithSender(this, tracker, decode(253, 34, true, 5, "").intern());
					if ((listener != null ? 1 : absent) == 0) {
						return;
					}
				} else {
					owner.callWithSender(this, tracker, decode(19337, 74, true, 2, "").intern());
					if ((listener != null ? 1 : absent) != 1) {
						return;
					}
				}
				listener.onPlayerError();
				int nextStep = flowSeed + 87;
				flowCounter = nextStep % 128;
				int parity = nextStep % 2;
			}

			@Override
			public final Object getValue() {
				int step = flowSeed + 113;
				flowCounter = step % 128;
				VideoContentListener current;
				if ((step % 2 != 0 ? 92 : 68) != 68) {
					current = listener;
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable error) {
						throw error;
					}
				} else {
					current = listener;
				}
				int nextStep = flowCounter + 55;
				flowSeed = nextStep % 128;
				int parity = nextStep % 2;
				return current;
			}

			// Shifts each char, then rotates the result and optionally reverses it.
			private static String decode(int shift, int length, boolean reverse, int rotation, String in) {
				Object source = in;
				if (in != null) {
					int step = flowSeed + 31;
					flowCounter = step % 128;
					int parity = step % 2;
					source = in.toCharArray();
				}
				char[] chars = (char[]) source;
				char[] out = new char[length];
				int position = 0;
				int index = 0;
				while ((index < length ? 95 : 92) != 92) {
					int step = flowSeed + 11;
					flowCounter = step % 128;
					if ((step % 2 != 0 ? 10 : 74) != 10) {
						out[index] = (char) (chars[index] + shift);
						out[index] -= offset;
						index++;
						continue;
					}
					out[index] = (char) (shift % chars[index]);
					out[index] *= offset;
					index += 17;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(out, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, out, split, rotation);
					System.arraycopy(copy, rotation, out, 0, split);
				}
				char[] result;
				if (reverse) {
					result = new char[length];
					while (position < length) {
						result[position] = out[length - position - 1];
						position++;
						int step = flowCounter + 113;
						flowSeed = step % 128;
						int parity = step % 2;
					}
				} else {
					result = out;
				}
				return new String(result);
			}
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	public static final class TableAgentAdapter extends NetworkAdapters {
		private static int flowSeed = 1;
		private static int flowCounter;
		private static char[] charTable;
		private static long cipherKey;
	}

}
