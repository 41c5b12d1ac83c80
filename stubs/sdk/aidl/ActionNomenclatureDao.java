// Stand-in for the AIDL client interface of the bank's payment application for the Rosselkhozbank
// Dataphone terminal (no registry serves it): only the calls DataphoneRshbProtocol makes. Proxy calls go
// through the bound service's Binder in the order declared here and return the service's reply map;
// without the bank's application nothing is bound.
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public interface ActionNomenclatureDao extends IInterface {

    HashMap pay(double amount) throws RemoteException;

    HashMap refund(String referenceNumber, String transactionNumber) throws RemoteException;

    void settle() throws RemoteException;

    HashMap getReconciliation() throws RemoteException;

    void disconnect() throws RemoteException;

    final class FeaturesData {
        static final String DESCRIPTOR = "com.dataphone.paylibservice.rshb.IPaymentService";

        private FeaturesData() {
        }

        public static ActionNomenclatureDao asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ActionNomenclatureDao) return (ActionNomenclatureDao) local;
            return new Proxy(binder);
        }

        private static final class Proxy implements ActionNomenclatureDao {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private HashMap call(int code, boolean withReply, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Double) data.writeDouble((Double) arg);
                        else data.writeString((String) arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return withReply ? reply.readHashMap(Proxy.class.getClassLoader()) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public HashMap pay(double amount) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION, true, amount);
            }

            @Override
            public HashMap refund(String referenceNumber, String transactionNumber) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 1, true, referenceNumber, transactionNumber);
            }

            @Override
            public void settle() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 2, false);
            }

            @Override
            public HashMap getReconciliation() throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 3, true);
            }

            @Override
            public void disconnect() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 4, false);
            }
        }
    }
}
