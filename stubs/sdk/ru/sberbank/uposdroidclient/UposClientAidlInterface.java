// Stand-in for the AIDL interface of the bank's payment application (UPOS client; no registry serves
// it): only the calls SberbankProtocol makes. Proxy calls go through the bound service's Binder in
// the order declared here; without the bank's application nothing is bound.
package ru.sberbank.uposdroidclient;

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
public interface UposClientAidlInterface extends IInterface {

    void registerUposClientCallbackListener(UposClientCallbackListener listener) throws RemoteException;

    void unregisterUposClientCallbackListener(UposClientCallbackListener listener) throws RemoteException;

    void startPayment(String amount, String currency, boolean printSlip) throws RemoteException;

    void startRefund(String amount, String currency, boolean printSlip, String rrn) throws RemoteException;

    void startReconciliation(boolean printSlip) throws RemoteException;

    void printCompleted(boolean success) throws RemoteException;

    abstract class Stub extends Binder implements UposClientAidlInterface {
        static final String DESCRIPTOR = "ru.sberbank.uposdroidclient.UposClientAidlInterface";

        public static UposClientAidlInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof UposClientAidlInterface) return (UposClientAidlInterface) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements UposClientAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        // A null listener goes out as a null string, whereas AIDL-generated
                        // proxies write interface arguments, null ones included, with
                        // writeStrongBinder.
                        if (arg instanceof String || arg == null) data.writeString((String) arg);
                        else if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
                        else if (arg instanceof IInterface) data.writeStrongBinder(((IInterface) arg).asBinder());
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerUposClientCallbackListener(UposClientCallbackListener listener) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION, listener);
            }

            @Override
            public void unregisterUposClientCallbackListener(UposClientCallbackListener listener) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 1, listener);
            }

            @Override
            public void startPayment(String amount, String currency, boolean printSlip) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 2, amount, currency, printSlip);
            }

            @Override
            public void startRefund(String amount, String currency, boolean printSlip, String rrn) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 3, amount, currency, printSlip, rrn);
            }

            @Override
            public void startReconciliation(boolean printSlip) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 4, printSlip);
            }

            @Override
            public void printCompleted(boolean success) throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 5, success);
            }
        }
    }
}
