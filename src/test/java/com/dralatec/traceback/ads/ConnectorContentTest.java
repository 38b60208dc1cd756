/*
 * Builds an AdConnector from an SdkConfig parsed out of JSON with version bounds and remoteConfig
 * tables. It uses a proxy IAgent whose every call returns null, and an AdsEventHandler whose start
 * and stop do nothing. The test checks that the handler's lookups return each remoteConfig array
 * as written, and that the connector keeps the version strings.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import com.dralatec.traceback.IAgent;

import java.lang.reflect.Proxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A script connector built from its content as FetchResultTask builds it, read by its script handlers. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorContentTest {

    @Test
    public void handlersReadTheContentsRemoteConfigAndTheVersionCheckItsRange() throws Exception {
        // In Java source, \\\\w is \\w in the JSON and \w in the parsed regex. toString escapes it
        // back to \\w.
        SdkConfig config = SdkConfig.fromJson("Vungle", new JSONObject("{\"minVersion\":\"6.4\",\"maxVersion\":"
                + "\"6.12.1\",\"remoteConfig\":{\"regex\":{\"ad\":[\"id=(\\\\w+)\"]},\"query_params\":{\"zone\":"
                + "[\"z\"]},\"keys\":{\"creative\":[\"cid\",\"creativeId\"]}}}"));
        // Every IAgent method returns null. Only construction needs an agent.
        IAgent agent = (IAgent) Proxy.newProxyInstance(IAgent.class.getClassLoader(), new Class<?>[]{IAgent.class},
                (proxy, method, args) -> null);
        AdConnector connector = new AdConnector(RuntimeEnvironment.getApplication(), config, agent, null, null);
        AdsEventHandler handler = new AdsEventHandler(connector) {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }
        };

        // Each lookup returns the array for its key from the matching remoteConfig section: regex,
        // query_params or keys.
        assertEquals("[\"id=(\\\\w+)\"]", handler.getConfigRegexArray("ad").toString());
        assertEquals("[\"z\"]", handler.getConfigQueryParamArray("zone").toString());
        assertEquals("[\"cid\",\"creativeId\"]", handler.getConfigKeyArray("creative").toString());
        // AdsManager.isVersionSupported compares the SDK version with these; it stops at blanked tables.
        assertEquals("6.4", connector.getMinVersion());
        assertEquals("6.12.1", connector.getMaxVersion());
    }
}
