// Stand-in for the AIDL client interface of the bank's payment application for the VTB Dataphone
// terminal (no registry serves it): only the calls DataphoneVtbProtocol makes. Proxy calls go through
// the bound service's Binder in the order declared here and return the service's reply map; without
// the bank's application nothing is bound.
package nb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public interface PaymentServiceAidl extends IInterface {

    HashMap purchase(double amount) throws RemoteException;

    HashMap refund(double amount, String referenceNumber, String transactionNumber) throws RemoteException;

    void reconcile() throws RemoteException;

    HashMap reconciliationResult() throws RemoteException;

    void disconnect() throws RemoteException;

    /**
     * This Stub declares no constructor that calls attachInterface, and it overrides no
     * onTransact. An AIDL-generated Stub does both. As a result, asInterface given a local Stub's
     * own Binder finds no local interface and wraps that Binder in a Proxy. The Stub also does not
     * dispatch incoming transactions to its methods.
     */
    abstract class Stub extends Binder implements PaymentServiceAidl {
        static final String DESCRIPTOR = "com.dataphone.paylibservice.vtb.IPaymentService";

        public static PaymentServiceAidl asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PaymentServiceAidl) return (PaymentServiceAidl) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements PaymentServiceAidl {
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
            public HashMap purchase(double amount) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION, true, amount);
            }

            @Override
            public HashMap refund(double amount, String referenceNumber, String transactionNumber) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 1, true, amount, referenceNumber, transactionNumber);
            }

            @Override
            public void reconcile() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 2, false);
            }

            @Override
            public HashMap reconciliationResult() throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 3, true);
            }

            @Override
            public void disconnect() throws RemoteException {
                call(IBinder.FIRST_CALL_TRANSACTION + 4, false);
            }
        }
    }
}
