/*
 * Defers a list refresh until SafeRunnable runs it, then hands the owner's payload, read at run
 * time, and the captured items to ScrollPayload.refreshList.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ListRefreshTask extends SafeRunnable {
	ListRefreshTask(WebViewRefresher refresher, List items) {
		this.owner = refresher;
		this.items = items;
	}
	
	@Override
	public final void safeRun() {
		ScrollPayload.refreshList(owner.payload, items);
	}
	
	private WebViewRefresher owner;
	private List items;
}
