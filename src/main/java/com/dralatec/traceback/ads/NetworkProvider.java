/*
 * The contract each ad network provider fulfils: name, SDK class, credentials and adapter.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

public interface NetworkProvider {

    String getName();

    Class getSdkClass();

    Adapters.AdapterPair getCredentials();

    AgentBase createAdapter(IAgent agent);
}
