// Stand-in for the AppLovin SDK's MediationAdapterBase: referenced as a type only.
package com.applovin.mediation.adapters;

public class MediationAdapterBase {}
