package com.melrinia.cashdesk.android.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_notification = 2131231574;
        public static int ic_utm_24dp = 2131231674;

        private drawable() {
        }
    }

    public static final class string {
        public static int cashdesk = 2132017360;
        public static int kkm_connected = 2132017788;
        public static int kkm_error_configuration_not_found = 2132017790;
        public static int kkm_error_not_configured = 2132017791;
        public static int kkm_error_plugin_not_found = 2132017792;
        public static int kkm_error_unavailable = 2132017793;
        public static int kkm_error_unknown = 2132017794;
        public static int kkm_validation_error = 2132017796;
        public static int scale_error_plugin_not_found = 2132018634;
        public static int scale_error_unavailable = 2132018635;
        public static int scanner_error_plugin_not_found = 2132018663;
        public static int scanner_error_unavailable = 2132018664;

        private string() {
        }
    }
}
