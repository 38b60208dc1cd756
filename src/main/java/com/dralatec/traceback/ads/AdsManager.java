package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecConnector;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecTraceback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsManager {
	IAgent agent;
	private List<DralatecConnector> adapters;
	private List<NetworkProvider> fetches;
	private Map<String, JSONObject> jsonObjects;
	private Map<String, String> strings;
	private Map<String, ModuleState> holders;
	DralatecAdsCustomData customData;
	static int callIndex;
	private boolean started = false;
	ConnectorStatusListener connectorStatusListener;
	private boolean testMode;
	ScriptFunctions cache;
	ScopedMap config;
	List<String> names;
	Map<String, String> nameByKey;
	static int stepIndex = 1;

	// Decodes a string from the encoded character table.
	static String decodeString(int offset, int length, char key) {
		int next = stepIndex + 83;
		callIndex = next % 128;
		int parity = next % 2;
		char[] chars = new char[length];
		int index = 0;
		while (!(index >= length)) {
			int step = stepIndex + 105;
			callIndex = step % 128;
			int stepParity = step % 2;
			chars[index] = (char)((((long)index * decodeSeed ^ (long)decodeTable[index + offset]) ^ (long)key));
			++index;
		}
		return new String(chars);
	}

	public AdsManager(Context context, ContentCache cache, EventManager eventManager, boolean testMode) {
		this.adapters = new ArrayList<DralatecConnector>();
		this.fetches = new ArrayList<NetworkProvider>();
		this.jsonObjects = new HashMap<String, JSONObject>();
		this.strings = new HashMap<String, String>();
		this.holders = new LinkedHashMap<String, ModuleState>();
		this.testMode = true;
		this.cache = new ScriptFunctions();
		this.config = ScopedMap.createDefault();
		this.names = new ArrayList<String>();
		this.nameByKey = new HashMap<String, String>();
		this.agent = new AgentImpl(context, cache, eventManager);
		this.agent.getAdEventSender().addExpander(new AdEventRelay(this));
		this.testMode = testMode;
	}

	public final synchronized void start(final Context context, final Runnable runnable) {
		int next = stepIndex + 101;
		callIndex = next % 128;
		if (next % 2 != 0) {
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
		}
		if ((this.started ? 1 : 0) != 0) {
			Dispatcher.runOnMainThread(new SafeRunnable() {
				@Override
				public final void safeRun() {
					runnable.run();
				}
			});
			return;
		}
		LogUtils.ExtLogInfo(decodeString(91, 16, '\0').intern(), decodeString(107, 48, '\u72e4').intern());
		Dispatcher.runOnMainThread(new StartTask(this, context, runnable));
		this.started = true;
		int after = callIndex + 1;
		stepIndex = after % 128;
		int parity = after % 2;
	}

	public final void addAdListener(AdListener adListener) {
		int next = stepIndex + 13;
		callIndex = next % 128;
		int parity = next % 2;
		this.agent.getAdEventSender().setListener(adListener);
		int after = stepIndex + 117;
		callIndex = after % 128;
		int afterParity = after % 2;
	}

	public final AdEventTracker getAdEventSender() {
		int next = stepIndex + 45;
		callIndex = next % 128;
		int parity = next % 2;
		AdEventTracker adEventTracker = this.agent.getAdEventSender();
		int after = stepIndex + 73;
		callIndex = after % 128;
		int afterParity = after % 2;
		return adEventTracker;
	}

	public final synchronized void shutdown() {
		this.connectorStatusListener = null;
		this.customData = null;
		this.agent.getConnectorHandler().post(new SafeRunnable() {
			@Override
			public final void safeRun() {
				Iterator<DralatecConnector> iterator = new ArrayList<DralatecConnector>(AdsManager.this.getAdapters()).iterator();
				while ((iterator.hasNext() ? 0 : 1) == 0) {
					iterator.next().shutdown();
				}
				AdsManager.this.getAdapters().clear();
				AdsManager.this.adapters = null;
			}
		});
		this.agent.shutdown();
		int next = stepIndex + 41;
		callIndex = next % 128;
		int parity = next % 2;
	}

	public final JSONObject getDataJson() {
		JSONObject result = new JSONObject();
		JSONObject entries = new JSONObject();
		try {
			Iterator<String> iterator = new HashSet<String>(this.getJsonObjects().keySet()).iterator();
			int next = stepIndex + 105;
			callIndex = next % 128;
			int parity = next % 2;
			while ((iterator.hasNext() ? 0 : 1) == 0) {
				String key = iterator.next();
				entries.put(key, (Object)this.getJsonObjects().get(key));
			}
			result.put(decodeString(0, 4, '\u0000').intern(), (Object)entries);
		}
		catch (JSONException exception) {
			LogUtils.LogError(decodeString(4, 23, '\u0000').intern(), decodeString(27, 31, '\u0000').intern(), exception);
		}
		int after = stepIndex + 79;
		callIndex = after % 128;
		int afterParity = after % 2;
		return result;
	}

	public final JSONObject getSettingsJson() {
		JSONObject result = new JSONObject();
		JSONObject entries = new JSONObject();
		try {
			Iterator<String> iterator = new HashSet<String>(this.getStringMap().keySet()).iterator();
			while ((iterator.hasNext() ? 0 : 1) == 0) {
				int next = stepIndex + 91;
				callIndex = next % 128;
				int parity = next % 2;
				String key = iterator.next();
				entries.put(key, (Object)this.getStringMap().get(key));
			}
			result.put(decodeString(58, 4, '\uffd7').intern(), (Object)entries);
		}
		catch (JSONException exception) {
			LogUtils.LogError(decodeString(4, 23, '\0').intern(), decodeString(62, 29, '\uf532').intern(), exception);
		}
		int after = callIndex + 11;
		stepIndex = after % 128;
		if (after % 2 == 0) {
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
		}
		return result;
	}

	static JSONObject toJson(DralatecConnector connectorApi) {
		JSONObject result = new JSONObject();
		try {
			String version = connectorApi.getConnectorVersion();
			if ((connectorApi instanceof AdConnector ? 'R' : '\u0002') == '\u0002') {
				result.put(ScriptEventKeys.decodedString24, (Object)version);
			} else {
				int next = stepIndex + 83;
				callIndex = next % 128;
				int parity = next % 2;
				result.put(ScriptEventKeys.decodedString25, (Object)version);
				int after = callIndex + 71;
				stepIndex = after % 128;
				int afterParity = after % 2;
			}
			result.put(ScriptEventKeys.decodedString26, (Object)connectorApi.getSdkVersion());
		}
		catch (JSONException exception) {
			LogUtils.LogError(decodeString(4, 23, '\u0000').intern(), decodeString(179, 37, '\u4a47').intern(), exception);
		}
		return result;
	}

	final synchronized List<DralatecConnector> getAdapters() {
		int next = callIndex + 83;
		stepIndex = next % 128;
		int parity = next % 2;
		List<DralatecConnector> list = this.adapters;
		int after = stepIndex + 45;
		callIndex = after % 128;
		if (!(after % 2 == 0)) {
			List<DralatecConnector> result = list;
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
			return result;
		}
		return list;
	}

	final synchronized List<NetworkProvider> getPendingFetches() {
		int next = stepIndex + 15;
		callIndex = next % 128;
		int parity = next % 2;
		List<NetworkProvider> list = this.fetches;
		int after = stepIndex + 89;
		callIndex = after % 128;
		int afterParity = after % 2;
		return list;
	}

	final synchronized Map<String, JSONObject> getJsonObjects() {
		int next = stepIndex + 111;
		callIndex = next % 128;
		int parity = next % 2;
		Map<String, JSONObject> map = this.jsonObjects;
		int after = callIndex + 109;
		stepIndex = after % 128;
		if (!(after % 2 == 0)) {
			return map;
		}
		Map<String, JSONObject> result = map;
		Object[] nullArray = null;
		Object[] alias = nullArray;
		int length = alias.length;
		return result;
	}

	final synchronized Map<String, String> getStringMap() {
		int next = callIndex + 89;
		stepIndex = next % 128;
		int parity = next % 2;
		Map<String, String> map = this.strings;
		int after = callIndex + 113;
		stepIndex = after % 128;
		if (!(after % 2 != 0)) {
			Map<String, String> result = map;
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
			return result;
		}
		return map;
	}

	final synchronized Map<String, ModuleState> getAdHolders() {
		int next = stepIndex + 61;
		callIndex = next % 128;
		int parity = next % 2;
		Map<String, ModuleState> map = this.holders;
		int after = stepIndex + 123;
		callIndex = after % 128;
		if (!(after % 2 != 0)) {
			return map;
		}
		Map<String, ModuleState> result = map;
		Object[] nullArray = null;
		Object[] alias = nullArray;
		int length = alias.length;
		return result;
	}

	public final void setConnectorStatusListener(ConnectorStatusListener connectorStatusListener) {
		int next = callIndex + 23;
		stepIndex = next % 128;
		int parity = next % 2;
		this.connectorStatusListener = connectorStatusListener;
		int after = stepIndex + 85;
		callIndex = after % 128;
		if (!(after % 2 == 0)) {
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
		}
	}

	public final void setCustomData(DralatecAdsCustomData dralatecAdsCustomData) {
		int next = callIndex + 1;
		stepIndex = next % 128;
		int parity = next % 2;
		this.customData = dralatecAdsCustomData;
		int after = stepIndex + 119;
		callIndex = after % 128;
		if (!((after % 2 != 0 ? 'R' : '\\') == '\\')) {
			Object[] nullArray = null;
			Object[] alias = nullArray;
			int length = alias.length;
		}
	}

	// Schedules loading of each named connector class, then the completion task.
	void loadConnectors(Context context, List collected, List<String> connectorNames, Runnable onComplete) {
		for (String name : new ArrayList<String>(connectorNames)) {
			String className = new StringBuilder().append(DralatecTraceback.class.getPackage().getName())
					.append(decodeString(155, 14, '\ubbbf').intern()).append(name.toLowerCase())
					.append(decodeString(169, 10, '\u912a').intern()).append(name).toString();
			Dispatcher.postToBackground(new ModuleLoadTask(this, className, context, collected, name));
		}
		Dispatcher.postToBackground(new ConnectorRunTask(this, onComplete));
		int after = callIndex + 85;
		stepIndex = after % 128;
		if (after % 2 == 0) {
			int quotient = 95 / 0;
		}
	}

	List<String> resolveNames(List<String> keys) {
		List<String> resolved = new ArrayList<String>();
		Iterator<String> iterator = keys.iterator();
		int next = callIndex + 17;
		stepIndex = next % 128;
		int parity = next % 2;
		while (iterator.hasNext()) {
			String key = iterator.next();
			String value = this.nameByKey.get(key);
			if (value == null) {
				continue;
			}
			int step = callIndex + 121;
			stepIndex = step % 128;
			int stepParity = step % 2;
			resolved.add(value);
			int after = callIndex + 65;
			stepIndex = after % 128;
		}
		return resolved;
	}

	// Shuts down and drops every connector whose network name is in the given list.
	void removeConnectors(List<?> networkNames) {
		List<DralatecConnector> removed = new ArrayList<DralatecConnector>();
		Iterator<DralatecConnector> iterator = new ArrayList<DralatecConnector>(this.getAdapters()).iterator();
		while (iterator.hasNext()) {
			int next = stepIndex + 85;
			callIndex = next % 128;
			DralatecConnector connector = iterator.next();
			boolean matches = networkNames.contains(connector.getNetworkName());
			if (next % 2 != 0) {
				Object[] nullArray = null;
				int length = nullArray.length;
			}
			if (!matches) {
				continue;
			}
			int after = callIndex + 65;
			stepIndex = after % 128;
			removed.add(connector);
			if (after % 2 == 0) {
				Object[] nullArray = null;
				int length = nullArray.length;
			}
		}
		for (DralatecConnector connector : removed) {
			LogUtils.LogDebug(decodeString(4, 23, '\0').intern(),
					new StringBuilder().append(decodeString(228, 10, '\0').intern()).append(connector.getNetworkName())
					.append(decodeString(238, 10, '\0').intern()).toString());
			this.agent.getConnectorHandler().post(new ConnectorShutdownTask(this, connector));
			this.getAdapters().remove(connector);
		}
	}

	// Sends a request for every provider of the network; returns whether any was sent.
	boolean fetchProviders(Context context, List collected, String networkName, String source) {
		if ((CheckRegistry.hasChecks(networkName) ? 1 : 0) != 1) {
			return false;
		}
		int next = stepIndex + 115;
		callIndex = next % 128;
		int parity = next % 2;
		Iterator<NetworkProvider> iterator = CheckRegistry.collectChecks(networkName).iterator();
		int step = stepIndex + 21;
		callIndex = step % 128;
		int stepParity = step % 2;
		boolean requested = false;
		while (iterator.hasNext()) {
			NetworkProvider provider = iterator.next();
			Adapters.AdapterPair request = provider.getCredentials();
			if (request != null) {
				String requestId = this.agent.sendRequest(request, new ResponseHandler(this, context, collected, networkName, source, provider));
				Dispatcher.postToMainDelayed(new FetchTimeoutTask(this, context, collected, networkName, source, provider, requestId), 2000L);
				requested = true;
			}
		}
		int after = stepIndex + 11;
		callIndex = after % 128;
		if (after % 2 != 0) {
			int quotient = 4 / 0;
		}
		return requested;
	}

	void registerConnector(DralatecConnector connector, String networkName, List collected, Context context, String source) {
		ModuleState state = new ModuleState(connector, this.connectorStatusListener);
		connector.setAdsCustomData(this.customData);
		this.getAdHolders().put(networkName, state);
		Dispatcher.runOnMainThread(new ChannelResultTask(this, connector, networkName, state, collected, context, source));
		int after = callIndex + 1;
		stepIndex = after % 128;
		if (after % 2 == 0) {
			Object[] nullArray = null;
			int length = nullArray.length;
		}
	}

	// True for the wildcard value or a version within the connector's supported range.
	static boolean isVersionSupported(DralatecConnector connector, String version) {
		if (decodeString(216, 7, '\u2231').intern().equals(version)) {
			return true;
		}
		if (!TextUtils.isEmpty(version) && UrlHelper.compareVersions(version, connector.getMinVersion()) >= 0) {
			int next = callIndex + 47;
			stepIndex = next % 128;
			int maxComparison = UrlHelper.compareVersions(version, connector.getMaxVersion());
			if (next % 2 == 0) {
				int quotient = 11 / 0;
			}
			if (maxComparison <= 0) {
				return true;
			}
		}
		int after = stepIndex + 53;
		callIndex = after % 128;
		if (after % 2 != 0) {
			Object[] nullArray = null;
			int length = nullArray.length;
		}
		return false;
	}

	static boolean isReady() {
		int next = callIndex + 33;
		stepIndex = next % 128;
		int parity = next % 2;
		int after = stepIndex + 95;
		callIndex = after % 128;
		if (after % 2 != 0) {
			Object[] nullArray = null;
			int length = nullArray.length;
		}
		return true;
	}

	void handleFetchResult(Context context, List collected, String networkName, String source, NetworkProvider provider, String requestId, String response) {
		Dispatcher.postToBackground(new FetchResultTask(this, requestId, provider, networkName, response, context, collected, source));
		int after = callIndex + 103;
		stepIndex = after % 128;
		int parity = after % 2;
	}

	static void startFetch(AdsManager manager, Context context, List collected, String networkName, String source, NetworkProvider provider, String content, String origin) {
		manager.handleFetchResult(context, collected, networkName, source, provider, content, origin);
	}

	static void tick() {
		int next = stepIndex + 101;
		callIndex = next % 128;
		if (next % 2 != 0) {
			Object[] nullArray = null;
			int length = nullArray.length;
		}
	}

	private static char[] decodeTable = {};
	private static long decodeSeed = -785281645794172652L;

	// Loads a connector for every network the registry knows, then runs the caller's task.
	static final class StartTask extends SafeRunnable {
		private final AdsManager manager;
		private final Context context;
		private final Runnable onComplete;

		StartTask(AdsManager manager, Context context, Runnable onComplete) {
			this.manager = manager;
			this.context = context;
			this.onComplete = onComplete;
		}

		@Override
		public final void safeRun() {
			manager.loadConnectors(context, new ArrayList(), CheckRegistry.keys(), onComplete);
		}
	}

	static final class ConnectorShutdownTask extends SafeRunnable {
		private final DralatecConnector connector;

		ConnectorShutdownTask(AdsManager manager, DralatecConnector connector) {
			this.connector = connector;
		}

		@Override
		public final void safeRun() {
			connector.shutdown();
		}
	}

	// Hands each ad event that carries no custom data yet to the app's custom data provider; what it
	// returns goes in under the key that the connectors' impressions use.
	static final class AdEventRelay implements RequestHandler {
		private final AdsManager manager;

		AdEventRelay(AdsManager manager) {
			this.manager = manager;
		}

		@Override
		public final JSONObject handleRequest(String eventName, JSONObject data) {
			DralatecAdsCustomData customData = manager.customData;
			if (customData == null) {
				return null;
			}
			String key = AdsEventHandler.decodeString(14, 3, '\u9564').intern();
			if (data.has(key)) {
				return null;
			}
			JSONObject result = new JSONObject();
			try {
				result.putOpt(key, customData.getImpressionCustomData(data.optString(ScriptEventKeys.KEY_NETWORK),
						Advertising.AdType.fromInt(data.optInt(ScriptEventKeys.KEY_AD_TYPE, -1)), data));
			} catch (JSONException e) {
				LogUtils.LogWarning(decodeString(4, 23, '\0').intern(), e.getMessage());
			}
			return result;
		}
	}
}
