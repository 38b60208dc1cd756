// Stand-in for the AerServ SDK's UrlBuilder: referenced as a type only.
package com.aerserv.sdk.utils;

public class UrlBuilder {}
