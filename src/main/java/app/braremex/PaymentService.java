/*
 * Client-side Binder proxy for a remote payment service. Callers turn the IBinder of a bound
 * service into a PaymentService with Stub.asInterface. Each call then writes its arguments into a
 * Parcel, sends it with a fixed transaction code and reads back a HashMap. Every proxy method
 * keeps the same order: write the interface token, write the arguments, transact, rethrow any
 * remote exception, read the result, then recycle both parcels. The transaction codes and the
 * parcel layout are fixed here and are not negotiated, so they must match what the remote side
 * reads.
 */
package app.braremex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public interface PaymentService extends IInterface{
    HashMap getState() throws RemoteException;

    HashMap getReport() throws RemoteException;

    HashMap getAmountInfo(double amount) throws RemoteException;

    HashMap getDataByKey(String key) throws RemoteException;

    void resetSession() throws RemoteException;

    abstract class Stub extends Binder implements PaymentService  {
        /** Wraps the bound service's binder in the client proxy. */
        public static PaymentService asInterface(IBinder binder) {
            // A null binder gives null. Any other binder gets a new Proxy on each call, so two
            // calls with the same binder return two distinct objects that share one remote.
            if (binder == null) return null;
            Proxy proxy = new Proxy();
            proxy.remote = binder;
            return proxy;
        }

        /**
         * Base for every transaction code. The proxy adds 1, 2, 4, 7 and 9 to it, so changing it
         * shifts the code of every call at once.
         */
        public static final int firstTransactionCode = 0;
        public static final class Proxy implements PaymentService {

            /**
             * Set by asInterface and used by every call. A Proxy built any other way needs this
             * set before its first call, or transact fails with a NullPointerException.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final HashMap getState() throws  RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dataphone.paylibservice.alphabank.IPaymentService");
                    // Flags 0 makes the call synchronous, so transact blocks until the remote side
                    // has written the reply.
                    remote.transact(firstTransactionCode + 1, data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, before any
                    // result is read.
                    _reply.readException();

                    // The class loader lets readHashMap rebuild values of app classes. A reply
                    // written as a null map reads back as null.
                    return _reply.readHashMap(Proxy.class.getClassLoader());
                } finally {
                    // Runs on success and on failure and returns both parcels to the pool, so
                    // neither may be touched after this point.
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final HashMap getReport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dataphone.paylibservice.alphabank.IPaymentService");
                    remote.transact(firstTransactionCode + 2, data, _reply, 0);
                    _reply.readException();
                    return _reply.readHashMap(Proxy.class.getClassLoader());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final HashMap getAmountInfo(double amount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dataphone.paylibservice.alphabank.IPaymentService");
                    // The request is one double followed by nine strings, all sent as null. The
                    // count and order of these writes are the layout this call sends, so dropping
                    // or reordering one shifts every later field.
                    data.writeDouble(amount);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    data.writeString(null);
                    // Since firstTransactionCode is 0, this sends code 7.
                    remote.transact(firstTransactionCode + 7, data, _reply, 0);
                    _reply.readException();
                    return _reply.readHashMap(Proxy.class.getClassLoader());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final HashMap getDataByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dataphone.paylibservice.alphabank.IPaymentService");
                    // A null key is written as a null string, not rejected.
                    data.writeString(key);
                    remote.transact(firstTransactionCode + 4, data, _reply, 0);
                    _reply.readException();
                    return _reply.readHashMap(Proxy.class.getClassLoader());
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void resetSession() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dataphone.paylibservice.alphabank.IPaymentService");
                    remote.transact(firstTransactionCode + 9, data, _reply, 0);
                    // No result is read, but a failure on the remote side still surfaces here as
                    // an exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

        }

    }

}
