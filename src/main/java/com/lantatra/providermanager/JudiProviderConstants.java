package com.lantatra.providermanager;

/** Constants of the judi provider lookup. */
public final class JudiProviderConstants {
  private JudiProviderConstants() {}

  /** Lower-case company prefixes that a package name must contain to be queried. */
  public static final String[] VALID_PACKAGE_PREFIX = {"belbeza", "lantatra", "bellelia"};
}
