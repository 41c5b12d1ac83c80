/*
 * Declares a Binder IPC interface with four int-returning calls: OpenIdCard_Api, CloseIdCard_Api,
 * GetInfoIdCard_Api and CompareBitMap_Api. Three of them also pass an IIDCardResult callback
 * binder; CloseIdCard_Api takes no arguments. A client turns a service IBinder into an
 * IDCardHandler with Stub.asInterface, which gives back the local object in the same process and a
 * Proxy otherwise. Each Proxy method writes its arguments into a Parcel and calls transact with a
 * fixed code; Stub.onTransact on the service reads them back in the same order, calls the matching
 * method and writes the int result. A process-wide default implementation, stored once on Proxy,
 * answers a call when the remote side reports the code unhandled.
 */
package com.melmerio.appsdk.api.idcard;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.interfaces.IIDCardResult;

public interface IDCardHandler extends IInterface {

    int CloseIdCard_Api() throws RemoteException;

    int CompareBitMap_Api(Bitmap srcBitmap, Bitmap targetBitmap, IIDCardResult iRes) throws RemoteException;

    int GetInfoIdCard_Api(Bundle bundle, IIDCardResult iRes) throws RemoteException;

    int OpenIdCard_Api(IIDCardResult iRes) throws RemoteException;

    /**
     * Base class for the service side: a subclass supplies the four methods, and incoming
     * transactions reach them through onTransact.
     */
    abstract class Stub extends Binder implements IDCardHandler {
        /**
         * Proxy methods write this token and onTransact enforces it, so both ends must carry the
         * identical string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.idcard.IDCardHandler";
        /**
         * The Proxy call site and the onTransact case for a method must use the same number; these
         * four codes are 1 to 4.
         */
        static final int TRANSACTION_CloseIdCard_Api = 2;
        static final int TRANSACTION_CompareBitMap_Api = 4;
        static final int TRANSACTION_GetInfoIdCard_Api = 3;
        static final int TRANSACTION_OpenIdCard_Api = 1;

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface on it in the
            // same process returns the object itself.
            this.attachInterface(this, "com.melmerio.appsdk.api.idcard.IDCardHandler");
        }

        public static IDCardHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melmerio.appsdk.api.idcard.IDCardHandler");
                // Within the same process the Stub is returned directly and calls skip parceling;
                // a foreign binder is wrapped in a Proxy that marshals each call.
                return (IDCardHandler) ((iin != null && iin instanceof IDCardHandler) ? (IDCardHandler) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads each argument in exactly the order the matching Proxy method wrote it, then writes
         * an exception header followed by the int result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int _result;
            switch (code) {
                case 1:
                    data.enforceInterface("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    // A null callback binder from the caller becomes a null IIDCardResult, because
                    // asInterface returns null for a null binder.
                    _result = this.OpenIdCard_Api(com.melmerio.appsdk.api.interfaces.IIDCardResult.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    _result = this.CloseIdCard_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    android.os.Bundle _arg0;
                    // A leading int of 0 marks a null Bundle; any other value means a parcelled
                    // Bundle follows.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    _result = this.GetInfoIdCard_Api(_arg0, com.melmerio.appsdk.api.interfaces.IIDCardResult.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The Bundle goes back in the reply after the result, so changes the
                    // implementation made to it reach the caller; flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 4:
                    data.enforceInterface("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    android.graphics.Bitmap _arg01;
                    // Two presence-flagged bitmaps are read in order, source first and then
                    // target, matching the Proxy's write order.
                    if (data.readInt() != 0) {
                        _arg01 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg01 = null;
                    }

                    android.graphics.Bitmap _arg1;
                    if (data.readInt() != 0) {
                        _arg1 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    _result = this.CompareBitMap_Api(_arg01, _arg1, com.melmerio.appsdk.api.interfaces.IIDCardResult.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // This value is IBinder.INTERFACE_TRANSACTION, a platform query that this case
                // answers with the descriptor string.
                case 1598968902:
                    reply.writeString("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    return true;
                default:
                    // Codes not matched above go to Binder's own handling, which returns false for
                    // codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null implementation is stored. Later calls, and any call with null,
         * return false and leave the stored value unchanged.
         */
        public static boolean setDefaultImpl(IDCardHandler impl) {
            if (com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.Proxy.sDefaultImpl == null && impl != null) {
                com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IDCardHandler getDefaultImpl() {
            return com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements IDCardHandler {
            private IBinder mRemote;
            /**
             * Static, so every Proxy in the process shares one fallback, used only when a transact
             * returns false.
             */
            public static IDCardHandler sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.idcard.IDCardHandler";
            }

            public int OpenIdCard_Api(IIDCardResult iRes) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    _data.writeStrongBinder(iRes != null ? iRes.asBinder() : null);
                    // Flags 0 make the call block until the service replies. If transact returns
                    // false and a default exists, the default answers instead and the reply parcel
                    // is never read.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && IDCardHandler.Stub.getDefaultImpl() != null) {
                        _result = com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.getDefaultImpl().OpenIdCard_Api(iRes);
                        return _result;
                    }

                    // readException rethrows any exception the service wrote; it must come before
                    // readInt because the reply holds the exception header first and the result
                    // after it.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool on normal return,
                    // early return and exception alike.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int CloseIdCard_Api() throws RemoteException {
                android.os.Parcel _reply;
                int _result;
                android.os.Parcel _data;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    if (!this.mRemote.transact(2, _data, _reply, 0) && IDCardHandler.Stub.getDefaultImpl() != null) {
                        _result = com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.getDefaultImpl().CloseIdCard_Api();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int GetInfoIdCard_Api(Bundle bundle, IIDCardResult iRes) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                int _result;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    // A presence int comes before the Bundle, so onTransact can rebuild null or
                    // non-null exactly as sent.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeStrongBinder(iRes != null ? iRes.asBinder() : null);
                    if (!this.mRemote.transact(3, _data, _reply, 0) && IDCardHandler.Stub.getDefaultImpl() != null) {
                        _result = com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.getDefaultImpl().GetInfoIdCard_Api(bundle, iRes);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // After the result, a non-zero flag means the service sent the Bundle back,
                    // and its contents are loaded into the caller's own Bundle object.
                    if (_reply.readInt() != 0) {
                        bundle.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int CompareBitMap_Api(Bitmap srcBitmap, Bitmap targetBitmap, IIDCardResult iRes) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                int _result;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.idcard.IDCardHandler");
                    // The source bitmap is written before the target; swapping these two blocks
                    // would swap the roles the service sees.
                    if (srcBitmap != null) {
                        _data.writeInt(1);
                        srcBitmap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (targetBitmap != null) {
                        _data.writeInt(1);
                        targetBitmap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeStrongBinder(iRes != null ? iRes.asBinder() : null);
                    if (!this.mRemote.transact(4, _data, _reply, 0) && IDCardHandler.Stub.getDefaultImpl() != null) {
                        _result = com.melmerio.appsdk.api.idcard.IDCardHandler.Stub.getDefaultImpl().CompareBitMap_Api(srcBitmap, targetBitmap, iRes);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * No-op implementation: every call returns 0 and asBinder returns null. It is suitable as the
     * fallback passed to Stub.setDefaultImpl.
     */
    class Default implements IDCardHandler {
        public int OpenIdCard_Api(IIDCardResult iRes) throws RemoteException {
            return 0;
        }

        public int CloseIdCard_Api() throws RemoteException {
            return 0;
        }

        public int GetInfoIdCard_Api(Bundle bundle, IIDCardResult iRes) throws RemoteException {
            return 0;
        }

        public int CompareBitMap_Api(Bitmap srcBitmap, Bitmap targetBitmap, IIDCardResult iRes) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
