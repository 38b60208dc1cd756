package com.bellelia.androidresources;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int large_icon = 0x7f080114;
    public static final int notification_small_icon = 0x7f08013b;
    public static final int small_icon = 0x7f080142;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 0x7f150003;
  }
}
