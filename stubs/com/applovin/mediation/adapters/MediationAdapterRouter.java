// Stand-in for the AppLovin SDK's MediationAdapterRouter: referenced as a type only.
package com.applovin.mediation.adapters;

public class MediationAdapterRouter {}
