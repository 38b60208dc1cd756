// Stand-in for the Smaato SDK's Values: referenced as a type only.
package com.smaato.soma.bannerutilities.constant;

public class Values {}
