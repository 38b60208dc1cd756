// Stand-in for the Mintegral SDK's CampaignUnit: referenced as a type only.
package com.mintegral.msdk.base.entity;

public class CampaignUnit {}
