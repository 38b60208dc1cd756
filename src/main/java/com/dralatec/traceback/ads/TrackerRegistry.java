package com.dralatec.traceback.ads;

/**
 * The activity tracker's registry of trackers; the tracker only holds one.
 */
final class TrackerRegistry {
}
