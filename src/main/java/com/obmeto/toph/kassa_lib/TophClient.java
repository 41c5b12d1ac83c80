/*
 * Sends cashier requests (activation, payment, void, cut-off, history, token check, logout) to a
 * separate terminal app and routes its replies back to callbacks supplied by the caller. Most
 * requests are launched as activities through an ActivityResultLauncher. Their replies come back
 * through handleResult, which picks the callback by the reply's action. Activation without OTP,
 * foreground token validation and logout instead start a foreground service in an explicit
 * package, and their replies arrive through a broadcast receiver. Each operation kind has one
 * callback field, set just before the request is sent and read when the reply arrives, and a
 * running text log travels with every outgoing request.
 */
package com.obmeto.toph.kassa_lib;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import crypto.ActionNomenclatureDao;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.AndroidCompatHelper;
import com.gardazo.xpos.SubstringAppender;
import com.obmeto.toph.kassa_api.entity.ActivationWithoutOtp;
import com.obmeto.toph.kassa_api.entity.Contact;
import com.obmeto.toph.kassa_api.entity.HistoryFilter;
import com.obmeto.toph.kassa_api.entity.SharedEntities;

import validation.ComScannerState;
import validation.ChooseBoxAction;
import validation.EmailValidator;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class TophClient implements TophClientApi {

    public final ComponentActivity activity;
    public final BroadcastReceiver receiver;
    public final ActionNomenclatureDao keyHelper;
    public final ComScannerState phoneValidator;
    public final EmailValidator emailValidator;
    /**
     * Default shared preferences of the activity; the log buffer is mirrored here under the
     * LOGS_KEY name, so getLogs can recover it when the in-memory buffer is empty.
     */
    public final SharedPreferences preferences;

    /**
     * There is one slot per operation kind. Starting a second request of the same kind before the
     * first reply arrives replaces the callback, so both replies go to the newer one.
     */
    public TophCallback<SharedEntities.Activation> activationCallback = null;
    public TophCallback<SharedEntities.Transaction> paymentCallback = null;
    public TophCallback<SharedEntities.Transaction> cancelCallback = null;
    public TophCallback<SharedEntities.ResultCode> cutOffCallback = null;
    public TophCallback<SharedEntities.PagedTransactions> transactionsCallback = null;
    public TophCallback<Boolean> tokenValidateCallback = null;
    public TophCallback<SharedEntities.ResultCode> logoutCallback = null;

    /**
     * Built by log(), with each message followed by a space. It is replaced by clearLogs at the
     * start of every reply and sent out with each request through getLogs.
     */
    public StringBuilder logs = new StringBuilder();

    /**
     * The last non-null reply passed to handleResult, exposed through getResultIntent; it is null
     * until a first reply arrives.
     */
    public Intent resultIntent;
    /**
     * Source of the nonce sent by cutOff.
     */
    public final Random random;

    /**
     * Registered once in the constructor; every activity-launched request goes through it, and its
     * result is handed to handleActivityResult.
     */
    public final ActivityResultLauncher<Intent> launcher;


    /**
     * Registers the activity-result launcher, which androidx only allows before the activity
     * reaches the STARTED state, so the client must be built during activity creation, e.g. in
     * onCreate. The broadcast receiver is created here but is only registered by the
     * foreground-service methods.
     */
    public TophClient(ComponentActivity activity) {
        this.random = new Random();
        this.keyHelper = new ActionNomenclatureDao();
        this.activity = activity;
        this.receiver = createReceiver();
        emailValidator = new EmailValidator();
        phoneValidator = new ChooseBoxAction();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));
    }

    /**
     * Launches activation with the base intent and the optional receipt contact. handleResult
     * matches the reply by the ACTIVATION action and treats only POS_PROCESS_OK as success, which
     * yields a parcelable Activation. If no activity handles the action, the error goes to the
     * callback synchronously instead.
     */
    @Override
    public void newAuth(final Contact contact, final TophCallback<SharedEntities.Activation> activationCallback) {
        this.activationCallback = activationCallback;

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.ACTIVATION");

        // May throw IllegalArgumentException for a malformed email or phone, after the callback
        // has been stored but before anything is launched.
        applyContact(intent, contact);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            activationCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Starts activation as a foreground service in the package chosen by isDev, with tax number,
     * email, phone, login and password as extras. Unlike the launcher path, it sends no API
     * version extra and catches no ActivityNotFoundException. The reply is expected as a broadcast
     * with the same action, and the receiver wraps the returned token string in a new Activation.
     */
    @Override
    public void newAuthWithoutOtp(ActivationWithoutOtp activationWithoutOtp, final TophCallback<SharedEntities.Activation> activationCallback, Boolean isDev) {
        String appId = resolvePackage(isDev);

        this.activationCallback = activationCallback;
        Intent intent = new Intent();
        intent.setPackage(appId);
        intent.putExtra("com.obmeto.toph.kassa_api.key.LOGS_KEY", getLogs());
        intent.setAction("com.obmeto.toph.kassa_api.action.ACTIVATION_WITHOUT_OTP_ACTION");
        intent.putExtra("com.obmeto.toph.kassa_api.key.ACT_TAX_NUMBER", activationWithoutOtp.getTaxNumber());
        intent.putExtra("com.obmeto.toph.kassa_api.key.ACT_EMAIL", activationWithoutOtp.getEmail());
        intent.putExtra("com.obmeto.toph.kassa_api.key.ACT_PHONE", activationWithoutOtp.getPhone());
        intent.putExtra("com.obmeto.toph.kassa_api.key.ACT_LOGIN", activationWithoutOtp.getLogin());
        intent.putExtra("com.obmeto.toph.kassa_api.key.ACT_PASSWORD", activationWithoutOtp.getPassword());
        AndroidCompatHelper.startForegroundServiceFromActivity(
                activity,
                intent
        );

        // The filter uses the same action as the request, so the receiver picks up the broadcast
        // reply carrying that action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obmeto.toph.kassa_api.action.ACTIVATION_WITHOUT_OTP_ACTION");
        AndroidCompatHelper.registerActivityReceiver(
                activity,
                receiver,
                filter
        );
    }

    /**
     * Rejects a null or empty token before touching any state, so the previous callback stays in
     * place. In handleResult the validity comes back as a boolean under the same ATK key that
     * carried the token, and defaults to false when absent.
     */
    @Override
    public void actTokenValidate(final TophCallback<Boolean> tokenValidateCallback, String atk) {
        if (atk == null || atk.isEmpty()) throw new IllegalArgumentException("Token should not be null or empty.");
        this.tokenValidateCallback = tokenValidateCallback;

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION");
        intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            tokenValidateCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Foreground-service variant of token validation, with the same argument check. The request
     * goes to an explicit package, and the reply arrives as a broadcast that is delivered to the
     * callback with an empty request id.
     */
    @Override
    public void actTokenValidateForeground(String atk, final TophCallback<Boolean> tokenValidateCallback, Boolean isDev) {
        if (atk == null || atk.isEmpty()) throw new IllegalArgumentException("Token should not be null or empty.");

        this.tokenValidateCallback = tokenValidateCallback;
        var tophPackage = resolvePackage(isDev);

        Intent intent = new Intent();
        intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);
        intent.putExtra("com.obmeto.toph.kassa_api.key.LOGS_KEY", getLogs());
        intent.setPackage(tophPackage);
        intent.setAction("com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION");
        AndroidCompatHelper.startForegroundServiceFromActivity(
                activity,
                intent
        );

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION");
        AndroidCompatHelper.registerActivityReceiver(
                activity,
                receiver,
                filter
        );
    }

    /**
     * A null isDev counts as false, so only a true value selects the dev package;
     * resolvePackage(null) and resolvePackage(false) return the same ID.
     */
    public final String resolvePackage(Boolean isDev) {
        return (isDev == null ? Boolean.FALSE : isDev) ? "ru.sberbank.taponphone.dev" : "ru.sberbank.taponphone";
    }

    /**
     * Sends logout as a foreground service without checking the token. Success is reported to the
     * callback with the SUCCESS code itself as the value and an empty request id.
     */
    @Override
    public void logout(String atk, final TophCallback<SharedEntities.ResultCode> logoutCallback, Boolean isDev) {
        this.logoutCallback = logoutCallback;
        String appId = resolvePackage(isDev);

        Intent intent = new Intent();
        intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);
        intent.putExtra("com.obmeto.toph.kassa_api.key.LOGS_KEY", getLogs());
        intent.setPackage(appId);
        intent.setAction("com.obmeto.toph.kassa_api.action.LOGOUT_ACTION");
        AndroidCompatHelper.startForegroundServiceFromActivity(
                activity,
                intent
        );

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obmeto.toph.kassa_api.action.LOGOUT_ACTION");
        AndroidCompatHelper.registerActivityReceiver(
                activity,
                receiver,
                filter
        );
    }

    /**
     * A random int in decimal text is sent as CUT, and CTRL is sign over exactly that string. For
     * example, nextInt() returning -42 sends CUT "-42" with CTRL sign("-42"). The token is added
     * only when not null.
     */
    @Override
    public void cutOff(final TophCallback<SharedEntities.ResultCode> cutOffCallback, String atk) {
        this.cutOffCallback = cutOffCallback;

        String cut = Integer.toString(random.nextInt());

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.CUTOFF");
        intent.putExtra("com.obmeto.toph.kassa_api.key.CUT", cut);
        intent.putExtra("com.obmeto.toph.kassa_api.key.CTRL", sign(cut));
        if (atk != null) intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            cutOffCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Delegates to the full overload with no invoice, redirect address, account number, contact or
     * token.
     */
    @Override
    public void newPayment(
            BigDecimal amount,
            int currency,
            final TophCallback<SharedEntities.Transaction> paymentCallback
    ) {
        newPayment(amount, currency, null, paymentCallback, null, null, null, null);
    }

    /**
     * Delegates to the full overload with only a redirect address added.
     */
    @Override
    public void newPayment(
            BigDecimal amount,
            int currency,
            final TophCallback<SharedEntities.Transaction> paymentCallback,
            String redirectAddress
    ) {
        newPayment(amount, currency, null, paymentCallback, redirectAddress, null, null, null);
    }

    /**
     * Delegates to the full overload with only an invoice added.
     */
    @Override
    public void newPayment(
            BigDecimal amount,
            int currency,
            String invoice,
            final TophCallback<SharedEntities.Transaction> paymentCallback
    ) {
        newPayment(amount, currency, invoice, paymentCallback, null, null, null, null);
    }

    /**
     * Only currency code 643 is accepted; any other code throws before any field changes. CTRL
     * signs the minor-unit amount followed by the invoice, so with no invoice the signed text ends
     * in "null": 10.50 signs "1050null". Optional extras are added only when non-null, and a null
     * contact marks that no receipt is wanted.
     */
    @Override
    public void newPayment(
            BigDecimal amount,
            int currency,
            String invoice,
            final TophCallback<SharedEntities.Transaction> paymentCallback,
            String redirectAddress,
            String accNumber,
            Contact contact,
            String atk
    ) {
        if (currency != 643) {
            throw new UnsupportedOperationException(activity.getString(R.string.unsupported_currency));
        }

        this.paymentCallback = paymentCallback;
        // Any fraction below a hundredth is dropped; see toMinorUnits.
        long paymentAmount = toMinorUnits(amount);

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.PAYMENT");
        intent.putExtra("com.obmeto.toph.kassa_api.key.AMOUNT", paymentAmount);
        intent.putExtra("com.obmeto.toph.kassa_api.key.CTRL", sign(paymentAmount, invoice));

        if (invoice != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.EXT_ID_KEY", invoice);
        }

        if (redirectAddress != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.CALLBACK_URL_KEY", redirectAddress);
        }

        if (accNumber != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.ORDER_NUMBER_KEY", accNumber);
        }

        if(atk != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);
        }

        applyContact(intent, contact);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            paymentCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Voids a payment by reference, signing the minor-unit amount followed by rrn. The signature
     * argument is sent under the ENTRY_MODE key, and transactionTime is put as a boxed Long.
     * Success for this and for cancelPaymentByRrn is SUCCESS rather than POS_PROCESS_OK, and the
     * two share cancelCallback.
     */
    @Override
    public void cancelPayment(
            BigDecimal amount,
            String rrn,
            String signature,
            final TophCallback<SharedEntities.Transaction> cancelCallback,
            Contact contact,
            Long transactionTime,
            String atk
    ) {
        this.cancelCallback = cancelCallback;
        long paymentAmount = toMinorUnits(amount);

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.VOID");
        intent.putExtra("com.obmeto.toph.kassa_api.key.AMOUNT", paymentAmount);
        intent.putExtra("com.obmeto.toph.kassa_api.key.REFERENCE", rrn);
        intent.putExtra("com.obmeto.toph.kassa_api.key.ENTRY_MODE", signature);
        intent.putExtra("com.obmeto.toph.kassa_api.key.CTRL", sign(paymentAmount, rrn));
        intent.putExtra("com.obmeto.toph.kassa_api.key.TRANSACTION_TIME_KEY", transactionTime);

        applyContact(intent, contact);
        if (atk != null)intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            cancelCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    @Override
    public void cancelPaymentByRrn(
            BigDecimal amount,
            String rrn,
            final TophCallback<SharedEntities.Transaction> cancelCallback,
            Contact contact,
            String atk
    ) {
        // A null rrn or any length other than 12 is rejected before the callback is replaced; e.g.
        // an 11-character rrn throws.
        if (rrn == null || rrn.length() != 12) {
            throw new IllegalArgumentException(" rrn must contain 12 characters");
        }
        this.cancelCallback = cancelCallback;
        long paymentAmount = toMinorUnits(amount);

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.VOID_RRN");
        intent.putExtra("com.obmeto.toph.kassa_api.key.AMOUNT", paymentAmount);
        intent.putExtra("com.obmeto.toph.kassa_api.key.CTRL", sign(paymentAmount, rrn));
        intent.putExtra("com.obmeto.toph.kassa_api.key.RRN", rrn);

        applyContact(intent, contact);
        if (atk != null) intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            cancelCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Date bounds are sent as the getMillis values, and only when set. Page size and number are
     * sent whenever a filter is given, and a null filter sends none of these extras.
     */
    @Override
    public void getTransactions(TophCallback<SharedEntities.PagedTransactions> transactionsCallback, HistoryFilter filter, String atk) {
        this.transactionsCallback = transactionsCallback;

        Intent intent = createBaseIntent();
        intent.setAction("com.obmeto.toph.kassa_api.action.TRANSACTIONS");

        if (filter != null) {
            if (filter.getDateSince() != null) intent.putExtra("com.obmeto.toph.kassa_api.key.TRANSACTIONS_DATE_SINCE_KEY",
                    filter.getDateSince().getMillis());
            if (filter.getDateUntil() != null) intent.putExtra("com.obmeto.toph.kassa_api.key.TRANSACTIONS_DATE_UNTIL_KEY",
                    filter.getDateUntil().getMillis());
            intent.putExtra("com.obmeto.toph.kassa_api.key.TRANSACTIONS_PAGE_SIZE_KEY", filter.getPageSize());
            intent.putExtra("com.obmeto.toph.kassa_api.key.TRANSACTIONS_PAGE_NUMBER_KEY", filter.getPageNumber());
        }
        if (atk != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.ATK", atk);
        }

        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            transactionsCallback.onError(SharedEntities.ResultCode.APPLICATION_NOT_FOUND);
        }
    }

    /**
     * Entry point for callers that use the onActivityResult path; requestCode is ignored. Returns
     * true only when the reply's action matched a known operation.
     */
    @Override
    public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            return handleResult(resultCode, data);
        }

        return false;
    }

    /**
     * The boolean from handleResult is dropped here, and a null data is left to handleResult's own
     * null check.
     */
    private void handleActivityResult(ActivityResult result) {
        handleResult(result.getResultCode(), result.getData());
    }

    /**
     * Writes to Logcat, appends the message and a space to the buffer, then stores the whole
     * buffer asynchronously with apply. Any exception is appended to the buffer rather than
     * rethrown, so logging does not interrupt result handling.
     */
    public final void log(String message) {
        try {
            Log.i("com.obmeto.toph.kassa_lib.TophClient", message);
            logs.append(message).append(" ");

            preferences.edit().putString("com.obmeto.toph.kassa_api.key.LOGS_KEY", logs.toString()).apply();
        } catch (Exception e) {
            logs.append(e);
        }
    }

    /**
     * Clears the log, stores the intent, converts the numeric result code and reads the request id
     * that each onResult receives. The result may be downgraded to INCOMPATIBLE_VERSION before
     * dispatch, so an incompatible reply reaches onError even when the app reported success.
     * Returns true for a recognised action and false for null data or an unknown action.
     */
    public final boolean handleResult(int resultCode, Intent data) {
        if (data == null) {
            log("data is null");
            return false;
        }

        // Clearing here means the log text sent with the next request starts with the messages
        // about this reply.
        clearLogs();
        resultIntent = data;
        // Get action
        final String action = data.getAction();
        // Get result code
        SharedEntities.ResultCode result = SharedEntities.ResultCode.find(resultCode);
        // get reqId
        String reqId = data.getStringExtra("com.obmeto.toph.kassa_api.key.MERCHANT_ID_KEY");

        // An explicit TOPH_VERSION extra wins. Without it, the version becomes 30 unless a TRX
        // extra is present whose terminalId is null. Since compatibility needs a version above 29,
        // a reply carrying TRX with a null terminalId and no version extra stays at 29 and turns
        // into INCOMPATIBLE_VERSION.
        if (result != SharedEntities.ResultCode.INCOMPATIBLE_VERSION) {
            int tophLibVer = 29;
            if (data.hasExtra("com.obmeto.toph.kassa_api.key.TOPH_VERSION")) {
                tophLibVer = data.getIntExtra("com.obmeto.toph.kassa_api.key.TOPH_VERSION", 29);
            } else if (data.hasExtra("com.obmeto.toph.kassa_api.key.TRX")
                    ? ((SharedEntities.Transaction) data.getParcelableExtra("com.obmeto.toph.kassa_api.key.TRX")).terminalId != null
                    : !"com.obmeto.toph.kassa_api.action.PAYMENT".equals(data.getAction())
                    || !data.hasExtra("com.obmeto.toph.kassa_api.key.TRX")) {
                // No version extra: infer the TOPH version from the returned transaction
                tophLibVer = 30;
            }

            // The client's own version 69 is passed as the second argument, and it always passes
            // the above-29 test, so only tophLibVer decides.
            if (!areVersionsCompatible(tophLibVer, 69)) {
                result = SharedEntities.ResultCode.INCOMPATIBLE_VERSION;
                log("TOPH is incompatible");
            }
        } else {
            log("TOPH is incompatible");
        }

        // Each matched branch below returns true, so exactly one callback runs per reply.
        if ("com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION".equals(action)) {
            if (result == SharedEntities.ResultCode.SUCCESS) {
                Boolean isTokenValid = data.getBooleanExtra("com.obmeto.toph.kassa_api.key.ATK", false);
                log("actTokenValidateCallback: token validate: " + isTokenValid);
                tokenValidateCallback.onResult(isTokenValid, reqId);
            } else {
                log("actTokenValidateCallback: onError with code " + result.toString());
                tokenValidateCallback.onError(result);
            }

            return true;
        }

        // Activation and payment succeed only on POS_PROCESS_OK; every other code, including
        // SUCCESS, goes to onError.
        if ("com.obmeto.toph.kassa_api.action.ACTIVATION".equals(action)) {
            if (result == SharedEntities.ResultCode.POS_PROCESS_OK) {
                SharedEntities.Activation atk = (SharedEntities.Activation) data.getParcelableExtra("com.obmeto.toph.kassa_api.key.ATK");
                log("activationCallback: onResult with token");
                activationCallback.onResult(atk, reqId);
            } else {
                log("activationCallback: onError with code " + result.toString());
                activationCallback.onError(result);
            }

            return true;
        }

        if ("com.obmeto.toph.kassa_api.action.PAYMENT".equals(action)) {
            if (result == SharedEntities.ResultCode.POS_PROCESS_OK) {
                SharedEntities.Transaction tx = (SharedEntities.Transaction) data.getParcelableExtra("com.obmeto.toph.kassa_api.key.TRX");
                log("paymentCallback: onResult transaction: " + tx.toString());
                paymentCallback.onResult(tx, reqId);
            } else {
                log("paymentCallback: onError with code: " + result.toString());
                paymentCallback.onError(result);
            }

            return true;
        }

        // Both void actions share cancelCallback. A successful void may carry no transaction, and
        // onResult then receives null.
        if ("com.obmeto.toph.kassa_api.action.VOID".equals(action) || "com.obmeto.toph.kassa_api.action.VOID_RRN".equals(action)) {
            if (result == SharedEntities.ResultCode.SUCCESS) {
                SharedEntities.Transaction tx = (SharedEntities.Transaction) data.getParcelableExtra("com.obmeto.toph.kassa_api.key.TRX");

                if (tx == null) {
                    log("cancelPaymentCallback: onResult transaction success");
                } else {
                    log("cancelPaymentCallback: onResult transaction" + tx);
                }

                cancelCallback.onResult(tx, reqId);
            } else {
                log("cancelPaymentCallback: onError with code: " + result.toString());
                cancelCallback.onError(result);
            }

            return true;
        }

        // On success the callback receives the result code itself as its value.
        if ("com.obmeto.toph.kassa_api.action.CUTOFF".equals(action)) {
            if (result == SharedEntities.ResultCode.SUCCESS) {
                log("cutOffCallback: onResult with code: " + result.toString());
                cutOffCallback.onResult(result, reqId);
            } else {
                log("cutOffCallback: onError with code:" + result.toString());
                cutOffCallback.onError(result);
            }

            return true;
        }

        // The page is read as a parcelable under TRANSACTIONS_KEY.
        if ("com.obmeto.toph.kassa_api.action.TRANSACTIONS".equals(action)) {
            if (result == SharedEntities.ResultCode.SUCCESS) {
                SharedEntities.PagedTransactions pagedTransactions =
                        (SharedEntities.PagedTransactions) data.getParcelableExtra("com.obmeto.toph.kassa_api.key.TRANSACTIONS_KEY");
                log("transactionsCallback: onResult pagedTransactions success: " + pagedTransactions.toString());
                transactionsCallback.onResult(pagedTransactions, reqId);
            } else {
                log("transactionsCallback: onError with code: " + result);
                transactionsCallback.onError(result);
            }

            return true;
        }

        // Unrecognised actions leave every callback untouched, so the caller can handle the result
        // elsewhere.
        log("activity result is not for the client");
        return false;
    }

    /**
     * Multiplies by 100 and drops any remaining fraction, so 12.345 gives 1234.5 and returns 1234.
     * Values beyond the long range wrap, because longValue keeps only the low-order 64 bits, and a
     * null amount throws NullPointerException.
     */
    public final long toMinorUnits(BigDecimal amount) {
        return amount.multiply(BigDecimal.valueOf(100L)).longValue();
    }

    /**
     * Concatenates the attributes with StringBuilder.append, so nulls become "null" and numbers
     * their decimal form. The text is hashed with PBKDF2WithHmacSHA1 over a fixed UTF-8 salt, 1000
     * iterations and a 256-bit key. The 32 derived bytes are Base64-encoded without line breaks
     * into 44 characters, and the same inputs always give the same value.
     */
    public final String sign(Object... attributes) {
        StringBuilder sb = new StringBuilder();
        for (Object p : attributes) sb.append(p);

        // PBKDF2 hash of the concatenated attributes, sent as the control value
        byte[] encoded;
        try {
            encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(sb.toString().toCharArray(),
                            "PBKDF2_SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 1000, 256)).getEncoded();
        } catch (Exception e) {
            Log.e("a.a.a.a.a.a", e.getLocalizedMessage());
            encoded = null;
        }
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /**
     * Sets the receipt flag and adds the contact's details. An email or phone is checked only when
     * non-empty, and a failed check throws IllegalArgumentException before the caller launches
     * anything. The tax number is sent as is whenever it is set.
     */
    public final void applyContact(Intent intent, Contact contact) {
        if (contact != null) {
            intent.putExtra("com.obmeto.toph.kassa_api.key.GET_RECEIPT_KEY", true);

            String email = contact.getEmail();
            String phone = contact.getPhone();
            Long taxNumber = contact.getTaxNumber();

            // Trimmed before the check, so surrounding spaces do not fail an otherwise valid
            // address.
            if (email != null && !email.isEmpty()) {
                email = email.trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())
                    throw new IllegalArgumentException("email not valid");
                intent.putExtra("com.obmeto.toph.kassa_api.key.GET_RECEIPT_EMAIL_KEY", email);
            }

            // The phone is trimmed like the email, and a number whose first character is neither 8
            // nor 7 is sent exactly as trimmed.
            if (phone != null && !phone.isEmpty()) {
                phone = contact.getPhone().trim();
                if (!ChooseBoxAction.PHONE_PATTERN.matcher(phone.trim()).matches())
                    throw new IllegalArgumentException("phone not valid");

                String trimmed = phone.trim();
                // Numbers starting with 8 or 7 get the +7 country prefix
                phone = trimmed.charAt(0) == '8' || trimmed.charAt(0) == '7'
                        ? SubstringAppender.appendSubstring(trimmed, 1, new StringBuilder("+7"))
                        : trimmed;

                intent.putExtra("com.obmeto.toph.kassa_api.key.GET_RECEIPT_PHONE_KEY", phone);
            }

            if (taxNumber != null) {
                intent.putExtra("com.obmeto.toph.kassa_api.key.GET_RECEIPT_TAX_NUMBER_KEY", taxNumber);
            }
        } else {
            intent.putExtra("com.obmeto.toph.kassa_api.key.GET_RECEIPT_KEY", false);
        }
    }

    /**
     * Common start of every launcher request: the client API version 69 plus the current logs. No
     * package or component is set, so the target activity is resolved from the action alone.
     */
    public final Intent createBaseIntent() {
        Intent intent = new Intent();
        intent.putExtra("com.obmeto.toph.kassa_api.key.KASSA_API_VERSION", 69);
        intent.putExtra("com.obmeto.toph.kassa_api.key.LOGS_KEY", getLogs());

        return intent;
    }

    /**
     * Both sides must report a version above 29, so (30, 69) is compatible and (29, 69) is not.
     * The default 29, used where a version extra is missing, therefore always counts as
     * incompatible.
     */
    public static boolean areVersionsCompatible(int tophLibVer, int kassaLibClientVer) {
        return tophLibVer > 29
                && kassaLibClientVer > 29;
    }

    /**
     * Reads the API version a request was sent with, or 29 when the extra is absent.
     */
    public static Integer getKassaLibVer(Intent intent) {
        return intent.getIntExtra(
                "com.obmeto.toph.kassa_api.key.KASSA_API_VERSION",
                29
        );
    }

    /**
     * Pairs this side's version 69 with the intent's own version, so an intent without the version
     * extra fails.
     */
    public static boolean isKassaCompatible(Intent intent) {
        return areVersionsCompatible(
                69,
                TophClient.getKassaLibVer(intent)
        );
    }

    /**
     * Replaces the buffer instead of clearing it and blanks the stored copy; a failure is logged
     * into the new buffer.
     */
    public final void clearLogs() {
        try {
            logs = new StringBuilder();
            preferences.edit().putString("com.obmeto.toph.kassa_api.key.LOGS_KEY", "").apply();
        } catch (Exception e) {
            log(e.toString());
        }
    }

    /**
     * Prefers the in-memory buffer and falls back to the stored copy only when the buffer is
     * empty, e.g. in a new client whose preferences still hold an earlier log. Any failure yields
     * an empty string, so building a request does not fail here.
     */
    public final String getLogs(){
        try {
            String value = logs.toString();
            if (value.isEmpty()) value = preferences.getString("com.obmeto.toph.kassa_api.key.LOGS_KEY", "");

            return value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Handles replies to the three foreground-service requests. The code comes from
     * RESULT_CODE_KEY, or UNKNOWN_RESULT when that extra is absent, and every callback gets an
     * empty request id. Other actions are only logged.
     */
    public BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                clearLogs();
                String action = intent.getAction();
                log("onReceive with action " + action);

                int result = intent.getIntExtra("com.obmeto.toph.kassa_api.key.RESULT_CODE_KEY", SharedEntities.ResultCode.UNKNOWN_RESULT.getValue());
                SharedEntities.ResultCode code = SharedEntities.ResultCode.find(result);
                // Action token validate
                if ("com.obmeto.toph.kassa_api.action.ACT_TOKEN_VALIDATE_ACTION".equals(action)) {
                    if (code == SharedEntities.ResultCode.SUCCESS) {
                        Boolean isTokenValid = intent.getBooleanExtra("com.obmeto.toph.kassa_api.key.ATK", false);
                        log("actTokenValidateCallback: token validate: " + isTokenValid);
                        tokenValidateCallback.onResult(isTokenValid, "");
                    } else {
                        log("actTokenValidateCallback: onError with code " + code.toString());
                        tokenValidateCallback.onError(code);
                    }
                }

                // Action logout
                if ("com.obmeto.toph.kassa_api.action.LOGOUT_ACTION".equals(action)) {
                    if (code == SharedEntities.ResultCode.SUCCESS) {
                        log("logoutCallback: logout result: success");
                        logoutCallback.onResult(code, "");
                    } else {
                        log("logoutCallback: onError with code " + code.toString());
                        logoutCallback.onError(code);
                    }
                }

                // Action activation without OTP
                if ("com.obmeto.toph.kassa_api.action.ACTIVATION_WITHOUT_OTP_ACTION".equals(action)) {
                    if (code == SharedEntities.ResultCode.SUCCESS) {
                        // The token arrives here as a plain string, not the parcelable Activation
                        // used on the launcher path.
                        activationCallback.onResult(new SharedEntities.Activation(intent.getStringExtra("com.obmeto.toph.kassa_api.key.ATK")), "");
                        log("activationCallback: activation success");
                    } else {
                        log("activationCallback: onError with code " + code.toString());
                        activationCallback.onError(code);
                    }
                }


            }
        };
    }

    /**
     * Returns the last reply stored by handleResult, or null if none has been handled.
     */
    @Override
    public Intent getResultIntent() {
        return resultIntent;
    }
}
