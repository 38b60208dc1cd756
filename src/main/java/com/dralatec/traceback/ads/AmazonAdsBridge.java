/*
 * Connects the Amazon mobile ads SDK to the agent base class by reporting the SDK version, mapping
 * name strings to SDK classes, and supplying a table of named handlers that are called with an
 * argument list and an AdContext. Two handlers wrap an SDK listener or activity adapter in the
 * inner wrapper classes. Each wrapper first reports every callback through callWithSender and then
 * forwards it to the wrapped object, if there is one. getValue on a wrapper hands back the wrapped
 * object.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.amazon.device.ads.SoomlaBridge;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AmazonAdsBridge extends AgentBase {

	private static char[] ENCODED = {};
	/**
	 * Mixed into every character decode produces, together with the index and a per-call mask; the
	 * inner classes declare their own KEY and table, which hide these inside them.
	 */
	private static long KEY = 1363243460132729919L;

	public AmazonAdsBridge(String gameKey, IAgent agent) {
		super(gameKey, agent);
	}

	@Override
	public final String getDefaultSdkVersion() {
		String fullVersion = getFullSdkVersion();
		// matches() must cover the whole version string, not just part of it, and only then is
		// capture group 1 returned.
		Matcher matcher = Pattern.compile(decode(0, 13, '\uc84d').intern()).matcher(fullVersion);
		if (!matcher.matches()){
			// Fall back to the last separated part of the full version
			String[] split = fullVersion.split(decode(13, 1, '\ud6b3').intern());
			String library = split[split.length - 1];
			return library;
		}
		return matcher.group(1);
	}

	@Override
	public final String getFullSdkVersion() {
		return AdRegistration.getVersion();
	}

	@Override
	final Class resolveClass(String cls) {
		// Switching on hashCode picks a candidate quickly, and the equals check then confirms it,
		// because different strings can share a hash; a failed check breaks out and ends at the
		// null return.
		switch (cls.hashCode()){
			case -2007616762:
				if (!cls.equals(decode(64, 30, '\u5343').intern())) {
					break;
				}
				// Two different names lead to AdLayout here, just as two lead to AdActivity below,
				// so both spellings are accepted as aliases.
				return AdLayout.class;
			case -1856278195:
				if (!cls.equals(decode(56, 8, '\ud371').intern())) {
					break;
				}
				return AdLayout.class;
			case -1836618638:
				if (!cls.equals(decode(14, 10, '\0').intern())) {
					break;
				}
				return AdActivity.class;
			case -1244093461:
				if (!cls.equals(decode(24, 32, '\0').intern())) {
					break;
				}
				return AdActivity.class;
			case 2115:
				if (!cls.equals(decode(94, 2, '\0').intern())) {
					break;
				}
				return Ad.class;
			case 297297259:
				if (!cls.equals(decode(110, 22, '\u67de').intern())) {
					break;
				}
				return ModelessInterstitialAd.class;
			case 320151695:
				if (!cls.equals(decode(96, 14, '\uf553').intern())) {
					break;
				}
				return InterstitialAd.class;
			case 783849221:
				if (!cls.equals(decode(191, 12, '\0').intern())) {
					break;
				}
				// The inner wrapper types are resolvable by name too, so callers can refer to the
				// classes this bridge creates.
				return AdListenerWrapper.class;
			case 930237053:
				if (!cls.equals(decode(174, 17, '\u9009').intern())) {
					break;
				}
				return AdActivity.AdActivityAdapter.class;
			case 1036908700:
				if (!cls.equals(decode(132, 14, '\0').intern())) {
					break;
				}
				return AdRegistration.class;
			case 1165508119:
				if (!cls.equals(decode(164, 10, '\0').intern())) {
					break;
				}
				return AdListener.class;
			case 1561344470:
				if (!cls.equals(decode(146, 12, '\0').intern())) {
					break;
				}
				return AdProperties.class;
			case 1626778063:
				if (!cls.equals(decode(203, 19, '\0').intern())) {
					break;
				}
				return AdActivityWrapper.class;
			case 1955869213:
				if (!cls.equals(decode(158, 6, '\u2800').intern())) {
					break;
				}
				return AdProperties.AdType.class;
		}
		// Any name not matched above gives null, so callers must handle an unknown class.
		return null;
	}

	@Override
	final Map<String, MethodHandler> createHandlers() {
		// A fresh map is built on each call; keys are decoded and interned names, and each value
		// is an anonymous handler.
		Map<String, MethodHandler> handlers = new HashMap<>();
		handlers.put(decode(222, 15, '\0').intern(), new MethodHandler() {
			@Override
			public Object handle(List<Object> args, AdContext callback) {
				return SoomlaBridge.ﻐ();
			}
		});
		handlers.put(decode(237, 13, '\uc217').intern(), new MethodHandler() {
			@Override
			public Object handle(List<Object> args, AdContext callback) {
				// The first argument must be a String, or the cast throws; a null name throws on
				// hashCode, and an unmatched name returns null.
				String name = (String) args.get(0);
				switch (name.hashCode()) {
					case -1386349364:
						if (!name.equals(decode(306, 30, '\0').intern())) {
							break;
						}
						return AdProperties.AdType.IMAGE_BANNER;
					case -751287757:
						if (!name.equals(decode(416, 39, '\uceb2').intern())) {
							break;
						}
						return AdProperties.AdType.MODELESS_INTERSTITIAL;
					case 637293896:
						if (!name.equals(decode(386, 30, '\0').intern())) {
							break;
						}
						return AdProperties.AdType.INTERSTITIAL;
					case 787808173:
						if (!name.equals(decode(336, 25, '\0').intern())) {
							break;
						}
						return AdProperties.AdType.MRAID_1;
					case 787808174:
						if (!name.equals(decode(361, 25, '\uef72').intern())) {
							break;
						}
						return AdProperties.AdType.MRAID_2;
				}
				return null;
			}
		});
		handlers.put(decode(250, 13, '\uaa57').intern(), new MethodHandler() {
			@Override
			public Object handle(List<Object> args, AdContext callback) {
				((Ad) args.get(0)).setListener((AdListener) args.get(1));
				return null;
			}
		});
		handlers.put(decode(263, 18, '\0').intern(), new MethodHandler() {
			@Override
			public Object handle(List<Object> args, AdContext callback) {
				// Binds the caller's AdContext into the wrapper so each later ad event is reported
				// to it.
				return new AdListenerWrapper((AdListener) args.get(0), callback);
			}
		});
		handlers.put(decode(281, 25, '\0').intern(), new MethodHandler() {
			@Override
			public Object handle(List<Object> args, AdContext callback) {
				// Same pattern as the listener handler, but for the activity adapter at index 0.
				return new AdActivityWrapper((AdActivity.AdActivityAdapter) args.get(0), callback);
			}
		});
		return handlers;
	}

	// Decodes an obfuscated string from the encoded character table
	private static String decode(int offset, int length, char mask) {
		// Character i is ENCODED[offset + i] XOR the low 16 bits of i * KEY XOR mask; at i = 0 the
		// product is zero, so the first char is just ENCODED[offset] XOR mask. offset + length
		// must stay within the table.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ mask);
		}
		return new String(chars);
	}

	/**
	 * Stands in for an SDK AdListener: each event is reported to the AdContext, then passed on to
	 * the wrapped listener, which may be null.
	 */
	class AdListenerWrapper implements AdListener, ValueSource {

		private static long KEY = -4085935750527612491L;

		private AdContext callback;
		private AdListener listener;

		AdListenerWrapper(AdListener listener, AdContext callback) {
			this.listener = listener;
			this.callback = callback;
		}

		@Override
		public void onAdLoaded(Ad ad, AdProperties adProperties) {
			// Reporting comes before forwarding, so the context sees the event even when no
			// listener is wrapped.
			callWithSender(this, callback, decode("").intern(), ad, adProperties);
			if (listener == null) {
				return;
			}
			listener.onAdLoaded(ad, adProperties);
		}

		@Override
		public void onAdFailedToLoad(Ad ad, AdError adError) {
			callWithSender(this, callback, decode("").intern(), ad, adError);
			if (listener == null) {
				return;
			}
			listener.onAdFailedToLoad(ad, adError);
		}

		@Override
		public void onAdExpanded(Ad ad) {
			callWithSender(this, callback, decode("").intern(), ad);
			if (listener == null) {
				return;
			}
			listener.onAdExpanded(ad);
		}

		@Override
		public void onAdCollapsed(Ad ad) {
			callWithSender(this, callback, decode("").intern(), ad);
			if (listener == null) {
				return;
			}
			listener.onAdCollapsed(ad);
		}

		@Override
		public void onAdDismissed(Ad ad) {
			callWithSender(this, callback, decode("").intern(), ad);
			if (listener == null) {
				return;
			}
			listener.onAdDismissed(ad);
		}

		@Override
		public final Object getValue() {
			// Gives back the wrapped listener rather than the wrapper itself, and it may be null.
			return this.listener;
		}

		// Decodes an obfuscated string whose first character is the key
		private static String decode(String encoded) {
			// The first character serves as a per-string key and is dropped, so the result is one
			// shorter than the input; char i becomes chars[i] XOR i * first XOR KEY, starting at i
			// = 1.
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			char first = chars[0];
			char[] result = new char[chars.length - 1];
			for (int i = 1; i < chars.length; i++) {
				result[i - 1] = (char) (chars[i] ^ i * first ^ KEY);
			}
			return new String(result);
		}
	}

	/**
	 * Stands in for the SDK's activity adapter, reporting each lifecycle call to the AdContext
	 * before forwarding it to the wrapped adapter.
	 */
	class AdActivityWrapper implements AdActivity.AdActivityAdapter, ValueSource {

		/**
		 * This table and key belong only to this class's decode, so the offsets used below index
		 * this table, not the outer one.
		 */
		private static char[] ENCODED = {};
		private static long KEY = -4187602258066499810L;

		private AdContext callback;

		private AdActivity.AdActivityAdapter adapter;

		AdActivityWrapper(AdActivity.AdActivityAdapter adapter, AdContext callback) {

			this.adapter = adapter;
			this.callback = callback;
		}

		@Override
		public void setActivity(Activity activity) {
			callWithSender(this, callback, decode(0, 29, '\0').intern(), activity);
			if (adapter == null) {
				return;
			}
			adapter.setActivity(activity);
		}

		@Override
		public void preOnCreate() {
			callWithSender(this, callback, decode(29, 29, '\0').intern());
			if (adapter == null) {
				return;
			}
			adapter.preOnCreate();
		}

		@Override
		public void onCreate() {
			callWithSender(this, callback, decode(58, 26, '\0').intern());
			// When no adapter is wrapped, the call is still reported, but nothing else happens.
			if (adapter != null) {
				adapter.onCreate();
			}
		}

		@Override
		public void onPause() {
			callWithSender(this, callback, decode(84, 25, '\0').intern());
			if (adapter == null) {
				return;
			}
			adapter.onPause();
		}

		@Override
		public void onResume() {
			callWithSender(this, callback, decode(109, 26, '\0').intern());
			if (adapter != null) {
				adapter.onResume();
			}
		}

		@Override
		public void onWindowFocusChanged() {
			callWithSender(this, callback, decode(135, 38, '\u94c6').intern());
			if (adapter != null) {
				adapter.onWindowFocusChanged();
			}
		}

		@Override
		public void onStop() {
			callWithSender(this, callback, decode(173, 24, '\u9441').intern());
			if (adapter == null) {
				return;
			}
			adapter.onStop();
		}

		@Override
		public void onDestroy() {
			callWithSender(this, callback, decode(197, 27, '\0').intern());
			if (adapter == null) {
				return;
			}
			adapter.onDestroy();
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			callWithSender(this, callback, decode(224, 40, '\0').intern(), newConfig);
			if (adapter != null) {
				adapter.onConfigurationChanged(newConfig);
			}
		}

		@Override
		public boolean onBackPressed() {
			callWithSender(this, callback, decode(264, 31, '\0').intern());
			if (adapter != null) {
				// The wrapped adapter decides the result; with no adapter the method reports the
				// call and returns false.
				return adapter.onBackPressed();
			}
			return false;
		}

		@Override
		public final Object getValue() {
			// Exposes the wrapped adapter, which may be null.
			return this.adapter;
		}

		// Decodes an obfuscated string from the encoded character table
		private static String decode(int offset, int length, char mask) {
			// Uses the same scheme as the outer decode, but with this class's ENCODED table and
			// KEY.
			char[] chars = new char[length];
			for (int i = 0; i < length; i++) {
				chars[i] = (char) (ENCODED[offset + i] ^ i * KEY ^ mask);
			}
			return new String(chars);
		}
	}
}
