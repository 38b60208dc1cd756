/*
 * Supplies array elements for list conversion by reading each index with org.json's opt.
 */
package com.dralatec.traceback.ads;

import org.json.JSONArray;

final class ArrayElementReader implements JsonHelper.ElementExtractor {
    ArrayElementReader() {
    }

    @Override
    public Object elementAt(JSONArray arr, int index) {
        return arr.opt(index);
    }
}
