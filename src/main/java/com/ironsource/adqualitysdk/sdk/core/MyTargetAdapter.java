/*
 * Adapts AdapterBase to the com.my.target SDK. It reports that SDK's version, maps a requested
 * class name to one of the SDK's classes, and registers one command handler that reads a Reward's
 * type. Every name it compares or looks up is built at run time by one of two private decoding
 * helpers, decryptString or decryptChars. Each helper holds its own lock while it runs, because it
 * keeps its loop position in shared static fields. Most methods also advance the static
 * stepCounter and stepIndex fields modulo 128, and some branch on the parity of the new value, so
 * some results depend on how many calls came before.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL") public final class MyTargetAdapter extends AdapterBase {

    /**
     * Shared step counter, together with stepIndex. Methods reassign each as (other + constant) %
     * 128, so for the non-negative values used here both stay in 0 to 127.
     */
    private static int stepCounter;
    /**
     * Mode flag for decryptChars, checked after useByteKeyed: when set and byte mode is off, the
     * char key is decoded in reverse.
     */
    private static boolean useReverseKeyed = true;
    /**
     * Mode flag for decryptChars that takes priority over the others: when set, the byte key is
     * decoded.
     */
    private static boolean useByteKeyed = true;
    private static int stepIndex = 1;
    /**
     * Seeds that decryptString XORs into every output char, along with xorSeedChar and
     * xorSeedLong.
     */
    private static int xorSeedInt;
    private static char xorSeedChar = '\u679c';
    /**
     * Base subtracted from every table entry that decryptChars reads.
     */
    private static int charOffset = 102;
    private static long xorSeedLong;
    /**
     * Lookup table that decryptChars indexes with each adjusted key element.
     */
    private static char[] table = {};

    // Accessor used by the command handler to read the reward type.
    static String rewardTypeOf(Reward reward) {
        // Steps the shared counters before and after the lookup. The returned value comes only
        // from getRewardType.
        int next = stepCounter + 35;
        stepIndex = next % 128;
        int parity = next % 2;
        String type = getRewardType(reward);
        int after = stepCounter + 37;
        stepIndex = after % 128;
        int afterParity = after % 2;
        return type;
    }

    /**
     * Passes the name unchanged to AdapterBase.
     */
    public MyTargetAdapter(String sdkName) {
        super(sdkName);
    }

    /**
     * Reads a static String field of MyTargetVersion by reflection, so get(null) needs no
     * instance. If reflection fails for any reason, it asks the service registry for a value keyed
     * by MyTargetVersion and a decoded name. It returns null only when both attempts throw.
     */
    @Override public final String getSdkVersion() {
        int next = stepCounter + 65;
        stepIndex = next % 128;
        // The parity of the stepped counter chooses the branch. The two branches differ only in
        // how the shift and mask passed to the decoder are built from platform calls on zero or
        // empty inputs.
        int branch = next % 2 == 0 ? 21 : 67;
        try {
            // The cast to String assumes the field holds a String. Any other type throws
            // ClassCastException, which the catch below turns into the registry fallback.
            return (String) (branch != 21
                    ? MyTargetVersion.class
                    .getDeclaredField(decryptString("", View.resolveSize(0, 0) + 1021076420,
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), "\0\0\0\0",
                    "").intern())
                    : MyTargetVersion.class
                    .getDeclaredField(decryptString("", 1021076420 >>> View.resolveSize(0, 0),
                    (char) (-1 % TextUtils.indexOf("", 'J', 0, 1)), "\0\0\0\0",
                    "").intern())).get(null);
        } catch (Exception ignored) {
            // Fallback path, reached after a reflection error such as a missing or inaccessible
            // field.
            try {
                return ServiceLocator.getInstance().getRegistry()
                        .resolve(MyTargetVersion.class,
                        decryptString("", KeyEvent.normalizeMetaState(0),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), "\0\0\0\0",
                        "").intern());
            } catch (Exception ignored1) {
                return null;
            }
        }
    }

    /**
     * Resolves a name in two stages. The first switch turns the name into a small index, and the
     * second switch maps that index to a class. A null className throws NullPointerException at
     * hashCode().
     */
    @Override final Class findClassByName(String className) {
        // String.hashCode picks the candidate case quickly. Different strings can share a hash, so
        // each case still compares the full decoded name with equals before accepting it.
        int hashCode = className.hashCode();
        int matchMarker = 35;
        int matchFlag = 11;
        int one = 1;
        int zero = 0;
        int index;
        // A hash that matches no case, or a case whose equals check fails, yields index -1, which
        // the second switch turns into null.
        switch (hashCode) {
            case -2103294848:
                if (className.equals(decryptString("", Color.alpha(0) + 1472203460,
                        (char) (android.os.Process.myPid() >> 22), "\0\0\0\0",
                        "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1850459313:
                {
                    // The shift and mask are built from platform calls, here indexOf and the sign
                    // of the thread time, rather than written as plain numbers.
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decryptString("", indexOf,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 19734), "\0\0\0\0", "").intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1766129765:
                // matchFlag is 11, so the ternary is 11 (not 38) exactly when the name matches.
                // For example, a match gives 11 != 38, which is true, so index becomes 2.
                if ((!className.equals(decryptString("", -520298301 - TextUtils.indexOf("", "", 0),
                        (char) (47612 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\0\0\0\0",
                        "")
                        .intern()) ? 38 : matchFlag) != 38) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1282477456:
                // zero is 0, so the expression differs from 1 only on a match, which selects index
                // 1.
                if ((!className.equals(decryptString("", (android.os.Process.myPid() >> 22) + 2029423469,
                        (char) (TextUtils.getOffsetAfter("", 0) + 63308), "\0\0\0\0",
                        "")
                        .intern()) ? 1 : zero) != 1) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                {
                    // The ternary is 0 on a match, so the test passes only when the names are
                    // equal.
                    if ((className.equals(decryptString("", TextUtils.indexOf("", '0', 0) - 903187176,
                            (char) Color.argb(0, 0, 0, 0), "\0\0\0\0",
                            "").intern()) ? 0 : 1) != 1) {
                        int next = stepCounter + 123;
                        stepIndex = next % 128;
                        index = (next % 2 != 0 ? 0 : one) != 0 ? 94 : 7;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -609786639:
                {
                    // The ternary is 23 on a match. Any other result means no match and gives -1.
                    // A match falls through to index 14.
                    if ((className.equals(decryptChars(null, null, View.MeasureSpec.getMode(0) + 127,
                            "").intern()) ? 23 : 72) != 23) {
                        index = -1;
                        break;
                    }
                    int next = stepIndex + 7;
                    stepCounter = next % 128;
                    int parity = next % 2;
                    index = 14;
                    break;
                }
            case -498709917:
                {
                    // Here the test is a plain equals; on a match, index is set to 12 before the
                    // counters are stepped.
                    if (className.equals(decryptChars(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            "")
                            .intern())) {
                        index = 12;
                        int next = stepIndex + 55;
                        stepCounter = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -393802555:
                // The shift and mask here depend on AndroidCharacter.getMirror and the byte-cast
                // modifier mask.
                if (className.equals(decryptString("", 48 - AndroidCharacter.getMirror('0'),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 35122), "\0\0\0\0",
                        "")
                        .intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                {
                    // The sign of the global action key timeout (-1, 0 or 1) is folded into the
                    // decoder shift, so the shift is 1 minus that sign.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decryptString("",
                            1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\0\0\0\0",
                            "")
                            .intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 320151695:
                {
                    // Color.green(0) is 0, so the offset passed to decryptChars is 127.
                    if (className.equals(decryptChars(null, null, 127 - Color.green(0),
                            "").intern())) {
                        int next = stepCounter + 121;
                        stepIndex = next % 128;
                        int parity = next % 2;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 421929408:
                {
                    if (className.equals(decryptChars(null, null, 126 - TextUtils.lastIndexOf("", '0', 0),
                            "")
                            .intern())) {
                        int next = stepCounter + 105;
                        stepIndex = next % 128;
                        index = next % 2 == 0 ? 83 : 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 448638071:
                if (className.equals(decryptChars(null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0),
                        "").intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 487251537:
                {
                    // The doubleTapShift term and the sign of PointF.length(0, 0) adjust the shift
                    // and mask in the same way as the other cases.
                    int doubleTapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decryptString("", doubleTapShift,
                            (char) (61403 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "\0\0\0\0",
                            "")
                            .intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 544598087:
                {
                    // complexToFloat(0) is fed through a sign test so that the shift is 75019608
                    // minus that sign.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decryptString("",
                            75019608 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\0\0\0\0",
                            "")
                            .intern())) {
                        int next = stepIndex + 31;
                        stepCounter = next % 128;
                        if ((next % 2 != 0 ? 90 : 98) != 98) {
                            index = 5;
                            break;
                        }
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1125320581:
                {
                    // Drawable.resolveOpacity(0, 0) supplies the base term of the offset, here
                    // added to 127.
                    if (className.equals(decryptChars(null, null, Drawable.resolveOpacity(0, 0) + 127,
                            "").intern())) {
                        int next = stepCounter + 47;
                        stepIndex = next % 128;
                        int parity = next % 2;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1146816194:
                {
                    if (className.equals(decryptChars(null, null, View.resolveSize(0, 0) + 127,
                            "").intern())) {
                        int next = stepCounter + 35;
                        stepIndex = next % 128;
                        int parity = next % 2;
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1413638316:
                // keyCodeFromString("") is subtracted from the mask constant 15846.
                if (className.equals(decryptString("", TextUtils.indexOf("", "", 0, 0),
                        (char) (15846 - KeyEvent.keyCodeFromString("")), "\0\0\0\0",
                        "")
                        .intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356:
                {
                    // The sign of the zoom controls timeout is added to 126 to form the
                    // decryptChars offset.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decryptChars(null, null,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126,
                            "").intern())) {
                        int next = stepIndex + 95;
                        stepCounter = next % 128;
                        int parity = next % 2;
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1982630644:
                // Here the ternary is inverted: a result other than 0 means no match, and only a
                // match reaches index 6.
                if ((className.equals(decryptString("", Drawable.resolveOpacity(0, 0),
                        (char) (TextUtils.indexOf("", "", 0) + 59862), "\0\0\0\0",
                        "").intern()) ? 0 : one) != 0) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case 2040577055:
                // matchMarker is 35, so the result differs from 56 only on a match, which selects
                // index 0.
                if ((!className.equals(decryptChars(null, null, Color.alpha(0) + 127,
                        "").intern())
                        ? 56 : matchMarker) != 56) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the index to a class constant. Indexes 3 and 4 both give MyTargetActivity, and any
        // index with no case, including -1, gives null.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                {
                    Class<BaseInterstitialAd> adClass = BaseInterstitialAd.class;
                    int next = stepIndex + 55;
                    stepCounter = next % 128;
                    if (next % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return adClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return adClass;
                }
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call, holding one handler keyed by a decoded command name.
     */
    @Override final Map<String, CommandHandler> getCommandHandlers() {
        Map<String, CommandHandler> commands = new HashMap<>();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        commands.put(decryptString("",
                -1461518828 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (TextUtils.indexOf("", "", 0) + 45821), "\0\0\0\0",
                "").intern(),
                new CommandHandler() {
            // Expects a list whose first element is a Reward. Any other element type fails the
            // cast with ClassCastException.
            @Override public final Object handle(List<Object> arguments, AdContext context) {
                return MyTargetAdapter.rewardTypeOf((Reward) arguments.get(0));
            }
        });
        // Steps the shared counters after the map is filled. The step has no effect on the
        // returned map.
        int next = stepCounter + 9;
        stepIndex = next % 128;
        int parity = next % 2;
        return commands;
    }

    /**
     * Returns the public type field of the given Reward. A null reward throws NullPointerException
     * when the field is read.
     */
    private static String getRewardType(Reward reward) {
        int next = stepIndex + 33;
        stepCounter = next % 128;
        int marker = next % 2 != 0 ? 0 : 74;
        String type = reward.type;
        if (marker == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Second counter step, taken just before the type is returned.
        int after = stepCounter + 25;
        stepIndex = after % 128;
        int afterParity = after % 2;
        return type;
    }

    // Decodes an obfuscated string constant with a rolling key state.
    private static String decryptString(String keyText, int shift, char mask, String stateText, String encoded) {
        // Converts each text argument to a char array. A null argument becomes a null array.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        String result;
        // The loop uses CipherState's static index and state fields, so decodes are serialized on
        // that lock to stop threads from overwriting each other's position.
        synchronized (CipherState.lock) {
            // Works on clones so that the caller's arrays stay unchanged. The key and the state
            // each need at least four chars, because slots 0 to 3 are read and written.
            char[] keys = keyChars.clone();
            char[] state = stateChars.clone();
            // The mask changes only the first key char, and the shift changes only state slot 2.
            // Both are applied before the loop starts.
            keys[0] = (char) (mask ^ keys[0]);
            state[2] += (char) shift;
            int length = encodedChars.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // For position i, the carry comes from state slot (i + 2) % 4 and the result goes
                // to slot (i + 3) % 4. For example, i = 0 reads state[2] and writes slot 3, and i
                // = 1 reads state[3] and writes slot 0.
                int carryIndex = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                // The new key char is (key * 32718 + carry) mod 65535. The quotient by 65535
                // becomes the next carry, so each output char depends on every earlier step.
                CipherState.state = (char) ((keys[CipherState.index % 4] * 32718 + state[carryIndex]) % 65535);
                state[slot] = (char) ((keys[slot] * 32718 + state[carryIndex]) / 65535);
                keys[slot] = CipherState.state;
                int pos = CipherState.index;
                char current = encodedChars[CipherState.index];
                // Each output char is the fresh key char XORed with the input char and with the
                // three static seeds.
                out[pos] = (char) (keys[slot] ^ current ^ xorSeedLong ^ xorSeedInt ^ xorSeedChar);
                CipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decryptChars(String charKey, int[] intKey, int offset, String byteKey) {
        try {
            // String.getBytes with a charset name can throw the checked
            // UnsupportedEncodingException. The outer catch passes it on unchanged.
            byte[] bytes = byteKey != null ? byteKey.getBytes("") : null;
            char[] chars = charKey != null ? charKey.toCharArray() : null;
            String result;
            // KeyTable.index and KeyTable.length are shared statics, so the whole decode runs
            // under KeyTable.lock.
            synchronized (KeyTable.lock) {
                char[] lookup = table;
                int base = charOffset;
                if (useByteKeyed) {
                    char[] decoded = new char[KeyTable.length = bytes.length];
                    KeyTable.index = 0;
                    while (KeyTable.index < KeyTable.length) {
                        // Output position i reads input element length - 1 - i, which reverses the
                        // key. For a length of 3, output 0 reads byte 2. The byte is added to
                        // offset before the table is indexed.
                        decoded[KeyTable.index] = (char) (lookup[bytes[KeyTable.length - 1 - KeyTable.index] + offset] - base);
                        KeyTable.index++;
                    }
                    return new String(decoded);
                }
                if (useReverseKeyed) {
                    char[] decoded = new char[KeyTable.length = chars.length];
                    KeyTable.index = 0;
                    while (KeyTable.index < KeyTable.length) {
                        // Same reversal as the byte mode, but in this mode offset is subtracted
                        // from each char instead of added.
                        decoded[KeyTable.index] = (char) (lookup[chars[KeyTable.length - 1 - KeyTable.index] - offset] - base);
                        KeyTable.index++;
                    }
                    return new String(decoded);
                }
                // Used only when both flags are clear; it decodes the int key in the same reversed
                // way.
                char[] decoded = new char[KeyTable.length = intKey.length];
                KeyTable.index = 0;
                while (KeyTable.index < KeyTable.length) {
                    decoded[KeyTable.index] = (char) (lookup[intKey[KeyTable.length - 1 - KeyTable.index] - offset] - base);
                    KeyTable.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails, and the original Throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
