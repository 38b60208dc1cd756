/*
 * Runs on the main thread after GetEntriesTask finishes and hands the entries it read to that
 * task's EntriesCallback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class GetEntriesCallbackTask extends SafeRunnable{ private GetEntriesTask outer;private HashMap entries;GetEntriesCallbackTask(GetEntriesTask task, HashMap entries) { super();outer = task;this.entries = entries;}@Override public final void safeRun( ) { outer.callback.onResult(entries); }}
