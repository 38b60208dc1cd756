// Stand-in for the LifeStreet SDK's AdapterException: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.exceptions;

public class AdapterException extends Exception {}
