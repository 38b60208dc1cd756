// Stand-in for the Mintegral SDK's RoverCampaignUnit: referenced as a type only.
package com.mintegral.msdk.rover;

public class RoverCampaignUnit {}
