// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveRichMediaVideoPlayerActivityCore: referenced as a type only.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {}
