// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAConfigManager: referenced as a type only.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {}
