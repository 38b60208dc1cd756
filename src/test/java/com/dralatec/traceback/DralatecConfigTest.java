package com.dralatec.traceback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DralatecConfigTest {

    /** initialize(app, key) passes this config: without a user id it must collect the ad id. */
    @Test
    public void theDefaultConfigCollectsTheAdvertisingIdForAMissingUserId() {
        DralatecConfig config = new DralatecConfig.Builder().build();

        assertNull(config.getUserId());
        assertFalse(config.isUserIdSet());
        assertTrue(config.isCollectAdvertisingId());
        assertFalse(config.isTestMode());
    }
}
