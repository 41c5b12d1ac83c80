package ru.obvonex.drivers10.fptr;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }
        public static int colorAccent = 2131099722;
        public static int colorPrimary = 2131099738;
        public static int colorPrimaryDark = 2131099739;
    }
    public static final class dimen {
        private dimen() {
        }
        public static int fields_margin = 2131165365;
    }
    public static final class drawable {
        private drawable() {
        }
        public static int fptr_arrow = 2131231340;
        public static int ic_arrow_back_white = 2131231364;
    }
    public static final class id {
        private id() {
        }
        public static int checkBox = 2131362507;
        public static int clear_btn = 2131362557;
        public static int edit = 2131362749;
        public static int header = 2131362982;
        public static int imgArrow = 2131363068;
        public static int list = 2131363170;
        public static int listDevices = 2131363173;
        public static int list_devices = 2131363175;
        public static int list_header_title = 2131363176;
        public static int list_item_title = 2131363178;
        public static int param_list = 2131363477;
        public static int spinner = 2131363896;
        public static int text = 2131364004;
        public static int textDeviceAddr = 2131364007;
        public static int textHint = 2131364011;
        public static int toolbar_bluetooth = 2131364284;
        public static int toolbar_settings = 2131364285;
        public static int toolbar_tcp_settings = 2131364286;
        public static int toolbar_tty_settings = 2131364287;
    }
    public static final class layout {
        private layout() {
        }
        public static int fptr_bluetooth_settings_activity = 2131558547;
        public static int fptr_device_list = 2131558548;
        public static int fptr_device_name = 2131558549;
        public static int fptr_list_header = 2131558550;
        public static int fptr_list_item = 2131558551;
        public static int fptr_option_item_checkbox = 2131558552;
        public static int fptr_option_item_choose_folder = 2131558553;
        public static int fptr_option_item_device = 2131558554;
        public static int fptr_option_item_header = 2131558555;
        public static int fptr_option_item_line_edit = 2131558556;
        public static int fptr_option_item_numeric_edit = 2131558557;
        public static int fptr_option_item_spinner = 2131558558;
        public static int fptr_option_item_text = 2131558559;
        public static int fptr_settings_activity = 2131558560;
        public static int fptr_tcp_settings_activity = 2131558561;
        public static int fptr_tty_settings_activity = 2131558562;
    }
    public static final class string {
        private string() {
        }
        public static int btn_cancel = 2132017307;
        public static int btn_choose = 2132017308;
        public static int btn_clear = 2132017309;
        public static int hint_bt_disable = 2132017743;
        public static int hint_bt_enable = 2132017744;
        public static int setting_bt_disable = 2132018698;
        public static int setting_bt_enable = 2132018699;
        public static int title_activity_settings = 2132018832;
    }
    public static final class style {
        private style() {
        }
        public static int AppTheme = 2132082703;
        public static int AppTheme_NoActionBar = 2132082707;
    }
}
