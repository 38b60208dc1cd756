/*
 * Loads one connector module as a runnable task. Unless the manager's fetchProviders reports true,
 * the named class is looked up by reflection, built with the Context and the manager's agent, and
 * passed back to the manager for registration. A missing class ends in the CHECKED state only when
 * CheckRegistry has checks for the module name. Any other failure marks the module FAILED and
 * stores the root cause text in the manager's string map.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecConnector;

import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ModuleLoadTask extends SafeRunnable {
    private Context context;
    private List moduleList;
    private String className;
    private String name;
    private AdsManager loader;

    /**
     * Key handed to CharArrayMixer.mix and also mixed into each character in decodeString; like
     * counter and position it is static and shared by every instance.
     */
    private static long decodeKey = -4581228358266871206L;
    private static int counter = 1;
    private static int position = 0;

    ModuleLoadTask(AdsManager manager, String className, Context context, List moduleList, String name) {
        super();
        loader = manager;
        this.className = className;
        this.context = context;
        this.moduleList = moduleList;
        this.name = name;
    }

    @Override
    public final void safeRun() {
        LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern() + className);
        try {
            // Reflection runs only when fetchProviders returns false.
            if (!loader.fetchProviders(context, moduleList, name, className)) {
                int i = counter + 85;
                position = i % 128;
                int j = i % 2;
                // The class needs a public constructor taking (Context, IAgent); a missing
                // constructor, or one that throws, falls to the Throwable branch and marks the
                // module FAILED.
                DralatecConnector connector = (DralatecConnector) Class.forName(className).getConstructor(Context.class, IAgent.class)
                        .newInstance(context, loader.agent);
                loader.registerConnector(connector, name, moduleList, context, className);
            }
        }
        catch (ClassNotFoundException notFound) {
            if (CheckRegistry.hasChecks(name)) {
                register(name, ModuleState.CHECKED);
            }
            LogUtils.LogDebug(decodeString("").intern(), (new StringBuilder()).append(decodeString("").intern()).append(className).append(decodeString("").intern()).toString());
            int i = counter + 23;
            position = i % 128;
            int j = i % 2;
        }
        catch (Throwable throwable) {
            register(name, ModuleState.FAILED);
            // The root cause text is kept under the module name, beside the FAILED state stored by
            // register.
            loader.getStringMap().put(name, ErrorLogger.getRootCause(throwable).toString());
            ErrorLogger.logErrorAt(decodeString("").intern(), (new StringBuilder()).append(decodeString("").intern()).append(className).toString(), throwable, true, true);
        }
    }

    /**
     * Builds a fresh ModuleState on each call, so any earlier holder under the same name in
     * getAdHolders is replaced.
     */
    private void register(String moduleName, int state) {
        ModuleState modulestate = new ModuleState(moduleName, loader.connectorStatusListener);
        modulestate.setState(state);
        loader.getAdHolders().put(moduleName, modulestate);
        int j = counter + 121;
        position = j % 128;
        int k = j % 2;
        if (k != 0) {
            int l = 36 / 0;
        }
        return;
    }

    /**
     * Mixes the input with the key, then changes every char from index 4 on using one of the first
     * four chars and its own position; those four are dropped, so a mixed array of length 6 yields
     * a two-char string.
     */
    private static String decodeString(String original) {
        counter = (position + 97) % 128;
        char[] chars = CharArrayMixer.mix(decodeKey, (original != null ? original.toCharArray() : null));

        // the first four chars are the key for the rest
        for (int i = 4; i < chars.length; i++) {
            counter = (position + 13) % 128;
            // The XOR is done in long arithmetic and the cast keeps only the low 16 bits.
            chars[i] = (char) (chars[i] ^ (chars[i % 4] ^ (i - 4) * decodeKey));
        }

        return new String(chars, 4, chars.length - 4);
    }
}
