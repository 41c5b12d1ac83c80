/*
 * Defines a Binder contract of twelve operations that each return an int, with a Stub that unpacks
 * incoming Parcels in the serving process and a Proxy that packs them in the calling process. A
 * client gets an SmHandler from asInterface and calls a method. The Proxy writes the interface
 * token and the arguments in a fixed order and sends them under a numeric code. The Stub reads
 * them in the same order, runs the implementation, and writes back the int result followed by
 * every array argument, which the Proxy copies into the caller's own arrays, so arrays act as
 * in-out buffers. A process-wide fallback implementation, registered once, takes over when a
 * transaction is reported as not handled.
 */
package com.melmerio.appsdk.api.sm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an int that the Stub passes back unchanged from its implementation; array
 * parameters double as output buffers, since both sides copy their contents back to the caller
 * after the call.
 */
public interface SmHandler extends IInterface {
    int SM2Verify_Api(byte[] data, int dataLen, byte[] publicKey, byte[] userId, byte[] signature, int mode) throws RemoteException;

    int SM3Hash_Api(byte[] data, int dataLen, byte[] hash) throws RemoteException;

    int Sm1_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException;

    int Sm2ExportPKAll_Api(byte[] publicKey, byte[] privateKey, byte[] keyInfo) throws RemoteException;

    int Sm2ExportPK_Api(int keyIndex, byte[] publicKey) throws RemoteException;

    int Sm2Sign_Api(byte[] data, int dataLen, byte[] publicKey, byte[] privateKey, byte[] userId, byte[] signature, int mode) throws RemoteException;

    int Sm4Soft_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException;

    int Sm4_Api(byte[] data, int dataLen, byte[] key, byte[] iv, byte[] output, int mode) throws RemoteException;

    int SmGetRand_Api(int length, byte[] random) throws RemoteException;

    int gmClose_Api() throws RemoteException;

    int gmOpen_Api() throws RemoteException;

    /**
     * The only method with an int[] parameter and a byte mode; the int[] is parcelled in both
     * directions like the byte arrays, so values the implementation stores in it reach the caller.
     */
    int sm2_Api(byte[] input, int inputLen, byte[] key, int keyLen, byte[] output, int[] outputLen, byte mode) throws RemoteException;

    public static abstract class Stub extends Binder implements SmHandler {
        /**
         * Serves as the token each Proxy writes first, the value enforceInterface checks, and the
         * key for queryLocalInterface; caller and server must use the identical string or every
         * call is rejected.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.sm.SmHandler";
        /**
         * Codes are not in declaration order. onTransact's cases and each Proxy transact call use
         * the same numbers as literals, so changing a constant here alone does not change what
         * goes over the wire.
         */
        static final int TRANSACTION_SM2Verify_Api = 1;
        static final int TRANSACTION_SM3Hash_Api = 2;
        static final int TRANSACTION_Sm1_Api = 5;
        static final int TRANSACTION_Sm2ExportPKAll_Api = 10;
        static final int TRANSACTION_Sm2ExportPK_Api = 6;
        static final int TRANSACTION_Sm2Sign_Api = 3;
        static final int TRANSACTION_Sm4Soft_Api = 7;
        static final int TRANSACTION_Sm4_Api = 8;
        static final int TRANSACTION_SmGetRand_Api = 4;
        static final int TRANSACTION_gmClose_Api = 12;
        static final int TRANSACTION_gmOpen_Api = 11;
        static final int TRANSACTION_sm2_Api = 9;

        /**
         * Registering this object under the descriptor lets queryLocalInterface return it, so
         * callers in the same process bypass parcelling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that forwards calls over Binder.
         */
        public static SmHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // An object registered under the descriptor that is not an SmHandler is treated like a
            // remote binder and wrapped.
            if (localInterface == null || !(localInterface instanceof SmHandler)) {
                return new Proxy(binder);
            }
            // Same-process path: calls go straight to the implementation, so arrays are shared by
            // reference and changes appear in the caller's arrays at once.
            return (SmHandler) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it hands out itself.
            return this;
        }

        /**
         * Runs on a Binder thread in the serving process. Each case must read fields in exactly
         * the order the matching Proxy method wrote them, and must write the reply in the order
         * that method reads it.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // Answers the framework's descriptor query without checking a token, since that
                // query carries none.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    // Parcel.enforceInterface throws a SecurityException when the token the caller
                    // wrote differs from DESCRIPTOR, so the operation never runs for another
                    // interface's Parcel.
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray builds a fresh array of the length the caller sent, or null
                    // if the caller sent null.
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    byte[] publicKey = data.createByteArray();
                    byte[] userId = data.createByteArray();
                    byte[] signature = data.createByteArray();
                    // Java evaluates arguments left to right, so the trailing readInt for mode
                    // happens after all four arrays, matching the Proxy, which writes mode last.
                    int result = SM2Verify_Api(message, messageLen, publicKey, userId, signature, data.readInt());
                    // The status header must come before the result, because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Only the arrays are echoed back, never messageLen or mode; the Proxy reads
                    // them in this same order.
                    reply.writeByteArray(message);
                    reply.writeByteArray(publicKey);
                    reply.writeByteArray(userId);
                    reply.writeByteArray(signature);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    // The hash array arrives with the caller's length, and whatever the
                    // implementation writes into it goes back after the result.
                    byte[] hash = data.createByteArray();
                    int result = SM3Hash_Api(message, messageLen, hash);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(message);
                    reply.writeByteArray(hash);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    byte[] publicKey = data.createByteArray();
                    byte[] privateKey = data.createByteArray();
                    byte[] userId = data.createByteArray();
                    byte[] signature = data.createByteArray();
                    // Same layout as case 1 with privateKey between publicKey and userId, and mode
                    // again read last.
                    int result = Sm2Sign_Api(message, messageLen, publicKey, privateKey, userId, signature, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    // All five arrays go back, privateKey included, in the order Sm2Sign_Api in
                    // the Proxy reads them.
                    reply.writeByteArray(message);
                    reply.writeByteArray(publicKey);
                    reply.writeByteArray(privateKey);
                    reply.writeByteArray(userId);
                    reply.writeByteArray(signature);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // The length is read before the array because the Proxy writes it first;
                    // swapping these two reads would misparse the Parcel.
                    int length = data.readInt();
                    byte[] random = data.createByteArray();
                    int result = SmGetRand_Api(length, random);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Only the random array is sent back; length is not echoed.
                    reply.writeByteArray(random);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    byte[] key = data.createByteArray();
                    byte[] output = data.createByteArray();
                    // Mode is again taken from the trailing int after the output array.
                    int _result = Sm1_Api(message, messageLen, key, output, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(message);
                    reply.writeByteArray(key);
                    reply.writeByteArray(output);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index is a plain int, so only publicKey returns to the caller.
                    int keyIndex = data.readInt();
                    byte[] publicKey = data.createByteArray();
                    int result = Sm2ExportPK_Api(keyIndex, publicKey);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(publicKey);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    byte[] key = data.createByteArray();
                    byte[] output = data.createByteArray();
                    // Same layout as case 5: message, length, key, output, then mode.
                    int _result1 = Sm4Soft_Api(message, messageLen, key, output, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    reply.writeByteArray(message);
                    reply.writeByteArray(key);
                    reply.writeByteArray(output);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] message = data.createByteArray();
                    int messageLen = data.readInt();
                    byte[] key = data.createByteArray();
                    byte[] iv = data.createByteArray();
                    byte[] output = data.createByteArray();
                    // One more array than case 7, with iv placed between key and output on both
                    // the read and the write side.
                    int _result2 = Sm4_Api(message, messageLen, key, iv, output, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    reply.writeByteArray(message);
                    reply.writeByteArray(key);
                    reply.writeByteArray(iv);
                    reply.writeByteArray(output);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] input = data.createByteArray();
                    int inputLen = data.readInt();
                    byte[] key = data.createByteArray();
                    int keyLen = data.readInt();
                    byte[] output = data.createByteArray();
                    // The int array travels like the byte arrays, as a new array of the sent
                    // length or null.
                    int[] outputLen = data.createIntArray();
                    // Mode here is a single byte, matching the Proxy's writeByte, not an int as in
                    // the other cases.
                    int _result3 = sm2_Api(input, inputLen, key, keyLen, output, outputLen, data.readByte());
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    reply.writeByteArray(input);
                    reply.writeByteArray(key);
                    reply.writeByteArray(output);
                    // Written with writeIntArray so the Proxy's readIntArray can copy it back into
                    // the caller's array.
                    reply.writeIntArray(outputLen);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] publicKey = data.createByteArray();
                    byte[] privateKey = data.createByteArray();
                    // All three arrays come in from the caller and all three go back, so the
                    // caller sees what the implementation stored in each.
                    byte[] keyInfo = data.createByteArray();
                    int result = Sm2ExportPKAll_Api(publicKey, privateKey, keyInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(publicKey);
                    reply.writeByteArray(privateKey);
                    reply.writeByteArray(keyInfo);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only the token is sent; the reply holds just the status header and the
                    // result.
                    int result = gmOpen_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same shape as case 11 with no arguments beyond the token.
                    int result = gmClose_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Binder's own handler deals with the framework's reserved codes and returns
                    // false for anything else, which is what the Proxy treats as an unhandled
                    // transaction.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling-side implementation used when the service lives in another process. Each method
         * packs its arguments, makes a synchronous transact call, and copies the reply back into
         * the caller's arrays.
         */
        public static class Proxy implements SmHandler {
            /**
             * Shared by every Proxy in the process; set only through Stub.setDefaultImpl and read
             * through Stub.getDefaultImpl.
             */
            public static SmHandler sDefaultImpl;
            /**
             * The remote binder that every transaction goes through; asBinder exposes it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor the Stub checks, so it matches the token written on
             * every call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int SM2Verify_Api(byte[] data, int dataLen, byte[] publicKey, byte[] userId, byte[] signature, int mode) throws RemoteException {
                // Both Parcels come from the framework's pool and are returned to it in the
                // finally block.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because the Stub calls enforceInterface before
                    // reading any argument.
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    request.writeByteArray(publicKey);
                    request.writeByteArray(userId);
                    request.writeByteArray(signature);
                    request.writeInt(mode);
                    // Flag 0 makes the call synchronous, so the reply is filled before transact
                    // returns. When transact reports false and a fallback is registered, the
                    // fallback handles the call and the reply is not read.
                    if (!this.mRemote.transact(1, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().SM2Verify_Api(data, dataLen, publicKey, userId, signature, mode);
                    }
                    // Rethrows an exception the serving side recorded in the reply header;
                    // otherwise it moves past the header to the result.
                    reply.readException();
                    int result = reply.readInt();
                    // readByteArray copies into the caller's existing array, and Parcel throws if
                    // the returned length differs, so callers must pass arrays of the length the
                    // server writes back.
                    reply.readByteArray(data);
                    reply.readByteArray(publicKey);
                    reply.readByteArray(userId);
                    reply.readByteArray(signature);
                    return result;
                } finally {
                    // Recycling in finally returns both Parcels on every path, including the
                    // fallback return and thrown exceptions.
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int SM3Hash_Api(byte[] data, int dataLen, byte[] hash) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    // The hash buffer is sent in as well, so the server receives an array of the
                    // caller's length to fill.
                    request.writeByteArray(hash);
                    if (!this.mRemote.transact(2, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().SM3Hash_Api(data, dataLen, hash);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(data);
                    // The hash comes back into the caller's own array, after data, in the order
                    // the Stub wrote them.
                    reply.readByteArray(hash);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm2Sign_Api(byte[] data, int dataLen, byte[] publicKey, byte[] privateKey, byte[] userId, byte[] signature, int mode) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    request.writeByteArray(publicKey);
                    request.writeByteArray(privateKey);
                    request.writeByteArray(userId);
                    // signature is sent even though it serves as an output, so the server gets a
                    // buffer of the caller's size.
                    request.writeByteArray(signature);
                    request.writeInt(mode);
                    if (!this.mRemote.transact(3, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm2Sign_Api(data, dataLen, publicKey, privateKey, userId, signature, mode);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(data);
                    reply.readByteArray(publicKey);
                    reply.readByteArray(privateKey);
                    reply.readByteArray(userId);
                    // All five arrays are overwritten from the reply, so the caller's data, keys
                    // and userId also take on whatever the server wrote into them.
                    reply.readByteArray(signature);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int SmGetRand_Api(int length, byte[] random) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // The length goes before the buffer, matching the read order in case 4 of
                    // onTransact.
                    request.writeInt(length);
                    request.writeByteArray(random);
                    if (!this.mRemote.transact(4, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().SmGetRand_Api(length, random);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // The random bytes land in the caller's array; its length must equal the one
                    // the server returns.
                    reply.readByteArray(random);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm1_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    request.writeByteArray(key);
                    // The output buffer goes in before mode, mirroring case 5's read order.
                    request.writeByteArray(output);
                    request.writeInt(mode);
                    if (!this.mRemote.transact(5, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm1_Api(data, dataLen, key, output, mode);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(data);
                    reply.readByteArray(key);
                    // key and data are copied back too, so all three caller arrays reflect the
                    // server's copies.
                    reply.readByteArray(output);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm2ExportPK_Api(int keyIndex, byte[] publicKey) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Only an index and the buffer are sent; publicKey is the sole array returned.
                    request.writeInt(keyIndex);
                    request.writeByteArray(publicKey);
                    if (!this.mRemote.transact(6, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm2ExportPK_Api(keyIndex, publicKey);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // The exported bytes are written into the caller's publicKey array in place.
                    reply.readByteArray(publicKey);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm4Soft_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    request.writeByteArray(key);
                    request.writeByteArray(output);
                    // Same packing as Sm1_Api, sent under code 7 instead of 5.
                    request.writeInt(mode);
                    if (!this.mRemote.transact(7, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm4Soft_Api(data, dataLen, key, output, mode);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(data);
                    reply.readByteArray(key);
                    reply.readByteArray(output);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm4_Api(byte[] data, int dataLen, byte[] key, byte[] iv, byte[] output, int mode) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    request.writeInt(dataLen);
                    request.writeByteArray(key);
                    // iv sits between key and output; changing this order would have to be matched
                    // in case 8 of onTransact.
                    request.writeByteArray(iv);
                    request.writeByteArray(output);
                    request.writeInt(mode);
                    if (!this.mRemote.transact(8, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm4_Api(data, dataLen, key, iv, output, mode);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(data);
                    reply.readByteArray(key);
                    reply.readByteArray(iv);
                    // Four arrays are read back, iv included, in the order the Stub wrote them.
                    reply.readByteArray(output);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int sm2_Api(byte[] input, int inputLen, byte[] key, int keyLen, byte[] output, int[] outputLen, byte mode) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(input);
                    request.writeInt(inputLen);
                    request.writeByteArray(key);
                    request.writeInt(keyLen);
                    request.writeByteArray(output);
                    // The int array is packed with writeIntArray so the Stub's createIntArray can
                    // rebuild it.
                    request.writeIntArray(outputLen);
                    // Mode is sent as one byte, unlike the int mode of the other methods.
                    request.writeByte(mode);
                    if (!this.mRemote.transact(9, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sm2_Api(input, inputLen, key, keyLen, output, outputLen, mode);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(input);
                    reply.readByteArray(key);
                    reply.readByteArray(output);
                    // Copies the returned ints into the caller's outputLen; as with byte arrays,
                    // the lengths must match.
                    reply.readIntArray(outputLen);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int Sm2ExportPKAll_Api(byte[] publicKey, byte[] privateKey, byte[] keyInfo) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(publicKey);
                    request.writeByteArray(privateKey);
                    // All three arrays are sent so the server has buffers of the caller's sizes to
                    // fill.
                    request.writeByteArray(keyInfo);
                    if (!this.mRemote.transact(10, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().Sm2ExportPKAll_Api(publicKey, privateKey, keyInfo);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    reply.readByteArray(publicKey);
                    reply.readByteArray(privateKey);
                    // keyInfo is read last, matching the Stub's write order.
                    reply.readByteArray(keyInfo);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int gmOpen_Api() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // No arguments follow the token; the call carries only the interface check.
                    request.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(11, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().gmOpen_Api();
                    }
                    reply.readException();
                    // The result is read straight from the reply because there are no arrays to
                    // copy back.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.sm.SmHandler
            public int gmClose_Api() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Same fallback rule as every other Proxy method, under code 12.
                    if (!this.mRemote.transact(12, request, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().gmClose_Api();
                    }
                    reply.readException();
                    // Returns the server's int once any recorded exception has been rethrown.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }

        /**
         * Returns the fallback used when transact reports false, or null when none has been
         * registered.
         */
        public static SmHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback once: it returns false and keeps the current value when one is
         * already set or the argument is null, and true only on the first successful store.
         */
        public static boolean setDefaultImpl(SmHandler smHandler) {
            if (Proxy.sDefaultImpl != null || smHandler == null) {
                return false;
            }
            Proxy.sDefaultImpl = smHandler;
            return true;
        }
    }

    /**
     * Implementation whose methods all return 0 and leave every array untouched; it can be
     * registered as the fallback through Stub.setDefaultImpl.
     */
    class Default implements SmHandler {
        @Override
        public int SM2Verify_Api(byte[] data, int dataLen, byte[] publicKey, byte[] userId, byte[] signature, int mode) throws RemoteException {
            // Returns 0 without touching the arrays, so the caller's buffers keep their previous
            // contents.
            return 0;
        }

        @Override
        public int SM3Hash_Api(byte[] data, int dataLen, byte[] hash) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm1_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm2ExportPKAll_Api(byte[] publicKey, byte[] privateKey, byte[] keyInfo) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm2ExportPK_Api(int keyIndex, byte[] publicKey) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm2Sign_Api(byte[] data, int dataLen, byte[] publicKey, byte[] privateKey, byte[] userId, byte[] signature, int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm4Soft_Api(byte[] data, int dataLen, byte[] key, byte[] output, int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int Sm4_Api(byte[] data, int dataLen, byte[] key, byte[] iv, byte[] output, int mode) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves the random buffer unchanged, so no bytes are produced.
         */
        @Override
        public int SmGetRand_Api(int length, byte[] random) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // Returns null because this object has no binder, so it cannot be passed to another
            // process.
            return null;
        }

        @Override
        public int gmClose_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int gmOpen_Api() throws RemoteException {
            // Returns 0 with no other effect.
            return 0;
        }

        @Override
        public int sm2_Api(byte[] input, int inputLen, byte[] key, int keyLen, byte[] output, int[] outputLen, byte mode) throws RemoteException {
            // Returns 0 and leaves output and outputLen unchanged.
            return 0;
        }
    }
}
