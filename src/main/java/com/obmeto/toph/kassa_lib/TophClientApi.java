package com.obmeto.toph.kassa_lib;

import android.content.Intent;

import com.obmeto.toph.kassa_api.entity.ActivationWithoutOtp;
import com.obmeto.toph.kassa_api.entity.Contact;
import com.obmeto.toph.kassa_api.entity.HistoryFilter;
import com.obmeto.toph.kassa_api.entity.SharedEntities;

import java.math.BigDecimal;

/**
 * Apart from the last two, every method here returns void and reports its outcome only through the
 * TophCallback it is given.
 */
public interface TophClientApi {
    //Constants
    String ACT_PHONE_KEY = "com.obmeto.toph.kassa_api.key.ACT_PHONE";
    /**
     * Each constant is implicitly public static final and a compile-time constant, so callers
     * compile its text in. Code built against an old value keeps that value until it is rebuilt.
     * Intent extras and actions are matched by exact string, so editing a literal breaks the
     * exchange even when the field name stays the same.
     */
    String ACT_TAX_NUMBER_KEY = "com.obmeto.toph.kassa_api.key.ACT_TAX_NUMBER";
    String ACT_EMAIL_KEY = "com.obmeto.toph.kassa_api.key.ACT_EMAIL";
    String ACT_LOGIN_KEY = "com.obmeto.toph.kassa_api.key.ACT_LOGIN";
    String ACT_PASSWORD_KEY = "com.obmeto.toph.kassa_api.key.ACT_PASSWORD";
    String AMOUNT_KEY = "com.obmeto.toph.kassa_api.key.AMOUNT";
    String CURRENCY_KEY = "com.obmeto.toph.kassa_api.key.CURRENCY_CODE";
    String CTRL_KEY = "com.obmeto.toph.kassa_api.key.CTRL";
    String REF_KEY = "com.obmeto.toph.kassa_api.key.REFERENCE";
    String ENTRY_MODE_KEY = "com.obmeto.toph.kassa_api.key.ENTRY_MODE";
    /**
     * The literal ends in _KEY, unlike most of its neighbours. Only the literal text matters on
     * the wire, so keep it exactly as written.
     */
    String ORDER_NUMBER_KEY = "com.obmeto.toph.kassa_api.key.ORDER_NUMBER_KEY";
    String TOPH_VER_KEY = "com.obmeto.toph.kassa_api.key.TOPH_VERSION";
    String KASSA_API_VER_KEY = "com.obmeto.toph.kassa_api.key.KASSA_API_VERSION";
    String MERCHANT_ID_KEY = "com.obmeto.toph.kassa_api.key.MERCHANT_ID_KEY";
    /**
     * The literal ends in ATK, the same short name actTokenValidate uses for its token parameter.
     */
    String ACTIVATION_TOKEN_KEY = "com.obmeto.toph.kassa_api.key.ATK";
    String TRANSACTION_KEY = "com.obmeto.toph.kassa_api.key.TRX";
    /**
     * Names ending in _ACTION hold intent action strings, and names ending in _KEY hold extra
     * names. Both sets live in the same com.obmeto.toph.kassa_api namespace, so they differ
     * only by their action or key segment.
     */
    String CUTOFF_ACTION = "com.obmeto.toph.kassa_api.action.CUTOFF";
    String CUT_KEY = "com.obmeto.toph.kassa_api.key.CUT";
    String ACTIVATION_WITHOUT_OTP_ACTION = "com.obmeto.toph.kassa_api.action.ACTIVATION_WITHOUT_OTP_ACTION";
    String PAYMENT_ACTION = "com.obmeto.toph.kassa_api.action.PAYMENT";
    String VOID_ACTION = "com.obmeto.toph.kassa_api.action.VOID";
    String VOID_RRN_ACTION = "com.obmeto.toph.kassa_api.action.VOID_RRN";
    String ACTIVATION_ACTION = "com.obmeto.toph.kassa_api.action.ACTIVATION";
    String LOGOUT_ACTION = "com.obmeto.toph.kassa_api.action.LOGOUT_ACTION";
    String TRANSACTIONS_ACTION = "com.obmeto.toph.kassa_api.action.TRANSACTIONS";
    String ACT_TOKEN_VALIDATE_ACTION = "com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION";
    /**
     * This key is separate from LOGOUT_ACTION. One names an extra and the other names an action,
     * and the two strings are not interchangeable.
     */
    String LOGOUT_KEY = "com.obmeto.toph.kassa_api.key.LOGOUT";
    String CALLBACK_URL_KEY = "com.obmeto.toph.kassa_api.key.CALLBACK_URL_KEY";
    String EXT_ID_KEY = "com.obmeto.toph.kassa_api.key.EXT_ID_KEY";
    /**
     * The receipt contact keys mirror the ACT_ phone, tax number and email keys but use different
     * literals. Values stored under one set are not found under the other.
     */
    String GET_RECEIPT_KEY = "com.obmeto.toph.kassa_api.key.GET_RECEIPT_KEY";
    String GET_RECEIPT_PHONE_KEY = "com.obmeto.toph.kassa_api.key.GET_RECEIPT_PHONE_KEY";
    String GET_RECEIPT_EMAIL_KEY = "com.obmeto.toph.kassa_api.key.GET_RECEIPT_EMAIL_KEY";
    String GET_RECEIPT_TAX_NUMBER_KEY = "com.obmeto.toph.kassa_api.key.GET_RECEIPT_TAX_NUMBER_KEY";
    String RRN_KEY = "com.obmeto.toph.kassa_api.key.RRN";
    String RESULT_CODE_KEY = "com.obmeto.toph.kassa_api.key.RESULT_CODE_KEY";
    String LOGS_KEY = "com.obmeto.toph.kassa_api.key.LOGS_KEY";
    String TRANSACTIONS_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTIONS_KEY";
    String TRANSACTIONS_DATE_SINCE_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTIONS_DATE_SINCE_KEY";
    String TRANSACTIONS_DATE_UNTIL_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTIONS_DATE_UNTIL_KEY";
    String TRANSACTIONS_PAGE_NUMBER_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTIONS_PAGE_NUMBER_KEY";
    String TRANSACTIONS_PAGE_SIZE_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTIONS_PAGE_SIZE_KEY";
    String TRANSACTION_TIME_KEY = "com.obmeto.toph.kassa_api.key.TRANSACTION_TIME_KEY";

    /**
     * This int is inlined into callers just like the strings, so changing it has no effect on code
     * compiled against the old value until that code is rebuilt.
     */
    int LAST_INCOMPATIBLE_VERSION=29;

    /**
     * Cutoff current logged in user
     * @param callback callback, which will be invoked on ResultCode availability
     * @param extId external id to trace this particular cutoff request
     */
    void cutOff(TophCallback<SharedEntities.ResultCode> callback, String extId);

    /**
     * <p>Activation without OTP</p>
     * <p>Launches Kassa.activity for user activation (login/password)</p>
     * @param activation object, containing user credentials
     * @param callback callback, which will be invoked on Activation availability
     * @param hasUI flag indicates is activity must ask a merchant to enter a password
     */
    void newAuthWithoutOtp(ActivationWithoutOtp activation, TophCallback<SharedEntities.Activation> callback,Boolean hasUI);

    /**
     * <p>Launches Kassa.activity to authenticate merchant</p>
     * @param contact Merchant phone and tax number, optional field
     * @param callback callback, which will be invoked on Activation availability
     */
    void newAuth(Contact contact, TophCallback<SharedEntities.Activation> callback);

    /**
     * <p>Launches Kassa.activity with payment user interface to process payment procedure</p>
     * @param amount Amount of payment
     * @param entryMode Entry mode of the payment
     * @param callback callback, which will be invoked on Transaction availability
     * @param extId external id to trace this particular newPayment request
     */
    void newPayment(BigDecimal amount, int entryMode, TophCallback<SharedEntities.Transaction> callback, String extId);

    /**
     * <p>Launches Kassa.activity with payment user interface to process payment procedure</p>
     * @param amount Amount of payment
     * @param entryMode Entry mode of the payment
     * @param callback callback, which will be invoked on Transaction availability
     */
    void newPayment(BigDecimal amount, int entryMode, TophCallback<SharedEntities.Transaction> callback);

    /**
     * <p>Launches Kassa.activity with payment user interface to process payment procedure</p>
     * @param amount Amount of payment
     * @param entryMode Entry mode of the payment
     * @param orderNumber number of the order to which this payment belongs
     * @param callback callback, which will be invoked on Transaction availability
     */
    void newPayment(BigDecimal amount, int entryMode, String orderNumber, TophCallback<SharedEntities.Transaction> callback);

    /**
     * <p>Launches Kassa.activity with payment user interface to process payment procedure</p>
     * @param amount Amount of payment
     * @param entryMode Entry mode of the payment
     * @param orderNumber number of the order to which this payment belongs
     * @param callback callback, which will be invoked on Transaction availability
     * @param reference Used for adding additional information on Transaction
     * @param cut cutoff value passed with this payment
     * @param contact Customer's phone and tax number, optional field
     * @param callbackUrl Callback url to which transaction result will be transferred
     */
    void newPayment(BigDecimal amount, int entryMode, String orderNumber, TophCallback<SharedEntities.Transaction> callback, String reference, String cut, Contact contact, String callbackUrl);

    /**
     * <p>Launches Kassa.activity with cancel payment user interface to process payment cancel procedure</p>
     * @param amount Amount to be canceled
     * @param rrn RRN of the original transaction
     * @param callback callback, which will be invoked on Transaction availability
     * @param contact Customer's phone and tax number, optional field
     * @param extId external id to trace this particular cancelPaymentByRrn request
     */
    void cancelPaymentByRrn(BigDecimal amount, String rrn, TophCallback<SharedEntities.Transaction> callback, Contact contact,String extId);

    /**
     * <p>Launches Kassa.activity with cancel payment user interface to process payment cancel procedure</p>
     * @param amount Amount to be canceled
     * @param orderNumber number of the order to which this transaction belongs
     * @param transactionId chosen transaction ID from previous list of transactions
     * @param callback callback, which will be invoked on Transaction availability
     * @param contact Customer's phone and tax number, optional field
     * @param reference Used for adding additional information on Transaction
     * @param extId external id to trace this particular cancelPayment request
     */
    void cancelPayment(BigDecimal amount, String orderNumber, String reference, TophCallback<SharedEntities.Transaction> callback, Contact contact, Long transactionId,String extId);

    /**
     * <p>Launches Kassa.activity to logout user from session</p>
     * @param callback callback, which will be invoked on ResultCode availability
     * @param extId external id to trace this particular logout request
     */
    void logout(String extId, TophCallback<SharedEntities.ResultCode> callback, Boolean hasUI);

    /**
     * <p>Validates an activation token</p>
     * @param callback callback, which will be invoked on validation result availability
     * @param atk activation token
     */
    void actTokenValidate(TophCallback<Boolean> callback, String atk);

    /**
     * <p>Validates an activation token in the foreground</p>
     * @param foregroundProcessToUse foreground process to use
     * @param callback callback, which will be invoked on validation result availability
     * @param atk validation flag
     */
    void actTokenValidateForeground(String foregroundProcessToUse,TophCallback<Boolean> callback, Boolean atk);

    /**
     * @param filter filtering parameters for payments
     * @param extId external id to trace this particular getTransactions request
     * @param callback callback, which will be invoked on PagedTransactions availability
     */
    void getTransactions(TophCallback<SharedEntities.PagedTransactions> callback, HistoryFilter filter, String extId);

    /**
     * <p>Should be called from activity's onActivityResult in case of external Kassa lib usage</p>
     * <p>True is returned, in case intent data contains kassa lib response</p>
     */
    @Deprecated
    boolean processActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * <p>Get result intent to be able to finish activity with this Intent passed as result arg</p>
     */
    Intent getResultIntent();
}
