package com.belbeza.gs.plugin.core.unity;

public final class R {
  private R() {}

  public static final class style {
    public static final int Popup = 2131951922;

    private style() {}
  }
}
