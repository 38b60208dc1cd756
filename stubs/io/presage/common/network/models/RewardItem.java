// Stand-in for the Ogury Presage SDK's RewardItem: referenced as a type only.
package io.presage.common.network.models;

public class RewardItem {}
