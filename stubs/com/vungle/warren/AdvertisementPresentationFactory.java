// Stand-in for the Vungle SDK's AdvertisementPresentationFactory: referenced as a type only.
package com.vungle.warren;

public class AdvertisementPresentationFactory {}
