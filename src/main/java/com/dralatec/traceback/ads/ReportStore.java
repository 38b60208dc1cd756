/*
 * Wraps a Keeva store keyed by plain strings, offering synchronous reads, writes, deletes and
 * queries plus Async variants. Each Async method posts a task object to one Handler shared by all
 * instances; tasks that produce a result compute it on that thread and post it back through
 * Dispatcher.runOnMainThread to the caller's callback. Timestamped writes add a second entry under
 * a derived key, which isExpired reads to measure age.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class ReportStore {

	public ReportStore(Context context, String systemName, String systemKey) {
		// OR-ing can only switch Keeva's shared debug logging on, never off, so it stays on if it
		// was already enabled.
		KeevaConfig.logDebug |= LogUtils.logDebug;
		keeva = new Keeva(context, systemName, systemKey);
	}

	public final HashMap<String, String> getEntriesLimited(String key, int limit) { return keeva.getForNonEncryptedQuery(key, limit); }

	/**
	 * Lazily starts one HandlerThread on first use and reuses it afterwards; synchronized so
	 * concurrent first calls cannot start two. Because every Async method posts to this one
	 * looper, their tasks run one at a time in posting order.
	 */
	public static synchronized Handler getHandler() { if(handler == null) { HandlerThread th = new HandlerThread(decodeString(-13, (short)8, -1537823867, (byte) -15, -1856650736).intern());th.start();handler = new Handler(th.getLooper()); } return handler;  }

	public final int countEntries(String key){ return keeva.countForNonEncryptedQuery(key); }

	public final HashMap<String, String> getEntries(String key){ return keeva.getForNonEncryptedQuery(key); }

	public final void getEntriesAsync(String key, EntriesCallback callback){ getHandler().post(new GetEntriesTask(this, key, callback)); }

	public final String getValue(String key){ return keeva.getForNonEncryptedKey(key); }

	public final void getValueAsync(String key, ValueCallback callback){ getHandler().post(new GetValueTask(this, key, callback)); }

	public final void removeValue(String key){ keeva.removeForNonEncryptedKey(key); }

	/**
	 * There is no callback, but since the handler runs tasks in order, a getValueAsync posted
	 * later for the same key runs after this removal.
	 */
	public final void removeValueAsync(String key){ getHandler().post(new RemoveValueTask(this, key)); }

	public final void putValue(String key, String value){ keeva.putForNonEncryptedKey(key, value); }

	public final void putValueAsync(String key, String value){ getHandler().post(new PutValueTask(this, key, value)); }

	/**
	 * Writes the value, then the current time as a decimal string under timestampKeyFor(key);
	 * isExpired later parses that string with Long.parseLong.
	 */
	public final void putValueWithTimestamp(String key, String value){ keeva.putForNonEncryptedKey(key, value);keeva.putForNonEncryptedKey(timestampKeyFor(key), Long.toString(UrlHelper.getCurrentTimeMillis())); }

	public final void putValueWithTimestampAsync(String key, String value){ getHandler().post(new PutValueWithTimestampTask(this, key, value)); }

	/**
	 * A missing timestamp counts as expired; otherwise the entry expires once its age reaches
	 * maxAge. Stored at 1000 and now 1500: maxAge 500 gives 500 >= 500, so true; maxAge 501 gives
	 * false. A non-numeric timestamp makes Long.parseLong throw NumberFormatException.
	 */
	public final boolean isExpired(String key, long maxAge) { String timestamp = keeva.getForNonEncryptedKey(timestampKeyFor(key));return (timestamp == null || UrlHelper.getCurrentTimeMillis() - Long.parseLong(timestamp) >= maxAge); }

	public final void isExpiredAsync(String key, long maxAge, BooleanCallback callback) { getHandler().post(new IsExpiredTask(this, key, maxAge, callback)); }

	public static interface EntriesCallback { public void onResult(HashMap<String, String> result); }
	public static interface BooleanCallback { public void onResult(boolean result); }
	public static interface ValueCallback { public void onResult(String result); }
	public interface JsonEventSink<K, T> {public void onDelete(JSONObject json, K key, T defaultValue);public void onDelete(JSONObject json, K key, Object thisObject, T defaultValue);public void onQuery(JSONObject json, K key, T defaultValue);public void onRead(JSONObject json, K key, T defaultValue);
		public void onWrite(JSONObject json, K key, T value);public void onWrite(JSONObject json, K key, Object thisObject, T returnValue);
		public void onCommit(JSONObject json, K key, T value);public void onCommit(JSONObject json, K key, Object thisObject, T returnValue);}
	/**
	 * handler is static, so tasks from every ReportStore instance share one background thread.
	 */
	private static Handler handler;private Keeva keeva;private static short[ ] encodedShorts = null;
	private static int charOffset = 1537823942;private static int lengthOffset = 28;private static int indexOffset = 1856650736;private static byte[ ] isA = new byte[ ] {7, -17, 22, -22, 2, -56, 23, -7, -16, -14, -14, 36, -35, -29, 31, -3, 43, 36, 37, -17, -17, -2, 35, -22, 0, 0};
	
	/**
	 * Derives the companion key where putValueWithTimestamp writes and isExpired reads the write
	 * time: the key followed by a constant suffix from decodeString.
	 */
	private static String timestampKeyFor(String key) { return key + decodeString(-17, (short) -13, -1537823896, (byte) -29, -1856650722).intern(); }
	// Decodes an obfuscated string: each character is built from the previous one plus a masked table entry.
	private static String decodeString(int offset, short nextOffset, int nextValue, byte nextOffsetBy1, int extra) {java.lang.StringBuilder sb = new java.lang.StringBuilder( );offset += lengthOffset;boolean fromTable = offset == -1;if(fromTable) {if(isA != null) {offset = (byte) (isA[ indexOffset + extra]+ lengthOffset);} else { offset = (short) (encodedShorts[ indexOffset + extra]+ lengthOffset); } }if(offset > 0) { int index = extra + offset - 2 + indexOffset;if(fromTable) index ++;char c = (char) (nextValue + charOffset); sb.append(c); for(int i = 1; i < offset; i ++) { if(isA == null) { c += (short) (encodedShorts[ index--] + nextOffset) ^ nextOffsetBy1; } else { c += (byte) (isA[ index--] + nextOffset) ^ nextOffsetBy1; } sb.append(c); } }	return sb.toString( );}
}
