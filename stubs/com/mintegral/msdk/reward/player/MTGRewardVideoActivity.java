// Stand-in for the Mintegral SDK's MTGRewardVideoActivity: called members only, plain defaults.
package com.mintegral.msdk.reward.player;

import com.mintegral.msdk.base.entity.CampaignEx;

public class MTGRewardVideoActivity {
  public CampaignEx getCampaignEx() { return null; }
}
