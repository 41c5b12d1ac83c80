/*
 * Carries calls on a card-handling interface across the Android Binder. Every method takes ints
 * and arrays and returns an int status. Stub runs in the serving process: it checks the interface
 * token, reads the arguments in a fixed order, calls the implementation, and writes back the
 * status and then each array argument. Proxy runs in the client and writes the same arguments in
 * the same order, then makes a blocking transact call. It copies returned arrays into the caller's
 * own arrays, so array parameters act as in/out buffers. asInterface chooses between a local
 * object and a Proxy, and a shared fallback answers codes the remote side reports as unhandled.
 */
package com.melmerio.appsdk.api.cards;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * SDK 非接口模块
 */
public interface ContactlessHandler extends IInterface {
    /**
     * 打开非接天线
     */
    int openField_Api() throws RemoteException;

    /**
     * 关闭非接天线
     */
    int closeField_Api() throws RemoteException;

    /**
     * 寻非接CPU卡
     *
     * @param receiveInfo 接收到的卡返回的信息
     */
    int cardAReq_Api(byte[] receiveInfo) throws RemoteException;

    /**
     * 唤醒寻非接CPU卡
     *
     * @param receiveInfo 接收到的卡返回的信息
     */
    int cardAWakeUp_Api(byte[] receiveInfo) throws RemoteException;

    /**
     * 防冲突
     *
     * @param uidIn   卡的UID
     * @param uidLen UID长度
     */
    int cardAAnticollision_Api(byte[] uidIn, int[] uidLen) throws RemoteException;

    /**
     * RATS
     *
     * @param length      RATS请求参数
     * @param receiveInfo 接收到的卡返回的信息
     */
    int cardARats_Api(int length, byte[] receiveInfo) throws RemoteException;

    /**
     * 暂停寻卡
     */
    int cardAPause_Api() throws RemoteException;

    /**
     * 卡钝化
     */
    int cardADeselect_Api() throws RemoteException;

    /**
     * 非接M1卡块恢复
     *
     * @param blkNo 块号
     */
    int M1Restore_Api(int blkNo) throws RemoteException;

    /**
     * 非接M1卡块传送
     *
     * @param blkNo 块号
     */
    int M1Transfer_Api(int blkNo) throws RemoteException;

    /**
     * 非接M1卡块减值
     *
     * @param blkNo 块号
     * @param value 更新值
     */
    int M1Decrement_Api(int blkNo, int value) throws RemoteException;

    /**
     * 非接M1卡块增值
     *
     * @param blkNo 块号
     * @param value 更新值
     */
    int M1Increment_Api(int blkNo, int value) throws RemoteException;

    /**
     * Stub and Proxy both send address, then data, then length, and copy the data array back to
     * the caller after the call, so data works as an in/out buffer whose length must not change on
     * the serving side.
     */
    int writeSecurityMem_Api(int address, byte[] data, int length) throws RemoteException;

    /**
     * Marshalled exactly like writeSecurityMem_Api: the caller passes a preallocated data array
     * and receives the serving side's contents of it in place; the implementation sees its own
     * copy, not the caller's array.
     */
    int readSecurityMem_Api(int address, byte[] data, int length) throws RemoteException;

    /**
     * Server-side base class: a service extends it and implements the interface methods, and the
     * Binder framework calls onTransact with the code and parcels of each incoming call.
     */
    abstract class Stub extends Binder implements ContactlessHandler {
        /**
         * Interface token written first by every Proxy call and checked by every Stub method case;
         * both sides must use the same string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.cards.ContactlessHandler";
        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in an order that differs from the
         * interface's declaration order; a peer using other numbers would run a different method,
         * so these values must change only together with the other side.
         */
        static final int TRANSACTION_writeSecurityMem_Api = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_readSecurityMem_Api = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_openField_Api = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_closeField_Api = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_cardAReq_Api = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_cardAWakeUp_Api = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_cardAAnticollision_Api = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_cardARats_Api = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_cardAPause_Api = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_cardADeselect_Api = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_M1Restore_Api = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_M1Transfer_Api = (IBinder.FIRST_CALL_TRANSACTION + 11);
        /**
         * Increment is 12 and Decrement 13 here although the interface declares Decrement first;
         * Proxy and Stub both go by these constants, not by declaration order.
         */
        static final int TRANSACTION_M1Increment_Api = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_M1Decrement_Api = (IBinder.FIRST_CALL_TRANSACTION + 13);

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface on it returns it
         * within the same process and asInterface can skip the Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a Binder received from a service connection into a handler: null gives null, an
         * object registered in this process is returned as is so calls stay direct, and anything
         * else is wrapped in a new Proxy that marshals each call.
         */
        public static ContactlessHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local object that is registered under the same
            // descriptor but does not implement this interface from being cast; such an object
            // gets a Proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ContactlessHandler)) {
                return new Proxy(iBinder);
            }
            return (ContactlessHandler) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns this object; clients that receive it
            // reach it again through asInterface.
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                // This code is answered with the descriptor string alone, with no token check,
                // before the method dispatch below.
                case 1598968902:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    break;
            }

            switch (i) {
                case TRANSACTION_writeSecurityMem_Api:
                {
                    // Throws if the token at the front of the parcel is not DESCRIPTOR; every
                    // method case does this before reading its arguments.
                    parcel.enforceInterface(DESCRIPTOR);

                    int address = parcel.readInt();
                    // createByteArray builds a fresh array of the length the caller sent, so the
                    // implementation works on this copy and only the reply carries its contents
                    // back.
                    byte[] data = parcel.createByteArray();
                    int length = parcel.readInt();
                    int ret = this.writeSecurityMem_Api(address, data, length);

                    // writeNoException must come before the results, because Proxy calls
                    // readException first and then reads the int and the array in this same order.
                    parcel2.writeNoException();
                    parcel2.writeInt(ret);
                    // The array goes back even for a write, so Proxy's readByteArray has contents
                    // to copy into the caller's buffer and the reply layout matches
                    // readSecurityMem_Api.
                    parcel2.writeByteArray(data);

                    return true;
                }
                case TRANSACTION_readSecurityMem_Api:
                {
                    parcel.enforceInterface(DESCRIPTOR);

                    int address = parcel.readInt();
                    byte[] data = parcel.createByteArray();
                    int length = parcel.readInt();
                    // Same layout as the write case: address, data and length in; status and then
                    // data out. What goes back is whatever the implementation left in its copy.
                    int ret = this.readSecurityMem_Api(address, data, length);

                    parcel2.writeNoException();
                    parcel2.writeInt(ret);
                    parcel2.writeByteArray(data);

                    return true;
                }
                case TRANSACTION_openField_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    // Cases without arguments write only the status, and Proxy reads only that int
                    // for them.
                    int _result = this.openField_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closeField_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int _result = this.closeField_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cardAReq_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    // The caller's receiveInfo arrives only to give the buffer its size and first
                    // contents; the implementation fills this copy, which is written back after
                    // the status.
                    byte[] receiveInfo = parcel.createByteArray();
                    int _result = this.cardAReq_Api(receiveInfo);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    parcel2.writeByteArray(receiveInfo);
                    return true;
                }
                case TRANSACTION_cardAWakeUp_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    byte[] receiveInfo = parcel.createByteArray();
                    int _result = this.cardAWakeUp_Api(receiveInfo);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    parcel2.writeByteArray(receiveInfo);
                    return true;
                }
                case TRANSACTION_cardAAnticollision_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    byte[] uidIn = parcel.createByteArray();
                    // Both arrays are in/out: uidLen travels as an int array so the implementation
                    // can return values through its elements, and both arrays go back after the
                    // status, uidIn first.
                    int[] uidLen = parcel.createIntArray();
                    int _result = this.cardAAnticollision_Api(uidIn, uidLen);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    parcel2.writeByteArray(uidIn);
                    parcel2.writeIntArray(uidLen);
                    return true;
                }
                case TRANSACTION_cardARats_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    // length is a plain input and is not returned; only receiveInfo goes back.
                    int length = parcel.readInt();
                    byte[] receiveInfo = parcel.createByteArray();
                    int _result = this.cardARats_Api(length, receiveInfo);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    parcel2.writeByteArray(receiveInfo);
                    return true;
                }
                case TRANSACTION_cardAPause_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int _result = this.cardAPause_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cardADeselect_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int _result = this.cardADeselect_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_M1Restore_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    // The M1 cases take only ints and reply with only the status, so no data flows
                    // back to the caller.
                    int blkNo = parcel.readInt();
                    int _result = this.M1Restore_Api(blkNo);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_M1Transfer_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int blkNo = parcel.readInt();
                    int _result = this.M1Transfer_Api(blkNo);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_M1Increment_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int blkNo = parcel.readInt();
                    // blkNo is read before value to match the Proxy write order; both are bare
                    // ints, so swapping these reads would swap the two numbers without any error.
                    int value = parcel.readInt();
                    int _result = this.M1Increment_Api(blkNo, value);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
                case TRANSACTION_M1Decrement_Api: {
                    parcel.enforceInterface(DESCRIPTOR);

                    int blkNo = parcel.readInt();
                    int value = parcel.readInt();
                    int _result = this.M1Decrement_Api(blkNo, value);
                    parcel2.writeNoException();
                    parcel2.writeInt(_result);
                    return true;
                }
            }
            // Codes not listed here, such as those from a peer with more methods, go to Binder's
            // own handling; if that reports false, Proxy may fall back to the default
            // implementation.
            return super.onTransact(i, parcel, parcel2, i2);
        }

        public static class Proxy implements ContactlessHandler {
            /**
             * The remote Binder that every call goes through; set once by the constructor.
             */
            private IBinder mRemote;
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is consulted
             * only when transact reports that the remote side did not handle a code.
             */
            public static ContactlessHandler sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote Binder, not the Proxy, so passing this handler on in another
                // parcel hands over the underlying object.
                return this.mRemote;
            }

            /**
             * Returns the same token that each call writes first; the calls do not use this
             * method.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openField_Api() throws RemoteException {
                // Parcels come from a pool and must go back through recycle; the finally block
                // does this on every path, including the early return to the default
                // implementation and any exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks until the service has written
                    // its answer into _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_openField_Api, _data, _reply, 0);
                    // False means the remote side did not handle this code; only then, and only if
                    // a default implementation is set, the call is answered locally instead.
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().openField_Api();
                    }
                    // Rethrows here an exception that the service recorded in the reply; it sits
                    // at the front of the reply, so it must be read before the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int closeField_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_closeField_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().closeField_Api();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int cardAReq_Api(byte[] receiveInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // receiveInfo is sent so the service can build a buffer of the same size; its
                    // contents are replaced by the service's on return.
                    _data.writeByteArray(receiveInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardAReq_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardAReq_Api(receiveInfo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array rather than creating a
                    // new one, so the caller sees the result through the argument; Parcel requires
                    // the returned length to equal this array's length.
                    _reply.readByteArray(receiveInfo);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cardAWakeUp_Api(byte[] receiveInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same exchange as cardAReq_Api under its own code: status first, then
                    // receiveInfo copied back in place.
                    _data.writeByteArray(receiveInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardAWakeUp_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardAWakeUp_Api(receiveInfo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(receiveInfo);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cardAAnticollision_Api(byte[] uidIn, int[] uidLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // uidIn and then uidLen, the order the Stub case reads them; after the status
                    // they come back in that same order.
                    _data.writeByteArray(uidIn);
                    _data.writeIntArray(uidLen);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardAAnticollision_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardAAnticollision_Api(uidIn, uidLen);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(uidIn);
                    // Fills the caller's existing int array, so uidLen returns the service's
                    // values through its elements.
                    _reply.readIntArray(uidLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cardARats_Api(int length, byte[] receiveInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // length goes before receiveInfo because the Stub case reads the int first.
                    _data.writeInt(length);
                    _data.writeByteArray(receiveInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardARats_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardARats_Api(length, receiveInfo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(receiveInfo);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cardAPause_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the parcel carries only the token, and the reply only the
                    // status.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardAPause_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardAPause_Api();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int cardADeselect_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cardADeselect_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().cardADeselect_Api();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1Restore_Api(int blkNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only blkNo is sent and only the int status comes back; the M1 block methods
                    // return no data.
                    _data.writeInt(blkNo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_M1Restore_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().M1Restore_Api(blkNo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1Transfer_Api(int blkNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(blkNo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_M1Transfer_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().M1Transfer_Api(blkNo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1Decrement_Api(int blkNo, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // blkNo then value, the order the Stub case reads them in; the two ints look
                    // alike on the wire, so only this order keeps them apart.
                    _data.writeInt(blkNo);
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_M1Decrement_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().M1Decrement_Api(blkNo, value);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int M1Increment_Api(int blkNo, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(blkNo);
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_M1Increment_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().M1Increment_Api(blkNo, value);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeSecurityMem_Api(int address, byte[] data, int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends address, data and length in the order the Stub reads them; data is
                    // sent even for a write and is overwritten on return with the service's copy.
                    _data.writeInt(address);
                    _data.writeByteArray(data);
                    _data.writeInt(length);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_writeSecurityMem_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().writeSecurityMem_Api(address, data, length);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // After this, the caller's data array holds whatever the service left in its
                    // copy, whether or not the service changed it.
                    _reply.readByteArray(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int readSecurityMem_Api(int address, byte[] data, int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(address);
                    // data is the destination buffer and its size travels with it; length is sent
                    // separately and is not compared with it here.
                    _data.writeByteArray(data);
                    _data.writeInt(length);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_readSecurityMem_Api, _data, _reply, 0);
                    if (!_status && ContactlessHandler.Stub.getDefaultImpl() != null) {
                        return ContactlessHandler.Stub.getDefaultImpl().readSecurityMem_Api(address, data, length);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The read result lands in the caller's array in place; a returned array of a
                    // different length makes this copy throw.
                    _reply.readByteArray(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Returns the fallback used by every Proxy; it stays null until setDefaultImpl succeeds.
         */
        public static ContactlessHandler getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Sets the fallback at most once: the first non-null impl is kept, and later calls, or a
         * null impl, return false and change nothing. The static field is written with no
         * synchronization.
         */
        public static boolean setDefaultImpl(ContactlessHandler impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Implementation whose every method does nothing and returns 0, with no Binder behind it; for
     * example, it can be handed to setDefaultImpl as the fallback.
     */
    class Default implements ContactlessHandler {
        @Override
        public IBinder asBinder() {
            // There is no Binder behind this object, so it cannot be sent to another process.
            return null;
        }

        @Override
        public int openField_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int closeField_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int cardAReq_Api(byte[] receiveInfo) throws RemoteException {
            // Leaves array arguments untouched, so a caller's out buffers keep their previous
            // contents when this implementation answers.
            return 0;
        }

        @Override
        public int cardAWakeUp_Api(byte[] receiveInfo) throws RemoteException {
            return 0;
        }

        @Override
        public int cardAAnticollision_Api(byte[] uidIn, int[] uidLen) throws RemoteException {
            return 0;
        }

        @Override
        public int cardARats_Api(int length, byte[] receiveInfo) throws RemoteException {
            return 0;
        }

        @Override
        public int cardAPause_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int cardADeselect_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int M1Restore_Api(int blkNo) throws RemoteException {
            return 0;
        }

        @Override
        public int M1Transfer_Api(int blkNo) throws RemoteException {
            return 0;
        }

        @Override
        public int M1Decrement_Api(int blkNo, int value) throws RemoteException {
            return 0;
        }

        @Override
        public int M1Increment_Api(int blkNo, int value) throws RemoteException {
            return 0;
        }

        @Override
        public int writeSecurityMem_Api(int address, byte[] data, int length) throws RemoteException {
            return 0;
        }

        @Override
        public int readSecurityMem_Api(int address, byte[] data, int length) throws RemoteException {
            return 0;
        }
    }
}
