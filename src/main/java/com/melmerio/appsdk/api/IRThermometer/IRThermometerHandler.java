/*
 * Exposes four thermometer operations (open, close, get readings, set parameters) across processes
 * through Android Binder, each returning an int. A caller gets an instance from Stub.asInterface,
 * which returns either the service object itself or a Proxy. The Proxy packs each call into a
 * Parcel and sends it through transact. Stub.onTransact unpacks the call, runs the matching method
 * and writes the result back. For the get and set calls, the Bundle the service may change is
 * copied back into the caller's Bundle. A static fallback implementation, shared by all proxies,
 * answers calls whose transact returns false.
 */
package com.melmerio.appsdk.api.IRThermometer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRThermometerHandler extends IInterface {
   int CloseIRThermometer_Api() throws RemoteException;

   int GetThermometer_Api(Bundle bundle) throws RemoteException;

   int OpenIRThermometer_Api() throws RemoteException;

   int SetIRThermometerParams_Api(Bundle bundle) throws RemoteException;

   public abstract static class Stub extends Binder implements IRThermometerHandler {
      private static final String DESCRIPTOR = "com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler";
      /**
       * Proxy sends the literal codes 1 to 4 and onTransact compares against the same literals, so
       * a code changed here alone does not change what travels on the wire; both sides must keep
       * this mapping (open 1, close 2, get 3, set 4).
       */
      static final int TRANSACTION_CloseIRThermometer_Api = 2;
      static final int TRANSACTION_GetThermometer_Api = 3;
      static final int TRANSACTION_OpenIRThermometer_Api = 1;
      static final int TRANSACTION_SetIRThermometerParams_Api = 4;

      public Stub() {
         // Registering this object under the descriptor lets queryLocalInterface find it when the
         // caller is in the same process, so asInterface can skip the Proxy and Parcel copying.
         this.attachInterface(this, "com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
      }

      public static IRThermometerHandler asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
            // A local object that implements the interface is returned directly, and calls on it
            // are plain method calls; any other binder is wrapped in a new Proxy, whose calls go
            // through transact.
            return (IRThermometerHandler)(localInterface != null && localInterface instanceof IRThermometerHandler?(IRThermometerHandler)localInterface:new Proxy(binder));
         }
      }

      public static IRThermometerHandler getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      public static boolean setDefaultImpl(IRThermometerHandler impl) {
         // The fallback can be set once only and never to null; every later call returns false and
         // keeps the first implementation.
         if(Proxy.sDefaultImpl == null && impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = "com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler";
         int result;
         Bundle bundle;
         // Codes 1 to 4 are the four operations, tested in nested order. For each one,
         // enforceInterface checks the caller's interface token before the method runs, and the
         // reply holds a no-exception header and then the int result. Unknown codes go to Binder's
         // own handling and return its answer.
         if(code != 1) {
            if(code != 2) {
               if(code != 3) {
                  if(code != 4) {
                     // 1598968902 is IBinder.INTERFACE_TRANSACTION
                     if(code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                     } else {
                        reply.writeString(descriptor);
                        return true;
                     }
                  } else {
                     data.enforceInterface(descriptor);
                     // An int flag comes before the optional Bundle: 0 means null and anything
                     // else means a Bundle follows. This matches the writeInt(1)/writeInt(0) the
                     // Proxy writes before the Bundle.
                     if(data.readInt() != 0) {
                        bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                     } else {
                        bundle = null;
                     }

                     result = this.SetIRThermometerParams_Api(bundle);
                     reply.writeNoException();
                     reply.writeInt(result);
                     // The Bundle, possibly changed by the implementation, is written after the
                     // result behind the same 0/1 flag, with the return-value write flag (1). The
                     // Proxy reads it back in this exact order.
                     if(bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                        return true;
                     } else {
                        reply.writeInt(0);
                        return true;
                     }
                  }
               } else {
                  // Same request and reply layout as code 4, but routed to GetThermometer_Api.
                  data.enforceInterface(descriptor);
                  if(data.readInt() != 0) {
                     bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
                  } else {
                     bundle = null;
                  }

                  result = this.GetThermometer_Api(bundle);
                  reply.writeNoException();
                  reply.writeInt(result);
                  if(bundle != null) {
                     reply.writeInt(1);
                     bundle.writeToParcel(reply, 1);
                     return true;
                  } else {
                     reply.writeInt(0);
                     return true;
                  }
               }
            } else {
               data.enforceInterface(descriptor);
               result = this.CloseIRThermometer_Api();
               reply.writeNoException();
               reply.writeInt(result);
               return true;
            }
         } else {
            data.enforceInterface(descriptor);
            result = this.OpenIRThermometer_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
         }
      }

      public static class Proxy implements IRThermometerHandler {
         /**
          * Static and shared by every Proxy, and read through Stub.getDefaultImpl; it stays null
          * until setDefaultImpl succeeds.
          */
         public static IRThermometerHandler sDefaultImpl;
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public int CloseIRThermometer_Api() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
               // If transact reports false and a fallback exists, the call is answered locally by
               // that fallback. Otherwise the reply is read as usual, and readException rethrows
               // any exception the service recorded before the int result is taken.
               if(!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().CloseIRThermometer_Api();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               // Runs on every path, including the early fallback return and thrown exceptions, so
               // both pooled Parcels always go back to the pool.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int GetThermometer_Api(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
               // The caller's Bundle travels with the same 0/1 presence flag that onTransact reads
               // before unmarshalling.
               if(bundle != null) {
                  data.writeInt(1);
                  bundle.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().GetThermometer_Api(bundle);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               // The reply carries an exception header, the result, a flag and then an optional
               // Bundle. When the flag is non-zero the caller's own Bundle is refilled in place,
               // which is how values written by the service, such as readings, reach the caller.
               if(reply.readInt() != 0) {
                  bundle.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getInterfaceDescriptor() {
            return "com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler";
         }

         public int OpenIRThermometer_Api() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
               if(!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().OpenIRThermometer_Api();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int SetIRThermometerParams_Api(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler");
               if(bundle != null) {
                  data.writeInt(1);
                  bundle.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().SetIRThermometerParams_Api(bundle);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               // Same in-place refill as GetThermometer_Api, so parameters changed by the service
               // show up in the Bundle the caller passed.
               if(reply.readInt() != 0) {
                  bundle.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }

   /**
    * A no-op implementation: each operation returns 0 and asBinder returns null. Since it
    * implements the interface, it can be handed to setDefaultImpl as the fallback.
    */
   public static class Default implements IRThermometerHandler {
      public int CloseIRThermometer_Api() throws RemoteException {
         return 0;
      }

      public int GetThermometer_Api(Bundle bundle) throws RemoteException {
         return 0;
      }

      public int OpenIRThermometer_Api() throws RemoteException {
         return 0;
      }

      public int SetIRThermometerParams_Api(Bundle bundle) throws RemoteException {
         return 0;
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
