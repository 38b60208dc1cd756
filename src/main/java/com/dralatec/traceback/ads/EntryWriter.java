/*
 * Callback contract for storing a CacheEntry, either plainly or under a key the caller supplies.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public interface EntryWriter {
    public void write(CacheEntry entry) throws UnsupportedEncodingException;
    public void writeLabeled(CacheEntry entry, String key);
}
