// Stand-in for the AIDL interface of the cash-box fiscal core service (no registry serves it): only
// the calls CashboxCoreService makes. Every call but init() answers a JSON string (an error result
// or the data asked for). Proxy calls go through the bound service's Binder in the order declared
// here; without the fiscal core application nothing is bound.
package ru.telrotor.cashbox.core.fiscal.aidl.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Only the client proxy works here: unlike an AIDL-generated stub, Stub has no constructor calling
 * attachInterface and no onTransact, so asInterface never returns a local object built on it, and
 * such an object answers no call.
 */
public interface ICashboxAidlInterface extends IInterface {

    void init() throws RemoteException;

    String printFragments(String data) throws RemoteException;

    String processAnyReportFiscalDocument(long reportFlag, boolean clear) throws RemoteException;

    String processCalculationReport() throws RemoteException;

    String processCloseFiscalDocument(String nameValueDiscount, String priceValueDiscount) throws RemoteException;

    String processCloseSession(String nameValueDiscount, String priceValueDiscount) throws RemoteException;

    String processCloseSessionAutoEncashment(String nameValueDiscount, String priceValueDiscount, boolean autoEncashment) throws RemoteException;

    String processCorrection(String title, String vatRate, int taxSystemCode, int correctionType, String correctionData, String correctionMoney) throws RemoteException;

    String extractCash(long value) throws RemoteException;

    String extractCashExt(long value, String attribute1, String attribute2) throws RemoteException;

    String incomingCash(long value) throws RemoteException;

    String incomingCashExt(long value, String attribute1, String attribute2) throws RemoteException;

    String makeEncashment() throws RemoteException;

    String processOfdTicketFiscalDocument(long reportFlag) throws RemoteException;

    String processOpenSession(String nameAuthData, String valueAuthData) throws RemoteException;

    String processPrintCheck(String checkData, String items) throws RemoteException;

    String processPrintCheckCorrection(String checkData, String items, String correctionData) throws RemoteException;

    String processRegister(String registerData) throws RemoteException;

    String processRegistrationReportShortDocument(long reportFlag) throws RemoteException;

    String xReport() throws RemoteException;

    String getDeviceInfo() throws RemoteException;

    String getRegisterData() throws RemoteException;

    String getCurrentMoneyValue() throws RemoteException;

    String getInformationExchangeState() throws RemoteException;

    String getSessionStateNow() throws RemoteException;

    String diagnosticReport() throws RemoteException;

    String continuePrinting() throws RemoteException;

    String saveSettings(String settings) throws RemoteException;

    String readSettings() throws RemoteException;

    String processClearFiscal() throws RemoteException;

    abstract class Stub extends Binder implements ICashboxAidlInterface {
        static final String DESCRIPTOR = "ru.telrotor.cashbox.core.fiscal.aidl.service.ICashboxAidlInterface";

        public static ICashboxAidlInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICashboxAidlInterface) return (ICashboxAidlInterface) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements ICashboxAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private String call(int index, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof String || arg == null) data.writeString((String) arg);
                        else if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
                        else if (arg instanceof Integer) data.writeInt((Integer) arg);
                        else if (arg instanceof Long) data.writeLong((Long) arg);
                    }
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    return index == 0 ? null : reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override public void init() throws RemoteException { call(0); }
            @Override public String printFragments(String d) throws RemoteException { return call(1, d); }
            @Override public String processAnyReportFiscalDocument(long f, boolean c) throws RemoteException { return call(2, f, c); }
            @Override public String processCalculationReport() throws RemoteException { return call(3); }
            @Override public String processCloseFiscalDocument(String n, String p) throws RemoteException { return call(4, n, p); }
            @Override public String processCloseSession(String n, String p) throws RemoteException { return call(5, n, p); }
            @Override public String processCloseSessionAutoEncashment(String n, String p, boolean a) throws RemoteException { return call(6, n, p, a); }
            @Override public String processCorrection(String t, String v, int s, int c, String d, String m) throws RemoteException { return call(7, t, v, s, c, d, m); }
            @Override public String extractCash(long v) throws RemoteException { return call(8, v); }
            @Override public String extractCashExt(long v, String a1, String a2) throws RemoteException { return call(9, v, a1, a2); }
            @Override public String incomingCash(long v) throws RemoteException { return call(10, v); }
            @Override public String incomingCashExt(long v, String a1, String a2) throws RemoteException { return call(11, v, a1, a2); }
            @Override public String makeEncashment() throws RemoteException { return call(12); }
            @Override public String processOfdTicketFiscalDocument(long f) throws RemoteException { return call(13, f); }
            @Override public String processOpenSession(String n, String v) throws RemoteException { return call(14, n, v); }
            @Override public String processPrintCheck(String c, String i) throws RemoteException { return call(15, c, i); }
            @Override public String processPrintCheckCorrection(String c, String i, String d) throws RemoteException { return call(16, c, i, d); }
            @Override public String processRegister(String r) throws RemoteException { return call(17, r); }
            @Override public String processRegistrationReportShortDocument(long f) throws RemoteException { return call(18, f); }
            @Override public String xReport() throws RemoteException { return call(19); }
            @Override public String getDeviceInfo() throws RemoteException { return call(20); }
            @Override public String getRegisterData() throws RemoteException { return call(21); }
            @Override public String getCurrentMoneyValue() throws RemoteException { return call(22); }
            @Override public String getInformationExchangeState() throws RemoteException { return call(23); }
            @Override public String getSessionStateNow() throws RemoteException { return call(24); }
            @Override public String diagnosticReport() throws RemoteException { return call(25); }
            @Override public String continuePrinting() throws RemoteException { return call(26); }
            @Override public String saveSettings(String s) throws RemoteException { return call(27, s); }
            @Override public String readSettings() throws RemoteException { return call(28); }
            @Override public String processClearFiscal() throws RemoteException { return call(29); }
        }
    }
}
