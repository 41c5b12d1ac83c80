/*
 * Binds to a remote fiscal service that is found through an intent action and wraps each remote
 * command in a plain method for callers inside the app. onCreate resolves the action to one
 * service and binds. The connection callback then runs the remote init and signals a one-slot
 * queue, which the blocking init() waits on. Clients reach this instance through the LocalBinder
 * returned from onBind and call init() before any command. Each command checks the connection,
 * sends its arguments as JSON, reads the reply as a possible JSON error, and throws
 * CommandExecutionException when that reply carries a code or message.
 */
package ru.telrotor.cashbox.sdk;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import logging.TreeLogger;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import ru.telrotor.cashbox.core.fiscal.aidl.service.ICashboxAidlInterface;
import ru.telrotor.cashbox.sdk.domain.CashBoxSettings;
import ru.telrotor.cashbox.sdk.domain.CashboxMoneyInformation;
import ru.telrotor.cashbox.sdk.domain.CheckData;
import ru.telrotor.cashbox.sdk.domain.CheckItem;
import ru.telrotor.cashbox.sdk.domain.CorrectionInfo;
import ru.telrotor.cashbox.sdk.domain.CorrectionMoney;
import ru.telrotor.cashbox.sdk.domain.DeviceInfo;
import ru.telrotor.cashbox.sdk.domain.ErrorResult;
import ru.telrotor.cashbox.sdk.domain.FiscalData;
import ru.telrotor.cashbox.sdk.domain.InformationExchangeInfo;
import ru.telrotor.cashbox.sdk.domain.PrintFrag;
import ru.telrotor.cashbox.sdk.domain.RegisterData;
import ru.telrotor.cashbox.sdk.domain.SessionInfo;
import ru.telrotor.cashbox.sdk.exception.CommandExecutionException;

public class CashboxCoreService extends Service {

    /**
     * One Gson instance serializes every argument and deserializes every reply in this service,
     * including error replies in parseResult.
     */
    private Gson gson = new Gson();

    //region service connect to AIDL
    private ICashboxAidlInterface aidlInterface;

    /**
     * Capacity 1 holds the single "connected" signal. onServiceConnected puts true here after the
     * remote init() succeeds, and init() takes it. If the remote init throws, false is put instead,
     * so a waiting init() returns false.
     */
    BlockingQueue<Boolean> queue = new ArrayBlockingQueue<>(1);
    /**
     * True only when bindService in onCreate reported success. init() returns false at once while
     * it is false, and onDestroy unbinds only when it is true.
     */
    private boolean bound;
    /**
     * Handed out by onBind, so a client bound to this service gets the LocalBinder and, through
     * it, this instance.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Returns the enclosing service itself. Callers can therefore only use it within the same
     * process as this service.
     */
    public class LocalBinder extends Binder {
        public CashboxCoreService getService() {
            return CashboxCoreService.this;
        }
    }

    /**
     * Action string that createExplicitIntent resolves into the remote service component bound in
     * onCreate.
     */
    public static final String ACTION_AIDL = "ru.telrotor.cashbox.core.fiscal.aidl.service.ICashboxAidlInterface";

    /**
     * Turns the implicit action intent into an explicit one by asking the PackageManager which
     * services handle it. The copy keeps the action and extras of the given intent and adds the
     * resolved package and class.
     */
    private Intent createExplicitIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(intent, 0);
        // Zero matches and several matches are treated the same. null is returned, onCreate then
        // skips binding, and bound stays false.
        if (resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(intent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * Blocks the caller until onServiceConnected has run the remote init and signalled the queue,
     * so this must not be called on the main thread. onServiceConnected is delivered there, and
     * waiting on the main thread would never wake. Returns false when no binding was made, when a
     * connection already exists, when the remote init failed or when the wait is interrupted.
     */
    public boolean init() {
        // Without a successful bindService call no connection callback will ever arrive, so
        // waiting on the queue would block forever.
        if (!bound) {
            return false;
        }
        if (aidlInterface == null) {
            try {
                // take() waits until onServiceConnected puts true or offers false, and it removes
                // that value. A second call would wait for a new connection event.
                return queue.take();
            } catch (InterruptedException e) {
                return false;
            }
        }
        // Reached when aidlInterface is already set. The queue is not read in this case.
        return false;
    }

    /**
     * Scans the running services reported by ActivityManager for an entry whose class and package
     * both match this service in the caller's own package. start and stop use it to skip redundant
     * calls.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        // A null list is treated as "not running", so start would then send a start request.
        if (null == services) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (CashboxCoreService.class.getName().equals(service.service.getClassName())) {
                if (context.getPackageName().equals(service.service.getPackageName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Reads any non-empty remote reply as an ErrorResult and reports an error only when the code
     * or the message field is present. For example, {"code":5,"message":"x"} yields an error. A
     * data reply such as device info without those fields yields null, so the same string can then
     * be parsed as the real result type.
     */
    private ErrorResult parseResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            ErrorResult res = gson.fromJson(result, ErrorResult.class);
            if (res.getCode() != null || res.getMessage() != null) {
                return res;
            }
        }
        return null;
    }

    ServiceConnection serviceConnection = new ServiceConnection() {

        // Runs on the main thread when the binding is established, and again after a reconnect.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // aidlInterface is assigned before the remote init() runs. If that init throws,
            // aidlInterface is cleared again so the command methods reject calls, and init()
            // is signalled with false.
            aidlInterface = ICashboxAidlInterface.Stub.asInterface(binder);
            try {
                aidlInterface.init();
                // put() waits for space if the queue still holds an untaken value. offer() below
                // returns immediately and drops false when the slot is full.
                queue.put(true);
            } catch (Exception e) {
                TreeLogger.broadcast.failure(e);
                aidlInterface = null;
                queue.offer(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the interface makes every command method throw the "not connected"
            // exception until the next connection. Clearing the queue removes any stale signal
            // that init() has not taken.
            aidlInterface = null;
            queue.clear();
        }
    };
    //endregion

    public static void start(Context context) {
        if (!isRunning(context)) {
            Intent intent = new Intent(context.getApplicationContext(), CashboxCoreService.class);
            context.startService(intent);
        }
    }

    /**
     * Sends a stop request only when a matching instance is running. A bound client can still keep
     * the service alive after the stop request.
     */
    public static void stop(Context context) {
        if (isRunning(context)) {
            Intent intent = new Intent(context.getApplicationContext(), CashboxCoreService.class);
            context.stopService(intent);
        }
    }

    /**
     * Binding starts here, once per service instance, so the remote connection is underway before
     * any client calls init().
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Intent explicitIntent = createExplicitIntent(this, new Intent(ACTION_AIDL));
        if (explicitIntent != null) {
            // BIND_AUTO_CREATE lets the system create the remote service if it is not yet running.
            bound = bindService(explicitIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. Recreation runs
        // onCreate again, which binds again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TreeLogger.broadcast.debug("onDestroy");

        // Unbinding happens whenever the binding registered in onCreate succeeded, even after a
        // disconnect or before a connection arrived.
        if (bound) {
            // The flag is reset before unbinding, so a later init() on this instance returns false
            // instead of waiting.
            bound = false;
            unbindService(serviceConnection);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Keeps the default result, which is false, so onRebind is not requested for later binds.
        return super.onUnbind(intent);
    }

    //region Service application this methods
    public void printFragments(List<PrintFrag> data) throws RemoteException, CommandExecutionException {
        // Every command begins with this check. Local failures use code -1, and the message comes
        // from this SDK's string resources.
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // The fragment list is sent as a JSON array string. A reply is treated as an error only
        // when parseResult finds a code or message in it.
        ErrorResult error = parseResult(aidlInterface.printFragments(gson.toJson(data)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * The report flag and the clear flag are passed to the remote call unchanged.
     */
    public void processAnyReportFiscalDocument(Long reportFlag, boolean clear) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processAnyReportFiscalDocument(reportFlag, clear));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    public void processCalculationReport() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processCalculationReport());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Delegates to the remote processCloseFiscalDocument. Both discount strings are passed through
     * without checks.
     */
    public void processCloseFiscalReport(String nameValueDiscount, String priceValueDiscount) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processCloseFiscalDocument(nameValueDiscount, priceValueDiscount));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    public FiscalData processCloseSession(String nameValueDiscount, String priceValueDiscount) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // The session is closed by the remote call first. Only after it succeeds is device info
        // read, in a second remote call.
        ErrorResult error = parseResult(aidlInterface.processCloseSession(nameValueDiscount, priceValueDiscount));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        // The returned fiscal data is taken from the device's last document, not from the close
        // reply. It is null when the device info reply is empty.
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    /**
     * Same flow as processCloseSession, with the auto-encashment flag forwarded to the remote
     * call.
     */
    public FiscalData processCloseSessionAutoEncashment(String nameValueDiscount, String priceValueDiscount, boolean autoEncashment) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processCloseSessionAutoEncashment(nameValueDiscount, priceValueDiscount, autoEncashment));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    public FiscalData processCorrection(String title, String vatRate, int taxSystemCode, int correctionType, CorrectionInfo correctionData, CorrectionMoney correctionMoney) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // The money check comes before the data check, so when both are null the money message is
        // reported. title and vatRate are not checked here.
        if (correctionMoney == null) {
            throw new CommandExecutionException(-1, getString(R.string.correction_money_empty_message));
        }
        if (correctionData == null) {
            throw new CommandExecutionException(-1, getString(R.string.correction_data_empty_message));
        }

        // The two domain objects are sent as JSON. The tax system code and the correction type are
        // sent as plain ints.
        ErrorResult error = parseResult(aidlInterface.processCorrection(title, vatRate, taxSystemCode, correctionType, gson.toJson(correctionData), gson.toJson(correctionMoney)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    /**
     * Withdraws the given amount through the remote extractCash. Any non-error reply is discarded.
     */
    public void processExtractCash(Long value) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.extractCash(value));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Same as processExtractCash, with the two attribute strings forwarded as they are.
     */
    public void processExtractCashExt(Long value, String attribute1, String attribute2) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.extractCashExt(value, attribute1, attribute2));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }


    /**
     * Deposits the given amount through the remote incomingCash. Any non-error reply is discarded.
     */
    public void processIncomingCash(Long value) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.incomingCash(value));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Same as processIncomingCash, with the two attribute strings forwarded as they are.
     */
    public void processIncomingCashExt(Long value, String attribute1, String attribute2) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.incomingCashExt(value, attribute1, attribute2));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Triggers the remote makeEncashment. The method takes no arguments and returns nothing on
     * success.
     */
    public void processMakeEncashment() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.makeEncashment());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Delegates to the remote processOfdTicketFiscalDocument with the report flag unchanged.
     */
    public void processOfdTicketFiscalReport(Long reportFlag) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processOfdTicketFiscalDocument(reportFlag));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    public FiscalData processOpenSession(String nameAuthData, String valueAuthData) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // The authorization name and value pair is forwarded to the remote call. The returned
        // fiscal data is then read from device info, as in the other document-producing commands.
        ErrorResult error = parseResult(aidlInterface.processOpenSession(nameAuthData, valueAuthData));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    public FiscalData processPrintCheck(CheckData checkData, List<CheckItem> items) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // Both null checks come before any remote call. An empty item list passes and is sent as
        // "[]".
        if (checkData == null) {
            throw new CommandExecutionException(-1, getString(R.string.check_data_empty_message));
        }
        if (items == null) {
            throw new CommandExecutionException(-1, getString(R.string.check_item_empty_message));
        }
        ErrorResult error = parseResult(aidlInterface.processPrintCheck(gson.toJson(checkData), gson.toJson(items)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    /**
     * Applies the same checks as processPrintCheck, plus a required correction object. All three
     * objects are sent as separate JSON strings.
     */
    public FiscalData processPrintCheckCorrection(CheckData checkData, List<CheckItem> items, CorrectionInfo correctionData) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        if (checkData == null) {
            throw new CommandExecutionException(-1, getString(R.string.check_data_empty_message));
        }
        if (items == null) {
            throw new CommandExecutionException(-1, getString(R.string.check_item_empty_message));
        }
        if (correctionData == null) {
            throw new CommandExecutionException(-1, getString(R.string.correction_data_empty_message));
        }
        ErrorResult error = parseResult(aidlInterface.processPrintCheckCorrection(gson.toJson(checkData), gson.toJson(items), gson.toJson(correctionData)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.getLastDocumentFiscalData() : null;
    }

    /**
     * registerData is not null-checked. Gson serializes a null argument as the string "null".
     */
    public void processRegister(RegisterData registerData) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processRegister(gson.toJson(registerData)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Delegates to the remote processRegistrationReportShortDocument with the report flag
     * unchanged.
     */
    public void processRegistrationReportShortDocument(Long reportFlag) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processRegistrationReportShortDocument(reportFlag));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Delegates to the remote xReport and returns nothing on success.
     */
    public void processXReport() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.xReport());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * The document-producing commands also call this method to fetch the last document's fiscal
     * data, so its exceptions can surface from them.
     */
    public DeviceInfo getDeviceInfo() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        String data = aidlInterface.getDeviceInfo();
        // An empty reply means no data, and it returns null rather than throwing.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        ErrorResult error = parseResult(data);
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        // The same string that parseResult checked is parsed again as DeviceInfo.
        return gson.fromJson(data, DeviceInfo.class);
    }

    /**
     * Follows the pattern of getDeviceInfo. An empty reply gives null, an error reply throws, and
     * any other reply is parsed as RegisterData.
     */
    public RegisterData getRegisterData() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        String data = aidlInterface.getRegisterData();
        if (!TextUtils.isEmpty(data)) {
            ErrorResult error = parseResult(data);
            if (error != null) {
                throw new CommandExecutionException(error.getCode(), error.getMessage());
            }
            return gson.fromJson(data, RegisterData.class);
        }
        return null;
    }

    /**
     * The reply of the remote getCurrentMoneyValue is parsed as CashboxMoneyInformation, with the
     * same empty and error handling.
     */
    public CashboxMoneyInformation getCashboxMoneyInformation() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        String data = aidlInterface.getCurrentMoneyValue();
        if (!TextUtils.isEmpty(data)) {
            ErrorResult error = parseResult(data);
            if (error != null) {
                throw new CommandExecutionException(error.getCode(), error.getMessage());
            }
            return gson.fromJson(data, CashboxMoneyInformation.class);
        }
        return null;
    }

    /**
     * The reply of the remote getInformationExchangeState is parsed as InformationExchangeInfo,
     * with the same empty and error handling.
     */
    public InformationExchangeInfo getInformationExchangeInfo() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        String data = aidlInterface.getInformationExchangeState();
        if (!TextUtils.isEmpty(data)) {
            ErrorResult error = parseResult(data);
            if (error != null) {
                throw new CommandExecutionException(error.getCode(), error.getMessage());
            }
            return gson.fromJson(data, InformationExchangeInfo.class);
        }
        return null;
    }

    /**
     * The reply of the remote getSessionStateNow is parsed as SessionInfo, with the same empty and
     * error handling.
     */
    public SessionInfo getCurrentSession() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        String data = aidlInterface.getSessionStateNow();
        if (!TextUtils.isEmpty(data)) {
            ErrorResult error = parseResult(data);
            if (error != null) {
                throw new CommandExecutionException(error.getCode(), error.getMessage());
            }
            return gson.fromJson(data, SessionInfo.class);
        }
        return null;
    }

    /**
     * Delegates to the remote diagnosticReport and returns nothing on success.
     */
    public void diagnosticReport() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.diagnosticReport());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * Delegates to the remote continuePrinting and returns nothing on success.
     */
    public void continuePrinting() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.continuePrinting());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    /**
     * The settings object is sent as JSON, and a null argument is sent as "null".
     */
    public void saveSettings(CashBoxSettings settings) throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.saveSettings(gson.toJson(settings)));
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }

    public CashBoxSettings readSettings() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        // Unlike the other getters, this one has no empty-reply branch. parseResult returns null
        // for an empty string, and Gson returns null for empty input, so an empty reply yields
        // null.
        String data = aidlInterface.readSettings();
        ErrorResult error = parseResult(data);
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
        return gson.fromJson(data, CashBoxSettings.class);
    }

    /**
     * Delegates to the remote processClearFiscal and reports failure only through the parsed error
     * reply.
     */
    public void resetFn() throws RemoteException, CommandExecutionException {
        if (aidlInterface == null) {
            throw new CommandExecutionException(-1, getString(R.string.not_remote_service_connect_message));
        }
        ErrorResult error = parseResult(aidlInterface.processClearFiscal());
        if (error != null) {
            throw new CommandExecutionException(error.getCode(), error.getMessage());
        }
    }
//endregion
}
