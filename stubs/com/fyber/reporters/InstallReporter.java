// Stand-in for the Fyber SDK's InstallReporter: referenced as a type only.
package com.fyber.reporters;

public class InstallReporter {}
