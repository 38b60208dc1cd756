package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AgentBase extends BridgeFunction implements Invocable {

    private static int tempCounter = 1;
    private static int tempIndex;
    private static char[] keyTable = {};
    private static long keyMultiplier = 7651965777910792443L;

    private String fullSdkVersion;
    private String logTag;
    private IAgent agent;
    private Map<String, MethodHandler> handlers;

    public AgentBase(String logTag, IAgent agent) {
        this.logTag = logTag;
        this.agent = agent;
        this.handlers = createHandlers();

        final AgentBase self = this;
        handlers.put(decryptString(0, 17, '\uf29e').intern(), (list, context) -> {
            int i = tempIndex + 41;
            tempCounter = i % 128;
            String argument = (String) argumentOf(list, 0, String.class);
            int i2 = tempIndex + 93;
            tempCounter = i2 % 128;
            self.setFullSdkVersion(argument);
            int i3 = tempCounter + 65;
            tempIndex = i3 % 128;
            String str = self.fullSdkVersion;
            if (i3 % 2 != 0) {
                int crash = 25 / 0;
            }
            int i4 = tempIndex + 33;
            tempCounter = i4 % 128;
            return str;
        });
        handlers.put(decryptString(17, 19, '\u0000').intern(), (list, context) -> {
            return self.hasFullSdkVersion();
        });
        handlers.put(decryptString(36, 8, '\u0000').intern(), (list, context) -> {
            String str = (String) list.get(0);
            int i = tempIndex + 47;
            tempCounter = i % 128;
            Class classOf = i % 2 == 0 ? self.findClassOf(str, true) : self.findClassOf(str, false);
            int i2 = tempCounter + 51;
            tempIndex = i2 % 128;
            return classOf;
        });
    }

    public abstract String getDefaultSdkVersion();

    public String getFullSdkVersion() {
        int i = tempIndex + 115;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            int crash = 39 / 0;
        }
        if (fullSdkVersion != null) {
            int i2 = tempCounter + 43;
            tempIndex = i2 % 128;
            return fullSdkVersion;
        }
        return getDefaultSdkVersion();
    }

    public final void setFullSdkVersion(String fullSdkVersion) {
        int i = tempCounter + 7;
        tempIndex = i % 128;
        this.fullSdkVersion = fullSdkVersion;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean hasFullSdkVersion() {
        int i = tempIndex + 97;
        tempCounter = i % 128;
        if (fullSdkVersion == null) {
            return false;
        }
        int i2 = tempIndex + 17;
        tempCounter = i2 % 128;
        return i2 % 2 != 0;
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, AdContext context, ScopedMap scopedMap) {
        int i = tempCounter + 97;
        tempIndex = i % 128;
        MethodHandler handler = this.handlers.get(methodName);
        try {
            if (i % 2 != 0) {
                int crash = 88 / 0;
            }
            if (handler != null) {
                return handler.handle(args, context);
            }
            LogHelper.logError(logTag, new StringBuilder().append(decryptString(44, 31, '\u14d2').intern()).append(methodName).append(decryptString(75, 23, '\ue3ea').intern()).toString(), null);
        } catch (Exception e) {
            LogHelper.logError(logTag, new StringBuilder().append(decryptString(44, 31, '\u14d2').intern()).append(methodName).append(decryptString(98, 1, '\u0000').intern()).toString(), e);
        }
        int i2 = tempCounter + 71;
        tempIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    abstract Map<String, MethodHandler> createHandlers();

    public final Class findClass(String className) {
        int i = tempCounter + 13;
        tempIndex = i % 128;
        try {
            boolean enabled = Prode.isEnabled();
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (enabled) {
                return resolveClass(className);
            }
            int i2 = tempIndex + 65;
            tempCounter = i2 % 128;
            return findClassOf(className, false);
        } catch (Throwable e) {
            return null;
        }
    }

    public final Class findClassOrNull(String className) {
        int i = tempIndex + 65;
        tempCounter = i % 128;
        Class findClassOf = i % 2 != 0 ? findClassOf(className, true) : findClassOf(className, false);
        int i2 = tempIndex + 115;
        tempCounter = i2 % 128;
        return findClassOf;
    }

    // primitive type names map to their classes, anything else is resolved by the subclass
    private Class findClassOf(String className, boolean logFailure) {
        try {
            if (className.contains(decryptString(99, 1, '\u5f7d').intern())) {
                return ReflectUtil.loadClass(className, logFailure);
            }
            int type = -1;
            switch (className.hashCode()) {
                case -1325958191:
                    if (className.equals(decryptString(107, 6, '\u0000').intern())) {
                        int i = tempCounter + 121;
                        tempIndex = i % 128;
                        type = 2;
                    }
                    break;
                case 104431:
                    if (className.equals(decryptString(100, 3, '\ubb64').intern())) {
                        type = 0;
                    }
                    break;
                case 3029738:
                    if (className.equals(decryptString(118, 4, '\uf23c').intern())) {
                        type = 4;
                    }
                    break;
                case 3039496:
                    if (className.equals(decryptString(126, 4, '\u0000').intern())) {
                        int i = tempIndex + 101;
                        tempCounter = i % 128;
                        type = 6;
                    }
                    break;
                case 3052374:
                    if (className.equals(decryptString(122, 4, '\u0000').intern())) {
                        int i = tempIndex + 65;
                        tempCounter = i % 128;
                        type = i % 2 != 0 ? 5 : 4;
                    }
                    break;
                case 3327612:
                    if (className.equals(decryptString(103, 4, '\u0000').intern())) {
                        type = 1;
                    }
                    break;
                case 3625364:
                    if (className.equals(decryptString(130, 4, '\u0000').intern())) {
                        int i = tempIndex + 19;
                        tempCounter = i % 128;
                        type = i % 2 == 0 ? 79 : 7;
                    }
                    break;
                case 97526364:
                    if (className.equals(decryptString(113, 5, '\u19ed').intern())) {
                        int i = tempIndex + 97;
                        tempCounter = i % 128;
                        type = 3;
                    }
                    break;
                case 109413500:
                    if (className.equals(decryptString(134, 5, '\u0000').intern())) {
                        type = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    return int.class;
                case 1:
                    return long.class;
                case 2:
                    return double.class;
                case 3:
                    return float.class;
                case 4:
                    return boolean.class;
                case 5:
                    return char.class;
                case 6:
                    return byte.class;
                case 7:
                    break;
                case 8:
                    return short.class;
                default:
                    return resolveClass(className);
            }
        } catch (Throwable e) {
            if (logFailure) {
                LogHelper.logError(logTag, new StringBuilder().append(decryptString(139, 6, '\u0000').intern()).append(className).append(decryptString(145, 10, '\u0000').intern()).toString(), e);
            }
            return null;
        }
        int i = tempCounter + 117;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return void.class;
    }

    abstract Class resolveClass(String str);

    final void callWithSender(ValueSource valueSource, AdContext context, String messageType, Object... args) {
        try {
            List arrayList = new ArrayList<>(Arrays.asList(args));
            arrayList.add(0, valueSource);
            context.onEvent(messageType, arrayList);
        } catch (Throwable e) {
            LogHelper.logError(logTag, new StringBuilder().append(decryptString(155, 9, '\u3dae').intern()).append(this).toString(), e);
            return;
        }
        int i = tempCounter + 73;
        tempIndex = i % 128;
    }

    final IAgent getAgent() {
        int i = tempIndex + 7;
        tempCounter = i % 128;
        IAgent iAgent = this.agent;
        if (i % 2 == 0) {
            ((AgentBase) null).superHashCode();
        }
        return iAgent;
    }

    private static String decryptString(int offset, int length, char key) {
        int i = tempCounter + 97;
        tempIndex = i % 128;
        char[] cArr = new char[length];
        for (int index = 0; index < length; index++) {
            int i2 = tempCounter + 95;
            tempIndex = i2 % 128;
            cArr[index] = (char) (keyTable[offset + index] ^ index * keyMultiplier ^ key);
        }
        String str = new String(cArr);
        int i3 = tempIndex + 43;
        tempCounter = i3 % 128;
        return str;
    }

    interface MethodHandler {
        Object handle(List<Object> list, AdContext context);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
