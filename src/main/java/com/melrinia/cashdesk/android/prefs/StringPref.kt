/*
 * Lists text-valued settings, each constant holding a key string and a nullable default that the
 * enum copies into mutable properties. Many defaults are numbers written as strings, such as "5"
 * for SLIP_RECEIPT_WAITING_TIME, so readers must parse them themselves. Entries given null have no
 * default value at all.
 */
package com.melrinia.cashdesk.android.prefs

enum class StringPref(
    key: String,
    defaultValue: String?
) {
    PREPAID_ONLINE_ORDER_ACTION("prepaid_online_order_action", "0"),
    RETURN_ONLINE_ORDER_ACTION("return_online_order_action", "0"),
    PAYMENT_ADDRESS("payment_address", "3"),
    TYPE_OF_FILL_RECEIPT_ADDITIONAL("type_of_fill_receipt_additional", "0"),
    /**
     * An empty-string default is distinct from null: SESSION_CLOSE_TIME_ALARM yields "" while
     * COURIER_DEVICE_IDENTIFIER yields null, so callers must handle both cases separately.
     */
    SESSION_CLOSE_TIME_ALARM("session_alarm_time", ""),
    AUTO_SHIFT_CLOSE_TIME("auto_shift_close_time", ""),
    PRINT_SHIFT_REPORTS("print_shift_reports", "1"),
    SLIP_RECEIPT_WAITING_TIME("slip_receipt_waiting_time", "5"),
    PREPAYMENT_CALCULATION_METHOD("prepayment_calculation_method", "1"),
    TYPE_OF_OUTPUT_RECEIPT_QR("type_of_output_receipt_qr", "1"),
    TYPE_OF_CASHIER_NAME_IN_CASHDESK("type_of_cashier_name_in_cashdesk", "1"),
    MARK_ORDER_ITEM_ACTION("mark_order_item_action", "1"),
    COURIER_DEVICE_IDENTIFIER("courier_device_identifier", null),
    DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO("disable_print_receipt", "1"),
    QR_SBP_OUT("qr_spb_out", "0"),
    FREE_PRICE_NAME("free_price_good_name", "Товар по свободной цене"),
    FREE_PRICE_TYPE_OF_PAYMENT_SUBJECT("free_price_type_of_payment_subject", "1"),
    FREE_PRICE_TYPE_OF_VAT("free_price_type_of_vat", "5"),
    TYPE_OF_RECEIPT_TOTAL_ROUNDING("type_of_receipt_total_rounding", "1"),
    TAX_SYSTEM_TYPE("tax_system_type", ""),
    CURRENT_PIN("current_pin", null),
    RECEIPTS_OBVIMEX("receipts_obvimex", "1"),
    DEFAULT_CUSTOMER_EMAIL("default_customer_email", null),
    PLU_CODE_TEMPLATE("plu_code_template", "2XCCCCCWWWWWS"),
    FAST_PAYMENT_TYPE("fast_payment_type", "0"),
    SYNC_GOODS_ADDRESS("sync_goods_address", null),
    SYNC_GOODS_PASSWORD("sync_goods_password", null),
    TYPE_DATA_SYNC("type_data_sync", "1"),
    CURRENT_CDN_URL("current_cdn_url", null),
    LOCAL_APP_CONNECTION_TYPE("local_app_connection_type", null),
    LOCAL_CASHIER_NAME("local_cashier_name", null),
    LOCAL_FACTORY_NUMBER("local_factory_number", null),
    LOCAL_KKM_IP("local_kkm_ip", null),
    LOCAL_FN("local_fn", null),
    LOCAL_SCREEN_CONTENT_TIME("local_last_screen_content_time", null),
    LOCAL_SCREEN_CONTENT_UPDATE_FLAGS("local_screen_content_update_flags", null),
    CRPT_TYPES("crpt_types", null),
    ONLINE_ORDER_CASH_LIMIT("online_order_cash_limit", ""),
    TERMINAL_ID("terminal_id", null),
    DEFAULT_RECEIPT_TYPE("default_receipt_type", "0"),
    LOCAL_MODULE_IP("local_module_ip", "127.0.0.1"),
    LOCAL_MODULE_PORT("local_module_port", "5995"),
    /**
     * The key again differs from the constant name: LOCAL_MODULE_LOGIN and LOCAL_MODULE_PASSWORD
     * use the keys "default_receipt_login" and "default_receipt_password".
     */
    LOCAL_MODULE_LOGIN("default_receipt_login", "admin"),
    LOCAL_MODULE_PASSWORD("default_receipt_password", "admin"),
    MSPOS_FACTORY_NUMBER("mspos_factory_number", null),
    MSPOS_DEVICE_SERIAL_NUMBER("mspos_device_serial_number", null);

    /**
     * Both properties are var on shared enum instances, so reassigning key or defaultValue changes
     * it for every reader in the process.
     */
    var key: String = key
    var defaultValue: String? = defaultValue
}
