package ru.telrotor.cashbox.sdk;

public final class R {
    private R() {

    }

    public static final class string {
        public static int app_name = 2132017261;

        public static int not_remote_service_connect_message = 2132018134;
        public static int correction_money_empty_message = 2132017474;
        public static int correction_data_empty_message = 2132017473;
        public static int check_data_empty_message = 2132017375;
        public static int check_item_empty_message = 2132017378;

        private string() {}
    }
}
