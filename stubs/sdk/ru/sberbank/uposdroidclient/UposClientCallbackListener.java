// Stand-in for the AIDL callback of the bank's payment application (UPOS client; no registry serves
// it): the events SberbankProtocol handles. The bank's application calls them through this Binder
// in the order declared here.
package ru.sberbank.uposdroidclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Only the receiving side is built here: unlike AIDL-generated code, Stub offers no asInterface
 * and no proxy, so this process cannot send these events through a Binder with it.
 */
public interface UposClientCallbackListener extends IInterface {

    void onTransactionCompleted(String rrn) throws RemoteException;

    void onTransactionError(int code, String error) throws RemoteException;

    void onPrintCheck(String check, int copies) throws RemoteException;

    void onReconciliationCompleted() throws RemoteException;

    abstract class Stub extends Binder implements UposClientCallbackListener {
        static final String DESCRIPTOR = "ru.sberbank.uposdroidclient.UposClientCallbackListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    onTransactionCompleted(data.readString());
                    break;
                case 1: {
                    int errorCode = data.readInt();
                    onTransactionError(errorCode, data.readString());
                    break;
                }
                case 2: {
                    String check = data.readString();
                    onPrintCheck(check, data.readInt());
                    break;
                }
                default:
                    onReconciliationCompleted();
            }
            if (reply != null) reply.writeNoException();
            return true;
        }
    }
}
