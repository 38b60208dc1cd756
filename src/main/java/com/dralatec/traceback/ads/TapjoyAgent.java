/*
 * Connects the Tapjoy ad SDK to the agent framework through three hooks. resolveClass turns a
 * class-name string into a Tapjoy SDK class or into one of the proxy classes defined here.
 * createHandlers returns a map from method names to handlers; the handlers either read fields of
 * placement objects or wrap SDK listeners and requests in proxies bound to this agent. Each proxy
 * implements the SDK interface it wraps. Every callback first reports itself through the owning
 * agent's callWithSender, passing the proxy, its AdContext, a decoded name and the arguments, and
 * then forwards to the wrapped object if one was given. All lookup names are built at run time by
 * per-class decoders that read static tables, so the outer table must be loaded by the static
 * initializer before any name is decoded.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.listener.MraidViewListener;
import com.tapjoy.mraid.listener.Player;
import com.tapjoy.mraid.util.MraidPlayer;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.BasicWebView;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends AgentBase and overrides its three hooks: resolveClass, getDefaultSdkVersion and
 * createHandlers. The nine proxy types below are inner, not nested static, classes. Each proxy
 * instance is therefore tied to the TapjoyAgent that created it, keeps that agent as owner, and
 * reports every callback back through it.
 */
public final class TapjoyAgent extends AgentBase {

    /**
     * Static state shared by the whole class, not by each instance. Most static methods here,
     * resolveClass and decodeString included, read one of counter and sequence and write the other
     * as (value + constant) % 128. Both start non-negative, so each write leaves a value in
     * 0..127.
     */
    private static int counter = 1;

    /**
     * Starts at 0 while counter starts at 1. For example, the first statement of the first
     * decodeString call computes 1 + 93 = 94 and stores 94 % 128 = 94 here, before that method's
     * loop writes it again.
     */
    private static int sequence = 0;

    static {
        // Runs once, when the class is initialized, which happens before any static method here
        // can run. That guarantees stringTable and stringKey are set before decodeString builds
        // the first lookup name. Any throwable is rethrown unchanged through sneakyThrow, so class
        // initialization fails instead of leaving the table unset.
        try {
            // Sized at exactly 990 chars. The highest slice read anywhere is offset 976 with
            // length 14, for the last handler name in createHandlers, and it ends at 976 + 14 =
            // 990.
            char[] table = new char[990];

            // asCharBuffer views the bytes as 16-bit chars in the ByteBuffer default big-endian
            // order, so every two source bytes form one table char. get then copies 990 of those
            // chars into table, starting at index 0.
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 990);

            stringTable = table;

            // Mixed into every decoded char as index * stringKey in decodeString, so the same
            // stored char decodes to a different value at each position of a slice.
            stringKey = 8842593606830824852L;

        } catch (Throwable throwable) {

            // sneakyThrow never returns, because it throws the original throwable itself. Writing
            // throw in front of the call only satisfies the compiler's definite-assignment and
            // flow rules for the final static fields.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Constructs a new TapjoyAgent instance.
     * @param name The name of this bridge.
     * @param agent The agent owning this bridge.
     */
    public TapjoyAgent(final String name, final IAgent agent) {
        super(name, agent);

    }

    /**
     * Maps a name to a Class in two stages. The first switch turns the string into a small index
     * and the second turns that index into a Class. Several indices share one class: 0 and 1 both
     * give TJAdUnitActivity, and 5 and 6 both give ActionHandler. Indices 28 to 36 give this
     * file's proxy classes. A string that matches no case ends at index -1 and the method returns
     * null.
     */
    @Override
    final Class resolveClass(final String str) {

        // Keeps its initial 0 only when the case for hash 206635148 matches, because that case
        // leaves the block without assigning. Every other match assigns its own index, and a miss
        // assigns -1 at the end of the block.
        int index = 0;

        // A labelled block. break found jumps past the index = -1 assignment at the end and keeps
        // the matched index. A plain break only leaves the switch and so falls through to -1.
        found:
        {
            // The hash is only a quick filter. Each case still compares the decoded name with
            // equals, so a different string whose hash collides breaks out to -1 and is not
            // resolved to the wrong class.
            switch (str.hashCode()) {

                case -2068051531:
                    // The negated test turns the usual shape inside out. A mismatch breaks out of
                    // the switch toward -1, and a match falls through to set index 28, which the
                    // second switch resolves to PlacementListenerProxy.
                    if (!str.equals(decodeString(487, 21, '\0').intern())) {
                        break;
                    }

                    index = 28;

                    // Leaves the labelled block, so the fall-back assignment of -1 is skipped and
                    // index 28 reaches the second switch.
                    break found;

                case -1983375197:
                    if (str.equals(decodeString(403, 15, '\0').intern())) {

                        index = 22;

                        break found;
                    }

                    break;

                case -1982331486:
                    if (str.equals(decodeString(525, 25, '\0').intern())) {

                        index = 30;

                        break found;
                    }

                    break;

                case -1901885695:
                    if (str.equals(decodeString(464, 6, '\0').intern())) {

                        index = 26;

                        break found;
                    }

                    break;

                case -1822800104:
                    if (str.equals(decodeString(453, 11, '\ub7d5').intern())) {

                        index = 25;

                        break found;
                    }

                    break;

                case -1687314074:
                    if (str.equals(decodeString(158, 29, '\u4a32').intern())) {

                        // Besides choosing an index, a match in this case also moves (sequence +
                        // 5) % 128 into counter.
                        int step = sequence + 5;

                        counter = step % 128;

                        if (step % 2 == 0) {

                            index = 41;

                            break found;
                        }

                        index = 8;

                        break found;
                    }

                    break;

                case -1640254126:
                    if (str.equals(decodeString(43, 17, '\0').intern())) {

                        index = 2;

                        break found;
                    }

                    break;

                case -1628534628:
                    if (str.equals(decodeString(187, 9, '\0').intern())) {

                        index = 9;

                        break found;
                    }

                    break;

                case -1429063965:
                    if (str.equals(decodeString(264, 19, '\0').intern())) {

                        index = 14;

                        break found;
                    }

                    break;

                case -1414965228:
                    if (str.equals(decodeString(103, 13, '\u06b6').intern())) {

                        // A match selects index 5, which resolves to ActionHandler. On the way it
                        // stores (counter + 77) % 128 in sequence.
                        int step = counter + 77;

                        sequence = step % 128;

                        int parity = step % 2;

                        index = 5;

                        break found;
                    }

                    break;

                case -1147119309:
                    if (str.equals(decodeString(236, 20, '\0').intern())) {

                        index = 12;

                        break found;
                    }

                    break;

                case -1018346002:
                    if (str.equals(decodeString(573, 26, '\0').intern())) {

                        index = 32;

                        break found;
                    }

                    break;

                case -876783573:
                    if (str.equals(decodeString(441, 12, '\u3183').intern())) {

                        index = 24;

                        break found;
                    }

                    break;

                case -872754855:
                    if (str.equals(decodeString(88, 15, '\0').intern())) {

                        index = 4;

                        break found;
                    }

                    break;

                case -721136035:
                    if (str.equals(decodeString(256, 8, '\ued80').intern())) {

                        int step = counter + 33;

                        sequence = step % 128;

                        int parity = step % 2;

                        index = 13;

                        break found;
                    }

                    break;

                case -714673333:
                    if (str.equals(decodeString(508, 17, '\u05c1').intern())) {

                        index = 29;

                        break found;
                    }

                    break;

                case -668579974:
                    if (str.equals(decodeString(196, 31, '\0').intern())) {

                        index = 10;

                        break found;
                    }

                    break;

                case -642689680:
                    if (str.equals(decodeString(470, 17, '\0').intern())) {

                        index = 27;

                        break found;
                    }

                    break;

                case -593336436:
                    if (str.equals(decodeString(418, 23, '\u3bfe').intern())) {

                        index = 23;

                        break found;
                    }

                    break;

                case -217417742:
                    // Uses the same inverted test as the first case. A mismatch breaks toward -1,
                    // and a match sets index 6, which resolves to ActionHandler, the same class as
                    // index 5.
                    if (!str.equals(decodeString(116, 35, '\0').intern())) {
                        break;
                    }

                    index = 6;

                    break found;

                case 53851330:
                    if (str.equals(decodeString(641, 19, '\0').intern())) {

                        index = 35;

                        break found;
                    }

                    break;

                case 206635148:
                    // A match leaves index at its initial 0. The second switch resolves 0 to
                    // TJAdUnitActivity, the same class as index 1.
                    if (str.equals(decodeString(0, 16, '\u0cae').intern())) {

                        break found;
                    }

                    break;

                case 268330895:
                    if (str.equals(decodeString(366, 16, '\0').intern())) {

                        index = 19;

                        break found;
                    }

                    break;

                case 327820672:
                    if (str.equals(decodeString(342, 24, '\0').intern())) {

                        int step = sequence + 27;

                        counter = step % 128;

                        if (step % 2 == 0) {

                            index = 109;

                            break found;
                        }

                        index = 18;

                        break found;
                    }

                    break;

                case 689972341:
                    if (str.equals(decodeString(599, 17, '\0').intern())) {

                        int step = counter + 113;

                        sequence = step % 128;

                        int parity = step % 2;

                        index = 33;

                        break found;
                    }

                    break;

                case 705136807:
                    if (str.equals(decodeString(382, 10, '\0').intern())) {

                        int step = sequence + 107;

                        counter = step % 128;

                        int parity = step % 2;

                        index = 20;

                        break found;
                    }

                    break;

                case 741045788:
                    if (str.equals(decodeString(16, 27, '\u46a0').intern())) {

                        index = 1;

                        break found;
                    }

                    break;

                case 832039888:
                    if (str.equals(decodeString(298, 23, '\u4175').intern())) {

                        int step = counter + 7;

                        sequence = step % 128;

                        if (step % 2 != 0) {

                            index = 76;

                            break found;
                        }

                        index = 16;

                        break found;
                    }

                    break;

                case 887259486:
                    // Inverted test again. When the name matches, the bare block below advances
                    // sequence from counter, and index 34 then resolves to AwardCurrencyProxy.
                    if (!str.equals(decodeString(616, 25, '\0').intern())) {

                        break;
                    }

                    {
                        int step = counter + 17;

                        sequence = step % 128;

                        int parity = step % 2;
                    }

                    index = 34;

                    break found;

                case 906946425:
                    if (str.equals(decodeString(283, 15, '\0').intern())) {

                        index = 15;

                        break found;
                    }

                    break;

                case 1205962479:
                    if (str.equals(decodeString(660, 8, '\u9a8b').intern())) {

                        index = 36;

                        break found;
                    }

                    break;

                case 1504750787:
                    if (str.equals(decodeString(227, 9, '\0').intern())) {

                        index = 11;

                        break found;
                    }

                    break;

                case 1519750415:
                    if (str.equals(decodeString(392, 11, '\ua7c9').intern())) {

                        index = 21;

                        break found;
                    }

                    break;

                case 1815593736:
                    if (str.equals(decodeString(151, 7, '\ub6f2').intern())) {

                        index = 7;

                        break found;
                    }

                    break;

                case 1891461874:
                    if (str.equals(decodeString(321, 21, '\0').intern())) {

                        index = 17;

                        break found;
                    }

                    break;

                case 2004734276:
                    if (str.equals(decodeString(550, 23, '\0').intern())) {

                        int step = counter + 71;

                        sequence = step % 128;

                        if (step % 2 != 0) {

                            index = 105;

                            break found;
                        }

                        index = 31;

                        break found;
                    }

                    break;

                case 2041573826:
                    if (str.equals(decodeString(60, 28, '\0').intern())) {

                        index = 3;

                        break found;
                    }

                    break;

                // A hash outside the listed cases breaks straight out of the switch, just like a
                // failed equals check.
                default:
                    break;
            }

            // Reached only on a miss: either no case has the string's hash, or a case had it but
            // equals failed.
            index = -1;
        }

        // Second stage. Indices 0 to 27 return Tapjoy SDK classes and SDK interfaces, and 28 to 36
        // return the proxy inner classes defined below. Any other value, -1 included, reaches
        // default and returns null.
        switch (index) {

            case 0:
            case 1:
                return TJAdUnitActivity.class;

            case 2:
            case 3:
                return TJContentActivity.class;

            case 4:
                return TJPlacementData.class;

            case 5:
            case 6:
                return ActionHandler.class;

            case 7:
            case 8:
                return Browser.class;

            case 9:
            case 10:
                return MraidView.class;

            case 11:
            case 12:
                return TJWebView.class;

            case 13:
                return TJAdUnit.class;

            case 14:
                return TJPlacementListener.class;

            case 15:
                return TJVideoListener.class;

            case 16:
                // Nested interfaces of TJAdUnit are resolved here as well. Names can therefore
                // reach the SDK types that AdUnitWebViewProxy and AdUnitVideoProxy implement.
                return TJAdUnit.TJAdUnitWebViewListener.class;

            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;

            case 18:
                return TJPlacementVideoListener.class;

            case 19:
                return TJAdUnitJSBridge.class;

            case 20:
                return TJCurrency.class;

            case 21:
                return TJPlacement.class;

            case 22:
                return TJActionRequest.class;

            case 23:
                return TJAwardCurrencyListener.class;

            case 24:
                return BasicWebView.class;

            case 25:
                return MraidPlayer.class;

            case 26:
                return Player.class;

            case 27:
                return MraidViewListener.class;

            case 28: {

                int step = sequence + 99;

                counter = step % 128;

                if (step % 2 == 0) {

                    ((TapjoyAgent) null).superHashCode();

                    return PlacementListenerProxy.class;
                }

                return PlacementListenerProxy.class;
            }

            // From index 29 on, each index returns a proxy inner class of the kind built by one of
            // createHandlers' wrap handlers. A name can thus resolve to the proxy type rather than
            // to the SDK interface the proxy implements.
            case 29:
                return VideoListenerProxy.class;

            case 30:
                return AdUnitWebViewProxy.class;

            case 31:
                return AdUnitVideoProxy.class;

            case 32:
                return PlacementVideoProxy.class;

            case 33:
                return ActionRequestProxy.class;

            case 34:
                return AwardCurrencyProxy.class;

            case 35:
                return MraidViewProxy.class;

            case 36:
                return PlayerProxy.class;

            default:
                return null;
        }
    }

    /**
     * Reads the version string from the static Tapjoy.getVersion. The reported default is
     * therefore whatever the Tapjoy library linked at run time says, not a constant kept in this
     * class.
     */
    @Override
    public final String getDefaultSdkVersion() {

        int step = counter + 111;

        sequence = step % 128;

        String version;

        if (step % 2 == 0) {

            version = Tapjoy.getVersion();
        } else {

            version = Tapjoy.getVersion();

            int length = ((Object[]) null).length;
        }

        return version;
    }

    /**
     * Builds a new map on every call, keyed by interned decoded names. The sixteen handlers fall
     * into three groups: three readers of TJPlacementData, three getters and one setter on
     * TJPlacement, and nine factories that wrap an SDK listener or request in the matching proxy.
     * Every handler reads its arguments by position and casts them. A wrong type raises
     * ClassCastException, and a list that is too short makes get throw IndexOutOfBoundsException.
     * If two decoded names were ever equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {

        Map<String, MethodHandler> handlers = new HashMap<>();

        // A local copy of this. Inside the anonymous MethodHandler classes, this refers to the
        // handler, so the wrap handlers pass agent instead. The static wrap methods then use it as
        // the enclosing instance of the proxies they create.
        final TapjoyAgent agent = this;

        handlers.put(decodeString(668, 16, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // The first argument must be a TJPlacementData. A null element passes the cast and
                // only fails when placementNameOf calls the getter on it.
                return TapjoyAgent.placementNameOf((TJPlacementData) args.get(0));
            }
        });

        handlers.put(decodeString(684, 6, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Same positional contract as the handler above; it returns the URL held by the
                // placement data.
                return TapjoyAgent.urlOf((TJPlacementData) args.get(0));
            }
        });

        handlers.put(decodeString(690, 15, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Returns the HTTP response text kept in the placement data, unchanged.
                return TapjoyAgent.httpResponseOf((TJPlacementData) args.get(0));
            }
        });

        handlers.put(decodeString(705, 7, '\u06f6').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // The first argument must be a TJPlacement; the handler returns its name.
                return TapjoyAgent.nameOf((TJPlacement) args.get(0));
            }
        });

        handlers.put(decodeString(712, 11, '\ud66c').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Hands back the listener object the placement currently holds, exactly as the SDK
                // returns it; nothing is unwrapped here.
                return TapjoyAgent.listenerOf((TJPlacement) args.get(0));
            }
        });

        handlers.put(decodeString(723, 16, '\ua934').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Returns the placement's video listener, which may be one installed earlier
                // through the setter handler below.
                return TapjoyAgent.videoListenerOf((TJPlacement) args.get(0));
            }
        });

        handlers.put(decodeString(739, 16, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Takes two positional arguments: the placement, then the video listener to
                // install. The setter returns nothing, so the handler returns null.
                TapjoyAgent.assignVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });

        handlers.put(decodeString(755, 27, '\ueee4').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // senderInfo becomes the proxy's context. Every later callback on that proxy is
                // then reported with the AdContext of the call that created it, not the context of
                // whatever triggers the callback.
                return TapjoyAgent.wrapPlacementListener(agent, (TJPlacementListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(782, 23, '\ue40d').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Same pattern for the plain TJVideoListener; the returned VideoListenerProxy can
                // be handed to the SDK in place of the original listener.
                return TapjoyAgent.wrapVideoListener(agent, (TJVideoListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(805, 31, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Wraps a TJAdUnit web-view listener. The cast names the nested interface, so an
                // argument of any other listener type fails here.
                return TapjoyAgent.wrapAdUnitWebViewListener(agent, (TJAdUnit.TJAdUnitWebViewListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(836, 29, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                return TapjoyAgent.wrapAdUnitVideoListener(agent, (TJAdUnit.TJAdUnitVideoListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(865, 32, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                return TapjoyAgent.wrapPlacementVideoListener(agent, (TJPlacementVideoListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(897, 23, '\u40d9').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Wraps a request object rather than a listener. ActionRequestProxy implements
                // TJActionRequest itself, so it can be passed wherever the SDK expects a request.
                return TapjoyAgent.wrapActionRequest(agent, (TJActionRequest) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(920, 31, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                return TapjoyAgent.wrapAwardCurrencyListener(agent, (TJAwardCurrencyListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(951, 25, '\0').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Wraps an MRAID view listener. The returned MraidViewProxy reports each web-view
                // and MRAID event before forwarding it.
                return TapjoyAgent.wrapMraidViewListener(agent, (MraidViewListener) args.get(0), senderInfo);
            }
        });

        handlers.put(decodeString(976, 14, '\ub8b9').intern(), new MethodHandler() {

            @Override
            public final Object handle(final List<Object> args, final AdContext senderInfo) {
                // Wraps an MRAID Player. Like the other factories, it passes this agent and the
                // sender context to the proxy.
                return TapjoyAgent.wrapPlayer(agent, (Player) args.get(0), senderInfo);
            }
        });

        // This counter update runs after all puts, so it has no effect on the map that is
        // returned.
        int step = sequence + 123;

        counter = step % 128;

        int parity = step % 2;

        return handlers;
    }

    /**
     * Returns TJPlacementData.getPlacementName. It first stores (sequence + 79) % 128 in counter,
     * so calling it changes the shared counters as well as reading the data.
     */
    private static String placementNameOf(final TJPlacementData data) {

        int step = sequence + 79;

        counter = step % 128;

        String placementName;

        if (step % 2 == 0) {

            placementName = data.getPlacementName();

            int length = ((Object[]) null).length;
        } else {

            placementName = data.getPlacementName();
        }

        return placementName;
    }

    /**
     * Returns the URL recorded on the placement data. As with the other readers, a null data
     * object fails at the getter call.
     */
    private static String urlOf(final TJPlacementData data) {

        int step = sequence + 55;

        counter = step % 128;

        String url;

        if (step % 2 == 0) {

            url = data.getUrl();

            int length = ((Object[]) null).length;
        } else {

            url = data.getUrl();
        }

        return url;
    }

    /**
     * Returns the raw HTTP response string held by the placement data. Here the getter sits on the
     * only path, with counter updates both before and after it.
     */
    private static String httpResponseOf(final TJPlacementData data) {

        int step = sequence + 63;

        counter = step % 128;

        int parity = step % 2;

        String httpResponse = data.getHttpResponse();

        int next = counter + 29;

        sequence = next % 128;

        int nextParity = next % 2;

        return httpResponse;
    }

    /**
     * Reads TJPlacement.getName. Unlike the data readers above, this helper writes sequence from
     * counter, the opposite direction.
     */
    private static String nameOf(final TJPlacement placement) {

        int step = counter + 19;

        sequence = step % 128;

        String name;

        if (step % 2 == 0) {

            name = placement.getName();
        } else {

            name = placement.getName();

            int length = ((Object[]) null).length;
        }

        return name;
    }

    /**
     * Returns the placement's main TJPlacementListener. Its two counter updates move counter from
     * sequence and then sequence from counter.
     */
    private static TJPlacementListener listenerOf(final TJPlacement placement) {

        int step = sequence + 95;

        counter = step % 128;

        TJPlacementListener listener;

        if (step % 2 == 0) {

            listener = placement.getListener();

            int trap = 70 / 0;
        } else {

            listener = placement.getListener();
        }

        int next = counter + 73;

        sequence = next % 128;

        if (next % 2 == 0) {

            return listener;
        }

        int trap = 81 / 0;

        return listener;
    }

    /**
     * Returns the placement's TJPlacementVideoListener as the SDK reports it.
     */
    private static TJPlacementVideoListener videoListenerOf(final TJPlacement placement) {

        int step = sequence + 123;

        counter = step % 128;

        int parity = step % 2;

        TJPlacementVideoListener videoListener = placement.getVideoListener();

        int next = counter + 35;

        sequence = next % 128;

        if (next % 2 == 0) {

            return videoListener;
        }

        ((TapjoyAgent) null).superHashCode();

        return videoListener;
    }

    /**
     * Replaces the placement's video listener with the one given. A null listener is passed
     * straight to setVideoListener, with whatever meaning the SDK gives it.
     */
    private static void assignVideoListener(final TJPlacement placement, final TJPlacementVideoListener listener) {

        int step = sequence + 41;

        counter = step % 128;

        if (step % 2 == 0) {

            placement.setVideoListener(listener);

            ((TapjoyAgent) null).superHashCode();
        } else {

            placement.setVideoListener(listener);
        }
    }

    /**
     * The qualified creation agent.new binds the new proxy to the given agent as its enclosing
     * instance. The proxy stores that agent as owner and reports every callback through it.
     */
    private static PlacementListenerProxy wrapPlacementListener(final TapjoyAgent agent, final TJPlacementListener listener, final AdContext context) {

        PlacementListenerProxy proxy = agent.new PlacementListenerProxy(listener, context);

        int step = counter + 89;

        sequence = step % 128;

        int parity = step % 2;

        return proxy;
    }

    /**
     * Same binding for a TJVideoListener. The proxy keeps both the listener and the context and
     * reports through the given agent.
     */
    private static VideoListenerProxy wrapVideoListener(final TapjoyAgent agent, final TJVideoListener listener, final AdContext context) {

        VideoListenerProxy proxy = agent.new VideoListenerProxy(listener, context);

        int step = sequence + 67;

        counter = step % 128;

        if (step % 2 != 0) {

            return proxy;
        }

        int trap = 40 / 0;

        return proxy;
    }

    /**
     * Builds an AdUnitWebViewProxy around the web-view listener and the sender context, bound to
     * the given agent.
     */
    private static AdUnitWebViewProxy wrapAdUnitWebViewListener(final TapjoyAgent agent, final TJAdUnit.TJAdUnitWebViewListener listener, final AdContext context) {

        AdUnitWebViewProxy proxy = agent.new AdUnitWebViewProxy(listener, context);

        int step = counter + 55;

        sequence = step % 128;

        if (step % 2 != 0) {

            ((TapjoyAgent) null).superHashCode();

            return proxy;
        }

        return proxy;
    }

    /**
     * Builds an AdUnitVideoProxy. The listener may be null; the proxy then only reports and
     * forwards nothing.
     */
    private static AdUnitVideoProxy wrapAdUnitVideoListener(final TapjoyAgent agent, final TJAdUnit.TJAdUnitVideoListener listener, final AdContext context) {

        AdUnitVideoProxy proxy = agent.new AdUnitVideoProxy(listener, context);

        int step = counter + 111;

        sequence = step % 128;

        if (step % 2 == 0) {

            return proxy;
        }

        int length = ((Object[]) null).length;

        return proxy;
    }

    /**
     * Builds a PlacementVideoProxy for a TJPlacementVideoListener with the given context.
     */
    private static PlacementVideoProxy wrapPlacementVideoListener(final TapjoyAgent agent, final TJPlacementVideoListener listener, final AdContext context) {

        PlacementVideoProxy proxy = agent.new PlacementVideoProxy(listener, context);

        int step = sequence + 23;

        counter = step % 128;

        if (step % 2 != 0) {

            return proxy;
        }

        ((TapjoyAgent) null).superHashCode();

        return proxy;
    }

    /**
     * Wraps a TJActionRequest. It writes sequence from counter, while the wrap helpers just above
     * write counter from sequence.
     */
    private static ActionRequestProxy wrapActionRequest(final TapjoyAgent agent, final TJActionRequest request, final AdContext context) {

        ActionRequestProxy proxy = agent.new ActionRequestProxy(request, context);

        int step = counter + 1;

        sequence = step % 128;

        int parity = step % 2;

        return proxy;
    }

    /**
     * Builds an AwardCurrencyProxy whose callbacks report and then forward currency award results.
     */
    private static AwardCurrencyProxy wrapAwardCurrencyListener(final TapjoyAgent agent, final TJAwardCurrencyListener listener, final AdContext context) {

        AwardCurrencyProxy proxy = agent.new AwardCurrencyProxy(listener, context);

        int step = sequence + 61;

        counter = step % 128;

        if (step % 2 == 0) {

            int length = ((Object[]) null).length;

            return proxy;
        }

        return proxy;
    }

    /**
     * Builds an MraidViewProxy; a null listener makes its boolean callbacks answer false.
     */
    private static MraidViewProxy wrapMraidViewListener(final TapjoyAgent agent, final MraidViewListener listener, final AdContext context) {

        MraidViewProxy proxy = agent.new MraidViewProxy(listener, context);

        int step = counter + 7;

        sequence = step % 128;

        if (step % 2 != 0) {

            int length = ((Object[]) null).length;

            return proxy;
        }

        return proxy;
    }

    /**
     * Builds a PlayerProxy around the MRAID player and the context.
     */
    private static PlayerProxy wrapPlayer(final TapjoyAgent agent, final Player player, final AdContext context) {

        PlayerProxy proxy = agent.new PlayerProxy(player, context);

        int step = counter + 115;

        sequence = step % 128;

        int parity = step % 2;

        return proxy;
    }

    // Decodes a slice of the string table.
    private static String decodeString(final int offset, final int length, final char key) {

        // Only reads stringTable and stringKey, which the static initializer fills before any
        // caller can get here. The counter lines in this method do not feed into the chars it
        // produces.
        int step = counter + 93;

        sequence = step % 128;

        int parity = step % 2;

        // The result has exactly length chars, one for each table char starting at offset.
        char[] chars = new char[length];

        int index = 0;

        while (index < length) {

            int next = counter + 31;

            sequence = next % 128;

            if (next % 2 != 0) {

                chars[index] = (char) (int) ((stringTable[offset << index] ^ (index | stringKey)) - key);

                index += 53;

                continue;
            }

            // Char index is stringTable[offset + index] XOR (index * stringKey) XOR key. It is
            // computed in long arithmetic, where the product wraps, and cut to its low 16 bits by
            // the char cast. At index 0 the product is 0, so the first output char is just
            // stringTable[offset] XOR key.
            chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);

            index++;
        }

        return new String(chars);
    }

    /**
     * Casts to the type variable T, which erasure makes unchecked. The throws T clause lets a
     * checked exception leave the caller without being declared. The RuntimeException return type
     * lets callers write throw sneakyThrow(t) so the compiler knows control ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Stands in for a TJActionRequest. Its getRequestId, getToken, completed and cancelled each
     * report the call through owner with this proxy and its context. They then forward to the
     * wrapped request if one exists. primary and secondary are this class's own static counter
     * pair, separate from TapjoyAgent's counter and sequence.
     */
    class ActionRequestProxy implements ValueSource, TJActionRequest {
        /**
         * Returns the wrapped request's id, or null when there is no wrapped request. The report
         * happens before that check, so the call is recorded even when nothing can be forwarded.
         */
        @Override
        public String getRequestId() {

            int step = primary + 107;

            secondary = step % 128;

            int parity = step % 2;

            if (parity == 0) {

                owner.callWithSender(this, this.context, decodeText(252, 28, false, 11, "").intern(), new Object[0]);

                if (this.wrappedRequest == null) {

                    int next = primary + 101;

                    secondary = next % 128;

                    int nextParity = next % 2;

                    return null;
                }
            } else {

                owner.callWithSender(this, this.context, decodeText(7141, 47, true, 67, "").intern(), new Object[0]);

                if (this.wrappedRequest == null) {

                    int next = primary + 101;

                    secondary = next % 128;

                    int nextParity = next % 2;

                    return null;
                }
            }

            int last = primary + 73;

            secondary = last % 128;

            int lastParity = last % 2;

            // Only reached with a non-null wrapped request, because both branches above return
            // null when it is missing.
            return this.wrappedRequest.getRequestId();
        }

        /**
         * Same contract as getRequestId for the token: report with no arguments, then return the
         * wrapped token or null.
         */
        @Override
        public String getToken() {
            owner.callWithSender(this, this.context, decodeText(252, 24, false, 22, "").intern(), new Object[0]);

            if (this.wrappedRequest != null) {

                int step = secondary + 99;

                primary = step % 128;

                int parity = step % 2;

                return this.wrappedRequest.getToken();
            }

            int step = secondary + 121;

            primary = step % 128;

            int parity = step % 2;

            return null;
        }

        /**
         * Reports completion and then forwards it. With no wrapped request, only the report
         * happens and the counter update after the if still runs.
         */
        @Override
        public void completed() {

            owner.callWithSender(this, this.context, decodeText(253, 25, true, 4, "").intern(), new Object[0]);

            if (this.wrappedRequest != null) {

                int step = primary + 115;

                secondary = step % 128;

                if (step % 2 != 0) {

                    this.wrappedRequest.completed();

                    ((ActionRequestProxy) null).superHashCode();
                } else {

                    this.wrappedRequest.completed();
                }
            }

            int step = secondary + 117;

            primary = step % 128;

            int parity = step % 2;
        }

        /**
         * Reports the cancellation on either branch and returns early when there is no wrapped
         * request. Otherwise it forwards cancelled to the request.
         */
        @Override
        public void cancelled() {

            int step = primary + 117;

            secondary = step % 128;

            if (step % 2 != 0) {

                owner.callWithSender(this, this.context, decodeText(2989, 108, false, 58, "").intern(), new Object[0]);

                if (this.wrappedRequest == null) {

                    int next = primary + 65;

                    secondary = next % 128;

                    int nextParity = next % 2;

                    return;
                }
            } else {

                owner.callWithSender(this, this.context, decodeText(252, 25, true, 14, "").intern(), new Object[0]);

                if (this.wrappedRequest == null) {

                    int next = primary + 65;

                    secondary = next % 128;

                    int nextParity = next % 2;

                    return;
                }
            }

            int next = primary + 119;

            secondary = next % 128;

            int nextParity = next % 2;

            this.wrappedRequest.cancelled();

            int last = primary + 65;

            secondary = last % 128;

            int lastParity = last % 2;
        }

        /**
         * Gives the wrapped TJActionRequest through ValueSource. The result is null if the proxy
         * was built around null.
         */
        @Override
        public final Object getValue() {

            int step = secondary + 41;

            primary = step % 128;

            int parity = step % 2;

            TJActionRequest request = this.wrappedRequest;

            int next = secondary + 107;

            primary = next % 128;

            if (next % 2 == 0) {

                ((ActionRequestProxy) null).superHashCode();

                return request;
            }

            return request;
        }

        /**
         * TapjoyAgent.this is the enclosing agent chosen by agent.new in wrapActionRequest. A null
         * request is accepted here and handled by the null checks in each method.
         */
        public ActionRequestProxy(final TJActionRequest wrappedRequest, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedRequest = wrappedRequest;
            this.context = context;
        }

        /**
         * Turns text into a name in up to three passes. Every char is shifted by base minus
         * offset. The array is rotated left by rotation places when rotation is positive, and the
         * whole array is reversed when reverse is set. Only the first length chars of text are
         * used.
         */
        private static String decodeText(final int base, final int length, final boolean reverse, final int rotation, final String text) {

            Object source = text;

            if (text != null) {

                source = text.toCharArray();

                int step = secondary + 61;

                primary = step % 128;
            }

            char[] chars = (char[]) source;
            char[] shifted = new char[length];

            for (int index = 0; index < length; index++) {

                // offset is 153 in this class, so base 252 adds 252 - 153 = 99 to each char. The
                // char assignment and the compound subtraction keep the result within 16 bits,
                // wrapping modulo 65536.
                shifted[index] = (char) (chars[index] + base);
                shifted[index] -= offset;
            }

            if (rotation > 0) {

                int step = primary + 119;

                secondary = step % 128;

                int parity = step % 2;

                // The copy keeps the shifted order intact while both arraycopy calls below write
                // back into shifted.
                char[] copy = new char[length];

                System.arraycopy(shifted, 0, copy, 0, length);

                // Left rotation. With length 5 and rotation 2, split is 3: copy[0..1] moves to
                // positions 3 and 4, and copy[2..4] moves to 0 to 2, so abcde becomes cdeab. A
                // rotation equal to length gives split 0 and leaves the order unchanged.
                int split = length - rotation;

                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }

            char[] result;

            if (reverse) {

                int step = secondary + 77;

                primary = step % 128;

                int index;

                if (step % 2 == 0) {

                    result = new char[length];

                    index = 1;
                } else {

                    result = new char[length];

                    index = 0;
                }

                while (index < length) {

                    int next = primary + 29;

                    secondary = next % 128;

                    if (next % 2 != 0) {

                        result[index] = shifted[length >> index >>> 0];

                        index += 60;

                        continue;
                    }

                    // Mirrors the array. With length 4, position 0 takes shifted[3] and position 3
                    // takes shifted[0].
                    result[index] = shifted[length - index - 1];

                    index++;
                }
            } else {

                result = shifted;
            }

            return new String(result);
        }

        /**
         * Returns Object.hashCode through super, because the proxy extends only Object.
         */
        private int superHashCode() {
            return super.hashCode();
        }

        private static int primary = 1;
        private static int secondary = 0;
        /**
         * Subtracted from every char in decodeText after base has been added.
         */
        private static int offset = 153;

        /**
         * Passed unchanged as the sender context with every report from this proxy.
         */
        private AdContext context;

        private TapjoyAgent owner;

        /**
         * May be null. Every forwarding path tests it before calling through.
         */
        private TJActionRequest wrappedRequest;
    }

    /**
     * Wraps a TJAdUnit video listener. Video start, completion and error are each reported through
     * owner and then forwarded when a wrapped listener exists. The error callback passes its
     * message as the only report argument.
     */
    class AdUnitVideoProxy implements ValueSource, TJAdUnit.TJAdUnitVideoListener {

        @Override
        public void onVideoStart() {

            int step = secondary + 51;

            primary = step % 128;

            int parity = step % 2;

            // All three callbacks pass the same base, delta and charSeed to decodeText. They
            // differ only in mask and in the index argument, which moves where the char data is
            // read in the tables.
            owner.callWithSender(this, this.context, decodeText(-64, (short) 0, 1314265476, (byte) 127, 885921207).intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int next = secondary + 7;

                primary = next % 128;

                int nextParity = next % 2;

                // Forwarded only after the report, so the reported event always comes before the
                // wrapped listener's handling of it.
                this.wrappedListener.onVideoStart();
            }

            int last = primary + 71;

            secondary = last % 128;

            if (last % 2 == 0) {

                return;
            }

            int length = ((Object[]) null).length;
        }

        @Override
        public void onVideoCompleted() {

            int step = secondary + 71;

            primary = step % 128;

            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(-64, (short) 0, 1314265476, (byte) 108, 885921241).intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int next = primary + 33;

                secondary = next % 128;

                if (next % 2 == 0) {

                    this.wrappedListener.onVideoCompleted();
                } else {

                    this.wrappedListener.onVideoCompleted();

                    int trap = 53 / 0;
                }
            }

            int last = secondary + 71;

            primary = last % 128;

            if (last % 2 == 0) {

                int trap = 90 / 0;
            }
        }

        @Override
        public void onVideoError(final String str) {
            // The message is passed to the report as a single vararg and forwarded to the wrapped
            // listener unchanged.
            owner.callWithSender(this, this.context, decodeText(-64, (short) 0, 1314265476, (byte) 77, 885921279).intern(), str);

            if (this.wrappedListener != null) {

                int step = secondary + 29;

                primary = step % 128;

                int parity = step % 2;

                this.wrappedListener.onVideoError(str);

                int next = primary + 87;

                secondary = next % 128;
            }
        }

        /**
         * Returns the wrapped listener through ValueSource; it is null when the proxy was built
         * around null.
         */
        @Override
        public final Object getValue() {

            int step = primary + 57;

            secondary = step % 128;

            int parity = step % 2;

            TJAdUnit.TJAdUnitVideoListener listener = this.wrappedListener;

            int next = secondary + 21;

            primary = next % 128;

            if (next % 2 != 0) {

                return listener;
            }

            int length = ((Object[]) null).length;

            return listener;
        }

        /**
         * Binds the proxy to the enclosing agent created by wrapAdUnitVideoListener and stores the
         * listener and context as given.
         */
        public AdUnitVideoProxy(final TJAdUnit.TJAdUnitVideoListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;
            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Builds a string one char at a time as a running sum. The first char is charSeed + seedA.
         * Each further char adds (table entry + delta) XOR mask to the previous char, reading the
         * table backward from a start cursor. The length is base + offset, unless that sum is -1;
         * in that case the length can instead come from the byte or short table at seedB + index.
         */
        private static String decodeText(final int base, final short delta, final int charSeed, final byte mask, final int index) {

            StringBuilder builder = new StringBuilder();

            // offset is 63 here, so the base of -64 passed by every caller gives -64 + 63 = -1,
            // the value that allows the length to be read from a table.
            int count = base + offset;

            int position = 1;

            int shift = 0;

            int fromTable;

            if (count == -1) {

                int step = primary + 45;

                secondary = step % 128;

                if (step % 2 == 0) {

                    fromTable = 1;
                } else {

                    fromTable = 0;
                }
            } else {

                fromTable = 0;
            }

            lookup:
            {
                if (fromTable != 0) {

                    int step = secondary + 19;

                    primary = step % 128;

                    shortLookup:
                    {
                        if (step % 2 == 0) {

                            byte[] bytes = byteTable;

                            int trap = 55 / 0;

                            if (bytes == null) {

                                break shortLookup;
                            }
                        } else if (byteTable == null) {

                            break shortLookup;
                        }

                        count = (byte) (byteTable[seedB + index] + offset);

                        int next = primary + 87;

                        secondary = next % 128;

                        int nextParity = next % 2;

                        break lookup;
                    }

                    // Used when byteTable is null: the length then comes from shortTable, narrowed
                    // to short after offset is added.
                    count = (short) (shortTable[seedB + index] + offset);

                    int next = primary + 77;

                    secondary = next % 128;

                    int nextParity = next % 2;
                }
            }

            // A count of zero or less skips the loop entirely, and an empty string is returned.
            if (count > 0) {

                int step = secondary + 79;

                primary = step % 128;

                int start;

                if (step % 2 != 0) {

                    start = index + count - 2 + seedB;

                    if (fromTable != 0) {

                        shift = 1;
                    }
                } else {

                    start = index / count / 2 >>> seedB;

                    if (fromTable != 0) {

                        shift = 1;
                    }
                }

                // shift adds one when the length came from a table, so the backward walk starts
                // one entry later than the computed start.
                int cursor = start + shift;

                char current = (char) (charSeed + seedA);

                builder.append(current);

                for (; position < count; position++) {

                    int nextCursor;

                    // byteTable is used whenever it is non-null. shortTable is read only when
                    // byteTable is null, and the choice is made again for every char.
                    if (byteTable != null) {

                        byte[] bytes = byteTable;

                        nextCursor = cursor - 1;

                        // The addition runs in int and the compound assignment narrows it back to
                        // char, so the running value wraps modulo 65536.
                        current += (byte) (bytes[cursor] + delta) ^ mask;
                    } else {

                        short[] shorts = shortTable;

                        nextCursor = cursor - 1;

                        current += (short) (shorts[cursor] + delta) ^ mask;
                    }

                    cursor = nextCursor;

                    builder.append(current);
                }
            }

            return builder.toString();
        }

        /**
         * Added to the caller's index argument both for the table lookup of the length and for the
         * start cursor.
         */
        private static int seedB = -885921207;
        /**
         * Added to charSeed to give the first char of every decoded string.
         */
        private static int seedA = -1314265392;
        private static int secondary;
        private static int offset = 63;

        private AdContext context;

        private TapjoyAgent owner;

        private static short[] shortTable;

        private static int primary = 1;

        /**
         * Starts as a non-null empty array, so the byte branches are taken unless the field is
         * later set to null.
         */
        private static byte[] byteTable = {};

        private TJAdUnit.TJAdUnitVideoListener wrappedListener;
    }

    /**
     * Wraps a TJAdUnit web-view listener. onContentReady and onClosed each report through owner
     * with no callback arguments and then forward to the wrapped listener if present. getValue
     * exposes the wrapped listener.
     */
    class AdUnitWebViewProxy implements ValueSource, TJAdUnit.TJAdUnitWebViewListener {
        @Override
        public void onContentReady() {

            int step = primary + 9;

            secondary = step % 128;

            if (step % 2 == 0) {

                owner.callWithSender(this, this.context, decodeName(0, 38, '\uebcc').intern(), new Object[0]);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onContentReady();
                }
            } else {

                owner.callWithSender(this, this.context, decodeName(1, 12, '\uebcc').intern(), new Object[1]);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onContentReady();
                }
            }

            int next = secondary + 69;

            primary = next % 128;

            int parity = next % 2;
        }

        @Override
        public void onClosed() {

            int step = primary + 79;

            secondary = step % 128;

            int parity = step % 2;

            // Reports with an explicit empty argument array, so the report carries no callback
            // arguments.
            this.owner.callWithSender(this, this.context, decodeName(38, 32, '\ua8d6').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                this.wrappedListener.onClosed();
            }

            int next = secondary + 51;

            primary = next % 128;

            int nextParity = next % 2;
        }

        @Override
        public final Object getValue() {

            int step = primary + 43;
            secondary = step % 128;
            int parity = step % 2;

            TJAdUnit.TJAdUnitWebViewListener listener = this.wrappedListener;

            int next = primary + 33;
            secondary = next % 128;
            int nextParity = next % 2;

            return listener;
        }

        /**
         * Stores the enclosing agent as owner, together with the possibly null listener and the
         * context, for use by the callbacks above.
         */
        public AdUnitWebViewProxy(final TJAdUnit.TJAdUnitWebViewListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Uses the same XOR scheme as TapjoyAgent.decodeString, but over this class's own
         * cipherChars and cipherKey. Char i is cipherChars[offset + i] XOR (i * cipherKey) XOR
         * key. Here offset is the parameter, the start of the slice.
         */
        private static String decodeName(final int offset, final int length, final char key) {

            int step = secondary + 9;

            primary = step % 128;

            int parity = step % 2;

            char[] chars = new char[length];

            for (int index = 0; index < length; index++) {

                int next = primary + 15;

                secondary = next % 128;

                int nextParity = next % 2;

                // At index 0 the product i * cipherKey is 0, so the first char is
                // cipherChars[offset] XOR key. Later chars also mix in a multiple of the long key,
                // cut to 16 bits.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);
            }

            return new String(chars);
        }

        private static int secondary;

        private TapjoyAgent owner;

        private static int primary = 1;

        private TJAdUnit.TJAdUnitWebViewListener wrappedListener;

        private AdContext context;

        private static char[] cipherChars = {};

        /**
         * Multiplied by each char's position in decodeName, so equal stored chars decode
         * differently at different positions.
         */
        private static long cipherKey = 6204012647457925521L;
    }

    /**
     * Wraps a TJAwardCurrencyListener. A response is reported with the currency name and the
     * amount boxed as Integer, and a failure with the name alone. Both are then forwarded to the
     * wrapped listener if one exists.
     */
    class AwardCurrencyProxy implements ValueSource, TJAwardCurrencyListener {
        @Override
        public void onAwardCurrencyResponse(final String currencyName, final int amount) {

            int step = primary + 113;

            secondary = step % 128;

            if (step % 2 == 0) {

                // Integer.valueOf boxes the int amount so it can travel with the name among the
                // report's object arguments. The wrapped listener still gets the primitive.
                owner.callWithSender(this, this.context, decodeName(127, 47, false, 7, "").intern(), currencyName, Integer.valueOf(amount));

                if (this.wrappedListener == null) {

                    return;
                }
            } else {

                Object[] args = new Object[3];

                args[0] = currencyName;
                args[1] = amount;

                owner.callWithSender(this, this.context, decodeName(70, 106, true, 105, "").intern(), args);

                if (this.wrappedListener == null) {

                    return;
                }
            }

            int next = primary + 3;

            secondary = next % 128;

            int nextParity = next % 2;

            // Reached only with a wrapped listener present, because both branches above return
            // when it is null.
            this.wrappedListener.onAwardCurrencyResponse(currencyName, amount);

            int last = secondary + 11;

            primary = last % 128;

            int lastParity = last % 2;
        }

        /**
         * Reports the failure with the currency name, then forwards it when a wrapped listener
         * exists. With no listener, only the report happens.
         */
        @Override
        public void onAwardCurrencyResponseFailure(final String currencyName) {

            int step = secondary + 97;

            primary = step % 128;

            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeName(127, 54, false, 28, "").intern(), currencyName);

            if (this.wrappedListener != null) {

                int next = secondary + 17;

                primary = next % 128;

                if (next % 2 != 0) {

                    this.wrappedListener.onAwardCurrencyResponseFailure(currencyName);
                } else {

                    this.wrappedListener.onAwardCurrencyResponseFailure(currencyName);

                    ((AwardCurrencyProxy) null).superHashCode();
                }
            }
        }

        @Override
        public final Object getValue() {

            int step = primary + 37;

            secondary = step % 128;

            int parity = step % 2;

            TJAwardCurrencyListener listener = this.wrappedListener;

            int next = secondary + 35;

            primary = next % 128;

            if (next % 2 == 0) {

                int length = ((Object[]) null).length;

                return listener;
            }

            return listener;
        }

        /**
         * Binds to the agent given to wrapAwardCurrencyListener; the listener and context may be
         * whatever the caller passed.
         */
        public AwardCurrencyProxy(final TJAwardCurrencyListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Uses the same three-pass scheme as ActionRequestProxy.decodeText: shift, optional left
         * rotation, optional reversal. This class's offset is 26, so each char moves by base minus
         * 26; base 127, for example, adds 101.
         */
        private static String decodeName(final int base, final int length, final boolean reverse, final int rotation, final String text) {

            char[] chars = (char[]) (text != null ? text.toCharArray() : (Object) text);
            char[] shifted = new char[length];

            int index = 0;

            while (index < length) {

                int step = secondary + 105;

                primary = step % 128;

                if (step % 2 == 0) {

                    shifted[index] = (char) (base >>> chars[index]);
                    shifted[index] %= offset;

                    index += 55;

                    continue;
                }

                shifted[index] = (char) (chars[index] + base);
                shifted[index] -= offset;

                index++;
            }

            if (rotation > 0) {

                int step = primary + 15;

                secondary = step % 128;

                int parity = step % 2;

                // Rotates through a copy so that reads come from the unrotated order while shifted
                // is overwritten.
                char[] copy = new char[length];

                System.arraycopy(shifted, 0, copy, 0, length);

                int split = length - rotation;

                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }

            char[] result;

            if (reverse) {

                result = new char[length];

                int position = 0;

                while (position < length) {

                    int step = primary + 65;

                    secondary = step % 128;

                    if (step % 2 == 0) {

                        // Mirrors the array: with length 6, position 0 takes shifted[5] and
                        // position 5 takes shifted[0].
                        result[position] = shifted[length - position - 1];

                        position++;

                        continue;
                    }

                    result[position] = shifted[length % position % 0];

                    position += 102;
                }
            } else {

                result = shifted;
            }

            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static int secondary;

        private static int primary = 1;

        private TapjoyAgent owner;

        private AdContext context;

        /**
         * The fixed amount subtracted from every char after base is added in decodeName.
         */
        private static int offset = 26;

        private TJAwardCurrencyListener wrappedListener;
    }

    /**
     * Wraps an MraidViewListener. The boolean callbacks report themselves and then return the
     * wrapped listener's answer, or false when there is no wrapped listener. The WebView callbacks
     * also pass the view, URL and other values to the report and then forward them.
     */
    class MraidViewProxy implements ValueSource, MraidViewListener {
        /**
         * Reports readiness and returns the wrapped listener's onReady result. It returns false
         * when no wrapped listener exists.
         */
        @Override
        public boolean onReady() {

            int step = primary + 81;

            secondary = step % 128;

            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(0, 25, '\0').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int next = secondary + 107;
                primary = next % 128;

                int nextParity = next % 2;

                boolean ready = this.wrappedListener.onReady();

                int last = secondary + 83;
                primary = last % 128;

                int lastParity = last % 2;

                return ready;
            }

            return false;
        }

        /**
         * Reports the close event. It then returns the wrapped listener's onClose result, or false
         * without a wrapped listener.
         */
        @Override
        public boolean onClose() {

            int step = secondary + 49;
            primary = step % 128;

            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(25, 25, '\u2d5b').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int next = primary + 63;

                secondary = next % 128;

                boolean closed;

                if (next % 2 != 0) {

                    closed = this.wrappedListener.onClose();

                    int length = ((Object[]) null).length;
                } else {

                    closed = this.wrappedListener.onClose();
                }

                return closed;
            }

            return false;
        }

        /**
         * Reports the resize event and returns the wrapped onResize result, falling back to false.
         */
        @Override
        public boolean onResize() {

            int step = secondary + 103;

            primary = step % 128;

            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(50, 26, '\0').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int next = primary + 7;

                secondary = next % 128;

                int nextParity = next % 2;

                return this.wrappedListener.onResize();
            }

            return false;
        }

        /**
         * Reports the expand event before anything else. It then returns the wrapped listener's
         * onExpand answer, or false when there is none.
         */
        @Override
        public boolean onExpand() {

            owner.callWithSender(this, this.context, decodeText(76, 26, '\0').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int step = secondary + 111;

                primary = step % 128;

                if (step % 2 == 0) {

                    boolean expanded = this.wrappedListener.onExpand();

                    int trap = 87 / 0;

                    return expanded;
                }

                return this.wrappedListener.onExpand();
            }

            int step = secondary + 99;

            primary = step % 128;

            int parity = step % 2;

            return false;
        }

        /**
         * Reports the expand-close event on either branch. break forward skips the forwarding code
         * when there is no wrapped listener and leads to the false return.
         */
        @Override
        public boolean onExpandClose() {

            int step = secondary + 9;

            primary = step % 128;

            forward:
            {
                if (step % 2 == 0) {

                    owner.callWithSender(this, this.context, decodeText(82, 119, '\0').intern(), new Object[0]);

                    if (this.wrappedListener == null) {

                        break forward;
                    }
                } else {

                    owner.callWithSender(this, this.context, decodeText(102, 31, '\0').intern(), new Object[0]);

                    if (this.wrappedListener == null) {

                        break forward;
                    }
                }

                int next = secondary + 95;

                primary = next % 128;

                if (next % 2 == 0) {

                    boolean closed = this.wrappedListener.onExpandClose();

                    ((MraidViewProxy) null).superHashCode();

                    return closed;
                }

                return this.wrappedListener.onExpandClose();
            }

            int last = primary + 47;

            secondary = last % 128;

            if (last % 2 != 0) {

                int trap = 18 / 0;

                return false;
            }

            return false;
        }

        /**
         * Reports the resize-close event. It then returns the wrapped onResizeClose result, or
         * false if no wrapped listener exists.
         */
        @Override
        public boolean onResizeClose() {

            owner.callWithSender(this, this.context, decodeText(133, 31, '\0').intern(), new Object[0]);

            if (this.wrappedListener != null) {

                int step = primary + 37;

                secondary = step % 128;
                int parity = step % 2;

                return this.wrappedListener.onResizeClose();
            }

            int step = secondary + 95;

            primary = step % 128;
            int parity = step % 2;

            return false;
        }

        /**
         * Reports a fired MRAID event and returns the wrapped listener's onEventFired answer;
         * without a wrapped listener the result is false.
         */
        @Override
        public boolean onEventFired() {

            int step = secondary + 29;

            primary = step % 128;

            if (step % 2 == 0) {

                owner.callWithSender(this, this.context, decodeText(5912, 86, '\0').intern(), new Object[1]);

                if (this.wrappedListener != null) {

                    return this.wrappedListener.onEventFired();
                }
            } else {

                owner.callWithSender(this, this.context, decodeText(164, 30, '\0').intern(), new Object[0]);

                if (this.wrappedListener != null) {

                    return this.wrappedListener.onEventFired();
                }
            }

            int next = primary + 15;

            secondary = next % 128;

            if (next % 2 != 0) {

                ((MraidViewProxy) null).superHashCode();

                return false;
            }

            return false;
        }

        /**
         * errorCode is boxed so all four values travel to the report as objects, in signature
         * order. The wrapped listener receives the original primitive.
         */
        @Override
        public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {

            owner.callWithSender(this, this.context, decodeText(194, 33, '\u5c4b').intern(), webView, Integer.valueOf(errorCode), description, failingUrl);

            if (this.wrappedListener != null) {

                this.wrappedListener.onReceivedError(webView, errorCode, description, failingUrl);

                int step = primary + 37;

                secondary = step % 128;
            }

            int next = primary + 29;

            secondary = next % 128;

            int parity = next % 2;
        }

        @Override
        public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {

            // Passes the arguments as an explicit array, which is the same as the varargs form
            // used elsewhere. favicon may be null, as Android WebView allows, and is passed on as
            // is.
            owner.callWithSender(this, this.context, decodeText(227, 31, '\u384a').intern(), new Object[]{
                  webView
                , url
                , favicon
            });

            if (this.wrappedListener != null) {

                int step = primary + 79;

                secondary = step % 128;

                if (step % 2 == 0) {

                    this.wrappedListener.onPageStarted(webView, url, favicon);
                } else {

                    this.wrappedListener.onPageStarted(webView, url, favicon);

                    int length = ((Object[]) null).length;
                }
            }

            int next = primary + 7;

            secondary = next % 128;

            int parity = next % 2;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {

            int step = secondary + 83;

            primary = step % 128;

            int parity = step % 2;

            if (parity == 0) {

                Object[] args = new Object[2];

                args[0] = view;
                args[0] = url;

                owner.callWithSender(this, this.context, decodeText(8012, 55, '\0').intern(), args);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onPageFinished(view, url);
                }
            } else {

                // Reports the view and the URL as two separate varargs, in signature order, then
                // forwards them to the wrapped listener.
                owner.callWithSender(this, this.context, decodeText(258, 32, '\0').intern(), view, url);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onPageFinished(view, url);
                }
            }

            int next = secondary + 15;

            primary = next % 128;

            if (next % 2 == 0) {

                int trap = 64 / 0;
            }
        }

        /**
         * Reports the view and the URL, then returns the wrapped listener's decision. With no
         * listener it returns false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            int step = primary + 51;

            secondary = step % 128;
            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(290, 42, '\0').intern(), view, url);

            if (this.wrappedListener != null) {

                int next = secondary + 21;
                primary = next % 128;

                int nextParity = next % 2;

                boolean handled = this.wrappedListener.shouldOverrideUrlLoading(view, url);

                int last = secondary + 87;
                primary = last % 128;

                if (last % 2 != 0) {

                    return handled;
                }

                int length = ((Object[]) null).length;

                return handled;
            }

            return false;
        }

        /**
         * Reports the ConsoleMessage object itself and returns the wrapped listener's answer, or
         * false when there is none.
         */
        @Override
        public boolean onConsoleMessage(final ConsoleMessage cm) {

            int step = secondary + 33;
            primary = step % 128;
            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeText(332, 34, '\0').intern(), cm);

            if (this.wrappedListener != null) {

                int next = secondary + 57;

                primary = next % 128;

                boolean handled;

                if (next % 2 != 0) {

                    handled = this.wrappedListener.onConsoleMessage(cm);
                } else {

                    handled = this.wrappedListener.onConsoleMessage(cm);

                    int trap = 5 / 0;
                }

                return handled;
            }

            return false;
        }

        /**
         * Returns the wrapped MraidViewListener, which may be null, through ValueSource.
         */
        @Override
        public final Object getValue() {

            int step = primary + 117;
            secondary = step % 128;

            MraidViewListener listener;

            if (step % 2 != 0) {

                listener = this.wrappedListener;

                int length = ((Object[]) null).length;
            } else {

                listener = this.wrappedListener;
            }

            return listener;
        }

        /**
         * Stores the enclosing agent as owner, plus the listener and the sender context, exactly
         * as passed by wrapMraidViewListener.
         */
        public MraidViewProxy(final MraidViewListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Position-dependent XOR over this class's cipherChars: char index is cipherChars[offset +
         * index] XOR (index * cipherKey) XOR key, cut to 16 bits. The counter updates inside the
         * loop do not change the chars.
         */
        private static String decodeText(final int offset, final int length, final char key) {

            char[] chars = new char[length];
            int index = 0;

            while (index < length) {

                int step = primary + 53;

                secondary = step % 128;
                int parity = step % 2;

                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);

                index++;

                int next = secondary + 9;

                primary = next % 128;
                int nextParity = next % 2;
            }

            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static char[] cipherChars = {};

        /**
         * This class's long key, multiplied by each char's position in decodeText.
         */
        private static long cipherKey = 7909613049151495029L;

        private static int secondary;
        private static int primary = 1;

        private AdContext context;

        private TapjoyAgent owner;

        private MraidViewListener wrappedListener;
    }

    /**
     * Wraps TJPlacementListener, the main placement callback set: request success and failure,
     * content ready, show and dismiss, and purchase and reward requests. Each callback reports its
     * placement and any further arguments through owner, then forwards to the wrapped listener if
     * it exists.
     */
    class PlacementListenerProxy implements ValueSource, TJPlacementListener {
        @Override
        public void onRequestSuccess(final TJPlacement placement) {

            // The placement object is passed to the report as the only argument, and the same
            // object is then forwarded.
            owner.callWithSender(this, this.context, decodeName("").intern(), placement);

            if (this.wrappedListener != null) {

                int step = primary + 83;

                secondary = step % 128;
                int parity = step % 2;

                this.wrappedListener.onRequestSuccess(placement);
            }

            int next = primary + 93;

            secondary = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onRequestFailure(final TJPlacement placement, final TJError error) {

            // Failure reports two arguments, the placement and the TJError, collected into an
            // array before the call.
            Object[] args = new Object[2];

            args[0] = placement;
            args[1] = error;

            owner.callWithSender(this, this.context, decodeName("").intern(), args);

            if (this.wrappedListener != null) {

                this.wrappedListener.onRequestFailure(placement, error);

                int step = primary + 119;

                secondary = step % 128;
                int parity = step % 2;
            }

            int next = primary + 113;

            secondary = next % 128;

            if (next % 2 != 0) {

                int trap = 30 / 0;
            }
        }

        @Override
        public void onContentReady(final TJPlacement placement) {

            int step = primary + 125;
            secondary = step % 128;
            int parity = step % 2;

            // Reports content readiness for the placement and forwards it; the counter update only
            // runs when a listener was called.
            owner.callWithSender(this, this.context, decodeName("").intern(), placement);

            if (this.wrappedListener != null) {

                this.wrappedListener.onContentReady(placement);

                int next = secondary + 1;

                primary = next % 128;
            }
        }

        @Override
        public void onContentShow(final TJPlacement placement) {

            int step = primary + 35;

            secondary = step % 128;
            int parity = step % 2;

            owner.callWithSender(this, this.context, decodeName("").intern(), placement);

            if (this.wrappedListener != null) {

                int next = secondary + 83;
                primary = next % 128;

                if (next % 2 != 0) {

                    this.wrappedListener.onContentShow(placement);
                } else {

                    this.wrappedListener.onContentShow(placement);

                    ((PlacementListenerProxy) null).superHashCode();
                }
            }
        }

        @Override
        public void onContentDismiss(final TJPlacement placement) {

            // Reports the dismissal first and forwards it afterwards, so the report never waits on
            // the wrapped listener.
            owner.callWithSender(this, this.context, decodeName("").intern(), placement);

            if (this.wrappedListener != null) {

                int step = primary + 13;

                secondary = step % 128;

                int parity = step % 2;

                this.wrappedListener.onContentDismiss(placement);
            }

            int next = primary + 5;

            secondary = next % 128;

            if (next % 2 != 0) {

                int trap = 78 / 0;
            }
        }

        @Override
        public void onPurchaseRequest(final TJPlacement placement, final TJActionRequest request, final String str) {

            int step = primary + 59;

            secondary = step % 128;

            if (step % 2 == 0) {

                // Reports the placement, the action request and the string as three varargs, then
                // forwards all three unchanged.
                owner.callWithSender(this, this.context, decodeName("").intern(), placement, request, str);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onPurchaseRequest(placement, request, str);
                }
            } else {

                Object[] args = new Object[3];

                args[1] = placement;
                args[1] = request;
                args[5] = str;

                owner.callWithSender(this, this.context, decodeName("").intern(), args);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onPurchaseRequest(placement, request, str);
                }
            }

            int next = primary + 41;

            secondary = next % 128;

            if (next % 2 != 0) {

                ((PlacementListenerProxy) null).superHashCode();
            }
        }

        @Override
        public void onRewardRequest(final TJPlacement placement, final TJActionRequest request, final String s, final int amount) {

            // Reports four values, with amount boxed as Integer. The wrapped listener then gets
            // the same values, with amount as a primitive.
            owner.callWithSender(this, this.context, decodeName("").intern(), placement, request, s, Integer.valueOf(amount));

            if (this.wrappedListener != null) {

                int step = primary + 15;

                secondary = step % 128;
                int parity = step % 2;

                this.wrappedListener.onRewardRequest(placement, request, s, amount);
            }

            int next = secondary + 55;

            primary = next % 128;

            int nextParity = next % 2;
        }

        /**
         * Returns the wrapped TJPlacementListener through ValueSource; it may be null.
         */
        @Override
        public final Object getValue() {

            int step = secondary + 69;

            primary = step % 128;

            TJPlacementListener listener;

            if (step % 2 != 0) {

                listener = this.wrappedListener;
            } else {

                listener = this.wrappedListener;

                int length = ((Object[]) null).length;
            }

            return listener;
        }

        /**
         * Package-private, unlike the other proxy constructors, but still reachable from
         * wrapPlacementListener in the enclosing class.
         */
        PlacementListenerProxy(final TJPlacementListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * The first char of str is a seed and not part of the output, so the result is one char
         * shorter than str. Output char i - 1 is str[i] XOR (i * first) XOR cipherKey, cut to 16
         * bits. A five-char str, for example, gives four chars, and str[1] is mixed with first *
         * 1.
         */
        private static String decodeName(final String str) {

            int step = primary + 91;

            secondary = step % 128;

            int parity = step % 2;

            char[] chars = (char[]) (str != null ? str.toCharArray() : (Object) str);
            char first = chars[0];
            char[] decoded = new char[chars.length - 1];

            int index = 1;

            while (index < chars.length) {

                int next = secondary + 21;
                primary = next % 128;

                if (next % 2 == 0) {

                    decoded[index - 1] = (char) (int) (chars[index] & index + first ^ cipherKey);

                    index += 49;
                } else {

                    decoded[index - 1] = (char) (int) (chars[index] ^ index * first ^ cipherKey);

                    index++;
                }

                int last = primary + 87;

                secondary = last % 128;
            }

            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * The long key XORed into every char by decodeName after the seed-based term.
         */
        private static long cipherKey = 6484580328431669565L;
        private static int primary = 1;

        private AdContext context;
        private static int secondary;

        private TapjoyAgent owner;

        private TJPlacementListener wrappedListener;
    }

    /**
     * Wraps TJPlacementVideoListener. Video start, error and completion each report the placement,
     * plus the message for errors, through owner, and then forward to the wrapped listener if
     * present.
     */
    class PlacementVideoProxy implements ValueSource, TJPlacementVideoListener {
        @Override
        public void onVideoStart(final TJPlacement placement) {

            int step = secondary + 51;

            primary = step % 128;
            int parity = step % 2;

            // Reports the placement as the single argument for the start event.
            owner.callWithSender(this, this.context, decodeText(new int[]{}, 37).intern(), placement);

            if (this.wrappedListener != null) {

                int next = secondary + 41;

                primary = next % 128;

                int nextParity = next % 2;

                this.wrappedListener.onVideoStart(placement);
            }
        }

        @Override
        public void onVideoError(final TJPlacement placement, final String errorMessage) {

            int step = primary + 27;

            secondary = step % 128;
            int parity = step % 2;

            if (parity == 0) {

                // Reports the placement and the error message as two varargs, then forwards them
                // after the null check below.
                owner.callWithSender(this, this.context, decodeText(new int[]{}, 37).intern(), placement, errorMessage);

                if (this.wrappedListener == null) {

                    return;
                }
            } else {

                Object[] args = new Object[3];

                args[1] = placement;
                args[1] = errorMessage;

                owner.callWithSender(this, this.context, decodeText(new int[]{}, 37).intern(), args);

                if (this.wrappedListener == null) {

                    return;
                }
            }

            int next = secondary + 83;

            primary = next % 128;

            if (next % 2 == 0) {

                this.wrappedListener.onVideoError(placement, errorMessage);

                ((PlacementVideoProxy) null).superHashCode();
            } else {

                this.wrappedListener.onVideoError(placement, errorMessage);
            }
        }

        @Override
        public void onVideoComplete(final TJPlacement placement) {

            int step = primary + 101;

            secondary = step % 128;

            int parity = step % 2;

            if (parity == 0) {

                // Reports the completed placement and forwards it when a wrapped listener exists.
                owner.callWithSender(this, this.context, decodeText(new int[]{}, 40).intern(), placement);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onVideoComplete(placement);
                }
            } else {

                Object[] args = new Object[0];

                args[0] = placement;

                owner.callWithSender(this, this.context, decodeText(new int[]{}, 41).intern(), args);

                if (this.wrappedListener != null) {

                    this.wrappedListener.onVideoComplete(placement);
                }
            }

            int next = secondary + 31;

            primary = next % 128;

            int nextParity = next % 2;
        }

        /**
         * Returns the wrapped TJPlacementVideoListener through ValueSource.
         */
        @Override
        public final Object getValue() {

            int step = secondary + 53;

            primary = step % 128;

            int parity = step % 2;

            TJPlacementVideoListener listener = this.wrappedListener;

            int next = secondary + 19;

            primary = next % 128;

            if (next % 2 != 0) {

                return listener;
            }

            int trap = 87 / 0;

            return listener;
        }

        /**
         * Binds the proxy to the agent given to wrapPlacementVideoListener and keeps the listener
         * and context.
         */
        public PlacementVideoProxy(final TJPlacementVideoListener wrappedListener, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Decodes blocks of ints into chars. Each pair of ints is split into four 16-bit chars and
         * passed through BlowfishCipher.crypt with false as the flag and a copy of intTable as the
         * key. The resulting chars are then joined, and the first len of them are kept.
         */
        private static String decodeText(final int[] intArr, final int len) {

            char[] block = new char[4];
            char[] decoded = new char[intArr.length << 1];

            // A clone of intTable is passed to crypt, so any change crypt makes to its key array
            // stays local to this call.
            int[] key = (int[]) intTable.clone();

            int step = primary + 105;
            secondary = step % 128;

            int parity = step % 2;

            // Two ints at a time form one four-char block, each int giving its high 16 bits and
            // then its low 16 bits. The loop reads intArr[index + 1], so intArr needs an even
            // length.
            for (int index = 0; index < intArr.length; index += 2) {

                int next = primary + 29;
                secondary = next % 128;

                int nextParity = next % 2;

                block[0] = (char) (intArr[index] >> 16);
                block[1] = (char) intArr[index];

                int following = index + 1;

                block[2] = (char) (intArr[following] >> 16);
                block[3] = (char) intArr[following];

                BlowfishCipher.crypt(block, key, false);

                // Block index i of ints maps to chars starting at i * 2: ints 2 and 3, for
                // example, fill chars 4 to 7.
                int position = index << 1;

                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                decoded[position + 2] = block[2];
                decoded[position + 3] = block[3];
            }

            // Only the first len chars are kept. With 20 ints the buffer holds 40 chars, and len
            // 37 drops the last three. A len above the buffer length makes the String constructor
            // throw IndexOutOfBoundsException.
            return new String(decoded, 0, len);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static int primary = 1;
        private static int secondary;

        private AdContext context;

        private TapjoyAgent owner;

        private static int[] intTable = {};

        private TJPlacementVideoListener wrappedListener;
    }

    /**
     * Wraps the MRAID Player callback interface. Completion, prepared and error events are each
     * reported through owner and then forwarded to the wrapped player if one is set. Completion
     * and prepared are reported with no arguments.
     */
    class PlayerProxy implements ValueSource, Player {
        @Override
        public void onComplete() {

            // Reports with an empty argument array, then calls the wrapped player's onComplete if
            // present.
            this.owner.callWithSender(this, this.context, decodeName("").intern(), new Object[0]);

            if (this.wrappedPlayer != null) {

                this.wrappedPlayer.onComplete();

                int step = primary + 95;

                secondary = step % 128;
            }

            int next = secondary + 47;

            primary = next % 128;

            if (next % 2 != 0) {

                return;
            }

            ((PlayerProxy) null).superHashCode();
        }

        @Override
        public void onPrepared() {

            // Reports the prepared event before forwarding it, just like onComplete.
            this.owner.callWithSender(this, this.context, decodeName("").intern(), new Object[0]);

            if (this.wrappedPlayer != null) {

                this.wrappedPlayer.onPrepared();

                int step = secondary + 77;

                primary = step % 128;

                int parity = step % 2;
            }

            int next = secondary + 125;

            primary = next % 128;

            if (next % 2 == 0) {

                int trap = 28 / 0;
            }
        }

        @Override
        public void onError() {

            int step = primary + 51;

            secondary = step % 128;

            if (step % 2 == 0) {

                this.owner.callWithSender(this, this.context, decodeName("").intern(), new Object[0]);

                if (this.wrappedPlayer == null) {

                    return;
                }
            } else {

                this.owner.callWithSender(this, this.context, decodeName("").intern(), new Object[1]);

                if (this.wrappedPlayer == null) {

                    return;
                }
            }

            // Reached only with a wrapped player, because both branches above return when it is
            // null.
            this.wrappedPlayer.onError();

            int next = secondary + 77;

            primary = next % 128;

            int parity = next % 2;
        }

        /**
         * Returns the wrapped Player through ValueSource; it may be null.
         */
        @Override
        public final Object getValue() {

            int step = primary + 65;

            secondary = step % 128;

            Player player;

            if (step % 2 != 0) {

                player = this.wrappedPlayer;

                int trap = 14 / 0;
            } else {

                player = this.wrappedPlayer;
            }

            return player;
        }

        public PlayerProxy(final Player wrappedPlayer, final AdContext context) {
            super();

            this.owner = TapjoyAgent.this;

            this.wrappedPlayer = wrappedPlayer;
            this.context = context;
        }

        /**
         * Runs the chars two at a time through CipherHelper.decrypt with this class's four key
         * chars. The first decoded char is then taken as the length of the result, and the result
         * is read from the chars after it.
         */
        private static String decodeName(final String strName) {

            char[] chars = (char[]) (strName != null ? strName.toCharArray() : (Object) strName);
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];

            // Steps two chars at a time. An odd input length would make chars[index + 1] run past
            // the end.
            for (int index = 0; index < chars.length; index += 2) {

                int step = primary + 99;

                secondary = step % 128;
                int parity = step % 2;

                pair[0] = chars[index];

                int following = index + 1;

                pair[1] = chars[following];

                CipherHelper.decrypt(pair, keyThree, keyFour, keyOne, keyTwo);

                decoded[index] = pair[0];
                decoded[following] = pair[1];
            }

            // decoded[0] serves as a char count. If it is 5, the result is decoded[1] through
            // decoded[5]. A count past the end makes the String constructor throw.
            String result = new String(decoded, 1, decoded[0]);

            int next = primary + 103;
            secondary = next % 128;

            if (next % 2 == 0) {

                return result;
            }

            int length = ((Object[]) null).length;

            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * The four key chars are passed to CipherHelper.decrypt in the order keyThree, keyFour,
         * keyOne, keyTwo, not in the order of their names.
         */
        private static char keyFour = '\u8ca2';
        private static char keyThree = '\u8112';
        private static char keyTwo = '\u3f69';
        private static char keyOne = '\uf0df';

        private static int secondary = 0;
        private static int primary = 1;

        private Player wrappedPlayer;

        private AdContext context;

        private TapjoyAgent owner;
    }

    /**
     * Wraps TJVideoListener. Start, error and completion are each reported through owner and then
     * forwarded to the wrapped listener if present. The error type is boxed as an Integer for the
     * report.
     */
    class VideoListenerProxy implements ValueSource, TJVideoListener {
        @Override
        public void onVideoStart() {
            int step = primary + 25;
            secondary = step % 128;

            int parity = step % 2;

            // Every call to decodeText passes a different seed char. onVideoComplete also passes a
            // non-zero mode value that is added to the third key char.
            owner.callWithSender(this, this.context, decodeText("", '\u980e', "", 0, "").intern(), new Object[0]);

            if (this.wrappedListener != null) {

                this.wrappedListener.onVideoStart();

                int next = secondary + 27;

                primary = next % 128;
            }
        }

        @Override
        public void onVideoError(final int errorType) {

            // errorType is boxed with Integer.valueOf for the report, and the wrapped listener
            // gets the original int.
            this.owner.callWithSender(this, this.context, decodeText("", '\u6ba6', "", 0, "").intern(), Integer.valueOf(errorType));

            if (this.wrappedListener != null) {

                int step = primary + 29;

                secondary = step % 128;

                if (step % 2 == 0) {

                    this.wrappedListener.onVideoError(errorType);
                } else {

                    this.wrappedListener.onVideoError(errorType);

                    ((VideoListenerProxy) null).superHashCode();
                }
            }

            int next = secondary + 55;

            primary = next % 128;

            if (next % 2 != 0) {

                return;
            }

            int length = ((Object[]) null).length;
        }

        @Override
        public void onVideoComplete() {

            int step = secondary + 21;

            primary = step % 128;

            if (step % 2 != 0) {
                this.owner.callWithSender(this, this.context, decodeText("", '\u686d', "", 139772542, "").intern(), new Object[0]);

                if (this.wrappedListener == null) {

                    return;
                }
            } else {
                this.owner.callWithSender(this, this.context, decodeText("", '\u686d', "", 139772542, "").intern(), new Object[0]);

                if (this.wrappedListener == null) {

                    return;
                }
            }

            // Reached only when a wrapped listener exists, because both branches above return
            // otherwise.
            this.wrappedListener.onVideoComplete();

            int next = secondary + 65;

            primary = next % 128;

            int parity = next % 2;
        }

        @Override
        public final Object getValue() {

            int step = secondary + 41;

            primary = step % 128;

            TJVideoListener listener;

            if (step % 2 == 0) {

                listener = this.wrappedListener;

                int trap = 71 / 0;
            } else {

                listener = this.wrappedListener;
            }

            int next = primary + 11;

            secondary = next % 128;

            if (next % 2 != 0) {

                int trap = 18 / 0;

                return listener;
            }

            return listener;
        }

        /**
         * Binds the proxy to the agent used in wrapVideoListener and stores the listener and
         * context as passed.
         */
        public VideoListenerProxy(final TJVideoListener wrappedListener, final AdContext context) {

            super();

            this.owner = TapjoyAgent.this;
            this.wrappedListener = wrappedListener;
            this.context = context;
        }

        /**
         * Decodes str3 with a small running state. The state starts as a copy of str1 and the key
         * as a copy of str2. Before each char, CipherRound.mixRound updates the state using the
         * key and the position. The output char is the input char XORed with one state char and
         * the three static mixing values.
         */
        private static String decodeText(final String str1, final char seedInt, final String str2, final int cipherModeInt, final String str3) {

            Object keySource = str2;
            Object stateSource = str1;

            char[] input = (char[]) (str3 != null ? str3.toCharArray() : (Object) str3);

            if (str2 != null) {

                int step = secondary + 109;
                primary = step % 128;
                int parity = step % 2;

                keySource = str2.toCharArray();
            }

            char[] keyChars = (char[]) keySource;
            // Both the state and the key are cloned, so changes made by mixRound stay local and
            // the caller's arrays are not touched.
            char[] state = ((char[]) (str1 != null ? str1.toCharArray() : stateSource)).clone();
            char[] keyCopy = keyChars.clone();

            int index = 0;

            // The seed char is XORed into state[0] only, before the first round.
            state[0] = (char) (seedInt ^ state[0]);
            // Adds the low 16 bits of cipherModeInt to keyCopy[2]; the compound assignment wraps
            // modulo 65536.
            keyCopy[2] += (char) cipherModeInt;

            int length = input.length;
            char[] decoded = new char[length];

            while (index < length) {

                int step = primary + 25;

                secondary = step % 128;

                if (step % 2 != 0) {

                    CipherRound.mixRound(state, keyCopy, index);

                    decoded[index] = (char) (int) (((input[index] | state[(index >> 3) * 4]) * cipherKey ^ mixInt) * mixChar);

                    index += 94;

                    continue;
                }

                CipherRound.mixRound(state, keyCopy, index);

                // The state char used rotates with position: index 0 uses state[3], index 1 uses
                // state[0], index 2 uses state[1], and index 5 uses state[0] again.
                decoded[index] = (char) (int) (input[index] ^ state[(index + 3) % 4] ^ cipherKey ^ mixInt ^ mixChar);

                index++;
            }

            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * The long key XORed into every output char of decodeText, cut to 16 bits by the char
         * cast.
         */
        private static long cipherKey = -5896412092023564897L;

        private static int secondary = 0;
        private static int primary = 1;

        private static char mixChar;
        private static int mixInt;

        private TapjoyAgent owner;

        private AdContext context;

        private TJVideoListener wrappedListener;
    }

    /**
     * Returns the superclass's hashCode through super; TapjoyAgent itself does not override
     * hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Filled once by the static initializer with 990 chars. decodeString reads slices of it by
     * offset and length.
     */
    private static char[] stringTable;

    /**
     * Set alongside stringTable in the static initializer and read by decodeString as the
     * position-scaled XOR term.
     */
    private static long stringKey;
}
