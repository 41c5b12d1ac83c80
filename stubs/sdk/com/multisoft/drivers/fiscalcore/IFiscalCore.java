// Stand-in for the fiscal-core service interface of the MSPOS (Multisoft) fiscal SDK (no registry
// serves that SDK): the AIDL interface of the vendor's fiscal core application on the device, with
// only the calls the built code names (MsposRepository holds the type; the MSPOS KKM and printer
// drivers bind to it and make these calls). Every device call takes the caller's IExceptionCallback,
// through which the service reports errors. Proxy calls go through the bound service's Binder in the
// order declared here; without the fiscal core application nothing is bound.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFiscalCore extends IInterface {

    boolean IsReady() throws RemoteException;

    int FNGetState(IExceptionCallback callback) throws RemoteException;

    void PrintQRCode(String value, int align, IExceptionCallback callback) throws RemoteException;

    void PrintBarCode(int type, int align, String value, IExceptionCallback callback) throws RemoteException;

    void PrintRaster(byte[] rawFileData, IExceptionCallback callback) throws RemoteException;

    void SetFont(int fontSize, IExceptionCallback callback) throws RemoteException;

    void PrintLineAligned(String left, String right, IExceptionCallback callback) throws RemoteException;

    void PrintLine(int align, String text, IExceptionCallback callback) throws RemoteException;

    void OpenRec(int recType, IExceptionCallback callback) throws RemoteException;

    void CloseRec(IExceptionCallback callback) throws RemoteException;

    void RecVoid(IExceptionCallback callback) throws RemoteException;

    void SetSTLVTagAttribute(int tag, int[] tags, String[] values, IExceptionCallback callback) throws RemoteException;

    void SetTagAttribute(int tag, String value, IExceptionCallback callback) throws RemoteException;

    void SetTagByteAttribute(int tag, byte[] value, IExceptionCallback callback) throws RemoteException;

    void SetUserName(String cashier, IExceptionCallback callback) throws RemoteException;

    void SetCashierTaxId(String taxId, IExceptionCallback callback) throws RemoteException;

    void SetTaxationUsing(int taxCode, IExceptionCallback callback) throws RemoteException;

    void ForcePrintForm(boolean printNextDocument, IExceptionCallback callback) throws RemoteException;

    void SendClientAddress(String address, IExceptionCallback callback) throws RemoteException;

    void SetItemTaxes(int taxNum, IExceptionCallback callback) throws RemoteException;

    void SetShowTaxes(boolean show, IExceptionCallback callback) throws RemoteException;

    void PrintRecItem(String quantity, String price, String name, String article, IExceptionCallback callback) throws RemoteException;

    void AddCorrectionRecItem1_1(int correctionType, String docDate, String docNum, IExceptionCallback callback) throws RemoteException;

    void PrintRecTotal(IExceptionCallback callback) throws RemoteException;

    boolean GetCompactMode(IExceptionCallback callback) throws RemoteException;

    void PrintRecItemPay(int payType, String sum, String text, IExceptionCallback callback) throws RemoteException;

    void OpenDrawer(IExceptionCallback callback) throws RemoteException;

    void FNMakeCorrectionRec(int operationType, String cash, String card, String prepay, String postpay, String other,
                             int taxNum, int correctionType, String docName, String docDate, String docNum,
                             IExceptionCallback callback) throws RemoteException;

    String FNGetLastDocDateTime(IExceptionCallback callback) throws RemoteException;

    String FNGetNumber(IExceptionCallback callback) throws RemoteException;

    long FNGetLastFDNum(IExceptionCallback callback) throws RemoteException;

    long FNGetLastFiscalSign(IExceptionCallback callback) throws RemoteException;

    String FNGetLifetime(IExceptionCallback callback) throws RemoteException;

    int GetDayNumber(IExceptionCallback callback) throws RemoteException;

    int GetDayLastReceiptNumber(IExceptionCallback callback) throws RemoteException;

    String GetDayOpenDateTime(IExceptionCallback callback) throws RemoteException;

    int GetDayState(IExceptionCallback callback) throws RemoteException;

    void OpenDay(String cashier, IExceptionCallback callback) throws RemoteException;

    void CloseDay(String cashier, IExceptionCallback callback) throws RemoteException;

    void SetDayCloseAutoPayOut(boolean autoPayOut, IExceptionCallback callback) throws RemoteException;

    void PrintXReport(IExceptionCallback callback) throws RemoteException;

    void FNPrintDocFromArchive(int docNum, IExceptionCallback callback) throws RemoteException;

    String GetDeviceSn(IExceptionCallback callback) throws RemoteException;

    String GetSerial(IExceptionCallback callback) throws RemoteException;

    String GetRegNum(IExceptionCallback callback) throws RemoteException;

    String GetTaxId(IExceptionCallback callback) throws RemoteException;

    int GetCurrentFfdVersion(IExceptionCallback callback) throws RemoteException;

    String GetOfdHost(IExceptionCallback callback) throws RemoteException;

    int GetOfdPort(IExceptionCallback callback) throws RemoteException;

    void ClearAllMarkupCodeCheckResult(IExceptionCallback callback) throws RemoteException;

    void SendMarkupCodeFnCheck(String code, int status, int mode, int flags, IExceptionCallback callback) throws RemoteException;

    void SendMarkupCodeEvdaVik(int mode, int status, String quantity, String unit, String numerator, String denominator,
                               IExceptionCallback callback) throws RemoteException;

    void GetMarkupCodeOismResult(IExceptionCallback callback, IOismResultCallback resultCallback) throws RemoteException;

    void SaveMarkupCodeCheckResult(boolean save, IExceptionCallback callback) throws RemoteException;

    /**
     * This Stub overrides no onTransact, so a local subclass does not dispatch incoming
     * transactions to its methods. An AIDL-generated Stub does override it: it reads each call's
     * arguments from the Parcel and invokes the matching method.
     */
    abstract class Stub extends Binder implements IFiscalCore {
        static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IFiscalCore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFiscalCore asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IFiscalCore) return (IFiscalCore) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** A callback argument: written as its Binder (or a null Binder). */
        private static final class BinderArg {
            final IBinder binder;

            BinderArg(IInterface callback) {
                binder = callback == null ? null : callback.asBinder();
            }
        }

        private static final class Proxy implements IFiscalCore {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static BinderArg cb(IInterface callback) {
                return new BinderArg(callback);
            }

            /** Sends call {@code index} with its arguments in order; the caller reads and recycles the reply. */
            private Parcel call(int index, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof BinderArg) data.writeStrongBinder(((BinderArg) arg).binder);
                        else if (arg instanceof Integer) data.writeInt((Integer) arg);
                        else if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
                        else if (arg instanceof Long) data.writeLong((Long) arg);
                        else if (arg instanceof byte[]) data.writeByteArray((byte[]) arg);
                        else if (arg instanceof int[]) data.writeIntArray((int[]) arg);
                        else if (arg instanceof String[]) data.writeStringArray((String[]) arg);
                        else data.writeString((String) arg);
                    }
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private void callVoid(int index, Object... args) throws RemoteException {
                call(index, args).recycle();
            }

            private int callInt(int index, Object... args) throws RemoteException {
                Parcel reply = call(index, args);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            private long callLong(int index, Object... args) throws RemoteException {
                Parcel reply = call(index, args);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            private String callString(int index, Object... args) throws RemoteException {
                Parcel reply = call(index, args);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override public boolean IsReady() throws RemoteException { return callInt(0) != 0; }
            @Override public int FNGetState(IExceptionCallback c) throws RemoteException { return callInt(1, cb(c)); }
            @Override public void PrintQRCode(String v, int a, IExceptionCallback c) throws RemoteException { callVoid(2, v, a, cb(c)); }
            @Override public void PrintBarCode(int t, int a, String v, IExceptionCallback c) throws RemoteException { callVoid(3, t, a, v, cb(c)); }
            @Override public void PrintRaster(byte[] d, IExceptionCallback c) throws RemoteException { callVoid(4, d, cb(c)); }
            @Override public void SetFont(int s, IExceptionCallback c) throws RemoteException { callVoid(5, s, cb(c)); }
            @Override public void PrintLineAligned(String l, String r, IExceptionCallback c) throws RemoteException { callVoid(6, l, r, cb(c)); }
            @Override public void PrintLine(int a, String t, IExceptionCallback c) throws RemoteException { callVoid(7, a, t, cb(c)); }
            @Override public void OpenRec(int t, IExceptionCallback c) throws RemoteException { callVoid(8, t, cb(c)); }
            @Override public void CloseRec(IExceptionCallback c) throws RemoteException { callVoid(9, cb(c)); }
            @Override public void RecVoid(IExceptionCallback c) throws RemoteException { callVoid(10, cb(c)); }
            @Override public void SetSTLVTagAttribute(int t, int[] ts, String[] vs, IExceptionCallback c) throws RemoteException { callVoid(11, t, ts, vs, cb(c)); }
            @Override public void SetTagAttribute(int t, String v, IExceptionCallback c) throws RemoteException { callVoid(12, t, v, cb(c)); }
            @Override public void SetTagByteAttribute(int t, byte[] v, IExceptionCallback c) throws RemoteException { callVoid(13, t, v, cb(c)); }
            @Override public void SetUserName(String n, IExceptionCallback c) throws RemoteException { callVoid(14, n, cb(c)); }
            @Override public void SetCashierTaxId(String t, IExceptionCallback c) throws RemoteException { callVoid(15, t, cb(c)); }
            @Override public void SetTaxationUsing(int t, IExceptionCallback c) throws RemoteException { callVoid(16, t, cb(c)); }
            @Override public void ForcePrintForm(boolean p, IExceptionCallback c) throws RemoteException { callVoid(17, p, cb(c)); }
            @Override public void SendClientAddress(String a, IExceptionCallback c) throws RemoteException { callVoid(18, a, cb(c)); }
            @Override public void SetItemTaxes(int t, IExceptionCallback c) throws RemoteException { callVoid(19, t, cb(c)); }
            @Override public void SetShowTaxes(boolean s, IExceptionCallback c) throws RemoteException { callVoid(20, s, cb(c)); }
            @Override public void PrintRecItem(String q, String p, String n, String a, IExceptionCallback c) throws RemoteException { callVoid(21, q, p, n, a, cb(c)); }
            @Override public void AddCorrectionRecItem1_1(int t, String d, String n, IExceptionCallback c) throws RemoteException { callVoid(22, t, d, n, cb(c)); }
            @Override public void PrintRecTotal(IExceptionCallback c) throws RemoteException { callVoid(23, cb(c)); }
            @Override public boolean GetCompactMode(IExceptionCallback c) throws RemoteException { return callInt(24, cb(c)) != 0; }
            @Override public void PrintRecItemPay(int t, String s, String x, IExceptionCallback c) throws RemoteException { callVoid(25, t, s, x, cb(c)); }
            @Override public void OpenDrawer(IExceptionCallback c) throws RemoteException { callVoid(26, cb(c)); }
            @Override public void FNMakeCorrectionRec(int o, String cash, String card, String pre, String post, String other,
                                                      int tax, int t, String name, String date, String num,
                                                      IExceptionCallback c) throws RemoteException {
                callVoid(27, o, cash, card, pre, post, other, tax, t, name, date, num, cb(c));
            }
            @Override public String FNGetLastDocDateTime(IExceptionCallback c) throws RemoteException { return callString(28, cb(c)); }
            @Override public String FNGetNumber(IExceptionCallback c) throws RemoteException { return callString(29, cb(c)); }
            @Override public long FNGetLastFDNum(IExceptionCallback c) throws RemoteException { return callLong(30, cb(c)); }
            @Override public long FNGetLastFiscalSign(IExceptionCallback c) throws RemoteException { return callLong(31, cb(c)); }
            @Override public String FNGetLifetime(IExceptionCallback c) throws RemoteException { return callString(32, cb(c)); }
            @Override public int GetDayNumber(IExceptionCallback c) throws RemoteException { return callInt(33, cb(c)); }
            @Override public int GetDayLastReceiptNumber(IExceptionCallback c) throws RemoteException { return callInt(34, cb(c)); }
            @Override public String GetDayOpenDateTime(IExceptionCallback c) throws RemoteException { return callString(35, cb(c)); }
            @Override public int GetDayState(IExceptionCallback c) throws RemoteException { return callInt(36, cb(c)); }
            @Override public void OpenDay(String n, IExceptionCallback c) throws RemoteException { callVoid(37, n, cb(c)); }
            @Override public void CloseDay(String n, IExceptionCallback c) throws RemoteException { callVoid(38, n, cb(c)); }
            @Override public void SetDayCloseAutoPayOut(boolean a, IExceptionCallback c) throws RemoteException { callVoid(39, a, cb(c)); }
            @Override public void PrintXReport(IExceptionCallback c) throws RemoteException { callVoid(40, cb(c)); }
            @Override public void FNPrintDocFromArchive(int n, IExceptionCallback c) throws RemoteException { callVoid(41, n, cb(c)); }
            @Override public String GetDeviceSn(IExceptionCallback c) throws RemoteException { return callString(42, cb(c)); }
            @Override public String GetSerial(IExceptionCallback c) throws RemoteException { return callString(43, cb(c)); }
            @Override public String GetRegNum(IExceptionCallback c) throws RemoteException { return callString(44, cb(c)); }
            @Override public String GetTaxId(IExceptionCallback c) throws RemoteException { return callString(45, cb(c)); }
            @Override public int GetCurrentFfdVersion(IExceptionCallback c) throws RemoteException { return callInt(46, cb(c)); }
            @Override public String GetOfdHost(IExceptionCallback c) throws RemoteException { return callString(47, cb(c)); }
            @Override public int GetOfdPort(IExceptionCallback c) throws RemoteException { return callInt(48, cb(c)); }
            @Override public void ClearAllMarkupCodeCheckResult(IExceptionCallback c) throws RemoteException { callVoid(49, cb(c)); }
            @Override public void SendMarkupCodeFnCheck(String m, int s, int o, int f, IExceptionCallback c) throws RemoteException { callVoid(50, m, s, o, f, cb(c)); }
            @Override public void SendMarkupCodeEvdaVik(int o, int s, String q, String u, String n, String d, IExceptionCallback c) throws RemoteException {
                callVoid(51, o, s, q, u, n, d, cb(c));
            }
            @Override public void GetMarkupCodeOismResult(IExceptionCallback c, IOismResultCallback r) throws RemoteException { callVoid(52, cb(c), cb(r)); }
            @Override public void SaveMarkupCodeCheckResult(boolean s, IExceptionCallback c) throws RemoteException { callVoid(53, s, cb(c)); }
        }
    }
}
