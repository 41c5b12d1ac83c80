// Stand-in for the AIDL client interface of the bank's payment application for the Gazprombank Dataphone
// terminal (no registry serves it): only the calls DataphoneGpbProtocol makes. Proxy calls go through the
// bound service's Binder in the order declared here and return the service's reply map; without the
// bank's application nothing is bound.
package jb;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public interface ActionNomenclatureDao extends IInterface {

    HashMap pay(double amount) throws RemoteException;

    HashMap revert(double amount) throws RemoteException;

    void startReport() throws RemoteException;

    HashMap getReportResult() throws RemoteException;

    void release() throws RemoteException;

    final class FeaturesData {
        public static final String DESCRIPTOR = "com.dataphone.paylibservice.IPaymentService";

        private FeaturesData() {
        }

        public static final class Proxy implements ActionNomenclatureDao {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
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
                    mRemote.transact(code, data, reply, 0);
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
            public HashMap revert(double amount) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 1, true, amount);
            }

            @Override
            public void startReport() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 2, false);
            }

            @Override
            public HashMap getReportResult() throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 3, true);
            }

            @Override
            public void release() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 4, false);
            }
        }
    }
}
