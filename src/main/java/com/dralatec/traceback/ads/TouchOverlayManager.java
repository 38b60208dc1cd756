package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Manages the overlays that contain the {@link TouchInterceptLayout} touch detector.
 *
 * <p>
 *     Uses the {@link com.dralatec.traceback.ads.ViewTracker} to find a view that when attached, which
 *     we then inject an overlay to.
 * </p>
 */
public final class TouchOverlayManager {
    private Set<ReportStore.JsonEventSink> listeners = new HashSet<>();
    private Span lastTouch = new Span(-1, -1, -1L, -1L);
	Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
	private boolean debugEnabled;
    private ViewAttachListener overlayListener;
	
	private static TouchOverlayManager instance;
	private TouchOverlayManager() {}
	
	/**
	 * @return the instance of {@link TouchOverlayManager}
	 */
	public static synchronized TouchOverlayManager getInstance() {
        if (instance == null)
		    instance = new TouchOverlayManager();
		return instance;
	}
	
	/**
	 * Start tracking
	 */
	public synchronized void startTracking() {
		if (overlayListener == null) {
            overlayListener = new ViewAttachListener() {
                @Override
                public final void onViewDetached(View view) {

                }

                @Override
                public final void onViewAttached(View view) {
                    if (view instanceof ViewGroup) {
                        ViewGroup viewParent = (ViewGroup) view;

                        if (viewParent.getContext() instanceof Activity) {
                            ViewGroup contentView = (ViewGroup) (((Activity) viewParent.getContext()).findViewById(android.R.id.content));
                            viewParent = findTargetGroup(viewParent, contentView);
                        }

                        attachOverlay(TouchOverlayManager.this, (ViewGroup) viewParent, new LayoutChangeListener(TouchOverlayManager.this, viewParent));
                    }
                }
            };

            ViewTracker.getInstance().addListener(overlayListener);
        }
	}
	
	/**
	 * Get the value intercepted touch event
	 *
	 * @return the touch event
	 */
	public synchronized Span getLastTouch() {
		return lastTouch;
	}
	
	/**
	 * Sets the last touch.
	 *
	 * @param lastTouch the last touch
	 */
	synchronized void setLastTouch(Span lastTouch) {
		this.lastTouch = lastTouch;
	}
	
	/**
	 * Sets the debug flag that simply turns on/off debug logging
	 *
	 * @param value flag of debug
	 */
	public void setDebug(boolean value) {
		debugEnabled = value;
	}
	
	/**
	 * Logs the touch when debugging is on and walks the registered sinks.
	 *
	 * @param span the intercepted touch
	 */
	synchronized void dispatchTouch(Span span) {
		if (debugEnabled) {
			LogUtils.LogDebug(decryptString(18, (short) 0, -1214621108, (byte) 34, 119906034).intern(),
					decryptString(4, (short) 0, -1214621118, (byte) 89, 119906066).intern() + span.getFirst()
					+ decryptString(-13, (short) 0, -1214621147, (byte) 113, 119906084).intern() + span.getSecond()
					+ decryptString(-14, (short) 0, -1214621150, (byte) -128, 119906085).intern());
		}
		
		for(ReportStore.JsonEventSink sink : listeners) {
			// sinks are iterated but not notified
		}
	}
	
	/**
	 * Checks whether the group has children and none of them is a {@link TextView}.
	 * The overlay is only attached when this returns false.
	 *
	 * @param viewGroup layout of child
	 * @return true if the group has at least one child and no child is a TextView
	 */
	private static boolean allChildrenAreText(ViewGroup viewGroup) {
		try {
			// a group without children yields false
            if (!((viewGroup.getChildCount() != 0))) {
                return false;
            }

			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View view = viewGroup.getChildAt(i);
				// a TextView child yields false
				if (!(!(view instanceof TextView))) {
                    return false;
                }
			}
		} catch (Throwable throwable) {
			LogUtils.LogError(decryptString(18, (short) 0, -1214621108, (byte) 34, 119906034).intern(),
					decryptString(36, (short) 0, -1214621122, (byte) -87, 119906085).intern());
			return false;
		}
		return true;
	}
	
	// database of obfuscated data
	private static byte[] byteTable = {};
	private static short[] shortTable;
	private static int charBase = 1214621191;
	private static int shiftBias = 15;
	private static int indexOffset = -119906034;

    /**
     * Walks up from the contentView towards viewParent. Returns the group one step below the ancestor
     * whose parent is viewParent, or the topmost group reached when viewParent is not on the path.
     *
     * @param viewParent root ViewGroup
     * @param contentView contentView the search starts from; when null, viewParent is returned
     */
    static ViewGroup findTargetGroup(ViewGroup viewParent, ViewGroup contentView) {
        if (contentView == null) {
            return viewParent;
        }
        ViewGroup child = contentView;
        ViewGroup result = contentView;

        while (result != null) {
            ViewParent resultParent = result.getParent();

            if (resultParent == viewParent) {
                if (child == result)
                    break;
                return child;
            }
            if (!(resultParent instanceof ViewGroup)) {
                break;
            }

            child = result;
            result = (ViewGroup) resultParent;
        }

        return result;
    }

    /**
     * Attach an invisible layout on top of the currently displayed view
     *
     * @param rootView root view
     * @param layoutChangeListener listens to layout changes
     */
    static void attachOverlay(final TouchOverlayManager obj, final ViewGroup rootView, View.OnLayoutChangeListener layoutChangeListener) {
        if ((rootView == null) || (rootView.findViewById(160766228) != null) || allChildrenAreText(rootView)) {
            return;
        }

        final RelativeLayout layout = new TouchInterceptLayout(obj, rootView.getContext());

        synchronized(obj) {
            obj.overlays.put(layout, new Object());
        }

        layout.setId(160766228);

        AttachOverlayRunnable addRunnable = new AttachOverlayRunnable(obj, rootView, layout, layoutChangeListener);
        try {
            addRunnable.run();
        } catch (Exception e) {
            // not on the UI thread: retry on the main looper
            new Handler(Looper.getMainLooper()).post(new SafeRunnableWrapper(obj, addRunnable));
        }
    }
	private static String decryptString(int len, short key, int offset, byte mask, int keyOffset) {
		StringBuilder sb = new StringBuilder();
		int index = 0;
		int sLength = len + shiftBias;
		boolean isByte = sLength == -1;
		if (isByte) {
			sLength = byteTable != null ? (byte) (byteTable[indexOffset + keyOffset] + shiftBias) : (short) (shortTable[indexOffset + keyOffset] + shiftBias);
		}
		if (sLength > 0) {
			index = keyOffset + sLength - 2 + indexOffset + (isByte ? 1 : 0);
			int c = offset + charBase;
			sb.append((char) c);
			for (int t = 1; t < sLength; t++) {
				c = (byteTable != null ? ((byte) (byteTable[index--] + key) ^ mask) : ((short) (shortTable[index--] + key) ^ mask)) + c;
				sb.append((char) c);
			}
		}

		return sb.toString();
	}

}
