package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAbaseWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.dralatec.traceback.IAgent;

/**
 * Base class for agents that wrap a network SDK and resolve its classes by name.
 */
public abstract class NetworkAdapters extends AgentBase {

    /**
     * Adapter for the Inneractive SDK. It maps type names to classes compiled into this build and
     * reads the SDK version from InneractiveAdManager.
     */
    public static final class InneractiveAgentAdapter extends NetworkAdapters {

        /**
         * flowState and flowSeed are shared by every instance and by both methods below. Each
         * write is a non-negative sum taken modulo 128, so both stay in 0..127 (flowState starts
         * at 1, flowSeed at 0).
         */
        private static int flowState = 1;
        private static int flowSeed;

        /**
         * Both arguments go unchanged to the superclass constructor; this class keeps no
         * per-instance state.
         */
        public InneractiveAgentAdapter(String packageName, IAgent forwardingAgent) {
            super(packageName, forwardingAgent);
        }

        @Override
        public final String getDefaultSdkVersion() {
            int next = flowSeed + 61;
            flowState = next % 128;
            String version = InneractiveAdManager.getVersion();
            int check = flowSeed + 19;
            flowState = check % 128;
            if (check % 2 != 0) {
                return version;
            }
            // Deliberately faults on even steps
            ((NetworkAdapters.InneractiveAgentAdapter) null).superHashCode();
            return version;
        }

        @Override
        final Class resolveClass(String typeName) {
            int next = flowState + 83;
            flowSeed = next % 128;
            // A null typeName throws NullPointerException here, before any lookup.
            int hashCode = typeName.hashCode();
            if (next % 2 != 0) {
                // Deliberately faults on odd steps
                int length = ((Object[]) null).length;
            }
            // Stays -1 when no hash case matches or when a hash matches but equals() fails. Either
            // way the method ends in the default branch and returns null.
            int index = -1;
            switch (hashCode) {
                case -2099265035:
                    if (typeName.equals(decryptString(855, 23, '\0').intern())) {
                        index = 28;
                    }
                    break;
                case -2005361359:
                    if (typeName.equals(decryptString(878, 25, '\0').intern())) {
                        index = 29;
                    }
                    break;
                case -1764994669:
                    if (typeName.equals(decryptString(1106, 10, '\0').intern())) {
                        // The result for this name depends on the counters left by earlier calls.
                        // An odd step gives index 81, which has no case below, so null is
                        // returned. An even step gives 38, which is IAVideoKit. For example, with
                        // flowState 0, step is 55, so the result is null.
                        int step = flowState + 55;
                        flowSeed = step % 128;
                        index = step % 2 != 0 ? 81 : 38;
                    }
                    break;
                case -1757761411:
                    if (typeName.equals(decryptString(1045, 27, '\uab71').intern())) {
                        index = 35;
                    }
                    break;
                case -1751837367:
                    if (typeName.equals(decryptString(105, 31, '\u0177').intern())) {
                        // For this name the counter update does not affect the result; index is
                        // always 2.
                        int step = flowState + 73;
                        flowSeed = step % 128;
                        index = 2;
                    }
                    break;
                case -1661930846:
                    if (typeName.equals(decryptString(247, 80, '\u58a3').intern())) {
                        index = 5;
                    }
                    break;
                case -1642705440:
                    if (typeName.equals(decryptString(833, 22, '\0').intern())) {
                        index = 27;
                    }
                    break;
                case -1611796569:
                    if (typeName.equals(decryptString(693, 37, '\0').intern())) {
                        index = 22;
                    }
                    break;
                case -1594706929:
                    if (typeName.equals(decryptString(341, 43, '\u8596').intern())) {
                        index = 7;
                    }
                    break;
                case -1452673136:
                    if (typeName.equals(decryptString(456, 20, '\0').intern())) {
                        index = 11;
                    }
                    break;
                case -1416924679:
                    if (typeName.equals(decryptString(794, 39, '\0').intern())) {
                        index = 26;
                    }
                    break;
                case -1264220508:
                    if (typeName.equals(decryptString(589, 31, '\u57b4').intern())) {
                        index = 17;
                    }
                    break;
                case -1205203919:
                    if (typeName.equals(decryptString(650, 43, '\0').intern())) {
                        index = 21;
                    }
                    break;
                case -1190251081:
                    if (typeName.equals(decryptString(950, 35, '\0').intern())) {
                        index = 32;
                    }
                    break;
                case -955341033:
                    if (typeName.equals(decryptString(1072, 10, '\ue21d').intern())) {
                        index = 36;
                    }
                    break;
                case -913179664:
                    if (typeName.equals(decryptString(384, 13, '\u7a7a').intern())) {
                        index = 8;
                    }
                    break;
                case -758374370:
                    if (typeName.equals(decryptString(985, 39, '\0').intern())) {
                        index = 33;
                    }
                    break;
                case -587023626:
                    if (typeName.equals(decryptString(1082, 24, '\0').intern())) {
                        // This reads flowSeed and writes flowState, the reverse of the cases
                        // above. An even step gives 117, which has no case below, so null is
                        // returned. An odd step gives 37, which is IAmraidWebViewController. For
                        // example, with flowSeed 0, step is 81, so the result is
                        // IAmraidWebViewController.
                        int step = flowSeed + 81;
                        flowState = step % 128;
                        index = step % 2 == 0 ? 117 : 37;
                    }
                    break;
                case -312786562:
                    if (typeName.equals(decryptString(0, 34, '\u09db').intern())) {
                        index = 0;
                    }
                    break;
                case -50587944:
                    if (typeName.equals(decryptString(620, 15, '\0').intern())) {
                        index = 18;
                    }
                    break;
                case 82:
                    if (typeName.equals(decryptString(649, 1, '\0').intern())) {
                        // Parity picks between two different classes. An even step gives index 20,
                        // which is R. An odd step gives index 0, which is
                        // InneractiveInternalBrowserActivity. For example, with flowState 1, step
                        // is 44, so the result is R.
                        int step = flowState + 43;
                        flowSeed = step % 128;
                        index = step % 2 == 0 ? 20 : 0;
                    }
                    break;
                case 83843:
                    if (typeName.equals(decryptString(903, 3, '\ub2c6').intern())) {
                        int step = flowState + 125;
                        flowSeed = step % 128;
                        index = 30;
                    }
                    break;
                case 114221977:
                    if (typeName.equals(decryptString(536, 28, '\u82ba').intern())) {
                        index = 15;
                    }
                    break;
                case 218220615:
                    if (typeName.equals(decryptString(497, 24, '\u0100').intern())) {
                        index = 13;
                    }
                    break;
                case 294386593:
                    if (typeName.equals(decryptString(439, 17, '\0').intern())) {
                        // The counter is advanced, but index is fixed at 10 either way.
                        int step = flowState + 119;
                        flowSeed = step % 128;
                        index = 10;
                    }
                    break;
                case 334157136:
                    if (typeName.equals(decryptString(1116, 20, '\u0ea6').intern())) {
                        index = 39;
                    }
                    break;
                case 598324252:
                    if (typeName.equals(decryptString(564, 25, '\u2576').intern())) {
                        index = 16;
                    }
                    break;
                case 652259752:
                    if (typeName.equals(decryptString(906, 44, '\u1cbf').intern())) {
                        index = 31;
                    }
                    break;
                case 738089914:
                    if (typeName.equals(decryptString(327, 14, '\0').intern())) {
                        index = 6;
                    }
                    break;
                case 778319234:
                    if (typeName.equals(decryptString(1024, 21, '\0').intern())) {
                        index = 34;
                    }
                    break;
                case 809010015:
                    if (typeName.equals(decryptString(750, 23, '\ud279').intern())) {
                        index = 24;
                    }
                    break;
                case 986039922:
                    if (typeName.equals(decryptString(730, 20, '\u1194').intern())) {
                        int step = flowSeed + 7;
                        flowState = step % 128;
                        index = 23;
                    }
                    break;
                case 996606931:
                    if (typeName.equals(decryptString(521, 15, '\u7941').intern())) {
                        index = 14;
                    }
                    break;
                case 1228326139:
                    if (typeName.equals(decryptString(397, 42, '\0').intern())) {
                        int step = flowSeed + 39;
                        flowState = step % 128;
                        index = 9;
                    }
                    break;
                case 1840053850:
                    if (typeName.equals(decryptString(34, 71, '\uf1dd').intern())) {
                        int step = flowState + 71;
                        flowSeed = step % 128;
                        index = 1;
                    }
                    break;
                case 1945237502:
                    if (typeName.equals(decryptString(204, 43, '\0').intern())) {
                        index = 4;
                    }
                    break;
                case 1956883725:
                    if (typeName.equals(decryptString(635, 14, '\0').intern())) {
                        index = 19;
                    }
                    break;
                case 2019288557:
                    if (typeName.equals(decryptString(136, 68, '\ub17b').intern())) {
                        index = 3;
                    }
                    break;
                case 2082429859:
                    if (typeName.equals(decryptString(773, 21, '\0').intern())) {
                        index = 25;
                    }
                    break;
                case 2110184418:
                    if (typeName.equals(decryptString(476, 21, '\0').intern())) {
                        index = 12;
                    }
                    break;
                default:
                    break;
            }
            // Indices 0 to 9 come in pairs, so each of those five classes is reachable under two
            // different names. From 10 upward each index maps to exactly one class.
            switch (index) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                case 7:
                    return IAmraidWebView.class;
                case 8:
                case 9:
                    return IAbaseWebView.class;
                case 10:
                    return InneractiveAdSpot.class;
                case 11:
                    return InneractiveAdRequest.class;
                case 12:
                    return InneractiveAdRenderer.class;
                case 13:
                    return InneractiveMediationName.class;
                case 14:
                    return IAConfigManager.class;
                case 15:
                    return InneractiveContentController.class;
                case 16:
                    return InneractiveUnitController.class;
                case 17:
                    return InneractiveAdViewUnitController.class;
                case 18:
                    return UnitDisplayType.class;
                case 19:
                    return InneractiveUnitController.EventsListener.class;
                case 20:
                    return R.class;
                case 21:
                    return InneractiveFullscreenVideoContentController.class;
                case 22:
                    return InneractiveFullscreenAdEventsListener.class;
                case 23:
                    return VideoContentListener.class;
                case 24:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 25:
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                // These three handler classes, and the two nested ones at 346 and 348, are this
                // package's own types rather than SDK classes. They are reached through the same
                // lookup as the SDK classes.
                case 26:
                    return FullscreenEventsHandler.class;
                case 27:
                    return NetworkAdapters.InneractiveAgentAdapter.VideoContentHandler.class;
                case 28:
                    return NetworkAdapters.InneractiveAgentAdapter.VideoViewHandler.class;
                case 29:
                    return InternalBrowserHandler.class;
                case 30:
                    return Tap.class;
                case 31:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 32:
                    return InneractiveFullscreenUnitController.class;
                case 33:
                    return InneractiveAdViewVideoContentController.class;
                case 34:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 35:
                    return VideoContentListenerAdapter.class;
                case 36:
                    return IAMraidKit.class;
                case 37:
                    return IAmraidWebViewController.class;
                case 38:
                    return IAVideoKit.class;
                case 39:
                    return IArichMediaVideoView.class;
                default:
                    return null;
            }
        }
    }
}
