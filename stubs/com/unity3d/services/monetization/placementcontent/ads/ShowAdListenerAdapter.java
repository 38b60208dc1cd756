// Stand-in for the Unity Ads SDK's ShowAdListenerAdapter: referenced as a type only.
package com.unity3d.services.monetization.placementcontent.ads;

public class ShowAdListenerAdapter {}
