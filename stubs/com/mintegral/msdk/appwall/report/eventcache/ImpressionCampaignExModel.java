// Stand-in for the Mintegral SDK's ImpressionCampaignExModel: referenced as a type only.
package com.mintegral.msdk.appwall.report.eventcache;

public class ImpressionCampaignExModel {}
