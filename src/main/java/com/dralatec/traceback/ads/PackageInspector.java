package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides utilities for loading and inspecting installed applications.
 */
public final class PackageInspector {

	static int flipCounter;
	private static char decodeKey = ( char ) 0x6;
	static int flipIndex = 1;
	private static char[] decodeTable = {};
	Context context;
	

	public PackageInspector(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Callback to notify the caller when all apps have been loaded.
	 */
	public interface AppListCallback {
		/**
		 * @param appList
		 *            List of installed applications.
		 */
		public void onAppsLoaded(List<ApplicationInfo> appList);
	}

	/**
	 * Callback to notify the caller the packages found in the filter list.
	 */
	public interface PackageFilterCallback {
		/**
		 * @param found
		 *            The list of package names that intersects with the supplied
		 *            filter.
		 */
		public void onPackageNamesFound(List<String> found);
	}

	
	/**
	 * Filter the supplied package names to return only the names corresponding
	 * to installed applications.
	 * 
	 * @param packageNames
	 *            unfiltered list of package names.
	 * @param callback
	 *            called when all installed packages are loaded and 
	 *            filtered.
	 */
	public final void filterInstalledPackages(final List<String> packageNames,
		final PackageFilterCallback callback) {
		
		PackageInspector.AppListCallback filteringCallback = new AppListCallback() {

			@Override
			public final void onAppsLoaded(List<ApplicationInfo> installedApps) {
				List<String> found = new ArrayList<String>();
				for (ApplicationInfo app : installedApps) {
					if (packageNames.contains(app.packageName)) {
						found.add(app.packageName);
					}
				}
				callback.onPackageNamesFound(found);
			}
		};
		Dispatcher.postToBackground(new InstalledAppsLoader(this, filteringCallback));
		int state = flipCounter + 107;
		flipIndex = state % 128;
		if (!(state % 2 == 0)) {

		} else {
			PackageInspector nullInspector = null;
			nullInspector.hashCode();
		}
	}

	/**
	 * Loads installed apps in a separate thread.
	 * 
	 * @param callback
	 *            will be called when all installed packages are loaded sucessfully.
	 */
	public final void loadInstalledApps(AppListCallback callback) {
		Dispatcher.postToBackground(new InstalledAppsLoader(this, callback));
		int state = flipIndex + 67;
		flipCounter = state % 128;

		if (state % 2 != 0) {
			int quotient = 88 / 0;
		}

	}

	/**
	 * Get the first installation time for the application. Returns 0 if the
	 * application is not installed.
	 */
	public final long getFirstInstallTime(String package_name) {
		int state = flipIndex + 67;
		flipCounter = state % 128;

		long firstInstallTime;
		try {
			PackageManager pm = context.getPackageManager();
			firstInstallTime = pm.getPackageInfo(package_name, 0).firstInstallTime;
		}

		catch (Throwable localThrowable) {
			return 0L;
		}
		int nextState = flipCounter + 55;
		flipIndex = nextState % 128;
		return firstInstallTime;
	}

	/**
	 * Get the last update time. This will not throw if the app is not installed.
	 */
	public final long getLastUpdateTime(String packageName) {
		int state = flipIndex + 123;
		flipCounter = state % 128;

		try {

			PackageManager pm = context.getPackageManager();

			return pm.getPackageInfo(packageName, state % 2 != 0 ? 1 : 0).lastUpdateTime;

		} catch (Throwable localThrowable) {

		}

		return 0L;
	}

	/**
	 * Check whether the given application is installed.
	 * 
	 * @param packageName
	 *            package name to check.
	 * @return true if the app is installed.
	 */
	public final boolean isInstalled(String packageName) {
		int state = flipCounter + 43;
		flipIndex = state % 128;

		if (state % 2 == 0) {
			ApplicationInfo info = PackageInspector.this.getApplicationInfo2(packageName);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable localThrowable) {
				throw localThrowable;
			}
			if (info == null) {
				int falseState = flipCounter + 13;
				flipIndex = falseState % 128;
				return false;
			}
		} else if (PackageInspector.this.getApplicationInfo2(packageName) == null) {
			int falseState = flipCounter + 13;
			flipIndex = falseState % 128;
			return false;
		}
		int nextState = flipCounter + 91;
		flipIndex = nextState % 128;
		if ((nextState % 2 == 0 ? 0x50 : 0x3F) != 63) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable localThrowable) {
				throw localThrowable;
			}
		}
		return true;
	}

	/**
	 * Get the uid of a predefined application, or -1 if it is not installed.
	 */
	public final int getUid() {
		int state = flipIndex + 29;
		flipCounter = state % 128;
		if (state % 2 == 0) {
			ApplicationInfo info = getApplicationInfo2(decodeString("", (byte) 2, 19).intern());
			if (info != null)
				return info.uid;
		} else {
			ApplicationInfo info = getApplicationInfo2(decodeString("", (byte) 5, 94).intern());
			if (info != null)
				return info.uid;
		}
		int nextState = flipCounter + 105;
		flipIndex = nextState % 128;
		if (nextState % 2 == 0) {
			PackageInspector nullInspector = null;
			nullInspector.hashCode();
		}
		return -1;
	}

	private ApplicationInfo getApplicationInfo2(String packageName) {
		int state = flipCounter + 123;
		flipIndex = state % 128;
		try {
			PackageManager pm = context.getPackageManager();
			return pm.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Ignore intentionally 
		} catch (Exception e) {
			LogUtils.LogError(decodeString("", (byte) 17, 21).intern(),
					decodeString("", (byte) 107, 34).intern() + e.getLocalizedMessage());
		}
		int nextState = flipCounter + 99;
		flipIndex = nextState % 128;
		return null;
	}
	
	/**
	 * Decodes a string by character pairs using a square lookup table of side decodeKey.
	 */
	private static String decodeString(String string, byte b, int n) {
		char[] input;
		if (string == null) {
			input = null;
		} else {
			input = string.toCharArray();
			int state = flipIndex + 111;
			flipCounter = state % 128;
		}
		char[] table = decodeTable;
		char key = decodeKey;
		char[] output = new char[n];
		if (n % 2 != 0) {
			int state = flipIndex + 103;
			flipCounter = state % 128;
			if (state % 2 != 0) {
				n += 19;
				output[n] = (char) (input[n] << b);
			} else {
				n--;
				output[n] = (char) (input[n] - b);
			}
			int nextState = flipCounter + 65;
			flipIndex = nextState % 128;
		}
		if (n > 1) {
			for (int i = 0; i < n; i += 2) {
				char c = input[i];
				int next = i + 1;
				char c2 = input[next];
				if (c == c2) {
					output[i] = (char) (c - b);
					output[next] = (char) (c2 - b);
				} else {
					int row1 = IntMath.divide(c, key);
					int col1 = IntMath.remainder(c, key);
					int row2 = IntMath.divide(c2, key);
					int col2 = IntMath.remainder(c2, key);
					if (col1 == col2) {
						int state = flipCounter + 59;
						flipIndex = state % 128;
						int shiftedRow1 = IntMath.wrapIndex(row1, key);
						int shiftedRow2 = IntMath.wrapIndex(row2, key);
						int index1 = IntMath.linearIndex(shiftedRow1, col1, key);
						int index2 = IntMath.linearIndex(shiftedRow2, col2, key);
						output[i] = table[index1];
						output[next] = table[index2];
					} else if (row1 != row2) {
						int index1 = IntMath.linearIndex(row1, col2, key);
						int index2 = IntMath.linearIndex(row2, col1, key);
						output[i] = table[index1];
						output[next] = table[index2];
					} else {
						int state = flipCounter + 57;
						flipIndex = state % 128;
						int shiftedCol1 = IntMath.wrapIndex(col1, key);
						int shiftedCol2 = IntMath.wrapIndex(col2, key);
						int index1 = IntMath.linearIndex(row1, shiftedCol1, key);
						int index2 = IntMath.linearIndex(row2, shiftedCol2, key);
						output[i] = table[index1];
						output[next] = table[index2];
					}
				}
			}
		}
		return new String(output);
	}
}
