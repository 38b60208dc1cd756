package com.dralatec.traceback.ads;

/**
 * The ads manager's cache that it hands to each script connector and its script instances. Nothing
 * in them reads it yet.
 */
public final class AdConfig2 {
}
