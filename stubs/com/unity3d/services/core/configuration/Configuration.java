// Stand-in for the Unity Ads SDK's Configuration: referenced as a type only.
package com.unity3d.services.core.configuration;

public class Configuration {}
