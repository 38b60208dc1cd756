/*
 * Asks the package manager for the installed applications on a background thread, then passes the
 * list to an AppListCallback on the main thread. The package manager comes from the Context held
 * by the owning PackageInspector. If the query fails, the error is logged and an empty list is
 * delivered instead.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Load installed applications in a background thread.
 */
final class InstalledAppsLoader extends SafeRunnable {
	private static int loopCounter = 1;
	private static int loopIndex;
	private static int[] keyWords = {};
	private PackageInspector outer;
	final PackageInspector.AppListCallback callback;


	InstalledAppsLoader(PackageInspector outer,
			final PackageInspector.AppListCallback callback) {
		this.outer = outer;
		this.callback = callback;
	}

	@Override
	public final void safeRun() {

		// Starts empty so that a failed query still gives the callback a non-null list.
		List<ApplicationInfo> installedApps = new ArrayList<ApplicationInfo>();
		try {
			installedApps = outer.context.getPackageManager()
					.getInstalledApplications(0);
			int state = loopIndex + 21;
			loopCounter = state % 128;

		} catch (Exception e) {
			String string = decodeString(new int[] {}, 21);

			LogUtils.LogError(string.intern(), decodeString(new int[] {}, 34).intern() + e.getLocalizedMessage());
		}

		// The list is copied into a final local because installedApps is reassigned above and the
		// anonymous runnable can capture only final variables.
		final List<ApplicationInfo> loadedApps = installedApps;
		Dispatcher.runOnMainThread(new SafeRunnable() {
			@Override
			public final void safeRun() {
				callback.onAppsLoaded(loadedApps);
			}
		});
	}

	/**
	 * Each int packs two chars, high 16 bits first, so ints are read in pairs to form four-char
	 * blocks. The output therefore holds twice as many chars as data, and only the first n are
	 * returned.
	 */
	private static String decodeString(int[] data, int n) {
		int state = loopIndex + 63;
		loopCounter = state % 128;
		char[] block = new char[4];
		char[] output = new char[(int) (data.length << 1)];
		int[] key = keyWords.clone();
		int index = 0;
		while (!(index >= (int) data.length)) {
			int loopState = loopCounter + 79;
			loopIndex = loopState % 128;
			block[0] = (char) (data[index] >> 16);
			block[1] = (char) data[index];
			block[2] = (char) (data[index + 1] >> 16);
			block[3] = (char) data[index + 1];
			BlowfishCipher.crypt(block, key, false);
			int offset = index << 1;
			output[offset] = block[0];
			output[offset + 1] = block[1];
			output[offset + 2] = block[2];
			output[offset + 3] = block[3];
			index += 2;
		}
		return new String(output, 0, n);
	}
}
