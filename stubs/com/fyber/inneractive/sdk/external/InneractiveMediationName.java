// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveMediationName: referenced as a type only.
package com.fyber.inneractive.sdk.external;

public class InneractiveMediationName {}
