// Stand-in for the Fyber SDK's AdvertiserReporter: referenced as a type only.
package com.fyber.reporters;

public class AdvertiserReporter {}
