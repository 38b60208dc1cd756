/*
 * Adapts the generic event sink interface to ScrollPayload. Each callback casts the view argument
 * to WebView and the last argument to Activity, then calls one ScrollPayload method: read maps to
 * onOpen, write to onClose, delete to onLoad, query to onReady and commit to onRender. The
 * four-argument variants pass the extra argument through to the matching WithArg method. An
 * argument of the wrong type fails with ClassCastException before ScrollPayload is reached.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

final class WebViewAdapter implements ReportStore.JsonEventSink {
	
	WebViewAdapter(ScrollPayload assistant) {
		this.target = assistant;
	}
	
	@Override
	public final void onRead(JSONObject logData, Object viewArg, Object contextArg) {
		target.onOpen(logData, (WebView)viewArg, (Activity)contextArg);
	}
	
	@Override
	public final void onWrite(JSONObject logData, Object viewArg, Object contextArg) {
		target.onClose(logData, (WebView)viewArg, (Activity)contextArg);
	}
	
	@Override
	public final void onWrite(JSONObject logData, Object viewArg, Object triggerArg, Object contextArg) {
		target.onCloseWithArg(logData, (WebView)viewArg, triggerArg, (Activity)contextArg);
	}
	
	@Override
	public final void onDelete(JSONObject logData, Object viewArg, Object contextArg) {
		target.onLoad(logData, (WebView)viewArg, (Activity)contextArg);
	}
	
	@Override
	public final void onDelete(JSONObject logData, Object viewArg, Object triggerArg, Object contextArg) {
		target.onLoadWithArg(logData, (WebView)viewArg, triggerArg, (Activity)contextArg);
	}
	
	@Override
	public final void onQuery(JSONObject logData, Object viewArg, Object contextArg) {
		target.onReady(logData, (WebView)viewArg, (Activity)contextArg);
	}
	
	@Override
	public final void onCommit(JSONObject logData, Object viewArg, Object contextArg) {
		target.onRender(logData, (WebView)viewArg, (Activity)contextArg);
	}
	
	@Override
	public final void onCommit(JSONObject logData, Object viewArg, Object triggerArg, Object contextArg) {
		target.onRenderWithArg(logData, (WebView)viewArg, triggerArg, (Activity)contextArg);
	}
	
	/**
	 * Receives every callback; it is assigned once in the constructor.
	 */
	private ScrollPayload target;
}
