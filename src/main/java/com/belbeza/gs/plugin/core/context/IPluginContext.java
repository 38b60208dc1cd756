package com.belbeza.gs.plugin.core.context;

import android.app.Activity;

/** What a plug-in sees of its host (the Unity side hands it in). */
public interface IPluginContext {
    Activity getActivity();

    void log(PluginLog log);

    void event(PluginEvent event);

    void callback(PluginCallback callback);
}
