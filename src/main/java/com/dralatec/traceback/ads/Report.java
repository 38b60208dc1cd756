/*
 * Holds a JSON payload and a UUID string and serializes both into a new JSON object whose two
 * field names are decoded from a character table at run time. The one-argument constructor
 * generates a random UUID and leaves the flag false.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Report {private boolean flagged;private JSONObject data;private String uuid;Report(JSONObject data) {this(data, false , UUID.randomUUID( ).toString( ) ); }Report(JSONObject data, boolean flagged, String uuid) { this.data = data;this.flagged = flagged;this.uuid = uuid; }
/**
 * Builds a fresh object on each call; the two decodeChars calls read table entries 0 to 7 and 8 to
 * 11, so the table must hold at least twelve characters.
 */
public final JSONObject toJson( ) throws JSONException { JSONObject jo = new JSONObject( );jo.put(decodeChars(0, 8, (char)0).intern(), data);jo.put(decodeChars(8, 4, (char)0).intern(), uuid);return jo; }
public final JSONObject getData( ) { return data; }public final String getUuid( ) { return uuid; }private static long key = 6351992706292210568L;private static char[ ] encodedChars = new char[ ] {'p', '\u5be7', '\ub763', '\u12ec', '\u6e64', '\uc9c9', '\u2544', '\u80d9', 'u', '\u5bfd', '\ub779', '\u12fc'};
	// Decodes a run of characters from the table, each XORed with a position-dependent mask.
	private static String decodeChars(int nextValue, int key, char next) { char[ ] chars = new char[key];int i = 0;while(i < key) { chars[i] = (char) (encodedChars[nextValue + i] ^ i * Report.key ^ next); ++i; }return new String(chars); }}
