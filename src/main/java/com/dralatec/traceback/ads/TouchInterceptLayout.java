/*
 * Records each touch that reaches the overlay as a Span holding rounded raw screen coordinates,
 * wall-clock time and elapsed realtime. It stores the Span as the owner's last touch, hands it to
 * dispatchTouch, and then lets the normal interception decision stand. decodeChars rebuilds
 * strings from charTable in several steps: it copies a slice, undoes a chained key step, rotates,
 * reverses and subtracts a shift.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Touch detector, inserted into the UI as an overlay. intercepts all touches and forward them to {@link TouchOverlayManager}.
 */
final class TouchInterceptLayout extends RelativeLayout {
	private static int flowIndexA = 1;
	private static int flowIndexB = 0;
	private static char[] charTable = {};
	private TouchOverlayManager owner;

	/**
	 * constructor
	 *
	 * @param context           context of the view hosting the overlay
	 */
	TouchInterceptLayout(TouchOverlayManager owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// If recording fails, the failure is logged and the event still goes through the
		// superclass.
		try {
			// intercepted touch event
			Span span = new Span(Math.round(event.getRawX()), Math.round(event.getRawY()), UrlHelper.getCurrentTimeMillis(), UrlHelper.getElapsedRealtime());
			owner.setLastTouch(span);
			owner.dispatchTouch(span);
		} catch (Throwable e) {
			ErrorLogger.logError(decodeChars(new int[]{}, false, "").intern(), decodeChars(new int[]{}, true, "").intern(), e,false);
			return super.onInterceptTouchEvent(event);
		}

		int flow = flowIndexA + 95;
		flowIndexB = flow % 128;
		int aa = flow % 2;
		// Returning the superclass result means the overlay does not claim the touch for itself.
		return super.onInterceptTouchEvent(event);
	}

	private static String decodeChars(int[] encStrData, boolean rev, String key) {
		try {
			byte[] bytKey = key == null ? null : key.getBytes("");
			// encStrData holds the offset, length, shift and rotation, in that order.
			int offset = encStrData[0];
			int length = encStrData[1];
			int shift = encStrData[2];
			int rotation = encStrData[3];
			char[] table = charTable;
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			if (bytKey != null) {
				char[] decoded = new char[length];
				char previous = 0;
				for (int j = 0; j < length; j++) {
					if (bytKey[j] != 1) {
						// Each char depends on the previously decoded one. For chars 5 and 7 with
						// key bytes 0, the results are 10 and then 14 - 10 = 4.
						decoded[j] = (char) ((chars[j] << 1) - previous);
					} else {
						int flow = flowIndexB + 15;
						flowIndexA = flow % 128;
						int xx = flow % 2;
						if (xx == 0) {
							decoded[j] = (char) ((chars[j] / 0 << 0) + previous);
						} else {
							decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
						}
					}
					previous = decoded[j];
				}
				chars = decoded;
			}
			if (rotation > 0) {
				int flow = flowIndexA + 11;
				flowIndexB = flow % 128;
				int xx = flow % 2;
				if (xx != 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					System.arraycopy(copy, 0, chars, length >>> rotation, rotation);
					System.arraycopy(copy, rotation, chars, 0, length - rotation);
				} else {
					// Moves the first rotation chars to the end, so abcde with rotation 2 becomes
					// cdeab.
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					System.arraycopy(copy, 0, chars, length - rotation, rotation);
					System.arraycopy(copy, rotation, chars, 0, length - rotation);
				}
			}
			if (rev == true) {
				char[] reversed = new char[length];
				// The chars are reversed, so abc becomes cba.
				for (int j = 0; j < length; j++) {
					reversed[j] = chars[length - j - 1];
				}
				chars = reversed;
			}
			if (shift > 0) {
				for (int j = 0; j < length; j++) {
					int flow = flowIndexA + 25;
					flowIndexB = flow % 128;
					int xx = flow % 2;
					// Every char is lowered by the shift value.
					chars[j] -= encStrData[2];
				}
			}
			return new String(chars);
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Throws any Throwable, checked or not, without declaring it. The declared return type only
	 * lets callers write throw at the call site.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
