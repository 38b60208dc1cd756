package com.bellelia.androidresources;

public final class R {
    public static final class drawable {
        public static final int large_icon = 0x7f0801a4;

        public static final int notification_small_icon = 0x7f0801b1;

        public static final int small_icon = 0x7f0801ba;

        private drawable() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f150001;

        private xml() {}
    }

    private R() {}
}
