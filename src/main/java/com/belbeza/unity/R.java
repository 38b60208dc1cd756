package com.belbeza.unity;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_gcm_notification = 0x7f08010b;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static final int default_web_client_id = 0x7f120064;
    public static final int firebase_database_url = 0x7f12006d;
    public static final int gcm_defaultSenderId = 0x7f12006f;
    public static final int google_api_key = 0x7f120070;
    public static final int google_app_id = 0x7f120071;
    public static final int google_crash_reporting_api_key = 0x7f120072;
    public static final int google_storage_bucket = 0x7f120073;
    public static final int project_id = 0x7f120162;
  }
}
