// Stand-in for the Fyber Marketplace (Inneractive) SDK's R: referenced as a type only.
package com.fyber.inneractive.sdk;

public class R {}
