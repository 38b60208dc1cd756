/*
 * Checks that SdkConfig.fromJson maps a network's connector JSON onto its getters: the network
 * name given becomes both the connector name and key, id and version come from the JSON, events
 * and adFields pass through, and groups and the WebView script, absent from the JSON, come back
 * empty and null.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

public class SdkConfigTest {

    /** A network's connector content, as the fetch path hands it to the connector it builds. */
    @Test
    public void connectorContentGivesTheConnectorItsIdentityEventsAndAdFields() throws Exception {
        SdkConfig config = SdkConfig.fromJson("Vungle", new JSONObject(
                "{\"id\":\"c7\",\"type\":\"script\",\"version\":\"2.1\",\"events\":{\"a\":1},\"adFields\":[\"zone\",\"ad\"]}"));

        assertEquals("Vungle", config.getConnectorName());
        assertEquals("Vungle", config.getConnectorKey());
        assertEquals("c7", config.getConnectorId());
        assertEquals("2.1", config.getConnectorVersion());
        assertEquals(1, config.getEventConfig().getInt("a"));
        assertEquals(Arrays.asList("zone", "ad"), config.getAdFields());
        assertTrue(config.getGroups().isEmpty());
        assertNull(config.getWebViewJs());
    }
}
