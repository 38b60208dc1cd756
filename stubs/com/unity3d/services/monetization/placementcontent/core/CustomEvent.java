// Stand-in for the Unity Ads SDK's CustomEvent: referenced as a type only.
package com.unity3d.services.monetization.placementcontent.core;

public class CustomEvent {}
