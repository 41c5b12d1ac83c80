/*
 * Defines the Binder contract between an app and a key-store service: key pairs, certificate
 * stores, encryption, certificate requests, random bytes, free space and a tamper flag. A caller
 * gets a handler from Stub.asInterface. In the same process that is the service object itself;
 * otherwise it is a Proxy that writes each argument into a Parcel, sends it under a numbered
 * transaction, and reads the reply. On the service side Stub.onTransact decodes the Parcel in the
 * same order and calls the concrete subclass's method. If the remote side returns false for a
 * transaction, Proxy calls the process-wide default handler, if one was registered through
 * setDefaultImpl, instead of reading a reply.
 */
package com.melmerio.appsdk.api.hsm;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException when called through Proxy, because each call crosses a
 * process boundary via IBinder.transact.
 */
public interface HsmHandler extends IInterface {
    /**
     * Through Proxy, cipherData goes both ways: the service's copy of the array is sent back and
     * copied into the caller's array after the call, so its length must stay the same.
     */
    byte[] decrypt_Api(int algorithm, String alias, byte[] cipherData) throws RemoteException;

    boolean deleteCertificate_Api(int storeId, String alias) throws RemoteException;

    boolean deleteKeyPair_Api(String alias) throws RemoteException;

    /**
     * Through Proxy, plainData is sent back after the call and copied into the caller's array, as
     * with decrypt_Api.
     */
    byte[] encrypt_Api(int algorithm, String alias, byte[] plainData) throws RemoteException;

    /**
     * subjectParams is sent with a presence flag; when non-null, the service's possibly changed
     * Bundle is read back into the caller's object.
     */
    byte[] generateCSR_Api(String alias, Bundle subjectParams) throws RemoteException;

    boolean generateKeyPair_Api(String alias, int keyType, int keySize) throws RemoteException;

    byte[] generateRandom_Api(int len) throws RemoteException;

    byte[] getCertificate_Api(int storeId, String alias, int format) throws RemoteException;

    long getFreeSpace_Api() throws RemoteException;

    /**
     * keyData is echoed back in the reply and copied into the caller's array after the call.
     */
    boolean injectPrivateKey_Api(byte[] keyData, int format) throws RemoteException;

    /**
     * leafCertData is echoed back and copied into the caller's array; the boolean reports the
     * service's outcome.
     */
    boolean injectPublicKeyCertificate_Api(String leafAlias, String issuerAlias, byte[] leafCertData, int format) throws RemoteException;

    /**
     * rootCertData is echoed back and copied into the caller's array after the call, as in the
     * leaf-certificate method.
     */
    boolean injectRootCertificate_Api(int storeId, String rootAlias, byte[] rootCertData, int format) throws RemoteException;

    boolean isTampered_Api() throws RemoteException;

    String[] queryCertificates_Api(int storeId) throws RemoteException;

    void resetKeyStore_Api() throws RemoteException;

    /**
     * Base for the service side: a concrete subclass implements the HsmHandler methods, and this
     * class turns incoming Binder transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements HsmHandler {
        /**
         * Interface token written first by Proxy and checked first by onTransact; both sides must
         * use the same string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.hsm.HsmHandler";
        /**
         * Transaction codes. The switch in onTransact and the transact calls in Proxy use these
         * same numbers as literals, so a change here must be made in both places to keep requests
         * routed to the right method.
         */
        static final int TRANSACTION_decrypt_Api = 9;
        static final int TRANSACTION_deleteCertificate_Api = 4;
        static final int TRANSACTION_deleteKeyPair_Api = 7;
        static final int TRANSACTION_encrypt_Api = 8;
        static final int TRANSACTION_generateCSR_Api = 10;
        static final int TRANSACTION_generateKeyPair_Api = 6;
        static final int TRANSACTION_generateRandom_Api = 15;
        static final int TRANSACTION_getCertificate_Api = 5;
        static final int TRANSACTION_getFreeSpace_Api = 11;
        static final int TRANSACTION_injectPrivateKey_Api = 13;
        static final int TRANSACTION_injectPublicKeyCertificate_Api = 1;
        static final int TRANSACTION_injectRootCertificate_Api = 2;
        static final int TRANSACTION_isTampered_Api = 14;
        static final int TRANSACTION_queryCertificates_Api = 3;
        static final int TRANSACTION_resetKeyStore_Api = 12;

        /**
         * attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in the
         * same process returns it directly and skips Parcel marshalling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a new Proxy that wraps the binder.
         */
        public static HsmHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local object registered under the same
            // descriptor that does not implement HsmHandler; such an object falls through to a
            // Proxy.
            if (iin != null && (iin instanceof HsmHandler)) {
                return (HsmHandler) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg1;
            // This is the framework's IBinder.INTERFACE_TRANSACTION code, a descriptor query
            // answered without an interface token or a call into the subclass.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Shared false default used only by the tamper-flag case below.
            boolean _result = false;
            switch (code) {
                case 1:
                    // enforceInterface reads the token Proxy wrote first and throws if it differs
                    // from DESCRIPTOR, so a wrong caller never reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg12 = data.readString();
                    // createByteArray yields a fresh array (or null if null was sent), and the
                    // service may change it before it is echoed back.
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    boolean _result2 = injectPublicKeyCertificate_Api(_arg0, _arg12, _arg2, _arg3);
                    // writes the reply: result flag and the certificate data
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    reply.writeByteArray(_arg2);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg02 = data.readInt();
                    String _arg13 = data.readString();
                    byte[] _arg22 = data.createByteArray();
                    int _arg32 = data.readInt();
                    boolean _result3 = injectRootCertificate_Api(_arg02, _arg13, _arg22, _arg32);
                    // writes the reply: result flag and the certificate data
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    reply.writeByteArray(_arg22);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg03 = data.readInt();
                    // The result may be null; writeStringArray encodes null so createStringArray
                    // on the Proxy side returns null again.
                    String[] _result4 = queryCertificates_Api(_arg03);
                    reply.writeNoException();
                    reply.writeStringArray(_result4);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg04 = data.readInt();
                    String _arg14 = data.readString();
                    boolean _result5 = deleteCertificate_Api(_arg04, _arg14);
                    reply.writeNoException();
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg05 = data.readInt();
                    String _arg15 = data.readString();
                    int _arg23 = data.readInt();
                    byte[] _result6 = getCertificate_Api(_arg05, _arg15, _arg23);
                    reply.writeNoException();
                    reply.writeByteArray(_result6);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg06 = data.readString();
                    int _arg16 = data.readInt();
                    int _arg24 = data.readInt();
                    boolean _result7 = generateKeyPair_Api(_arg06, _arg16, _arg24);
                    reply.writeNoException();
                    reply.writeInt(_result7 ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg07 = data.readString();
                    boolean _result8 = deleteKeyPair_Api(_arg07);
                    reply.writeNoException();
                    reply.writeInt(_result8 ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg08 = data.readInt();
                    String _arg17 = data.readString();
                    // The plaintext array is kept so the reply can carry it back after the
                    // ciphertext.
                    byte[] _arg25 = data.createByteArray();
                    byte[] _result9 = encrypt_Api(_arg08, _arg17, _arg25);
                    reply.writeNoException();
                    reply.writeByteArray(_result9);
                    // The reply order is ciphertext first, then the echoed input; encrypt_Api in
                    // Proxy reads them in that order.
                    reply.writeByteArray(_arg25);
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg09 = data.readInt();
                    String _arg18 = data.readString();
                    byte[] _arg26 = data.createByteArray();
                    byte[] _result10 = decrypt_Api(_arg09, _arg18, _arg26);
                    reply.writeNoException();
                    reply.writeByteArray(_result10);
                    // The reply order is the result first, then the echoed input; decrypt_Api in
                    // Proxy reads them in that order.
                    reply.writeByteArray(_arg26);
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg010 = data.readString();
                    // A leading int of 0 means the caller passed null; any other value means
                    // Bundle contents follow in the Parcel.
                    if (data.readInt() != 0) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    byte[] _result11 = generateCSR_Api(_arg010, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result11);
                    if (_arg1 != null) {
                        reply.writeInt(1);
                        // The Bundle is sent back with a presence flag of 1 so the Proxy can
                        // refresh the caller's object; flag 1 is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        _arg1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    long _result12 = getFreeSpace_Api();
                    reply.writeNoException();
                    // Written as a long, matching the readLong in Proxy; a mismatched width would
                    // misread the reply.
                    reply.writeLong(_result12);
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    // No return value: the reply holds only the no-exception marker.
                    resetKeyStore_Api();
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg011 = data.createByteArray();
                    int _arg19 = data.readInt();
                    boolean _result13 = injectPrivateKey_Api(_arg011, _arg19);
                    reply.writeNoException();
                    reply.writeInt(_result13 ? 1 : 0);
                    // The key bytes are echoed back after the result flag, matching the read order
                    // in injectPrivateKey_Api.
                    reply.writeByteArray(_arg011);
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result14 = isTampered_Api();
                    reply.writeNoException();
                    // Copies the flag into the shared _result: true gives 1 and false leaves it at
                    // 0, so the wire value is 1 or 0 like other boolean replies.
                    if (_result14) {
                        _result = true;
                    }
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    // The requested length is passed through as read; the service method decides
                    // what a zero or negative length gives.
                    int _arg012 = data.readInt();
                    byte[] _result15 = generateRandom_Api(_arg012);
                    reply.writeNoException();
                    reply.writeByteArray(_result15);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for them,
                    // and the calling Proxy then sees transact return false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side: each method marshals its arguments, sends one transaction over mRemote and
         * unmarshals the reply in the order Stub.onTransact writes it.
         */
        public static class Proxy implements HsmHandler {
            /**
             * Process-wide fallback set once by setDefaultImpl and used when a transaction is not
             * handled by the remote side.
             */
            public static HsmHandler sDefaultImpl;
            /**
             * The remote binder every call is sent through; asBinder returns it so callers can
             * link to its death or pass it on.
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
             * Returns the same token that every request writes first.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean injectPublicKeyCertificate_Api(String leafAlias, String issuerAlias, byte[] leafCertData, int format) throws RemoteException {
                // Both Parcels come from the framework pool and are returned in the finally block
                // on every path, including the default-handler return and exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come first because onTransact checks it before reading any
                    // arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(leafAlias);
                    _data.writeString(issuerAlias);
                    _data.writeByteArray(leafCertData);
                    _data.writeInt(format);
                    // Flags 0 means a two-way call: the thread waits until the service has written
                    // the reply.
                    boolean _result = this.mRemote.transact(1, _data, _reply, 0);
                    // When transact returns false, nothing was written to the reply, so the call
                    // goes to the default handler if one is set; without one the empty reply is
                    // read as usual.
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().injectPublicKeyCertificate_Api(leafAlias, issuerAlias, leafCertData, format);
                    }
                    // readException rethrows any exception the service side wrote, before the
                    // result is read.
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    // Parcel.readByteArray copies the echoed bytes into leafCertData and expects
                    // the reply length to match the array's length.
                    _reply.readByteArray(leafCertData);
                    return _result2;
                } finally {
                    // Recycling in finally puts both Parcels back in the pool even when
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean injectRootCertificate_Api(int storeId, String rootAlias, byte[] rootCertData, int format) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(storeId);
                    _data.writeString(rootAlias);
                    _data.writeByteArray(rootCertData);
                    _data.writeInt(format);
                    boolean _result = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().injectRootCertificate_Api(storeId, rootAlias, rootCertData, format);
                    }
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    // Overwrites rootCertData in place with the service's echoed copy.
                    _reply.readByteArray(rootCertData);
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public String[] queryCertificates_Api(int storeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(storeId);
                    boolean _result = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryCertificates_Api(storeId);
                    }
                    _reply.readException();
                    // A null array sent by the service comes back as null here.
                    String[] _result2 = _reply.createStringArray();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean deleteCertificate_Api(int storeId, String alias) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(storeId);
                    _data.writeString(alias);
                    // The alias is written after the store id, matching the reads in case 4.
                    boolean _result = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteCertificate_Api(storeId, alias);
                    }
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public byte[] getCertificate_Api(int storeId, String alias, int format) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(storeId);
                    _data.writeString(alias);
                    _data.writeInt(format);
                    boolean _result = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCertificate_Api(storeId, alias, format);
                    }
                    _reply.readException();
                    // Returns null if the service sent a null array.
                    byte[] _result2 = _reply.createByteArray();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean generateKeyPair_Api(String alias, int keyType, int keySize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(alias);
                    _data.writeInt(keyType);
                    _data.writeInt(keySize);
                    // Alias, key type and key size go in this order, matching case 6.
                    boolean _result = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().generateKeyPair_Api(alias, keyType, keySize);
                    }
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean deleteKeyPair_Api(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _result = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteKeyPair_Api(alias);
                    }
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public byte[] encrypt_Api(int algorithm, String alias, byte[] plainData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(algorithm);
                    _data.writeString(alias);
                    _data.writeByteArray(plainData);
                    boolean _result = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().encrypt_Api(algorithm, alias, plainData);
                    }
                    _reply.readException();
                    byte[] _result2 = _reply.createByteArray();
                    // The second array in the reply is the echoed plaintext, copied back into
                    // plainData.
                    _reply.readByteArray(plainData);
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public byte[] decrypt_Api(int algorithm, String alias, byte[] cipherData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(algorithm);
                    _data.writeString(alias);
                    _data.writeByteArray(cipherData);
                    boolean _result = this.mRemote.transact(9, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().decrypt_Api(algorithm, alias, cipherData);
                    }
                    _reply.readException();
                    byte[] _result2 = _reply.createByteArray();
                    // The second array in the reply is the echoed input, copied back into
                    // cipherData.
                    _reply.readByteArray(cipherData);
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public byte[] generateCSR_Api(String alias, Bundle subjectParams) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(alias);
                    // A presence flag comes before the Bundle so the service can tell null from an
                    // empty Bundle.
                    if (subjectParams != null) {
                        _data.writeInt(1);
                        // Flag 0 here means a plain write, not a return value.
                        subjectParams.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _result = this.mRemote.transact(10, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().generateCSR_Api(alias, subjectParams);
                    }
                    _reply.readException();
                    byte[] _result2 = _reply.createByteArray();
                    // A flag other than 0 means the service sent back its Bundle, which is read
                    // into the caller's subjectParams object.
                    if (_reply.readInt() != 0) {
                        subjectParams.readFromParcel(_reply);
                    }
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public long getFreeSpace_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _result = this.mRemote.transact(11, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFreeSpace_Api();
                    }
                    _reply.readException();
                    // Read as a long to match writeLong in case 11.
                    long _result2 = _reply.readLong();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public void resetKeyStore_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Called for its effect: after the token only the exception marker is checked.
                    boolean _result = this.mRemote.transact(12, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        // The default handler runs instead of the remote call, and the method
                        // returns without touching the reply.
                        Stub.getDefaultImpl().resetKeyStore_Api();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean injectPrivateKey_Api(byte[] keyData, int format) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(keyData);
                    _data.writeInt(format);
                    boolean _result = this.mRemote.transact(13, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().injectPrivateKey_Api(keyData, format);
                    }
                    _reply.readException();
                    boolean _result2 = _reply.readInt() != 0;
                    // After the result flag, the echoed key bytes are copied back into keyData.
                    _reply.readByteArray(keyData);
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public boolean isTampered_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _result = this.mRemote.transact(14, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isTampered_Api();
                    }
                    _reply.readException();
                    // Any non-zero value counts as true, matching the 1 or 0 written in case 14.
                    boolean _result2 = _reply.readInt() != 0;
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.melmerio.appsdk.api.hsm.HsmHandler
            public byte[] generateRandom_Api(int len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The length is sent as is; the result's size is whatever the service returns.
                    _data.writeInt(len);
                    boolean _result = this.mRemote.transact(15, _data, _reply, 0);
                    if (!_result && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().generateRandom_Api(len);
                    }
                    _reply.readException();
                    // May be null if the service returned null.
                    byte[] _result2 = _reply.createByteArray();
                    return _result2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers the fallback only once: it returns false, with no change, when a handler is
         * already set or impl is null, and true when impl becomes the default.
         */
        public static boolean setDefaultImpl(HsmHandler impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns the registered fallback, or null if setDefaultImpl has never succeeded.
         */
        public static HsmHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Handler that performs no work: every boolean method returns false, array methods return
     * null, free space is 0 and the reset does nothing. It can serve as a base or as the value
     * passed to setDefaultImpl.
     */
    class Default implements HsmHandler {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Returns null because this object is not backed by any binder.
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean injectPublicKeyCertificate_Api(String leafAlias, String issuerAlias, byte[] leafCertData, int format) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean injectRootCertificate_Api(int storeId, String rootAlias, byte[] rootCertData, int format) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public String[] queryCertificates_Api(int storeId) throws RemoteException {
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean deleteCertificate_Api(int storeId, String alias) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public byte[] getCertificate_Api(int storeId, String alias, int format) throws RemoteException {
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean generateKeyPair_Api(String alias, int keyType, int keySize) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean deleteKeyPair_Api(String alias) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public byte[] encrypt_Api(int algorithm, String alias, byte[] plainData) throws RemoteException {
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public byte[] decrypt_Api(int algorithm, String alias, byte[] cipherData) throws RemoteException {
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public byte[] generateCSR_Api(String alias, Bundle subjectParams) throws RemoteException {
            return null;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public long getFreeSpace_Api() throws RemoteException {
            // Zero free space is reported because no store exists behind this handler.
            return 0L;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public void resetKeyStore_Api() throws RemoteException {
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean injectPrivateKey_Api(byte[] keyData, int format) throws RemoteException {
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public boolean isTampered_Api() throws RemoteException {
            // Always reports not tampered, since no device state is checked.
            return false;
        }

        @Override // com.melmerio.appsdk.api.hsm.HsmHandler
        public byte[] generateRandom_Api(int len) throws RemoteException {
            return null;
        }
    }
}
