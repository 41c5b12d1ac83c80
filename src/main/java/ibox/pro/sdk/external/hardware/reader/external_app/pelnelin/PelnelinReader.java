/*
 * Connects a payment SDK to an external Android app. Each operation goes out as an activity intent
 * whose action is built from the target app's package id, and each result comes back as a
 * broadcast caught by an inner receiver. Sale, reverse and card attach block: they clear a shared
 * result slot, launch the app, then wait on a monitor for up to three minutes until the receiver
 * stores a result and calls notifyAll. Account check, account removal and registration return at
 * once and report through stored callbacks. start must run first: it sets the static running flag
 * and registers the receiver, and stop undoes both.
 */
package ibox.pro.sdk.external.hardware.reader.external_app.pelnelin;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.a_2;

import ibox.pro.sdk.external.AttachCardContext;
import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.RegistrationCallback;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.PelnelinActionCallback;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ISettings;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.util.Hashtable;

import org.apache.commons.lang.StringUtils;

public class PelnelinReader implements IExternalAppReaderHandler {
    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000, the longest a blocking operation
     * waits for its broadcast.
     */
    private static final int OPERATION_TIMEOUT = 3 * 60 * 1000;
    /**
     * Package id used whenever customReaderParams does not supply a usable one.
     */
    private static final String APP_ID_DEFAULT = "com.tap2go.pelnelin";
    private static final String PACKAGE_NAME = "PackageName";
    /**
     * Singleton; the context passed to the first getInstance call is kept, and later calls return
     * that instance whatever context they pass.
     */
    private static PelnelinReader instance;
    /**
     * Static and volatile because payment threads and the broadcast receiver read it. Blocking
     * operations return null while it is false.
     */
    private static volatile boolean mRunning;
    private Context mContext;
    private PaymentEventReceiver pelnelinReceiver = new PaymentEventReceiver();
    /**
     * Result slot shared between a waiting operation and the receiver. It is written only inside
     * mOperationMonitor and reset at the start of each blocking operation.
     */
    private PaymentOperationResult mOperationResult;
    /**
     * When true after the wait, blocking operations return a failure result instead of the slot's
     * contents.
     */
    private volatile boolean mOperationCancelled;
    /**
     * Held for the whole of sale, reverse and createLinkedCard, so only one blocking operation
     * runs at a time. wait() releases it so the receiver's synchronized blocks can store the
     * result.
     */
    private final Object mOperationMonitor = new Object();
    private ReaderListener mReaderListener;
    private Settings mSettings;
    /**
     * Tracks receiver registration so that subscribe and unSubscribe can each be called repeatedly
     * without registering or unregistering twice.
     */
    private volatile boolean mSubscribed;
    /**
     * Each async callback field is overwritten by its method, so only the most recent caller hears
     * the next matching broadcast.
     */
    private PelnelinActionCallback accountCheckCallback;
    private PelnelinActionCallback accountRemoveCallback;
    private RegistrationCallback registrationCallback;
    private Hashtable<String, Object> customReaderParams;

    private PelnelinReader(Context context) {
        mContext = context;
    }

    /**
     * Fills the single %s with the current package id; for example "%s.checkaccount" with the
     * default id gives "com.tap2go.pelnelin.checkaccount".
     */
    private String getAction(String format) {
        return String.format(format, getPelnelinAppId());
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second null check stops two racing threads from both constructing one.
     */
    public static PelnelinReader getInstance(Context context) {
        if (instance == null) {
            synchronized (PelnelinReader.class) {
                if (instance == null) {
                    instance = new PelnelinReader(context);
                }
            }
        }
        return instance;
    }

    private String getPelnelinAppId() {
        // The custom value wins only if it is a non-empty String. An Integer, null or "" under
        // PackageName falls back to the default id.
        if (customReaderParams != null && customReaderParams.containsKey(PACKAGE_NAME) && customReaderParams.get(PACKAGE_NAME) instanceof String && StringUtils.isNotEmpty((String) customReaderParams.get(PACKAGE_NAME))) {
            return (String) customReaderParams.get(PACKAGE_NAME);
        } else {
            return APP_ID_DEFAULT;
        }
    }

    /**
     * Runs without start: it registers the receiver itself so the checkaccount broadcast can be
     * caught, and the reply reaches the stored callback through onAccountCheckBroadcastReceived.
     * This intent sets no explicit package and is resolved by its action alone.
     */
    public void checkAccount(PelnelinActionCallback callback) {
        Context context = getContext();
        accountCheckCallback = callback;
        if (context != null) {
            subscribe();
            Intent checkIntent = new Intent(getAction(Actions.CheckAccount.Action_Format));

            checkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (mSettings != null) {
                checkIntent.putExtra(Actions.Login, mSettings.getLogin());
            }

            if (Utils.isAccessible(context, checkIntent)) {
                context.startActivity(checkIntent);
            } else if (accountCheckCallback != null) {
                accountCheckCallback.onFailed("Application not found");
            }
        } else {
            // With no context nothing is launched, and the failure carries a null message.
            if (callback != null) {
                callback.onFailed(null);
            }
        }
    }

    /**
     * Blocking card attach. It returns null if the reader is not running, if the intent cannot be
     * launched (after reporting a lost connection), or if the wait ends with no broadcast. It
     * returns a failure result when the operation was cancelled or no context exists, and
     * otherwise returns whatever onAttachBroadcastReceived stored.
     */
    @Override
    public PaymentOperationResult createLinkedCard(AttachCardContext attachCardContext) {
        if (!isRunning()) {
            return null;
        }
        synchronized (mOperationMonitor) {
            Context context = getContext();
            if (context != null) {
                // Clearing the slot first keeps a result left over from an earlier operation from
                // being returned for this one.
                mOperationResult = null;
                mOperationCancelled = false;
                Intent attachIntent = new Intent(getAction(Actions.Attach.Action_Format));

                attachIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                attachIntent.setPackage(getPelnelinAppId());

                if (mSettings != null) {
                    attachIntent.putExtra(Actions.Login, mSettings.getLogin());
                    attachIntent.putExtra(Actions.AccessCode, mSettings.getAccessCode());
                }

                // attachCardContext and its currency must be non-null here, or this line throws.
                attachIntent.putExtra(Actions.Currency, attachCardContext.getCurrency().getCode());

                if (Utils.isAccessible(context, attachIntent)) {
                    context.startActivity(attachIntent);
                } else {
                    if (mReaderListener != null) {
                        // Reports the app as unreachable through the listener; the caller only
                        // sees null.
                        mReaderListener.onConnectionChanged(false);
                    }
                    return null;
                }

                // There is a single timed wait and no loop. A timeout or spurious wakeup returns
                // whatever the slot holds, which is null if no broadcast came.
                if (mOperationResult == null && !mOperationCancelled) {
                    try {
                        mOperationMonitor.wait(OPERATION_TIMEOUT);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so callers can still see it. The method then
                        // falls through and returns the slot's current contents.
                        Thread.currentThread().interrupt();
                    }
                }

                // A cancellation takes precedence over any stored result and ends in the failure
                // result below.
                if (!mOperationCancelled) {
                    return mOperationResult;
                }
            }
        }
        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    /**
     * Same async pattern as checkAccount, with the reply routed to accountRemoveCallback by
     * onAccountRemoveBroadcastReceived.
     */
    public void removeAccount(PelnelinActionCallback callback) {
        Context context = getContext();
        accountRemoveCallback = callback;
        if (context != null) {
            subscribe();
            Intent removeIntent = new Intent(getAction(Actions.RemoveAccount.Action_Format));

            removeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (mSettings != null) {
                removeIntent.putExtra(Actions.Login, mSettings.getLogin());
            }

            if (Utils.isAccessible(context, removeIntent)) {
                context.startActivity(removeIntent);
            } else if (accountRemoveCallback != null) {
                accountRemoveCallback.onFailed("Application not found");
            }
        } else if (callback != null) {
            callback.onFailed(null);
        }
    }

    /**
     * Shared body of void_ and refund. The Mode extra carries the enum constant's name, CANCEL or
     * RETURN, so the external app can tell the two apart. Return values follow the same rules as
     * createLinkedCard, and the reply is stored by onPaymentBroadcastReceived, because reversals
     * share the payment broadcast.
     */
    private PaymentOperationResult reverse(ReversePaymentContext reversePaymentContext, PaymentController.ReverseAction action) {
        if (!isRunning()) {
            return null;
        }
        synchronized (mOperationMonitor) {
            Context context = getContext();
            if (context != null) {
                mOperationResult = null;
                mOperationCancelled = false;
                Intent reverseIntent = new Intent(getAction(Actions.Reverse.Action_Format));

                reverseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                reverseIntent.setPackage(getPelnelinAppId());

                if (mSettings != null) {
                    reverseIntent.putExtra(Actions.Login, mSettings.getLogin());
                    reverseIntent.putExtra(Actions.AccessCode, mSettings.getAccessCode());
                }

                // With a null context only the credentials are sent. Otherwise the currency must
                // be non-null.
                if (reversePaymentContext != null) {
                    reverseIntent.putExtra(Actions.Reverse.TranID, reversePaymentContext.getTransactionID());

                    reverseIntent.putExtra(Actions.Reverse.Mode, action.name());
                    reverseIntent.putExtra(Actions.Amount, reversePaymentContext.getReturnAmount());
                    reverseIntent.putExtra(Actions.Currency, reversePaymentContext.getCurrency().getCode());
                    // The aux data is sent as its toString text, or as "" when it is absent.
                    reverseIntent.putExtra(Actions.Purchases, reversePaymentContext.getAuxData() == null ? "" : reversePaymentContext.getAuxData().toString());
                    reverseIntent.putExtra(Actions.ReceiptEmail, reversePaymentContext.getReceiptEmail());
                    reverseIntent.putExtra(Actions.ReceiptPhone, reversePaymentContext.getReceiptPhone());
                    reverseIntent.putExtra(Actions.ExtID, reversePaymentContext.getExtID());
                    reverseIntent.putExtra(Actions.SuppressSignatureWarning, reversePaymentContext.isSuppressSignatureWaiting());
                    reverseIntent.putExtra(Actions.SkipObvimex, reversePaymentContext.isSkipObvimex());
                }

                if (Utils.isAccessible(context, reverseIntent)) {
                    context.startActivity(reverseIntent);
                } else {
                    if (mReaderListener != null) {
                        mReaderListener.onConnectionChanged(false);
                    }
                    return null;
                }

                if (mOperationResult == null && !mOperationCancelled) {
                    try {
                        mOperationMonitor.wait(OPERATION_TIMEOUT);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }

                if (!mOperationCancelled) {
                    return mOperationResult;
                }
            }
        }

        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    /**
     * Blocking sale with the same null, failure and timeout outcomes as createLinkedCard. The
     * result, including any PAN hash, comes from onPaymentBroadcastReceived.
     */
    @Override
    public PaymentOperationResult sale(PaymentContext paymentContext) {
        if (!isRunning()) {
            return null;
        }
        synchronized (mOperationMonitor) {
            Context context = getContext();
            if (context != null) {
                mOperationResult = null;
                mOperationCancelled = false;
                Intent paymentIntent = new Intent(getAction(Actions.Payment.Action_Format));

                paymentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paymentIntent.setPackage(getPelnelinAppId());

                if (mSettings != null) {
                    paymentIntent.putExtra(Actions.Login, mSettings.getLogin());
                    paymentIntent.putExtra(Actions.AccessCode, mSettings.getAccessCode());
                }

                if (paymentContext != null) {
                    paymentIntent.putExtra(Actions.Amount, paymentContext.getAmount());
                    paymentIntent.putExtra(Actions.Currency, paymentContext.getCurrency().getCode());
                    paymentIntent.putExtra(Actions.Description, paymentContext.getDescription());
                    paymentIntent.putExtra(Actions.Purchases, paymentContext.getAuxData() == null ? "" : paymentContext.getAuxData().toString());
                    paymentIntent.putExtra(Actions.ReceiptEmail, paymentContext.getReceiptEmail());
                    paymentIntent.putExtra(Actions.ReceiptPhone, paymentContext.getReceiptPhone());
                    paymentIntent.putExtra(Actions.ExtID, paymentContext.getExtID());
                    paymentIntent.putExtra(Actions.SuppressSignatureWarning, paymentContext.isSuppressSignatureWaiting());
                    paymentIntent.putExtra(Actions.SkipObvimex, paymentContext.isSkipObvimex());

                    // Product extras are sent only when a product code is present; the text data
                    // additionally requires a non-null value.
                    if (StringUtils.isNotEmpty(paymentContext.getPaymentProductCode())) {
                        paymentIntent.putExtra(Actions.Payment.ProductCode, paymentContext.getPaymentProductCode());
                        if (paymentContext.getPaymentProductTextData() != null) {
                            paymentIntent.putExtra(Actions.Payment.ProductTextData, paymentContext.getPaymentProductTextData());
                        }
                        paymentContext.getPaymentProductImageData();
                    }
                }

                if (Utils.isAccessible(context, paymentIntent)) {
                    context.startActivity(paymentIntent);
                } else {
                    if (mReaderListener != null) {
                        mReaderListener.onConnectionChanged(false);
                    }
                    return null;
                }

                if (mOperationResult == null && !mOperationCancelled) {
                    try {
                        mOperationMonitor.wait(OPERATION_TIMEOUT);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }

                if (!mOperationCancelled) {
                    return mOperationResult;
                }
            }
        }
        return (PaymentOperationResult) new PaymentOperationResult().setSuccess(false);
    }

    /**
     * Accepts only this package's Settings type and returns false for any other ISettings. Custom
     * params are applied at this moment, so setCustomReaderParams must be called first for them to
     * reach the settings.
     */
    @Override
    public boolean setSettings(ISettings settings) {
        if (settings instanceof Settings) {
            mSettings = (Settings) settings;
            mSettings.updateFromCustomParams(customReaderParams);
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a listener, leaving the running flag false. Initialisation is reported
     * as started and then succeeded right away, since there is no device handshake to wait for.
     */
    @Override
    public void start() {
        if (mReaderListener != null) {
            if (getContext() != null) {
                mRunning = true;
                subscribe();
                mReaderListener.onConnectionChanged(true);
                mReaderListener.onStartInit();
                mReaderListener.onStopInit(true, null);
            } else {
                mReaderListener.onConnectionChanged(false);
            }
        }
    }

    /**
     * Needs the reader running and does not subscribe itself; it relies on the receiver registered
     * by start. The outcome arrives as a config broadcast handled by onConfigBroadcastReceived.
     */
    public void startAutoConfig() {
        Context context = getContext();
        if (context != null && isRunning()) {
            Intent configIntent = new Intent(getAction(Actions.Config.Action_Format));
            configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            configIntent.setPackage(getPelnelinAppId());

            if (mSettings != null) {
                configIntent.putExtra(Actions.Login, mSettings.getLogin());
                configIntent.putExtra(Actions.AccessCode, mSettings.getAccessCode());
            }

            if (Utils.isAccessible(context, configIntent)) {
                context.startActivity(configIntent);
            } else {
                if (mReaderListener != null) {
                    mReaderListener.onAutoConfigError();
                }
            }
        } else {
            if (mReaderListener != null) {
                mReaderListener.onAutoConfigError();
            }
        }
    }

    /**
     * OTP, force flag and secret key are sent only when settings exist, and the force flag only
     * when it is true. If the app cannot be launched, the app's store listing is opened instead,
     * first through the store scheme and then the web address. The callback fails only when
     * neither has a handler; opening the listing reports nothing.
     */
    public void startRegistration(@Nullable String otp, boolean forceRegistration, RegistrationCallback callback) {
        Context context = getContext();
        registrationCallback = callback;
        if (context != null) {
            subscribe();
            Intent regIntent = new Intent(getAction(Actions.Registration.Action_Format));

            regIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            regIntent.setPackage(getPelnelinAppId());

            if (mSettings != null) {
                regIntent.putExtra(Actions.Login, mSettings.getLogin());
                regIntent.putExtra(Actions.SecretKey, mSettings.getSecretKey());
                if (otp != null) {
                    regIntent.putExtra(Actions.Registration.OTP, otp);
                }
                if (forceRegistration) {
                    regIntent.putExtra(Actions.Registration.ForceRegistration, forceRegistration);
                }
            }

            if (Utils.isAccessible(context, regIntent)) {
                context.startActivity(regIntent);
            } else {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(String.format("market://details?id=%s", getPelnelinAppId()))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", getPelnelinAppId()))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        if (callback != null) {
                            callback.onFailed("Application not found");
                        }
                    }
                }
            }
        } else if (callback != null) {
            callback.onFailed(null);
        }
    }

    /**
     * Unregisters only when registered, then clears the running flag. pause, by contrast, leaves
     * the receiver registered.
     */
    @Override
    public void stop() {
        if (isSubscribed() && getContext() != null) {
            unSubscribe();
        }
        mRunning = false;
    }

    private Context getContext() {
        return mContext;
    }

    private boolean isRunning() {
        return mRunning;
    }

    @Override
    public ISettings getSettings() {
        return mSettings;
    }

    /**
     * Connection state is the running flag alone; no check is made that the external app is
     * present.
     */
    @Override
    public boolean isConnected() {
        return mRunning;
    }

    /**
     * Locks the instance itself, separately from mOperationMonitor. The action strings use the
     * package id at registration time, so changing custom params later leaves the filter on the
     * old id while onReceive compares against the new one.
     */
    public synchronized void subscribe() {
        if (!mSubscribed) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getAction(Broadcast.ActionPayment_Format));
            intentFilter.addAction(getAction(Broadcast.ActionConfig_Format));
            intentFilter.addAction(getAction(Broadcast.ActionAttach_Format));
            intentFilter.addAction(getAction(Broadcast.ActionRegistration_Format));
            intentFilter.addAction(getAction(Broadcast.ActionRemoveAccount_Format));
            intentFilter.addAction(getAction(Broadcast.ActionCheckAccount_Format));

            // API 33 (TIRAMISU) added receiver export flags to registerReceiver, so newer devices
            // take a separate registration path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                a_2.o(mContext, pelnelinReceiver, intentFilter);
            } else {
                mContext.registerReceiver(pelnelinReceiver, intentFilter);
            }
            mSubscribed = true;
        }
    }

    /**
     * The flag check prevents unregistering twice, which Android rejects with an
     * IllegalArgumentException.
     */
    public synchronized void unSubscribe() {
        if (mSubscribed) {
            mContext.unregisterReceiver(pelnelinReceiver);
            mSubscribed = false;
        }
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    /**
     * Only the running flag is cleared. Payment, config and attach broadcasts are ignored from
     * then on, while account and registration broadcasts are still dispatched.
     */
    @Override
    public void pause() {
        mRunning = false;
    }

    @Override
    public PaymentOperationResult void_(ReversePaymentContext reversePaymentContext) {
        return reverse(reversePaymentContext, PaymentController.ReverseAction.CANCEL);
    }

    @Override
    public PaymentOperationResult refund(ReversePaymentContext reversePaymentContext) {
        return reverse(reversePaymentContext, PaymentController.ReverseAction.RETURN);
    }

    @Override
    public void setListener(ReaderListener readerListener) {
        mReaderListener = readerListener;
    }

    /**
     * Returns this for chaining. It changes the package id used by every later intent and by
     * getAction.
     */
    public PelnelinReader setCustomReaderParams(Hashtable<String, Object> customReaderParams) {
        this.customReaderParams = customReaderParams;
        return this;
    }

    /**
     * Action formats and extra keys for the broadcasts. The handlers below switch only on FINISHED
     * and ERROR, so any other notification value passes both switches with no effect.
     */
    public static class Broadcast {
        public static final String ActionPayment_Format = "%s.payment.NOTIFICATION";
        public static final String ActionConfig_Format = "%s.config.NOTIFICATION";
        public static final String ActionAttach_Format = "%s.attach.NOTIFICATION";
        public static final String ActionRegistration_Format = "%s.registration.NOTIFICATION";
        public static final String ActionRemoveAccount_Format = "%s.removeaccount.NOTIFICATION";
        public static final String ActionCheckAccount_Format = "%s.checkaccount.NOTIFICATION";
        static final String Notification = "Notification";
        static final String Data = "Data";
        static final String ErrorCode = "ErrorCode";
        public static final String OpDetails = "OperationDetails";
        private static final String STARTED = "STARTED";
        private static final String FINISHED = "FINISHED";
        private static final String ERROR = "ERROR";
        private static final String READER_EVENT = "READER_EVENT";
        private static final String RegDetails = "RegistrationDetails";

        public static final class OperationDetails {
            public static final String PANHash = "PANHash";
        }

        public static final class RegistrationDetails {
            private static final String AccessCode = "AccessCode";

            private RegistrationDetails() {
            }
        }
    }

    /**
     * Action formats and extra keys for the intents sent to the external app.
     */
    public static class Actions {
        static final String Login = "Login";
        static final String AccessCode = "AccessCode";
        static final String ErrorMessage = "ErrorMessage";
        static final String TranID = "TranID";

        private Actions() {
        }

        public static class CheckAccount {
            public static final String Action_Format = "%s.checkaccount";
        }

        public static class Attach {
            public static final String Action_Format = "%s.attach.new";
        }

        public static class Reverse {
            static final String Action_Format = "%s.reversepayment";
            static final String TranID = "TranID";
            static final String Mode = "Mode";
        }

        public static class Registration {
            public static final String Action_Format = "%s.registration";
            public static final String ForceRegistration = "ForceRegistration";
            public static final String OTP = "OTP";
        }

        public static class RemoveAccount {
            public static final String Action_Format = "%s.removeaccount";
        }

        static final String Amount = "Amount";
        static final String Currency = "Currency";
        static final String Description = "Description";
        static final String Purchases = "Purchases";
        static final String ReceiptEmail = "ReceiptEmail";
        static final String ReceiptPhone = "ReceiptPhone";
        static final String ExtID = "ExtID";
        static final String SuppressSignatureWarning = "SuppressSignatureWarning";
        static final String SkipObvimex = "SkipObvimex";
        static final String SecretKey = "SecretKey";

        public static class Payment {
            static final String Action_Format = "%s.acceptpayment";
            static final String ProductCode = "ProductCode";
            static final String ProductTextData = "ProductTextData";
            static final String ProductImageData = "ProductImageData";
        }

        public static class Config {
            static final String Action_Format = "%s.config";
        }
    }

    /**
     * Inner, non-static class, so it reads and writes the outer reader's state. Broadcasts are
     * ignored unless PaymentController's current reader type is PELNELIN. Payment, config and
     * attach broadcasts are handled only while running, and registration, removal and check
     * broadcasts are always handled.
     */
    public class PaymentEventReceiver extends BroadcastReceiver {
        private PaymentEventReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PaymentController.getInstance().getReaderType() != PaymentController.ReaderType.PELNELIN) {
                return;
            }
            // A broadcast with no action or no Notification extra is dropped.
            if (intent != null && StringUtils.isNotEmpty(intent.getAction())) {
                String notification = intent.getStringExtra(Broadcast.Notification);
                if (StringUtils.isNotEmpty(notification)) {
                    String data = intent.getStringExtra(Broadcast.Data);
                    // An absent ErrorCode extra reads as 0.
                    int errorCode = intent.getIntExtra(Broadcast.ErrorCode, 0);
                    if (isRunning()) {
                        if (intent.getAction().equals(getAction(Broadcast.ActionPayment_Format))) {
                            Bundle bundle = intent.getBundleExtra(Broadcast.OpDetails);
                            onPaymentBroadcastReceived(notification, data, errorCode, bundle);
                        } else if (intent.getAction().equals(getAction(Broadcast.ActionConfig_Format))) {
                            onConfigBroadcastReceived(notification, data, errorCode);
                        } else if (intent.getAction().equals(getAction(Broadcast.ActionAttach_Format))) {
                            onAttachBroadcastReceived(notification, data, errorCode);
                        }
                    }

                    if (intent.getAction().equals(getAction(Broadcast.ActionRegistration_Format))) {
                        if (Broadcast.FINISHED.equals(notification)) {
                            Bundle bundle = intent.getBundleExtra(Broadcast.RegDetails);
                            if (bundle != null) {
                                // On a finished registration, the access code from the details
                                // bundle replaces data. If the bundle lacks that key, getString
                                // returns the original data.
                                data = bundle.getString(Broadcast.RegistrationDetails.AccessCode, data);
                            }
                        }

                        onRegistrationBroadcastReceived(notification, data);
                    }

                    if (intent.getAction().equals(getAction(Broadcast.ActionRemoveAccount_Format))) {
                        onAccountRemoveBroadcastReceived(notification, data);
                    }

                    if (intent.getAction().equals(getAction(Broadcast.ActionCheckAccount_Format))) {
                        onAccountCheckBroadcastReceived(notification, data);
                    }
                }
            }
        }
    }

    /**
     * If the reader is not running, the receiver was registered only for this request, so it is
     * unregistered before the callback. Further broadcasts then go unheard until something
     * subscribes again.
     */
    private void onAccountCheckBroadcastReceived(String notification, @Nullable String authJson) {
        if (!isRunning()) {
            unSubscribe();
        }
        if (accountCheckCallback != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    accountCheckCallback.onFinished(authJson);
                    break;
                case Broadcast.ERROR:
                    accountCheckCallback.onFailed(authJson);
                    break;
            }
        }
    }

    /**
     * Same unsubscribe rule as the account check. The data here may already hold the access code
     * substituted in onReceive.
     */
    private void onRegistrationBroadcastReceived(String notification, @Nullable String authData) {
        if (!isRunning()) {
            unSubscribe();
        }
        if (registrationCallback != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    registrationCallback.onFinished(authData);
                    break;
                case Broadcast.ERROR:
                    registrationCallback.onFailed(authData);
                    break;
            }
        }
    }

    /**
     * Same unsubscribe-then-dispatch rule as the account check, for the removal callback.
     */
    private void onAccountRemoveBroadcastReceived(String notification, @Nullable String authData) {
        if (!isRunning()) {
            unSubscribe();
        }
        if (accountRemoveCallback != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    accountRemoveCallback.onFinished(authData);
                    break;
                case Broadcast.ERROR:
                    accountRemoveCallback.onFailed(authData);
                    break;
            }
        }
    }

    /**
     * Requires a listener to be set even though the listener is not called. Success means the
     * transaction id is non-empty: FINISHED with empty data gives success false and no error
     * message. On ERROR, the data text becomes the error message.
     */
    private void onPaymentBroadcastReceived(String notification, @Nullable String result, int errorCode, @Nullable Bundle bundle) {
        if (mReaderListener != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    synchronized (mOperationMonitor) {
                        mOperationResult = (PaymentOperationResult) new PaymentOperationResult()
                                .setResultTranID(result)
                                .setPanHash(bundle == null ? null : bundle.getString(Broadcast.OperationDetails.PANHash))
                                .setSuccess(StringUtils.isNotEmpty(result));
                        // Wakes the operation waiting in sale or reverse, which rechecks the slot
                        // once it gets the monitor back.
                        mOperationMonitor.notifyAll();
                    }
                    break;
                case Broadcast.ERROR:
                    synchronized (mOperationMonitor) {
                        mOperationResult = (PaymentOperationResult) new PaymentOperationResult()
                                .setSuccess(false)
                                .setErrorMsg(result)
                                .setErrorCode(errorCode);
                        mOperationMonitor.notifyAll();
                    }
                    break;
            }
        }
    }

    /**
     * Same as the payment handler but without a PAN hash; it wakes a waiting createLinkedCard.
     */
    private void onAttachBroadcastReceived(String notification, @Nullable String result, int errorCode) {
        if (mReaderListener != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    synchronized (mOperationMonitor) {
                        mOperationResult = (PaymentOperationResult) new PaymentOperationResult()
                                .setResultTranID(result)
                                .setSuccess(StringUtils.isNotEmpty(result));
                        mOperationMonitor.notifyAll();
                    }
                    break;
                case Broadcast.ERROR:
                    synchronized (mOperationMonitor) {
                        mOperationResult = (PaymentOperationResult) new PaymentOperationResult()
                                .setSuccess(false)
                                .setErrorMsg(result)
                                .setErrorCode(errorCode);
                        mOperationMonitor.notifyAll();
                    }
                    break;
            }
        }
    }

    /**
     * Config results bypass the result slot and go straight to the listener: FINISHED calls
     * onAutoConfigFinished with an empty string and false, and ERROR calls onAutoConfigError.
     */
    private void onConfigBroadcastReceived(String notification, @Nullable String data, int errorCode) {
        if (mReaderListener != null) {
            switch (notification) {
                case Broadcast.FINISHED:
                    mReaderListener.onAutoConfigFinished("", false);
                    break;
                case Broadcast.ERROR:
                    mReaderListener.onAutoConfigError();
                    break;
            }
        }
    }
}
