package com.dralatec.traceback.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.SoomlaBridge;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.CustomRenderedAd;
import com.google.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleAdsBridge extends AgentBase {

	private static char[] stringTable;
	private static long stringKey;

	static {
		/**
		 * Loads the encoded string table and its key.
		 */
		try {char[] chars = new char[1867];
ByteBuffer.wrap(""
.getBytes("")).asCharBuffer().get(chars, 0, 1867);
stringTable = chars;
stringKey = -5536660211203111077L;
} catch (Throwable t) {throw rethrow(t);}
	}

	public GoogleAdsBridge(String id, IAgent agent) {
		super(id, agent);
	}

	@Override
	Class resolveClass(String typeName) {
		// Matches the hash first, then the decoded type name.
		switch (typeName.hashCode()) {
			case -1836618638:
				if (typeName.equals(decodeString(0, 10, (char) 0).intern())) {
					return AdActivity.class;
				}
				break;
			case -467386952:
				if (typeName.equals(decodeString(10, 37, (char) 0).intern())) {
					return AdActivity.class;
				}
				break;
			case 1165508119:
				if (typeName.equals(decodeString(47, 10, (char) 0).intern())) {
					return AdListener.class;
				}
				break;
			case -1844074954:
				if (typeName.equals(decodeString(57, 8, (char) 1396).intern())) {
					return AdLoader.class;
				}
				break;
			case -572702516:
				if (typeName.equals(decodeString(65, 9, (char) 0).intern())) {
					return AdRequest.class;
				}
				break;
			case 1955824356:
				if (typeName.equals(decodeString(74, 6, (char) 28709).intern())) {
					return AdSize.class;
				}
				break;
			case 1955913096:
				if (typeName.equals(decodeString(80, 6, (char) 0).intern())) {
					return AdView.class;
				}
				break;
			case -1423359538:
				if (typeName.equals(decodeString(86, 33, (char) 0).intern())) {
					return AdView.class;
				}
				break;
			case 644784057:
				if (typeName.equals(decodeString(119, 10, (char) 0).intern())) {
					return SoomlaBridge.ﾒ();
				}
				break;
			case -1138076343:
				if (typeName.equals(decodeString(129, 10, (char) 0).intern())) {
					return Correlator.class;
				}
				break;
			case 320151695:
				if (typeName.equals(decodeString(139, 14, (char) 37624).intern())) {
					return InterstitialAd.class;
				}
				break;
			case -1666698098:
				if (typeName.equals(decodeString(153, 9, (char) 57875).intern())) {
					return MobileAds.class;
				}
				break;
			case -249438719:
				if (typeName.equals(decodeString(162, 19, (char) 0).intern())) {
					return NativeExpressAdView.class;
				}
				break;
			case 871099991:
				if (typeName.equals(decodeString(181, 15, (char) 10995).intern())) {
					return VideoController.class;
				}
				break;
			case -1232310845:
				if (typeName.equals(decodeString(196, 12, (char) 0).intern())) {
					return VideoOptions.class;
				}
				break;
			case -105717264:
				if (typeName.equals(decodeString(208, 15, (char) 39232).intern())) {
					return RewardedVideoAd.class;
				}
				break;
			case -1585374524:
				if (typeName.equals(decodeString(223, 23, (char) 53901).intern())) {
					return RewardedVideoAdListener.class;
				}
				break;
			case -610604286:
				if (typeName.equals(decodeString(246, 10, (char) 51857).intern())) {
					return RewardItem.class;
				}
				break;
			case -750705548:
				if (typeName.equals(decodeString(256, 13, (char) 7099).intern())) {
					return AdChoicesView.class;
				}
				break;
			case -150492023:
				if (typeName.equals(decodeString(269, 9, (char) 0).intern())) {
					return MediaView.class;
				}
				break;
			case 2110329530:
				if (typeName.equals(decodeString(278, 8, (char) 38413).intern())) {
					return NativeAd.class;
				}
				break;
			case -2053609852:
				if (typeName.equals(decodeString(286, 15, (char) 61388).intern())) {
					return NativeAdOptions.class;
				}
				break;
			case 2035668095:
				if (typeName.equals(decodeString(301, 12, (char) 40144).intern())) {
					return NativeAdView.class;
				}
				break;
			case -838208757:
				if (typeName.equals(decodeString(313, 18, (char) 0).intern())) {
					return NativeAdViewHolder.class;
				}
				break;
			case 759931860:
				if (typeName.equals(decodeString(331, 18, (char) 0).intern())) {
					return NativeAppInstallAd.class;
				}
				break;
			case -1802090343:
				if (typeName.equals(decodeString(349, 22, (char) 25290).intern())) {
					return NativeAppInstallAdView.class;
				}
				break;
			case 1213576625:
				if (typeName.equals(decodeString(371, 57, (char) 13286).intern())) {
					return NativeAppInstallAdView.class;
				}
				break;
			case -1833847803:
				if (typeName.equals(decodeString(428, 15, (char) 38047).intern())) {
					return NativeContentAd.class;
				}
				break;
			case -1155082166:
				if (typeName.equals(decodeString(443, 19, (char) 0).intern())) {
					return NativeContentAdView.class;
				}
				break;
			case 1433158194:
				if (typeName.equals(decodeString(462, 54, (char) 0).intern())) {
					return NativeContentAdView.class;
				}
				break;
			case -1516937499:
				if (typeName.equals(decodeString(516, 22, (char) 0).intern())) {
					return NativeCustomTemplateAd.class;
				}
				break;
			case -473979458:
				if (typeName.equals(decodeString(538, 31, (char) 0).intern())) {
					return OnPublisherAdViewLoadedListener.class;
				}
				break;
			case 1816828826:
				if (typeName.equals(decodeString(569, 22, (char) 0).intern())) {
					return PublisherAdViewOptions.class;
				}
				break;
			case -1560815060:
				if (typeName.equals(decodeString(591, 15, (char) 0).intern())) {
					return UnifiedNativeAd.class;
				}
				break;
			case -427212412:
				if (typeName.equals(decodeString(606, 25, (char) 3375).intern())) {
					return UnifiedNativeAdAssetNames.class;
				}
				break;
			case 1376752369:
				if (typeName.equals(decodeString(631, 19, (char) 4946).intern())) {
					return UnifiedNativeAdView.class;
				}
				break;
			case -329974567:
				if (typeName.equals(decodeString(650, 54, (char) 48779).intern())) {
					return UnifiedNativeAdView.class;
				}
				break;
			case 1965398253:
				if (typeName.equals(decodeString(704, 16, (char) 56132).intern())) {
					return AppEventListener.class;
				}
				break;
			case 501334569:
				if (typeName.equals(decodeString(720, 16, (char) 0).intern())) {
					return CustomRenderedAd.class;
				}
				break;
			case -1714595807:
				if (typeName.equals(decodeString(736, 32, (char) 51120).intern())) {
					return OnCustomRenderedAdLoadedListener.class;
				}
				break;
			case -613689744:
				if (typeName.equals(decodeString(768, 18, (char) 2596).intern())) {
					return PublisherAdRequest.class;
				}
				break;
			case -443364764:
				if (typeName.equals(decodeString(786, 15, (char) 22483).intern())) {
					return PublisherAdView.class;
				}
				break;
			case 36061767:
				if (typeName.equals(decodeString(801, 54, (char) 0).intern())) {
					return PublisherAdView.class;
				}
				break;
			case -1204391573:
				if (typeName.equals(decodeString(855, 23, (char) 0).intern())) {
					return PublisherInterstitialAd.class;
				}
				break;
			case 783849221:
				if (typeName.equals(decodeString(878, 12, (char) 16332).intern())) {
					return AdListenerForwarder.class;
				}
				break;
			case -1361464557:
				if (typeName.equals(decodeString(890, 23, (char) 0).intern())) {
					return RewardedVideoForwarder.class;
				}
				break;
			default:
				break;
		}

		return null;
	}

	@Override
	Map<String, MethodHandler> createHandlers() {
		Map<String, MethodHandler> handlers = new HashMap<String, MethodHandler>();

		(handlers).put((decodeString(913, 26, (char) 27697).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					Context context = (Context) argumentOf(arguments, 0, Context.class);
					final RewardedVideoAd rewardedVideoAdInstance = MobileAds.getRewardedVideoAdInstance(context);
					return rewardedVideoAdInstance;
				}
			});
		(handlers).put((decodeString(939, 26, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) argumentOf(arguments, 0, RewardedVideoAd.class);
					return rewardedVideoAd.getAdMetadata();
				}
			});
		(handlers).put((decodeString(965, 26, (char) 61059).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) argumentOf(arguments, 0, RewardedVideoAd.class);
					final RewardedVideoAdListener rewardedVideoAdListener = rewardedVideoAd.getRewardedVideoAdListener();
					return rewardedVideoAdListener;
				}
			});
		(handlers).put((decodeString(991, 26, (char) 37014).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) argumentOf(arguments, 0, RewardedVideoAd.class);
					RewardedVideoAdListener rewardedVideoAdListener = (RewardedVideoAdListener) argumentOf(arguments, 1, RewardedVideoAdListener.class);
					rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
					return null;
				}
			});
		(handlers).put((decodeString(1017, 29, (char) 60138).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardedVideoAdListener delegate = (RewardedVideoAdListener) argumentOf(arguments, 0, RewardedVideoAdListener.class);
					return new RewardedVideoForwarder(delegate, adContext);
				}
			});
		(handlers).put((decodeString(1046, 17, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardItem rewardItem = (RewardItem) argumentOf(arguments, 0, RewardItem.class);
					final String type = rewardItem.getType();
					return type;
				}
			});
		(handlers).put((decodeString(1063, 19, (char) 6473).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					RewardItem rewardItem = (RewardItem) argumentOf(arguments, 0, RewardItem.class);
					final int amount = rewardItem.getAmount();
					return amount;
				}
			});
		(handlers).put((decodeString(1082, 24, (char) 52100).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdView adView = (AdView) argumentOf(arguments, 0, AdView.class);
					final VideoController videoController = adView.getVideoController();
					return videoController;
				}
			});
		(handlers).put((decodeString(1106, 15, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdView adView = (AdView) argumentOf(arguments, 0, AdView.class);
					final AdSize adSize = adView.getAdSize();
					return adSize;
				}
			});
		(handlers).put((decodeString(1121, 17, (char) 28987).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdView adView = (AdView) argumentOf(arguments, 0, AdView.class);
					final String adUnitId = adView.getAdUnitId();
					return adUnitId;
				}
			});
		(handlers).put((decodeString(1138, 19, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdView adView = (AdView) argumentOf(arguments, 0, AdView.class);
					final AdListener adListener = adView.getAdListener();
					return adListener;
				}
			});
		(handlers).put((decodeString(1157, 19, (char) 5434).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdView adView = (AdView) argumentOf(arguments, 0, AdView.class);
					AdListener adListener = (AdListener) argumentOf(arguments, 1, AdListener.class);
					adView.setAdListener(adListener);
					return null;
				}
			});
		(handlers).put((decodeString(1176, 24, (char) 55356).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					AdListener delegate = (AdListener) argumentOf(arguments, 0, AdListener.class);
					return new AdListenerForwarder(delegate, adContext);
				}
			});
		(handlers).put((decodeString(1200, 33, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					PublisherAdView publisherAdView = (PublisherAdView) argumentOf(arguments, 0, PublisherAdView.class);
					final VideoController videoController = publisherAdView.getVideoController();
					return videoController;
				}
			});
		(handlers).put((decodeString(1233, 24, (char) 31553).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					PublisherAdView publisherAdView = (PublisherAdView) argumentOf(arguments, 0, PublisherAdView.class);
					final AdSize adSize = publisherAdView.getAdSize();
					return adSize;
				}
			});
		(handlers).put((decodeString(1257, 26, (char) 19098).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					PublisherAdView publisherAdView = (PublisherAdView) argumentOf(arguments, 0, PublisherAdView.class);
					final String adUnitId = publisherAdView.getAdUnitId();
					return adUnitId;
				}
			});
		(handlers).put((decodeString(1283, 28, (char) 34254).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					PublisherAdView publisherAdView = (PublisherAdView) argumentOf(arguments, 0, PublisherAdView.class);
					final AdListener adListener = publisherAdView.getAdListener();
					return adListener;
				}
			});
		(handlers).put((decodeString(1311, 28, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					PublisherAdView publisherAdView = (PublisherAdView) argumentOf(arguments, 0, PublisherAdView.class);
					AdListener adListener = (AdListener) argumentOf(arguments, 1, AdListener.class);
					publisherAdView.setAdListener(adListener);
					return null;
				}
			});
		(handlers).put((decodeString(1339, 26, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getCallToActionView();
				}
			});
		(handlers).put((decodeString(1365, 18, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getBodyView();
				}
			});
		(handlers).put((decodeString(1383, 22, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getHeadlineView();
				}
			});
		(handlers).put((decodeString(1405, 18, (char) 60294).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getIconView();
				}
			});
		(handlers).put((decodeString(1423, 19, (char) 33209).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getImageView();
				}
			});
		(handlers).put((decodeString(1442, 19, (char) 48746).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					final MediaView mediaView = nativeAppInstallAdView.getMediaView();
					return mediaView;
				}
			});
		(handlers).put((decodeString(1461, 19, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getPriceView();
				}
			});
		(handlers).put((decodeString(1480, 19, (char) 40800).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getStoreView();
				}
			});
		(handlers).put((decodeString(1499, 24, (char) 46625).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) argumentOf(arguments, 0, NativeAppInstallAdView.class);
					return nativeAppInstallAdView.getStarRatingView();
				}
			});
		(handlers).put((decodeString(1523, 25, (char) 62105).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getCallToActionView();
				}
			});
		(handlers).put((decodeString(1548, 17, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getBodyView();
				}
			});
		(handlers).put((decodeString(1565, 21, (char) 2865).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getHeadlineView();
				}
			});
		(handlers).put((decodeString(1586, 17, (char) 48015).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getLogoView();
				}
			});
		(handlers).put((decodeString(1603, 18, (char) 55145).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getImageView();
				}
			});
		(handlers).put((decodeString(1621, 23, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					return nativeContentAdView.getAdvertiserView();
				}
			});
		(handlers).put((decodeString(1644, 18, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					NativeContentAdView nativeContentAdView = (NativeContentAdView) argumentOf(arguments, 0, NativeContentAdView.class);
					final MediaView mediaView = nativeContentAdView.getMediaView();
					return mediaView;
				}
			});
		(handlers).put((decodeString(1662, 25, (char) 21827).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getCallToActionView();
				}
			});
		(handlers).put((decodeString(1687, 17, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getBodyView();
				}
			});
		(handlers).put((decodeString(1704, 21, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getHeadlineView();
				}
			});
		(handlers).put((decodeString(1725, 17, (char) 58447).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getIconView();
				}
			});
		(handlers).put((decodeString(1742, 18, (char) 15596).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getImageView();
				}
			});
		(handlers).put((decodeString(1760, 18, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					final MediaView mediaView = unifiedNativeAdView.getMediaView();
					return mediaView;
				}
			});
		(handlers).put((decodeString(1778, 18, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getPriceView();
				}
			});
		(handlers).put((decodeString(1796, 18, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getStoreView();
				}
			});
		(handlers).put((decodeString(1814, 23, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getStarRatingView();
				}
			});
		(handlers).put((decodeString(1837, 23, (char) 0).intern()),
			new MethodHandler() {
				@Override
				public Object handle(List<Object> arguments, AdContext adContext) {
					UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) argumentOf(arguments, 0, UnifiedNativeAdView.class);
					return unifiedNativeAdView.getAdvertiserView();
				}
			});

		return handlers;
	}

	@Override
	public String getDefaultSdkVersion() {
		return (decodeString(1860, 7, (char) 14753).intern());
	}

	/**
	 * Decodes a string from the shared table: each char is XORed with its
	 * position times the table key and with the given key.
	 */
	private static String decodeString(int offset, int length, char key) {
		char[] chars = new char[length];
		for (int index = 0; index < length; index++) {
			chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);
		}
		return new String(chars);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Reports RewardedVideoAdListener callbacks to the bridge and forwards
	 * them to the wrapped listener.
	 */
	class RewardedVideoForwarder implements RewardedVideoAdListener, ValueSource {
		private static char gridSize = '\u0005';
		private static char[] alphabet = {};
		private RewardedVideoAdListener delegate;
		private AdContext context;

		public RewardedVideoForwarder(RewardedVideoAdListener delegate, AdContext context) {
			this.delegate = delegate;
			this.context = context;
		}

		public void onRewardedVideoAdLoaded()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 10, 47).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoAdLoaded();
			}
		}

		public void onRewardedVideoAdFailedToLoad(int data1)
		{
			callWithSender(this, context, (decodeEventName("", (byte) 0, 53).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoAdFailedToLoad(data1);
			}
		}

		public void onRewardedVideoAdOpened()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 118, 47).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoAdOpened();
			}
		}

		public void onRewardedVideoStarted()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 41, 46).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoStarted();
			}
		}

		public void onRewardedVideoAdClosed()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 20, 47).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoAdClosed();
			}
		}

		public void onRewardedVideoAdLeftApplication()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 108, 56).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoAdLeftApplication();
			}
		}

		public void onRewarded(com.google.android.gms.ads.reward.RewardItem data1)
		{
			callWithSender(this, context, (decodeEventName("", (byte) 97, 34).intern()), data1);
			if (((delegate) != null)) {
				delegate.onRewarded(data1);
			}
		}

		public void onRewardedVideoCompleted()
		{
			callWithSender(this, context, (decodeEventName("", (byte) 111, 48).intern()));
			if (((delegate) != null)) {
				delegate.onRewardedVideoCompleted();
			}
		}

		@Override
		public final Object getValue()
		{
			return delegate;
		}

		/**
		 * Decodes a callback name with a Playfair-style grid: pairs of equal
		 * chars and a trailing odd char are only shifted back.
		 */
		private static String decodeEventName(String encoded, byte shift, int length) {
			char[] source = encoded != null ? encoded.toCharArray() : null;
			char[] table = alphabet;
			char size = gridSize;
			char[] result = new char[length];
			if (length % 2 != 0) {
				length--;
				result[length] = (char) (source[length] - shift);
			}
			if (length > 1) {
				for (int index = 0; index < length; index += 2) {
					char first = source[index];
					int next = index + 1;
					char second = source[next];
					if (first == second) {
						result[index] = (char) (first - shift);
						result[next] = (char) (second - shift);
					} else {
						int firstRow = IntMath.divide(first, size);
						int firstColumn = IntMath.remainder(first, size);
						int secondRow = IntMath.divide(second, size);
						int secondColumn = IntMath.remainder(second, size);
						if (firstColumn == secondColumn) {
							int shiftedFirstRow = IntMath.wrapIndex(firstRow, size);
							int shiftedSecondRow = IntMath.wrapIndex(secondRow, size);
							result[index] = table[IntMath.linearIndex(shiftedFirstRow, firstColumn, size)];
							result[next] = table[IntMath.linearIndex(shiftedSecondRow, secondColumn, size)];
						} else if (firstRow == secondRow) {
							int shiftedFirstColumn = IntMath.wrapIndex(firstColumn, size);
							int shiftedSecondColumn = IntMath.wrapIndex(secondColumn, size);
							result[index] = table[IntMath.linearIndex(firstRow, shiftedFirstColumn, size)];
							result[next] = table[IntMath.linearIndex(secondRow, shiftedSecondColumn, size)];
						} else {
							result[index] = table[IntMath.linearIndex(firstRow, secondColumn, size)];
							result[next] = table[IntMath.linearIndex(secondRow, firstColumn, size)];
						}
					}
				}
			}
			return new String(result);
		}
	}

	/**
	 * Reports AdListener callbacks to the bridge and forwards them to the
	 * wrapped listener.
	 */
	class AdListenerForwarder extends AdListener implements ValueSource {
		private static char key0 = '\uf89d';
		private static char key1 = '\u7280';
		private static char key2 = '\u3d2a';
		private static char key3 = '\uc689';
		private AdListener delegate;
		private AdContext context;

		public AdListenerForwarder(AdListener delegate, AdContext context) {
			this.delegate = delegate;
			this.context = context;
		}

		public void onAdClosed()
		{
			callWithSender(this, context, (decodeEventName("").intern()));
			if (((delegate) != null)) {
				delegate.onAdClosed();
			}
		}

		public void onAdFailedToLoad(int data1)
		{
			callWithSender(this, context, (decodeEventName("").intern()), new Object[] {data1});
			if (((delegate) != null)) {
				delegate.onAdFailedToLoad(data1);
			}
		}

		public void onAdLeftApplication()
		{
			callWithSender(this, context, (decodeEventName("").intern()));
			if (((delegate) != null)) {
				delegate.onAdLeftApplication();
			}
		}

		public void onAdOpened()
		{
			callWithSender(this, context, (decodeEventName("").intern()));
			if (((delegate) != null)) {
				delegate.onAdOpened();
			}
		}

		public void onAdLoaded()
		{
			callWithSender(this, context, (decodeEventName("").intern()));
			if (((delegate) != null)) {
				delegate.onAdLoaded();
			}
		}

		@Override
		public final Object getValue()
		{
			return delegate;
		}

		/**
		 * Decodes a callback name two chars at a time; the first decoded
		 * char holds the length of the result.
		 */
		private static String decodeEventName(String encoded) {
			char[] source = encoded != null ? encoded.toCharArray() : null;
			char[] result = new char[source.length];
			char[] block = new char[2];
			for (int index = 0; index < source.length; index += 2) {
				block[0] = source[index];
				int next = index + 1;
				block[1] = source[next];
				CipherHelper.decrypt(block, key0, key1, key2, key3);
				result[index] = block[0];
				result[next] = block[1];
			}
			char length = result[0];
			return new String(result, 1, length);
		}
	}

}
