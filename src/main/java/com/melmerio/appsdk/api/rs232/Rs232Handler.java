/*
 * Defines a Binder IPC contract for serial-port work (open, close, reset, line setup, send,
 * receive and buffer-state queries), where each call returns an int status. Callers get an
 * Rs232Handler from Stub.asInterface. In the same process that is the Stub implementation itself;
 * otherwise it is a Proxy that packs the arguments into a Parcel, sends them under a transaction
 * code and unpacks the int reply. On the serving side, onTransact checks the interface token,
 * reads the arguments in the order the Proxy wrote them, calls the abstract method and writes the
 * reply. An unhandled transaction falls back to a process-wide default implementation, and Default
 * is a no-op one.
 */
package com.melmerio.appsdk.api.rs232;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because a call made through a Proxy crosses a process
 * boundary.
 */
public interface Rs232Handler extends IInterface {
    int PortClose_Api(int port) throws RemoteException;

    int PortIsBufferEmpty(int port, boolean isSendBuffer) throws RemoteException;

    int PortIsEmpty(int port) throws RemoteException;

    int PortOpen_Api(int port) throws RemoteException;

    /**
     * The by array is an output buffer: across Binder only its length reaches the service, and the
     * bytes the service produces are copied back into this same array after the call.
     */
    int PortRecv_Api(int port, byte[] by, int timeoutMs, int mode) throws RemoteException;

    int PortReset_Api(int port) throws RemoteException;

    /**
     * Across Binder the whole array is marshalled whatever len is, and len travels as a separate
     * int after it.
     */
    int PortSends_Api(int port, byte[] by, int len) throws RemoteException;

    int PortSetBaud_Api(int port, int baudrate, int databits, int stopbits, int parity) throws RemoteException;


    public abstract class Stub extends Binder implements Rs232Handler {
        /**
         * Token written first in every request and checked by enforceInterface on receipt; it also
         * keys the local lookup in asInterface, so both ends must use the identical string.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.rs232.Rs232Handler";
        /**
         * Transaction codes shared by Proxy and onTransact; each code fixes one method and its
         * argument layout, so changing a number on one side only would dispatch calls to the wrong
         * method.
         */
        static final int TRANSACTION_PortClose_Api = 2;
        static final int TRANSACTION_PortIsBufferEmpty = 8;
        static final int TRANSACTION_PortIsEmpty = 7;
        static final int TRANSACTION_PortOpen_Api = 1;
        static final int TRANSACTION_PortRecv_Api = 6;
        static final int TRANSACTION_PortReset_Api = 3;
        static final int TRANSACTION_PortSends_Api = 5;
        static final int TRANSACTION_PortSetBaud_Api = 4;

        public static Rs232Handler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers the fallback at most once: if a default is already set, or impl is null, it
         * keeps the current value and returns false.
         */
        public static boolean setDefaultImpl(Rs232Handler impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object, so asInterface hands it out directly instead of wrapping it.
            attachInterface(this, DESCRIPTOR);
        }

        public static Rs232Handler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local object of the right type is returned as is, so calls become plain method
            // calls; any other binder is wrapped in a Proxy that goes through transact.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof Rs232Handler)) {
                return new Proxy(binder);
            }
            return (Rs232Handler) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION ('_NTF')
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            // Shared by every case below to hold the int status that goes into the reply.
            int ret;
            switch (code) {
                // Each case reads its arguments in exactly the order the matching Proxy method
                // wrote them after the token; a mismatch would shift every later read.
                case TRANSACTION_PortOpen_Api:
                    data.enforceInterface(DESCRIPTOR);
                    ret = PortOpen_Api(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortClose_Api:
                    data.enforceInterface(DESCRIPTOR);
                    ret = PortClose_Api(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortReset_Api:
                    data.enforceInterface(DESCRIPTOR);
                    ret = PortReset_Api(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortSetBaud_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // Read order is port, baud rate, data bits, stop bits, parity, mirroring
                    // PortSetBaud_Api in the Proxy.
                    ret = PortSetBaud_Api(data.readInt(),data.readInt(),data.readInt(),data.readInt(),data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortSends_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads the array the Proxy wrote with writeByteArray, and the
                    // length int follows it.
                    ret = PortSends_Api(data.readInt(),data.createByteArray(),data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortRecv_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // Only the caller's buffer length arrives. The Proxy sends -1 for a null
                    // buffer, which yields null here; otherwise a fresh zero-filled array of that
                    // size is made for the implementation to fill, e.g. a 64-byte caller buffer
                    // arrives as _len 64 and becomes new byte[64].
                    int _port = data.readInt();
                    int _len = data.readInt();
                    byte[] _pbyData;
                    if (_len < 0) {
                        _pbyData = null;
                    } else {
                        _pbyData = new byte[_len];
                    }
                    // Timeout and mode follow the length, matching the Proxy's write order.
                    int _timeoutMs = data.readInt();
                    int _mode = data.readInt();
                    ret = PortRecv_Api(_port, _pbyData, _timeoutMs, _mode);
                    // writes the result code and the received bytes to the reply
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The array comes after the status int, so the Proxy reads the int first and
                    // then copies these bytes into its own buffer.
                    reply.writeByteArray(_pbyData);
                    return true;
                case TRANSACTION_PortIsEmpty:
                    data.enforceInterface(DESCRIPTOR);
                    ret = PortIsEmpty(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_PortIsBufferEmpty:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int; the Proxy writes 1 or 0, and any nonzero
                    // value counts as true.
                    ret = PortIsBufferEmpty(data.readInt(),data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
            }
            // Codes not listed above, such as unknown ones, go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder object, so it returns itself.
            return this;
        }


        public static class Proxy implements Rs232Handler {
            private IBinder mRemote;

            /**
             * Process-wide fallback used by every Proxy when transact reports the call was not
             * handled; it is set only through Stub.setDefaultImpl.
             */
            public static Rs232Handler sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder this proxy wraps, so the handler can be passed on
                // through Binder again.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public int PortClose_Api(int port) throws RemoteException {
                // Parcels come from a pool and are recycled in the finally block on every exit
                // path: the normal return, the fallback return and a thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    // transact returns false when the remote side did not handle the code; then a
                    // registered default takes over, and with none the reply is read anyway.
                    // readException rethrows any exception the service reported before the result
                    // is read.
                    if (mRemote.transact(Stub.TRANSACTION_PortClose_Api, _data, _reply, 0) || getDefaultImpl() == null) {

                        _reply.readException();
                        _result = _reply.readInt();

                    }else{
                        return getDefaultImpl().PortClose_Api(port);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PortIsBufferEmpty(int port, boolean isSendBuffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    // Encoded as 1 or 0 to match the != 0 test in onTransact.
                    _data.writeInt(((isSendBuffer) ? 1 : 0));
                    if (mRemote.transact(Stub.TRANSACTION_PortIsBufferEmpty, _data,_reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        return getDefaultImpl().PortIsBufferEmpty(port,isSendBuffer);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public int PortIsEmpty(int port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    // Same pattern as above: the remote result is used unless the call went
                    // unhandled and a default exists.
                    if (mRemote.transact(Stub.TRANSACTION_PortIsEmpty, _data,_reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        return getDefaultImpl().PortIsEmpty(port);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PortOpen_Api(int port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    // If the remote call is handled, or no default is registered, the status comes
                    // from the reply; otherwise the default implementation answers.
                    if (mRemote.transact(Stub.TRANSACTION_PortOpen_Api, _data, _reply, 0) || getDefaultImpl() == null) {

                        _reply.readException();
                        _result = _reply.readInt();

                    }else{
                        return getDefaultImpl().PortOpen_Api(port);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PortRecv_Api(int port, byte[] pbyData, int timeoutsMs, int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    // Only the buffer length is sent, with -1 standing for null; the service
                    // allocates its own array of that size and sends it back filled.
                    if (pbyData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pbyData.length);
                    }
                    _data.writeInt(timeoutsMs);
                    _data.writeInt(mode);
                    if (mRemote.transact(Stub.TRANSACTION_PortRecv_Api, _data,_reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        // Copies the returned bytes into the caller's array in place, which is how
                        // received data reaches the caller; Parcel requires the returned length to
                        // equal this array's length.
                        _reply.readByteArray(pbyData);
                    } else {
                        // The fallback gets the caller's own array, so a default implementation
                        // fills it directly.
                        return getDefaultImpl().PortRecv_Api(port, pbyData, timeoutsMs, mode);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public int PortReset_Api(int port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    if (mRemote.transact(Stub.TRANSACTION_PortReset_Api, _data, _reply, 0) || getDefaultImpl() == null) {

                        _reply.readException();
                        _result = _reply.readInt();

                    }else{
                        return getDefaultImpl().PortReset_Api(port);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }



            @Override
            public int PortSends_Api(int port, byte[] buff, int len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    // The whole array is written whatever len is; len follows it so onTransact
                    // reads the array and then the length.
                    _data.writeByteArray(buff);

                    _data.writeInt(len);

                    if (mRemote.transact(Stub.TRANSACTION_PortSends_Api, _data, _reply, 0) || getDefaultImpl() == null) {

                        _reply.readException();
                        _result = _reply.readInt();

                    }else{
                        return getDefaultImpl().PortSends_Api(port,buff,len);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PortSetBaud_Api(int port, int baud, int databit, int stopbit, int parity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    // Written in the order onTransact reads them: baud, data bits, stop bits,
                    // parity.
                    _data.writeInt(baud);
                    _data.writeInt(databit);
                    _data.writeInt(stopbit);
                    _data.writeInt(parity);

                    // The result is taken from the reply unless the call went unhandled and a
                    // default is registered.
                    if (mRemote.transact(Stub.TRANSACTION_PortSetBaud_Api, _data, _reply, 0) || getDefaultImpl() == null) {

                        _reply.readException();
                        _result = _reply.readInt();

                    }else{
                        return getDefaultImpl().PortSetBaud_Api(port,baud,databit,stopbit,parity);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * No-op implementation: every call returns 0 without touching any port, and asBinder returns
     * null because no Binder object backs it.
     */
    class  Default implements Rs232Handler{

        @Override
        public int PortClose_Api(int port) throws RemoteException {
            return 0;
        }

        @Override
        public int PortIsBufferEmpty(int port, boolean isSendBuffer) throws RemoteException {
            return 0;
        }

        @Override
        public int PortIsEmpty(int port) throws RemoteException {
            return 0;
        }

        @Override
        public int PortOpen_Api(int port) throws RemoteException {
            return 0;
        }

        @Override
        public int PortRecv_Api(int port, byte[] pbyData, int timeoutms, int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int PortReset_Api(int port) throws RemoteException {
            return 0;
        }

        @Override
        public int PortSends_Api(int port, byte[] buff, int len) throws RemoteException {
            return 0;
        }

        @Override
        public int PortSetBaud_Api(int port, int baud, int databit, int stopbit, int parity) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
