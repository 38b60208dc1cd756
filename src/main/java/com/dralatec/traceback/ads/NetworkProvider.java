package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

public interface NetworkProvider {

    String getName();

    Class getSdkClass();

    ProviderInfo.AdapterPair getCredentials();

    AgentBase createAdapter(IAgent agent);
}
