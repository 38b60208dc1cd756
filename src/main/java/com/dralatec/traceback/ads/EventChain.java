/*
 * Forms one link of a chain of JSON event sinks. Each of the eight callbacks first stamps the
 * event through attachMetadata. It then logs the event under a fixed per-callback code through
 * logEvent. Finally it forwards the same event, params and source to the handler given to
 * setNextHandler, or to an empty default handler while that is null. Subclasses supply
 * serializeValue, which turns the source or location into the value stored in the event. Metadata
 * keys are only added when absent, so in a chain of EventChain links the first link's values
 * survive.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base event sink that stamps each event with metadata, logs it and forwards it
 * to the next handler, or to a no-op handler when none is set.
 */
public abstract class EventChain<K, T> implements ReportStore.JsonEventSink<K, T> {
	/**
	 * Null until setNextHandler is called, and every callback checks it again on each event.
	 */
	private ReportStore.JsonEventSink<K, T> nextHandler;
	private ReportStore.JsonEventSink<K, T> defaultHandler;
	
public EventChain() {
		
		// Every method here is empty, so forwarding to it simply ends the chain without a null
		// dereference.
		defaultHandler = new ReportStore.JsonEventSink<K, T>() {
			@Override
			public final void onRead(JSONObject event, K params, T location) {
			}
			
			@Override
			public final void onWrite(JSONObject event, K params, T source) {
			}
			
			@Override
			public final void onWrite(JSONObject event, K params, Object commit, T source) {
			}
			
			@Override
			public final void onDelete(JSONObject event, K params, T source) {
			}
			
			@Override
			public final void onDelete(JSONObject event, K params, Object commit, T source) {
			}
			
			@Override
			public final void onQuery(JSONObject event, K params, T source) {
			}
			
			@Override
			public final void onCommit(JSONObject event, K params, T source) {
			}
			
			@Override
			public final void onCommit(JSONObject event, K params, Object commit, T source) {
			}
		};
	}
	
	/**
	 * Passing null sends later events back to the empty default handler; events already forwarded
	 * are unaffected.
	 */
	public final void setNextHandler(ReportStore.JsonEventSink<K, T> handler) {
		nextHandler = handler;	
	}
	
	/**
	 * onDelete and onQuery are the only non-final callbacks, so subclasses may override them; an
	 * override that skips super loses the stamping, logging and forwarding.
	 */
	@Override
	public void onDelete(JSONObject event, K params, T source) {
		// attachMetadata mutates and returns the same object, so the next handler receives the
		// stamped keys.
		event = attachMetadata(event, source);
		// Logging happens before forwarding and also runs when no next handler is set.
		logEvent(unscramble(0, (char)0, 13).intern(), event);
		(nextHandler != null ? nextHandler : defaultHandler).onDelete(event, params, source);
	}
	
	@Override
	public void onQuery(JSONObject event, K params, T source) {
		event = attachMetadata(event, source);
		logEvent(unscramble(13, (char)11924, 19).intern(), event);
		(nextHandler != null ? nextHandler : defaultHandler).onQuery(event, params, source);
	}
	
	@Override
	public final void onCommit(JSONObject event, K params, Object commit, T source) {
		event = attachMetadata(event, source);
		logEvent(unscramble(32, (char)31735, 11).intern(), event);
		(nextHandler == null ? defaultHandler : nextHandler).onCommit(event, params, commit, source);
	}
	
	@Override
	public final void onWrite(JSONObject event, K params, Object commit, T source) {
		event = attachMetadata(event, source);
		logEvent(unscramble(43, (char)15233, 19).intern(), event);
		(nextHandler != null ? nextHandler : defaultHandler).onWrite(event, params, commit, source);
	}
	
	@Override
	public final void onRead(JSONObject event, K params, T location) {
		event = attachMetadata(event, location);
		logEvent(unscramble(62, (char)0, 9).intern(), event);
		(nextHandler == null ? defaultHandler : nextHandler).onRead(event, params, location);
	}
	
	@Override
	public final void onWrite(JSONObject event, K params, T location) {
		event = attachMetadata(event, location);
		logEvent(unscramble(71, (char)0, 14).intern(), event);
		(nextHandler == null ? defaultHandler : nextHandler).onWrite(event, params, location);
	}
	
	@Override
	public final void onDelete(JSONObject event, K params, Object commit, T source) {
		event = attachMetadata(event, source);
		logEvent(unscramble(85, (char)0, 10).intern(), event);
		(nextHandler != null ? nextHandler : defaultHandler).onDelete(event, params, commit, source);
	}
	
	@Override
	public final void onCommit(JSONObject event, K params, T source) {
		event = attachMetadata(event, source);
		logEvent(unscramble(95, (char)43798, 13).intern(), event);
		(nextHandler == null ? defaultHandler : nextHandler).onCommit(event, params, source);
	}
	
	/**
	 * Called only when the event lacks the source key; the returned string is stored under that
	 * key.
	 */
	protected abstract String serializeValue(T val);

	private void logEvent(String code, JSONObject event) {
		// Prefixing the runtime class name makes log lines name the concrete subclass rather than
		// EventChain.
		String tag = getClass().getName() + unscramble(129, (char)55396, 3).intern() + code;
		LogUtils.LogDebug(unscramble(108, (char)9882, 21).intern(), tag, event);
	}
	
	/**
	 * A JSONException is logged and swallowed, and the event is still returned, possibly missing
	 * one or both keys. The timestamp comes from UrlHelper.getCurrentTimeMillis at stamping time.
	 */
	private JSONObject attachMetadata(JSONObject event, T info) {
		try {
			if (!event.has(ScriptConstants.decodedString46)) {
				event.put(ScriptConstants.decodedString46, serializeValue(info));
			}
			
			if (!event.has(ScriptConstants.decodedString50)) {
				event.put(ScriptConstants.decodedString50, UrlHelper.getCurrentTimeMillis());
			}
		} catch (JSONException ex) {
			LogUtils.LogError(unscramble(108, (char)9882, 21).intern(), unscramble(132, (char)0, 25).intern(), ex);
		}
		
		return event;
	}
	
	private static long saltKey = -7407493300993114224L;
	private static char[] keyTable = {};
	/**
	 * Builds a string of the given length from keyTable starting at offset, XORing each char with
	 * i times saltKey and with salt; the result is truncated to char.
	 */
	private static String unscramble(int offset, char salt, int length) {
		char[] buf = new char[length];
		for (int i = 0; i < length; ++i) {
			buf[i] = (char)(keyTable[i + offset] ^ (i * saltKey) ^ salt);
		}
		return new String(buf);
	}
}
