package com.belbeza.gs.plugin.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

/** Serializes a model's public instance fields to JSON for the host. */
public abstract class JSONSerializable {
    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.PRIVATE)
            .disableHtmlEscaping()
            .create();

    public String toJson() {
        return GSON.toJson(this);
    }
}
