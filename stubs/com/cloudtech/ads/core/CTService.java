// Stand-in for the CloudTech SDK's CTService: referenced as a type only.
package com.cloudtech.ads.core;

public class CTService {}
