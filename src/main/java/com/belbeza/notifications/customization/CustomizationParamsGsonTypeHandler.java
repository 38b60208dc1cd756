/*
 * Gson adapter for CustomizationParams that turns the int colour into a hex string and back and
 * leaves a zero colour out of the JSON. On input both keys are optional, and a missing one keeps
 * the field default (null icon, colour 0).
 */
package com.belbeza.notifications.customization;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads and writes CustomizationParams, whose colour travels in JSON as "#RRGGBB" or "#AARRGGBB".
 */
public class CustomizationParamsGsonTypeHandler implements JsonDeserializer<CustomizationParams>, JsonSerializer<CustomizationParams>
{
    @Override
    public CustomizationParams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        JsonObject object = json.getAsJsonObject();
        CustomizationParams params = new CustomizationParams();
        if (object.has("smallIcon"))
        {
            params.smallIcon = object.get("smallIcon").getAsString();
        }
        if (object.has("color"))
        {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; a
            // six-digit value gets full alpha, e.g. "#FF0000" gives 0xFFFF0000.
            params.color = Color.parseColor(object.get("color").getAsString());
        }
        return params;
    }

    @Override
    public JsonElement serialize(CustomizationParams params, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject object = new JsonObject();
        object.addProperty("smallIcon", params.smallIcon);
        // Colour 0 means no colour, so the key is omitted and reads back as 0.
        if (params.color != 0)
        {
            // %08X prints the int's 32 bits as eight hex digits, e.g. 0xFFFF0000 becomes
            // "#FFFF0000", which deserialize reads back as #AARRGGBB to the same int.
            object.addProperty("color", String.format("#%08X", params.color));
        }
        return object;
    }
}
