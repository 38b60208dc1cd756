// Stand-in for the Fyber SDK's Reporter: referenced as a type only.
package com.fyber.reporters;

public class Reporter {}
