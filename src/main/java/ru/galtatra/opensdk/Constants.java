/*
 * Gathers the shared vocabulary of the SDK: protocol name strings, package names and entry
 * actions, the integer command codes, and the string keys under which request and response fields
 * are stored in an Android Bundle. Each message class takes its command code from here in getType.
 * It uses the Req and Resp keys in both toBundle and fromBundle, so a value written on one side is
 * found on the other only while both sides use the same constant. Changing any string or number
 * here changes what ends up in the Bundle, so every reader of those Bundles must change with it.
 */
package ru.galtatra.opensdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static final values; nothing here is computed at run time, and even the concatenated
 * URI strings are constant expressions.
 */
public class Constants {
    /**
     * Protocol name strings; each constant's value is exactly its own name, so a name string can
     * be compared against these values directly.
     */
    public static final String GOLOMT = "GOLOMT";
    public static final String HYPERCOM = "HYPERCOM";
    public static final String SMARTVISTA = "SMARTVISTA";
    public static final String TIETO = "TIETO";
    public static final String OPENWAY = "OPENWAY";
    public static final String CFT = "CFT";
    public static final String PSP = "PSP";
    public static final String COMPASS = "COMPASS";
    public static final String SMRPOS_COMPASS = "SMRPOS_COMPASS";
    public static final String PELNELIN = "PELNELIN";

    /**
     * Bundle keys for app identification, mode and SDK version; unlike the Req keys they carry no
     * request_ prefix.
     */
    public static final String APP_ID = "app_id";
    public static final String APP_PACKAGE = "app_package";
    public static final String KIOSK_MODE = "kiosk_mode";
    public static final String SDK_VERSION = "sdk_version";

    /**
     * Package names of the payment apps; most share one base prefix plus a suffix, while
     * PACKAGE_NAME_PELNELIN and PACKAGE_NAME_SMRPOS_TPTP use their own bases.
     */
    public static final String PACKAGE_NAME = "ru.galtatra.basefinancialapp";
    public static final String PACKAGE_NAME_CFT = "ru.galtatra.basefinancialapp.cft";
    public static final String PACKAGE_NAME_TPTP = "ru.galtatra.basefinancialapp.tptp";
    public static final String PACKAGE_NAME_TIETO = "ru.galtatra.basefinancialapp.tieto";
    public static final String PACKAGE_NAME_OW = "ru.galtatra.basefinancialapp.ow";
    public static final String PACKAGE_NAME_HYPERCOM = "ru.galtatra.basefinancialapp.hypercom";
    public static final String PACKAGE_NAME_GOLOMT = "ru.galtatra.basefinancialapp.golomt";
    public static final String PACKAGE_NAME_SMARTVISTA = "ru.galtatra.basefinancialapp.smartvista";
    public static final String PACKAGE_NAME_PELNELIN = "ru.galtatra.softposapp";
    public static final String PACKAGE_NAME_SMRPOS_TPTP = "ru.galtatra.smrpos.tptp";

    public static final String ACTION = "ru.galtatra.basefinancialapp.payment.entry";
    /**
     * Each URI is the fixed scheme prefix joined to its action string, so editing an action also
     * changes the matching URI; there are three such action and URI pairs.
     */
    public static final String URI = "ru_galtatra://" + ACTION;
    public static final String SMRPOS_ACTION = "ru.galtatra.smrpos.payment.entry";
    public static final String SMRPOS_URI = "ru_galtatra://" + SMRPOS_ACTION;
    public static final String PELNELIN_ACTION = "ru.galtatra.softposapp.payment.entry";
    public static final String PELNELIN_URI = "ru_galtatra://" + PELNELIN_ACTION;

    public static final String COMMAND_TYPE = "command_type";
    public static final int REQUEST_CODE = 100;

    /**
     * Empty marker annotation with SOURCE retention, so it has no members, constrains no values
     * and cannot be seen through reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Protocol {
    }

    /**
     * Command codes returned by each message's getType; IProtocol reports supported operations as
     * a Set of Integer, so every code must stay distinct or two commands would collapse into one
     * set entry.
     */
    public static final int PRE_AUTH = 0x1;
    public static final int SALE = 0x2;
    public static final int CANCEL = 0x3;
    public static final int REFUND = 0x4;
    public static final int SETTLE = 0x5;
    public static final int CLOSE_DAY = 0x6;
    public static final int CANCEL_LAST_TRANSACTION = 0x7;

    /**
     * Вернуть сумму с баланса
     */
    public static final int BALINQ = 0x8;
    public static final int CREDIT = 0x9;
    public static final int EMV_ADVICE = 0xA;
    public static final int SBP_SALE = 0xB;
    public static final int SBP_REFUND = 0xC;
    public static final int SBP_REQ_QR_CODE = 0xD;

    /**
     * Отобразить QR код на экране терминала
     */
    public static final int SBP_SHOW_QR_CODE = 0xE;

    /**
     * Добавить сумму к авторизации
     */
    public static final int INC_AUTH = 0xF;
    public static final int COMPLETION = 0x10;
    /**
     * READ_CARD sits far outside the 0x1 to 0x10 run of transaction codes; 0x63 is 99 in decimal.
     */
    public static final int READ_CARD = 0x63;

    /**
     * Service codes form a separate run from 0x3C upward and are not declared in numeric order:
     * SA_UPDATE (0x45) and UPLOAD_LOGS (0x44) come after 0x49. Check the whole list before picking
     * a new value.
     */
    public static final int PRINT_TRANS_RSP = 0x3C;
    public static final int PRINT_TOTAL_RSP = 0x3D;
    public static final int CHECK_CONNECT = 0x3E;
    public static final int LOAD_KEYS = 0x3F;
    public static final int SERVICE = 0x40;
    public static final int LOG_ON = 0x41;
    public static final int LOG_OFF = 0x42;
    public static final int KEY_BINDING = 0x43;
    public static final int INFO_KEYS = 0x46;
    public static final int PRINT_RECEIPTS = 0x47;

    /**
     * запрос статуса транзакции
     */
    public static final int REQ_TRANSACTION_STATUS = 0x48;

    /**
     * продажа с выдачей наличных
     */
    public static final int SALE_CASH_BACK = 0x49;
    public static final int SA_UPDATE = 0x45;
    public static final int UPLOAD_LOGS = 0x44;

    public static final int SDK_VERSION_VALUE = 1;

    /**
     * Second empty SOURCE-retention marker; IProtocol's documentation names it for the elements of
     * getSupportedOperations, but it adds no check on those Integers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
    }


    /**
     * Keys for request fields; the private constructor keeps this class a pure holder of
     * constants.
     */
    public static class Req {
        private Req() {

        }

        /**
         * Most request keys start with request_, but REQ_TRANSACTION_ID, REQ_CURRENCY_CODE,
         * REQ_PHONE_NUMBER and REQ_MAIL_ADDRESS do not, so the prefix cannot be assumed when
         * matching keys by their text.
         */
        public static final String REQ_AMOUNT = "request_amount";
        public static final String REQ_ORIGINAL_AMOUNT = "request_original_amount";
        public static final String REQ_RECEIPT_NO = "request_receipt_no";
        public static final String REQ_ORIGINAL_TRANS_TIME = "request_original_trans_time";
        public static final String REQ_OPER_TYPE = "request_oper_type";
        /**
         * REQ_ORIGINAL_REF_NO and REQ_ORG_REF_NO hold the same string, so they address one Bundle
         * entry, and a value put under either name is read back under the other.
         */
        public static final String REQ_ORIGINAL_REF_NO = "request_org_ref_no";
        public static final String REQ_ORG_REF_NO = "request_org_ref_no";
        public static final String REQ_CRYPTOGRAM = "request_cryptogram";

        public static final String REQ_AUTH_CODE = "request_auth_code";
        public static final String REQ_TRANSACTION_ID = "transaction_id";
        public static final String REQ_CURRENCY_CODE = "currency_code";
        public static final String REQ_PHONE_NUMBER = "phone_number";
        public static final String REQ_MAIL_ADDRESS = "mail_address";
        public static final String REQ_ORIGINAL_TRANSACTION_ID = "request_original_transaction_id";
        public static final String REQ_QRC_ID = "request_qrc_id";
        public static final String REQ_TRX_ID = "request_trx_id";
        public static final String REQ_SERVICE_TYPE = "request_service_type";
        public static final String REQ_REQUEST_ID = "request_request_id";
        public static final String REQ_FLAG_WITHOUT_CLOSE_DAY = "request_flag_without_close_day";
        public static final String REQ_SALE_REF_ID = "request_sale_ref_id";
        public static final String REQ_CASH_AMOUNT = "request_cash_amount";

        /**
         * Печать квитанций на стороне приложения
         */
        public static final String REQ_PRINT_TYPE = "request_print_type";

        public static final String REQ_BITMAP_RECEIPTS = "request_bitmap_receipts";
        public static final String REQ_TEXT_RECEIPTS = "request_text_receipts";
        public static final String REQ_PATH_RECEIPTS = "request_path_receipts";

        /**
         * Данные QR кода
         */
        public static final String REQ_QR_CODE_DATA = "request_qr_code_data";
        /**
         * Таймаут на подтверждение показанного QR кода
         */
        public static final String REQ_QR_CODE_TIMEOUT = "request_qr_code_timeout";

    }

    /**
     * Keys for response fields, all prefixed with response_; like Req, this class cannot be
     * instantiated.
     */
    public static class Resp {
        private Resp() {

        }

        public static final String RSP_CODE = "response_code";
        public static final String RSP_MSG = "response_message";
        public static final String RSP_ENTER_PIN_FLAG = "response_enter_pin_flag";
        public static final String RSP_SIGNATURE_FLAG = "response_signature_flag";
        public static final String RSP_TRANS_TIME = "response_trans_time";
        public static final String RSP_TRANS_HOST_TIME = "response_trans_host_time";

        public static final String RSP_AMOUNT = "response_amount";
        public static final String RSP_ADD_AMOUNT = "response_additional_amount";
        public static final String RSP_AVAILABLE_BALANCE = "response_available_balance";
        public static final String RSP_REF_NO = "response_ref_no";
        public static final String RSP_AUTH_CODE = "response_auth_code";
        public static final String RSP_BATCH_NO = "response_batch_no";
        public static final String RSP_CARD_NO = "response_card_no";
        public static final String RSP_CARDHOLDER_NAME = "response_card_holder_name";
        public static final String RSP_TERMINAL_ID = "response_terminal_id";
        public static final String RSP_MERCHANT_ID = "response_merchant_id";
        public static final String RSP_MERCHANT_NAME = "response_merchant_name";
        public static final String RSP_ISSUER_NAME = "response_issuer_name";
        public static final String RSP_ACQUIRER_NAME = "response_acquirer_name";
        public static final String RSP_PAYMENT_SYSTEM_NAME = "response_payment_system_name";

        public static final String RSP_TRANSACTION_ID = "response_transaction_id";
        public static final String RSP_EXTRA_TLV_DATA = "response_extra_tlv_data";
        public static final String RSP_REPORT_TEXT_DATA = "response_report_text_data";
        public static final String RSP_REPORT_LIST_DATA = "response_report_list_data";
        /**
         * The key text ends in img_path while the constant name says IMG_FILE_PATH, so match on
         * the string, not the name, when reading a Bundle by text.
         */
        public static final String RSP_REPORT_IMG_FILE_PATH = "response_report_img_path";

        public static final String RSP_VOUCHER_NO = "response_voucher_no";
        public static final String RSP_EXP_DATE = "response_exp_date";
        public static final String RSP_OPER_TYPE = "response_oper_type";
        public static final String RSP_CRYPTOGRAM = "response_cryptogram";
        public static final String RSP_APP_LABEL = "response_app_label";
        public static final String RSP_CARD_TYPE = "response_card_type";
        public static final String RSP_TVR = "response_tvr";
        public static final String RSP_TSI = "response_tsi";
        public static final String RSP_NO_CVM_FLAG = "response_no_cvm_flag";
        public static final String RSP_CD_CVM_FLAG = "response_customer_device_cvm_performed_flag";
        public static final String RSP_CH_SIGNATURE = "response_cardholder_signature";
        public static final String RSP_CH_SIGNATURE_PATH = "response_cardholder_signature_path";

        // Extra
        /**
         * Bank transaction id
         */
        public static final String RSP_EXTRA_BANK_TRANSACTION_ID = "response_bank_transaction_id";
        /**
         * Data for QR code
         */
        public static final String RSP_EXTRA_QR_CODE_DATA = "response_qr_code_data";
        /**
         * Base64 for qr code string
         */
        public static final String RSP_EXTRA_QR_CODE_DATA_BASE64 = "response_qr_code_data_base64";

        public static final String RSP_HOST_CODE = "response_host_code";
        public static final String RSP_REQUEST_ID = "response_request_id";
        public static final String RSP_QRC_ID = "response_qrc_id";
        public static final String RSP_TRX_ID = "response_trx_id";

        public static final String RSP_BALANCES_LIST_DATA = "response_balances_list_data";
    }

}
