// Stand-in for the Mintegral SDK's MTGAuthorityActivity: referenced as a type only.
package com.mintegral.msdk.mtgjscommon.authority.activity;

public class MTGAuthorityActivity {}
