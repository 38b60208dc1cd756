// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAMraidKit: referenced as a type only.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {}
