// Stand-in for the AppLovin SDK's MediationServiceImpl: referenced as a type only.
package com.applovin.impl.mediation;

public class MediationServiceImpl {}
