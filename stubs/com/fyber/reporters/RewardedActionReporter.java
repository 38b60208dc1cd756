// Stand-in for the Fyber SDK's RewardedActionReporter: referenced as a type only.
package com.fyber.reporters;

public class RewardedActionReporter {}
