/*
 * Lists the application's on/off settings as enum constants, each carrying a string key that
 * identifies it and the value to use when nothing else is available. The enum constructor takes
 * key and default as plain parameters and copies them into the mutable properties at the bottom,
 * so every constant exposes key and defaultValue. Constants declared without a second argument
 * fall back to false, and those passing true are on by default.
 */
package com.melrinia.cashdesk.android.prefs

/**
 * The defaultValue parameter defaults to false, so an entry written as
 * USE_RANDOM_KKM("use_random_kkm") gets false, while FIRST_LAUNCH("first_launch", true) gets true.
 */
enum class BoolPref(
    key: String,
    defaultValue: Boolean = false
) {
    KEEP_KKT_CONNECTION_TYPE("keep_kkt_connection_type"),
    USE_RANDOM_KKM("use_random_kkm"),
    /**
     * Image loading for calretec is on unless turned off.
     */
    LOAD_CALRETEC_IMAGES("load_calretec_images", true),
    DIALOG_FOR_QUANTITY_NOMENCLATURE("dialog_for_quantity_nomenclature"),
    POSTPONED_RECEIPTS("postponed_receipts"),
    PRINT_SHOP_URL("print_shop_url"),
    SORT_CALRETEC("sort_calretec"),
    MARKING_CONTROL("marking_control"),
    PRINT_LOGO("print_logo"),
    FIRST_LAUNCH("first_launch", true),
    ENABLE_APP_INTEGRATION("enable_app_integration"),
    FLASHLIGHT("flashlight"),
    PRINT_FEATURE("print_feature"),
    PAYMENT_WHEN_ADDING_MODE("payment_when_adding_mode"),
    SHOW_ACTUAL_ORDERS("show_actual_orders"),
    NETWORK_JOURNAL("network_journal"),
    DISABLE_OISM_CHECK("disable_oism_check"),
    NO_ZERO_PRICE_RECEIPT_ITEMS("no_zero_price_receipt_items"),
    GEOLOCATION("geolocation"),
    ITEM_POSITION_NUMBERS("item_position_numbers"),
    LOCAL_SYNC_GOODS("local_sync_goods"),
    PRINT_PRECHECK("print_precheck"),
    AUTO_ENCASHMENT("auto_encashment"),
    CONTROL_PAYMENT_TYPES_QUANTITY("control_payment_types_quantity"),
    /**
     * The key string need not match the constant name: this entry's key is
     * "session_alarm_checkbox", so code reading key gets that string, and renaming the constant
     * leaves the key unchanged.
     */
    SESSION_CLOSE_ALARM("session_alarm_checkbox"),
    CHECK_EXPIRATION_DATE("check_expiration_date_datamatrix", true),
    PAYMENT_VERIFICATION_FROM_A_LEGAL_ENTITY("payment_verification"),
    DISABLE_OBVIMEX_ZERO_RECEIPTS("disable_obvimex_zero_receipts"),
    ORDER_NUMBER_PRINT("order_number_print"),
    ORDER_NUMBERING("order_numbering"),
    DISPLAY_REMAIN_GOODS("display_remain_goods", true),
    GROUP_RECIPIENT_ITEMS("group_recipient_items", true),
    PRINT_VENDOR_CODE("print_vendor_code"),
    MRP("mrp", true),
    AUTO_ATTENDANCE_CHECK("auto_attendance_check"),
    AUTO_SHIFT_CLOSE("auto_shift_close"),
    NEED_MIGRATION("need_migration", true),
    CHECK_NOMENCLATURE_GTIN("check_nomenclature_gtin"),
    RAIF_TRADE_OBJECT_NAME("raif_trade_object_name", true),
    RAIF_PAYMENT_METHOD("raif_payment_method", true),
    RAIF_VENDOR("raif_vendor", true),
    RAIF_PAYMENT_DATE("raif_payment_date", true),
    RAIF_ORDER_NAME("raif_order_name", true),
    RAIF_KKT_FACTORY_NUMBER("raif_kkt_factory_number"),
    PRINT_REPORTS_BY_NOMINEE_CASHIER("print_reports_by_nominee_cashier"),
    PRINT_PAYMENT_TYPE_REPORT("print_statistics_report_with_session_close_report"),
    SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE("simplified_decision_making_labeled_goods_sale", true),
    IGNORE_CRPT_TYPES("ignore_crpt_types"),
    REMOVE_FAILED_PRODUCTS_WITHOUT_SCANNING("remove_failed_products_without_scanning"),
    SIMPLIFIED_DISPLAY_OF_TEST_RESULTS("simplified_display_of_test_results"),
    DISABLE_NOT_PAID_ORDER_LOYALTY("disable_not_paid_order_loyalty"),
    COMBINE_RECEIPT_ITEMS("combine_receipt_items"),
    USE_RECEIPT_TEMPLATE("use_receipt_template"),
    DISPLAY_CUSTOM_PAYMENT_METHODS("display_custom_payment_methods"),
    NO_WEBSERVER_TERMINAL_MODE("no_webserver_terminal_mode"),
    NO_WEBSERVER_CASHIER_MODE("no_webserver_cashier_mode"),
    USED_FOR_HORECA("used_for_horeca"),
    EXTENDED_PAYMENT_SCREEN("extended_payment_screen"),
    WEBSERVER_NO_REG_INFO("no_reg_info"),
    MUTE_ALL_DEVICE_SOUND("mute_all_device_sounds"),
    AI_ASSISTANT_AUTO_STARTED("ai_assistant_auto_started"),
    INVENTORY_DISPLAY("inventory_display"),
    LOCAL_STORAGE_OF_SOLD_KM("local_storage_of_sold_km"),
    /**
     * The semicolon ends the constant list, and new entries go above it. Each new entry needs a
     * key not used by any other entry, because nothing here checks that keys are unique.
     */
    USE_EXIST_DATA_ABOUT_MARKING_CODE("use_exist_data_about_marking_code");

    /**
     * Declared var rather than val. Each enum constant is a single shared instance, so assigning a
     * new key here changes it for every caller in the process.
     */
    var key: String = key

    /**
     * The same applies to defaultValue: a reassignment is seen everywhere the constant is read.
     */
    var defaultValue: Boolean = defaultValue
}
