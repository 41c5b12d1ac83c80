/*
 * Client side of a Binder payment service with five calls: request a payment, reset, read state,
 * get a quote and read info. asInterface wraps a remote IBinder in the proxy, and each proxy
 * method marshals its arguments into a Parcel, sends a blocking transaction with a fixed code,
 * rethrows any remote exception and reads back a HashMap. The transaction codes and argument order
 * must match the service side exactly.
 */
package app.welritec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public interface PaymentService extends IInterface {
   HashMap requestPayment(double amount, double tips, double cashback, String printParams) throws RemoteException;

   void reset() throws RemoteException;

   HashMap getState() throws RemoteException;

   HashMap getQuote(double amount) throws RemoteException;

   HashMap getInfo() throws RemoteException;

   public abstract static class PaymentServiceStub extends Binder implements PaymentService {
       /** Wraps the bound service's binder in the client proxy. */
       public static PaymentService asInterface(IBinder binder) {
           // A null binder yields null; every non-null binder gets a fresh proxy.
           if (binder == null) return null;
           PaymentServiceProxy proxy = new PaymentServiceProxy();
           proxy.remote = binder;
           return proxy;
       }

      public static final int FIRST_CODE;

      static {
         FIRST_CODE = 0;
      }

      public static final class PaymentServiceProxy implements PaymentService {
         /**
          * Binder of the bound service; asInterface sets it right after construction, and every
          * call goes through it.
          */
         public IBinder remote;

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final HashMap requestPayment(double amount, double tips, double cashback, String printParams) throws RemoteException {
            // Both parcels come from Android's pool and are recycled in finally, so they return to
            // it even if transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            HashMap result;
            try {
               byte code = 3;
               // The interface token goes first so the receiving side can verify the caller
               // targets this interface; the four arguments then follow in the order the service
               // reads them.
               data.writeInterfaceToken("com.dataphone.paylibservice.rncb.IPaymentService");
               data.writeDouble(amount);
               data.writeDouble(tips);
               data.writeDouble(cashback);
               data.writeString(printParams);
               // Flag 0 makes this a two-way, blocking call that waits for the reply.
               this.remote.transact(code, data, reply, 0);
               // Rethrows an exception the service wrote into the reply, before any result is
               // read.
               reply.readException();
               Class proxyClass = PaymentServiceProxy.class;
               ClassLoader loader = proxyClass.getClassLoader();
               // The proxy's class loader is used to rebuild any values in the returned map.
               result = reply.readHashMap(loader);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final void reset() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // Sends only the token and reads no result, but still checks the reply for a remote
               // exception.
               byte code = 8;
               data.writeInterfaceToken("com.dataphone.paylibservice.rncb.IPaymentService");
               this.remote.transact(code, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public final HashMap getState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            HashMap result;
            try {
               byte code = 1;
               data.writeInterfaceToken("com.dataphone.paylibservice.rncb.IPaymentService");
               this.remote.transact(code, data, reply, 0);
               reply.readException();
               Class proxyClass = PaymentServiceProxy.class;
               ClassLoader loader = proxyClass.getClassLoader();
               result = reply.readHashMap(loader);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final HashMap getQuote(double amount) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            HashMap result;
            try {
               byte code = 4;
               data.writeInterfaceToken("com.dataphone.paylibservice.rncb.IPaymentService");
               // After the amount, nine null strings are written so the service reads null for
               // each further string argument it expects.
               data.writeDouble(amount);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               data.writeString((String)null);
               this.remote.transact(code, data, reply, 0);
               reply.readException();
               Class proxyClass = PaymentServiceProxy.class;
               ClassLoader loader = proxyClass.getClassLoader();
               result = reply.readHashMap(loader);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final HashMap getInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            HashMap result;
            try {
               // Same request shape as getState, differing only in transaction code 9.
               byte code = 9;
               data.writeInterfaceToken("com.dataphone.paylibservice.rncb.IPaymentService");
               this.remote.transact(code, data, reply, 0);
               reply.readException();
               Class proxyClass = PaymentServiceProxy.class;
               ClassLoader loader = proxyClass.getClassLoader();
               result = reply.readHashMap(loader);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
