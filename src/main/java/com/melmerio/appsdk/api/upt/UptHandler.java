/*
 * Lets a caller drive a device-control service across processes through Binder, covering MDB
 * master, master 2 and slave channels, SAM card slots, GPIO pins, an ICLED, a camera, sensor
 * thresholds, a scan, a firmware update and a sensor listener. Stub runs on the serving side:
 * onTransact checks the interface token, reads the arguments from the incoming Parcel in a fixed
 * order, calls the matching abstract method, and writes a no-exception marker followed by any
 * result. Proxy runs on the calling side and mirrors that layout exactly, then reads the marker
 * and the result back in the same order. If a transaction reports that it was not handled, Proxy
 * repeats the call on a shared fallback held in Proxy.sDefaultImpl. Default supplies a fallback
 * whose methods do nothing and return 0 or null.
 */
package com.melmerio.appsdk.api.upt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.interfaces.OnUptSensorOnChangListener;

/**
 * Every method declares RemoteException. Callers going through a Proxy must handle both transport
 * failures and exceptions rethrown from the serving side. A local Stub returned by asInterface is
 * called directly, like any Java object.
 */
public interface UptHandler extends IInterface
{
    /**
     * Serving-side base class. A concrete subclass supplies the 47 interface methods, and Binder
     * calls onTransact once for each incoming call. Because Stub also implements UptHandler, a
     * caller in the same process can use it directly with no parceling at all.
     */
    public static abstract class Stub extends Binder implements UptHandler
    {
        /**
         * This is the interface token. Proxy writes it at the start of every request, and each
         * onTransact case checks it with enforceInterface, so both sides must hold the identical
         * string. It is also the key asInterface passes to queryLocalInterface, and the reply to
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.upt.UptHandler";
        /**
         * Transaction codes name each method on the wire. They cover 1 to 47 with no gaps or
         * repeats, starting at the value of IBinder.FIRST_CALL_TRANSACTION, but they are not
         * declared in numeric order. Caller and server must agree on every value, so renumbering
         * one breaks any peer built against the old numbers, and a new method needs a code not yet
         * used.
         */
        static final int TRANSACTION_clearMDBMaster2DataBuffer_Api = 2;
        static final int TRANSACTION_clearMDBMasterDataBuffer_Api = 3;
        static final int TRANSACTION_clearMDBSlaveDataBuffer_Api = 4;
        static final int TRANSACTION_closeCamera_Api = 5;
        static final int TRANSACTION_closeMDBMaster2Mode_Api = 6;
        static final int TRANSACTION_closeMDBMasterMode_Api = 7;
        static final int TRANSACTION_closeMDBSlaveMode_Api = 8;
        /**
         * closeUpt carries the highest code, 47, although it is declared among the close names.
         * Its onTransact case and its Proxy method also come last.
         */
        static final int TRANSACTION_closeUpt = 47;
        static final int TRANSACTION_getBootVersion_Api = 9;
        static final int TRANSACTION_getConnectedState_Api = 12;
        static final int TRANSACTION_getConnectedUptName_Api = 13;
        static final int TRANSACTION_getGPIOInput1State_Api = 10;
        static final int TRANSACTION_getGPIOInput2State_Api = 11;
        static final int TRANSACTION_getSn_Api = 14;
        static final int TRANSACTION_getVosVersion_Api = 15;
        /**
         * initUpt_Api takes code 1, the lowest value available to user transactions.
         */
        static final int TRANSACTION_initUpt_Api = 1;
        static final int TRANSACTION_openCamera_Api = 16;
        static final int TRANSACTION_openMDBMaster2Mode_Api = 17;
        static final int TRANSACTION_openMDBMasterMode_Api = 18;
        /**
         * Unlike its siblings, this constant, its interface method, its onTransact case and its
         * Proxy method all lack the _Api suffix. A rename must change all four together, or the
         * code, the dispatch and the Proxy call will no longer line up.
         */
        static final int TRANSACTION_openMDBSlaveMode = 19;
        static final int TRANSACTION_readMDBMaster2Data_Api = 20;
        static final int TRANSACTION_readMDBMasterData_Api = 21;
        static final int TRANSACTION_readMDBSlaveData_Api = 22;
        static final int TRANSACTION_registerUptSensorOnChangListener_Api = 23;
        static final int TRANSACTION_samCardClose_Api = 24;
        static final int TRANSACTION_samCardEnableAutoReply_Api = 25;
        static final int TRANSACTION_samCardGetMaxNum_Api = 26;
        static final int TRANSACTION_samCardOpen_Api = 27;
        static final int TRANSACTION_samCardPowerOff_Api = 28;
        static final int TRANSACTION_samCardPowerOn_Api = 29;
        static final int TRANSACTION_samCardRelease_Api = 30;
        static final int TRANSACTION_samCardReset_Api = 31;
        static final int TRANSACTION_samCardSendAPDU_Api = 32;
        static final int TRANSACTION_samCardSetComSpeed_Api = 33;
        static final int TRANSACTION_sendDataMDBMaster2Mode_Api = 34;
        static final int TRANSACTION_sendDataMDBMasterMode_Api = 35;
        static final int TRANSACTION_sendDataMDBSlaveMode_Api = 36;
        static final int TRANSACTION_setGPIOOutput1State_Api = 37;
        static final int TRANSACTION_setGPIOOutput2State_Api = 38;
        static final int TRANSACTION_setICLEDAlwaysOn_Api = 39;
        static final int TRANSACTION_setICLEDFlashes_Api = 40;
        static final int TRANSACTION_setICLEDTurnOff_Api = 41;
        static final int TRANSACTION_setLightSensorThreshold_Api = 42;
        static final int TRANSACTION_setProximitySensorThreshold_Api = 43;
        static final int TRANSACTION_startScan_Api = 44;
        static final int TRANSACTION_unregisterUptSensorOnChangListener_Api = 45;
        static final int TRANSACTION_updateFw_Api = 46;

        /**
         * attachInterface stores this object under DESCRIPTOR. That is what lets
         * queryLocalInterface in asInterface hand the object straight back when the caller lives
         * in the same process.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into an UptHandler in one of three ways. A null binder gives null. A
         * binder whose local interface for DESCRIPTOR is an UptHandler is returned as is, so
         * in-process calls skip parceling. Any other binder, such as one from another process, is
         * wrapped in a new Proxy on every call, so two calls return two distinct Proxy objects
         * around the same binder.
         */
        public static UptHandler asInterface(IBinder obj)
        {
            IInterface localIInterface;
            if (obj == null)
                return null;
            localIInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localIInterface != null && localIInterface instanceof UptHandler)
                return (UptHandler)localIInterface;
            return new Proxy(obj);
        }

        /**
         * Returns the single fallback shared by every Proxy, or null when none has been installed.
         */
        public static UptHandler getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback at most once. It succeeds only when no fallback is set yet and
         * impl is non-null. A second call, or a null argument, returns false and leaves the
         * current value in place. The value lives in Proxy.sDefaultImpl, a public static field
         * read by every proxy.
         */
        public static boolean setDefaultImpl(UptHandler impl)
        {
            if (Proxy.sDefaultImpl == null && impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The stub is its own binder, so this is the object a service returns to clients that bind
         * to it.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Dispatches one incoming call by its code. Each case first calls enforceInterface, which
         * rejects a Parcel whose token is not DESCRIPTOR. It then reads the arguments in exactly
         * the order Proxy wrote them, calls the abstract method, writes the no-exception marker,
         * and then writes the result. Returning true tells Binder the code was handled. Unknown
         * codes go to Binder.onTransact, whose false return is what sends a Proxy to its fallback.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
                // Answers the standard descriptor query with DESCRIPTOR alone. It comes before any
                // enforceInterface check and writes no exception marker.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // A void call that takes no arguments. Only the no-exception marker goes into the
                // reply, and the Proxy side reads nothing after it.
                case TRANSACTION_initUpt_Api:
                    data.enforceInterface(DESCRIPTOR);
                    initUpt_Api();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearMDBMaster2DataBuffer_Api:
                    data.enforceInterface(DESCRIPTOR);
                    clearMDBMaster2DataBuffer_Api();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearMDBMasterDataBuffer_Api:
                    data.enforceInterface(DESCRIPTOR);
                    clearMDBMasterDataBuffer_Api();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearMDBSlaveDataBuffer_Api:
                    data.enforceInterface(DESCRIPTOR);
                    clearMDBSlaveDataBuffer_Api();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_closeCamera_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // Java gives all cases of one switch a single scope. Later int-returning cases
                    // assign to this _result without declaring it, so removing this case, or
                    // moving it below them, stops those cases compiling.
                    int _result = closeCamera_Api();
                    reply.writeNoException();
                    // The result goes in after writeNoException because Proxy calls readException
                    // before readInt. If the order were swapped, each side would read the other's
                    // field.
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_closeMDBMaster2Mode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = closeMDBMaster2Mode_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_closeMDBMasterMode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = closeMDBMasterMode_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_closeMDBSlaveMode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = closeMDBSlaveMode_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getBootVersion_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // Plays the same role for String results as _result does for ints.
                    // getConnectedUptName_Api, getSn_Api and getVosVersion_Api reuse it, so this
                    // case must stay above theirs.
                    String _result2 = getBootVersion_Api();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getGPIOInput1State_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = getGPIOInput1State_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getGPIOInput2State_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = getGPIOInput2State_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // Codes 10 and 11 come before 12 here, and the case order need not follow the code
                // order. Each case is matched by its value alone.
                case TRANSACTION_getConnectedState_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = getConnectedState_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getConnectedUptName_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result2 = getConnectedUptName_Api();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getSn_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result2 = getSn_Api();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getVosVersion_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result2 = getVosVersion_Api();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_openCamera_Api:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The boolean travels as an int, and any non-zero value counts as true. For
                    // example, Proxy writes 1 for openCamera_Api(true), this test sees 1 as
                    // non-zero and passes true; a peer that sent 2 would also get true.
                    if (0 != data.readInt())
                    {
                        _arg0 = true;
                    }
                    else
                    {
                        _arg0 = false;
                    }
                    _result = openCamera_Api(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_openMDBMaster2Mode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = openMDBMaster2Mode_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_openMDBMasterMode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = openMDBMasterMode_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_openMDBSlaveMode:
                    data.enforceInterface(DESCRIPTOR);
                    _result = openMDBSlaveMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_readMDBMaster2Data_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // Holds every byte[] result in this switch, shared the same way as _result.
                    // The samCardPowerOn_Api, samCardReset_Api, samCardSendAPDU_Api and
                    // startScan_Api cases rely on this declaration. A null array returned by the
                    // implementation is written as null and comes back to the caller as null.
                    byte[] _result5 = readMDBMaster2Data_Api();
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_readMDBMasterData_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result5 = readMDBMasterData_Api();
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_readMDBSlaveData_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result5 = readMDBSlaveData_Api();
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_registerUptSensorOnChangListener_Api:
                    data.enforceInterface(DESCRIPTOR);
                    OnUptSensorOnChangListener _arg02;
                    // readStrongBinder returns the binder the caller sent, and the listener type's
                    // own Stub.asInterface wraps it. The implementation receives that wrapper,
                    // through which it can call back into the registering process.
                    _arg02 = OnUptSensorOnChangListener.Stub.asInterface(data.readStrongBinder());
                    registerUptSensorOnChangListener_Api(_arg02);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_samCardClose_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg03;
                    // A single byte is read here, matching the single writeByte in
                    // Proxy.samCardClose_Api.
                    _arg03 = data.readByte();
                    _result = samCardClose_Api(_arg03);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardEnableAutoReply_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg04;
                    // The byte ID must be read before the boolean int, because Proxy writes them
                    // in that order. Reading the int first would mix up both values.
                    _arg04 = data.readByte();
                    boolean _arg1;
                    if (0 != data.readInt())
                    {
                        _arg1 = true;
                    }
                    else
                    {
                        _arg1 = false;
                    }
                    _result = samCardEnableAutoReply_Api(_arg04, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardGetMaxNum_Api:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read, and one int result is returned after the marker.
                    _result = samCardGetMaxNum_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardOpen_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg05;
                    _arg05 = data.readByte();
                    _result = samCardOpen_Api(_arg05);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardPowerOff_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg06;
                    _arg06 = data.readByte();
                    _result = samCardPowerOff_Api(_arg06);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardPowerOn_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg07;
                    _arg07 = data.readByte();
                    // This call returns bytes rather than a status int, so the reply carries a
                    // byte array after the marker.
                    _result5 = samCardPowerOn_Api(_arg07);
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_samCardRelease_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg08;
                    _arg08 = data.readByte();
                    _result = samCardRelease_Api(_arg08);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_samCardReset_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg09;
                    _arg09 = data.readByte();
                    byte _arg12;
                    // The second byte is ucVoltageVcc. It is read after ID, mirroring the two
                    // writeByte calls in Proxy.samCardReset_Api.
                    _arg12 = data.readByte();
                    _result5 = samCardReset_Api(_arg09, _arg12);
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_samCardSendAPDU_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg010;
                    _arg010 = data.readByte();
                    byte[] _arg13;
                    // createByteArray allocates a new array from the Parcel. The implementation
                    // owns it and may keep or modify it without affecting the caller.
                    _arg13 = data.createByteArray();
                    _result5 = samCardSendAPDU_Api(_arg010, _arg13);
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_samCardSetComSpeed_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg011;
                    _arg011 = data.readByte();
                    byte _arg14;
                    // The second byte is ucComSpeed, which always follows the ID byte.
                    _arg14 = data.readByte();
                    _result = samCardSetComSpeed_Api(_arg011, _arg14);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_sendDataMDBMaster2Mode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg012;
                    // The payload array is read into a new array, and the int status is written
                    // back after the marker.
                    _arg012 = data.createByteArray();
                    _result = sendDataMDBMaster2Mode_Api(_arg012);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_sendDataMDBMasterMode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg013;
                    _arg013 = data.createByteArray();
                    _result = sendDataMDBMasterMode_Api(_arg013);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_sendDataMDBSlaveMode_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg014;
                    _arg014 = data.createByteArray();
                    _result = sendDataMDBSlaveMode_Api(_arg014);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setGPIOOutput1State_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg015;
                    // OutputValue arrives as one byte and is passed to the implementation
                    // unchanged.
                    _arg015 = data.readByte();
                    _result = setGPIOOutput1State_Api(_arg015);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setGPIOOutput2State_Api:
                    data.enforceInterface(DESCRIPTOR);
                    byte _arg016;
                    _arg016 = data.readByte();
                    _result = setGPIOOutput2State_Api(_arg016);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setICLEDAlwaysOn_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = setICLEDAlwaysOn_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setICLEDFlashes_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = setICLEDFlashes_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setICLEDTurnOff_Api:
                    data.enforceInterface(DESCRIPTOR);
                    _result = setICLEDTurnOff_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setLightSensorThreshold_Api:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg017;
                    // The threshold crosses as a full int. No range check happens on this side, so
                    // any int reaches the implementation.
                    _arg017 = data.readInt();
                    _result = setLightSensorThreshold_Api(_arg017);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setProximitySensorThreshold_Api:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg018;
                    _arg018 = data.readInt();
                    _result = setProximitySensorThreshold_Api(_arg018);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_startScan_Api:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg019;
                    // The timeout is just an int handed to the implementation. Nothing in this
                    // dispatch measures time or enforces it.
                    _arg019 = data.readInt();
                    _result5 = startScan_Api(_arg019);
                    reply.writeNoException();
                    reply.writeByteArray(_result5);
                    return true;
                case TRANSACTION_unregisterUptSensorOnChangListener_Api:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterUptSensorOnChangListener_Api();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateFw_Api:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg020;
                    // readString returns the path exactly as written, including null if the caller
                    // passed null.
                    _arg020 = data.readString();
                    updateFw_Api(_arg020);
                    reply.writeNoException();
                    return true;
                // Code 47 is handled last. Like the other void cases, it writes only the
                // no-exception marker.
                case TRANSACTION_closeUpt:
                    data.enforceInterface(DESCRIPTOR);
                    closeUpt();
                    reply.writeNoException();
                    return true;
                default:
                    // For codes this interface does not define, Binder's handler decides, and its
                    // false return lets the calling Proxy fall back.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling-side implementation that wraps a remote binder. Every method takes the same
         * steps. It obtains two pooled Parcels, writes DESCRIPTOR and then the arguments, and
         * transacts synchronously with flags 0. It then either delegates to the fallback or reads
         * the exception marker and the result. The finally block recycles both Parcels on every
         * path, including when transact or readException throws.
         */
        public static class Proxy implements UptHandler
        {
            /**
             * Shared by all Proxy instances and read through getDefaultImpl on each call. While it
             * is null, an unhandled transaction goes straight on to readException.
             */
            public static UptHandler sDefaultImpl;
            /**
             * Binder of the serving side. It is set once in the constructor and used for every
             * transact.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, not the Proxy. Writing a Proxy into a Parcel
             * therefore sends the original binder.
             */
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * UptHandler does not declare this method, so it can only be called through a Proxy
             * reference. It returns the same DESCRIPTOR the Stub checks.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * A void call with no arguments: only the token goes out, and the reply holds just the
             * exception marker. If transact reports the code unhandled and a fallback exists, the
             * call is repeated on the fallback. The fallback's behaviour, including any exception
             * it throws, then becomes this call's outcome.
             */
            @Override
            public void initUpt_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Because flags is 0, this blocks until the serving side returns. It returns
                    // false when the remote onTransact did not handle the code, and throws
                    // RemoteException when the remote process is gone.
                    boolean _status = mRemote.transact(TRANSACTION_initUpt_Api, _data, _reply, 0);
                    // The fallback is used only when both conditions hold. If transact returned
                    // true, or no fallback is installed, the reply is read as usual.
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().initUpt_Api();
                        return;
                    }
                    else
                    {
                        // readException rethrows, in this thread, an exception the serving side
                        // recorded in place of the no-exception marker. It returns normally when
                        // writeNoException was written.
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    // Recycling returns both Parcels to the pool, and neither may be used
                    // afterwards. That is why every method copies its result into a local before
                    // this block runs.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same shape as initUpt_Api, but under code 2. The caller learns only whether an
             * exception was thrown.
             */
            @Override
            public void clearMDBMaster2DataBuffer_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_clearMDBMaster2DataBuffer_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().clearMDBMaster2DataBuffer_Api();
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Under code 3 with no payload. A false transact and a missing fallback still end in
             * readException on the reply.
             */
            @Override
            public void clearMDBMasterDataBuffer_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_clearMDBMasterDataBuffer_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().clearMDBMasterDataBuffer_Api();
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 4, void, with no arguments. The only possible outcomes are a normal return, a
             * rethrown exception, or the fallback's behaviour.
             */
            @Override
            public void clearMDBSlaveDataBuffer_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_clearMDBSlaveDataBuffer_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().clearMDBSlaveDataBuffer_Api();
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * An int call with no arguments. After the exception marker, the reply holds one int,
             * read with readInt. On the fallback path, the fallback's int is returned and the
             * reply Parcel is never read.
             */
            @Override
            public int closeCamera_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_closeCamera_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().closeCamera_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        // This runs only after readException returns normally. If the serving side
                        // threw, no int is read at all.
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 6. It follows the closeCamera_Api pattern, returning the int the implementation
             * produced.
             */
            @Override
            public int closeMDBMaster2Mode_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_closeMDBMaster2Mode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().closeMDBMaster2Mode_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 7. The status int passes through unchanged, so its meaning is whatever the
             * implementation assigns.
             */
            @Override
            public int closeMDBMasterMode_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_closeMDBMasterMode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().closeMDBMasterMode_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 8, with the same int-reply layout. Only the transaction code differs from the
             * other close calls.
             */
            @Override
            public int closeMDBSlaveMode_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_closeMDBSlaveMode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().closeMDBSlaveMode_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A String result is read with readString after the marker. A null written by the
             * implementation comes back as null, just as the Default fallback also returns null.
             */
            @Override
            public String getBootVersion_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getBootVersion_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getBootVersion_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        // The string is read only after the exception marker has been consumed.
                        // This keeps the read position aligned with what onTransact wrote.
                        _result = _reply.readString();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 10. It sends no arguments and reads back one int, whatever the implementation
             * reports for this input.
             */
            @Override
            public int getGPIOInput1State_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getGPIOInput1State_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getGPIOInput1State_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 11, and the twin of getGPIOInput1State_Api. Only the transaction code tells the
             * two apart on the wire.
             */
            @Override
            public int getGPIOInput2State_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getGPIOInput2State_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getGPIOInput2State_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 12. It reads one int after the marker, and on the fallback path it returns the
             * fallback's int instead.
             */
            @Override
            public int getConnectedState_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getConnectedState_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getConnectedState_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 13, returning a String. Callers should expect null on the fallback path when
             * Default is installed.
             */
            @Override
            public String getConnectedUptName_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getConnectedUptName_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getConnectedUptName_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 14. The string is read with readString, so null survives the round trip.
             */
            @Override
            public String getSn_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getSn_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getSn_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 15. It uses the same String reply layout as getBootVersion_Api.
             */
            @Override
            public String getVosVersion_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getVosVersion_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().getVosVersion_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The only call here that sends a boolean. It is encoded as an int, with 1 for true
             * and 0 for false, and onTransact treats any non-zero value as true. For example,
             * openCamera_Api(false) sends the token then 0, and the server calls
             * openCamera_Api(false).
             */
            @Override
            public int openCamera_Api(boolean enable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean must be written after the token and before transact. onTransact
                    // reads it immediately after enforceInterface.
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(TRANSACTION_openCamera_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().openCamera_Api(enable);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 17. It sends no payload and returns the implementation's int status.
             */
            @Override
            public int openMDBMaster2Mode_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openMDBMaster2Mode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().openMDBMaster2Mode_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 18, with the same shape as openMDBMaster2Mode_Api apart from the code.
             */
            @Override
            public int openMDBMasterMode_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openMDBMasterMode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().openMDBMasterMode_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 19, with the same int reply. The transaction constant shares the method's name
             * without the _Api suffix.
             */
            @Override
            public int openMDBSlaveMode() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_openMDBSlaveMode, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().openMDBSlaveMode();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The reply carries a byte array, read with createByteArray into a new array the
             * caller owns. A null array written by the server comes back as null.
             */
            @Override
            public byte[] readMDBMaster2Data_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_readMDBMaster2Data_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().readMDBMaster2Data_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 21. It returns a fresh array or null, exactly as readMDBMaster2Data_Api does.
             */
            @Override
            public byte[] readMDBMasterData_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_readMDBMasterData_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().readMDBMasterData_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 22. Like the other read calls, it sends nothing but the token.
             */
            @Override
            public byte[] readMDBSlaveData_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_readMDBSlaveData_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().readMDBSlaveData_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Registers a listener with the serving side. Only the binder returned by
             * listener.asBinder() crosses the process boundary, not the Java object itself. The
             * serving side gets a wrapper around that binder, and the fallback path instead
             * receives the listener object itself.
             */
            @Override
            public void registerUptSensorOnChangListener_Api(OnUptSensorOnChangListener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than causing a
                    // NullPointerException here. What the serving side does with it is up to the
                    // implementation.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_registerUptSensorOnChangListener_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().registerUptSensorOnChangListener_Api(listener);
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the slot ID as one byte, so any value from -128 to 127 arrives unchanged. The
             * reply is one int status.
             */
            @Override
            public int samCardClose_Api(byte ID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    boolean _status = mRemote.transact(TRANSACTION_samCardClose_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardClose_Api(ID);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes two values in a fixed order: the ID byte, then bEnable as an int, 1 or 0.
             * onTransact reads them in the same order, so reordering these writes would corrupt
             * both arguments.
             */
            @Override
            public int samCardEnableAutoReply_Api(byte ID, boolean bEnable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    _data.writeInt(bEnable ? 1 : 0);
                    boolean _status = mRemote.transact(TRANSACTION_samCardEnableAutoReply_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardEnableAutoReply_Api(ID, bEnable);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 26. It sends no ID, only the token, and reads back a single int.
             */
            @Override
            public int samCardGetMaxNum_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_samCardGetMaxNum_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardGetMaxNum_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 27. It writes one ID byte and reads one int, with the same layout as
             * samCardClose_Api.
             */
            @Override
            public int samCardOpen_Api(byte ID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    boolean _status = mRemote.transact(TRANSACTION_samCardOpen_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardOpen_Api(ID);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 28. It uses the single-byte ID request and int reply shared by the other slot
             * calls.
             */
            @Override
            public int samCardPowerOff_Api(byte ID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    boolean _status = mRemote.transact(TRANSACTION_samCardPowerOff_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardPowerOff_Api(ID);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends one ID byte but gets a byte array back instead of an int. The array is read
             * with createByteArray, so a null reply stays null.
             */
            @Override
            public byte[] samCardPowerOn_Api(byte ID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    boolean _status = mRemote.transact(TRANSACTION_samCardPowerOn_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardPowerOn_Api(ID);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 30, with an ID byte in and an int status out.
             */
            @Override
            public int samCardRelease_Api(byte ID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    boolean _status = mRemote.transact(TRANSACTION_samCardRelease_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardRelease_Api(ID);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends two bytes, ID first and ucVoltageVcc second, and returns a byte array. For
             * example, ID 1 with ucVoltageVcc 3 writes 1 then 3, and the server reads _arg09 = 1
             * and _arg12 = 3.
             */
            @Override
            public byte[] samCardReset_Api(byte ID, byte ucVoltageVcc) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    _data.writeByte(ucVoltageVcc);
                    boolean _status = mRemote.transact(TRANSACTION_samCardReset_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardReset_Api(ID, ucVoltageVcc);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends an ID byte followed by the APDU buffer as a byte array, and reads a byte array
             * back. The remote path sends a serialized copy of _sendApduBuff. The fallback path
             * receives the caller's own array reference.
             */
            @Override
            public byte[] samCardSendAPDU_Api(byte ID, byte[] _sendApduBuff) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    // writeByteArray records the array length before the bytes. That lets
                    // createByteArray on the server rebuild an array of the same size, or null if
                    // null was passed.
                    _data.writeByteArray(_sendApduBuff);
                    boolean _status = mRemote.transact(TRANSACTION_samCardSendAPDU_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardSendAPDU_Api(ID, _sendApduBuff);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Two bytes, ID then ucComSpeed, go out in that order, and a single int comes back.
             */
            @Override
            public int samCardSetComSpeed_Api(byte ID, byte ucComSpeed) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ID);
                    _data.writeByte(ucComSpeed);
                    boolean _status = mRemote.transact(TRANSACTION_samCardSetComSpeed_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().samCardSetComSpeed_Api(ID, ucComSpeed);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the payload array and returns the server's int status. The caller's array is
             * not read back, so changes the server makes to its copy never reach the caller.
             */
            @Override
            public int sendDataMDBMaster2Mode_Api(byte[] data) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    boolean _status = mRemote.transact(TRANSACTION_sendDataMDBMaster2Mode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().sendDataMDBMaster2Mode_Api(data);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 35, with the same byte-array-in, int-out layout as sendDataMDBMaster2Mode_Api.
             */
            @Override
            public int sendDataMDBMasterMode_Api(byte[] data) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    boolean _status = mRemote.transact(TRANSACTION_sendDataMDBMasterMode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().sendDataMDBMasterMode_Api(data);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 36. The array is serialized at writeByteArray time, so the caller may reuse it
             * once this returns.
             */
            @Override
            public int sendDataMDBSlaveMode_Api(byte[] data) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    boolean _status = mRemote.transact(TRANSACTION_sendDataMDBSlaveMode_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().sendDataMDBSlaveMode_Api(data);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * OutputValue crosses as one byte and the reply is one int. No value check happens on
             * this side.
             */
            @Override
            public int setGPIOOutput1State_Api(byte OutputValue) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(OutputValue);
                    boolean _status = mRemote.transact(TRANSACTION_setGPIOOutput1State_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setGPIOOutput1State_Api(OutputValue);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 38, identical in layout to setGPIOOutput1State_Api.
             */
            @Override
            public int setGPIOOutput2State_Api(byte OutputValue) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(OutputValue);
                    boolean _status = mRemote.transact(TRANSACTION_setGPIOOutput2State_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setGPIOOutput2State_Api(OutputValue);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 39, with no arguments and an int status reply.
             */
            @Override
            public int setICLEDAlwaysOn_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_setICLEDAlwaysOn_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setICLEDAlwaysOn_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 40. Only the token is written, and one int is read back.
             */
            @Override
            public int setICLEDFlashes_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_setICLEDFlashes_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setICLEDFlashes_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 41, the third of the ICLED calls, with the same int-reply layout.
             */
            @Override
            public int setICLEDTurnOff_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_setICLEDTurnOff_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setICLEDTurnOff_Api();
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the threshold as a full int with no range check here. The serving side
             * decides what values it accepts.
             */
            @Override
            public int setLightSensorThreshold_Api(int threshold) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(threshold);
                    boolean _status = mRemote.transact(TRANSACTION_setLightSensorThreshold_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setLightSensorThreshold_Api(threshold);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 43, with the same single-int request and int reply as
             * setLightSensorThreshold_Api.
             */
            @Override
            public int setProximitySensorThreshold_Api(int threshold) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(threshold);
                    boolean _status = mRemote.transact(TRANSACTION_setProximitySensorThreshold_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().setProximitySensorThreshold_Api(threshold);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends timeout as an int and returns a byte array. Because the call is synchronous,
             * the caller's thread stays blocked for the whole of the implementation's work.
             * Nothing in the Proxy enforces the timeout value; it is only passed through.
             */
            @Override
            public byte[] startScan_Api(int timeout) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    boolean _status = mRemote.transact(TRANSACTION_startScan_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        _result = getDefaultImpl().startScan_Api(timeout);
                        return _result;
                    }
                    else
                    {
                        _reply.readException();
                        _result = _reply.createByteArray();
                        return _result;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Carries no listener argument; only the token is sent. Which registration is removed
             * is decided entirely by the serving side.
             */
            @Override
            public void unregisterUptSensorOnChangListener_Api() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_unregisterUptSensorOnChangListener_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().unregisterUptSensorOnChangListener_Api();
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the path as a String, not the file's contents. The serving side receives the
             * same text and resolves it under its own file access.
             */
            @Override
            public void updateFw_Api(String filePath) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    boolean _status = mRemote.transact(TRANSACTION_updateFw_Api, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().updateFw_Api(filePath);
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 47, void, with no arguments. Its reply, like the other void calls, holds only
             * the exception marker.
             */
            @Override
            public void closeUpt() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_closeUpt, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().closeUpt();
                        return;
                    }
                    else
                    {
                        _reply.readException();
                        return;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Each signature below must match what Stub.onTransact reads and what Proxy writes. Changing a
     * parameter type or order means changing the matching case and Proxy method together.
     */
    void clearMDBMaster2DataBuffer_Api() throws RemoteException;

    void clearMDBMasterDataBuffer_Api() throws RemoteException;

    void clearMDBSlaveDataBuffer_Api() throws RemoteException;

    int closeCamera_Api() throws RemoteException;

    int closeMDBMaster2Mode_Api() throws RemoteException;

    int closeMDBMasterMode_Api() throws RemoteException;

    int closeMDBSlaveMode_Api() throws RemoteException;

    void closeUpt() throws RemoteException;

    String getBootVersion_Api() throws RemoteException;

    int getConnectedState_Api() throws RemoteException;

    String getConnectedUptName_Api() throws RemoteException;

    int getGPIOInput1State_Api() throws RemoteException;

    int getGPIOInput2State_Api() throws RemoteException;

    String getSn_Api() throws RemoteException;

    String getVosVersion_Api() throws RemoteException;

    void initUpt_Api() throws RemoteException;

    int openCamera_Api(boolean enable) throws RemoteException;

    int openMDBMaster2Mode_Api() throws RemoteException;

    int openMDBMasterMode_Api() throws RemoteException;

    int openMDBSlaveMode() throws RemoteException;

    byte[] readMDBMaster2Data_Api() throws RemoteException;

    byte[] readMDBMasterData_Api() throws RemoteException;

    byte[] readMDBSlaveData_Api() throws RemoteException;

    /**
     * Any implementation may be passed. Across processes only its binder is used, so an object
     * whose asBinder returns null cannot receive callbacks remotely.
     */
    void registerUptSensorOnChangListener_Api(OnUptSensorOnChangListener listener) throws RemoteException;

    int samCardClose_Api(byte ID) throws RemoteException;

    int samCardEnableAutoReply_Api(byte ID, boolean bEnable) throws RemoteException;

    int samCardGetMaxNum_Api() throws RemoteException;

    int samCardOpen_Api(byte ID) throws RemoteException;

    int samCardPowerOff_Api(byte ID) throws RemoteException;

    byte[] samCardPowerOn_Api(byte ID) throws RemoteException;

    int samCardRelease_Api(byte ID) throws RemoteException;

    byte[] samCardReset_Api(byte ID, byte ucVoltageVcc) throws RemoteException;

    /**
     * The buffer is sent whole. The result is whatever byte array the implementation returns, and
     * may be null.
     */
    byte[] samCardSendAPDU_Api(byte ID, byte[] _sendApduBuff) throws RemoteException;

    int samCardSetComSpeed_Api(byte ID, byte ucComSpeed) throws RemoteException;

    int sendDataMDBMaster2Mode_Api(byte[] data) throws RemoteException;

    int sendDataMDBMasterMode_Api(byte[] data) throws RemoteException;

    int sendDataMDBSlaveMode_Api(byte[] data) throws RemoteException;

    int setGPIOOutput1State_Api(byte OutputValue) throws RemoteException;

    int setGPIOOutput2State_Api(byte OutputValue) throws RemoteException;

    int setICLEDAlwaysOn_Api() throws RemoteException;

    int setICLEDFlashes_Api() throws RemoteException;

    int setICLEDTurnOff_Api() throws RemoteException;

    int setLightSensorThreshold_Api(int threshold) throws RemoteException;

    int setProximitySensorThreshold_Api(int threshold) throws RemoteException;

    byte[] startScan_Api(int timeout) throws RemoteException;

    void unregisterUptSensorOnChangListener_Api() throws RemoteException;

    void updateFw_Api(String filePath) throws RemoteException;

    /**
     * Implementation that does nothing. Void methods return at once, int methods return 0, and
     * String and byte[] methods return null. Once installed with setDefaultImpl, these values are
     * what callers get whenever a remote transaction is reported as unhandled.
     */
    class Default implements UptHandler
    {
        @Override
        public void initUpt_Api() throws RemoteException
        {

        }

        @Override
        public void clearMDBMaster2DataBuffer_Api() throws RemoteException
        {

        }

        @Override
        public void clearMDBMasterDataBuffer_Api() throws RemoteException
        {

        }

        @Override
        public void clearMDBSlaveDataBuffer_Api() throws RemoteException
        {

        }

        /**
         * Returns 0 without touching any state. A caller on the fallback path sees 0 as the
         * status.
         */
        @Override
        public int closeCamera_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int closeMDBMaster2Mode_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int closeMDBMasterMode_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int closeMDBSlaveMode_Api() throws RemoteException
        {
            return 0;
        }

        /**
         * Returns null, so code that uses a fallback String result must handle null.
         */
        @Override
        public String getBootVersion_Api() throws RemoteException
        {
            return null;
        }

        @Override
        public int getGPIOInput1State_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int getGPIOInput2State_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int getConnectedState_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public String getConnectedUptName_Api() throws RemoteException
        {
            return null;
        }

        @Override
        public String getSn_Api() throws RemoteException
        {
            return null;
        }

        @Override
        public String getVosVersion_Api() throws RemoteException
        {
            return null;
        }

        /**
         * Ignores enable and returns 0.
         */
        @Override
        public int openCamera_Api(boolean enable) throws RemoteException
        {
            return 0;
        }

        @Override
        public int openMDBMaster2Mode_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int openMDBMasterMode_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int openMDBSlaveMode() throws RemoteException
        {
            return 0;
        }

        @Override
        public byte[] readMDBMaster2Data_Api() throws RemoteException
        {
            return null;
        }

        @Override
        public byte[] readMDBMasterData_Api() throws RemoteException
        {
            return null;
        }

        @Override
        public byte[] readMDBSlaveData_Api() throws RemoteException
        {
            return null;
        }

        /**
         * Discards the listener, so no sensor callbacks ever arrive through this implementation.
         */
        @Override
        public void registerUptSensorOnChangListener_Api(OnUptSensorOnChangListener listener) throws RemoteException
        {

        }

        @Override
        public int samCardClose_Api(byte ID) throws RemoteException
        {
            return 0;
        }

        @Override
        public int samCardEnableAutoReply_Api(byte ID, boolean bEnable) throws RemoteException
        {
            return 0;
        }

        @Override
        public int samCardGetMaxNum_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int samCardOpen_Api(byte ID) throws RemoteException
        {
            return 0;
        }

        @Override
        public int samCardPowerOff_Api(byte ID) throws RemoteException
        {
            return 0;
        }

        /**
         * Returns null instead of an array. Callers that index into the result must check for null
         * first.
         */
        @Override
        public byte[] samCardPowerOn_Api(byte ID) throws RemoteException
        {
            return null;
        }

        @Override
        public int samCardRelease_Api(byte ID) throws RemoteException
        {
            return 0;
        }

        @Override
        public byte[] samCardReset_Api(byte ID, byte ucVoltageVcc) throws RemoteException
        {
            return null;
        }

        /**
         * Neither the ID nor the buffer is used, and the result is null.
         */
        @Override
        public byte[] samCardSendAPDU_Api(byte ID, byte[] _sendApduBuff) throws RemoteException
        {
            return null;
        }

        @Override
        public int samCardSetComSpeed_Api(byte ID, byte ucComSpeed) throws RemoteException
        {
            return 0;
        }

        @Override
        public int sendDataMDBMaster2Mode_Api(byte[] data) throws RemoteException
        {
            return 0;
        }

        @Override
        public int sendDataMDBMasterMode_Api(byte[] data) throws RemoteException
        {
            return 0;
        }

        @Override
        public int sendDataMDBSlaveMode_Api(byte[] data) throws RemoteException
        {
            return 0;
        }

        @Override
        public int setGPIOOutput1State_Api(byte OutputValue) throws RemoteException
        {
            return 0;
        }

        @Override
        public int setGPIOOutput2State_Api(byte OutputValue) throws RemoteException
        {
            return 0;
        }

        @Override
        public int setICLEDAlwaysOn_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int setICLEDFlashes_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int setICLEDTurnOff_Api() throws RemoteException
        {
            return 0;
        }

        @Override
        public int setLightSensorThreshold_Api(int threshold) throws RemoteException
        {
            return 0;
        }

        @Override
        public int setProximitySensorThreshold_Api(int threshold) throws RemoteException
        {
            return 0;
        }

        /**
         * Returns null immediately and does not use timeout, so no time is spent waiting.
         */
        @Override
        public byte[] startScan_Api(int timeout) throws RemoteException
        {
            return null;
        }

        @Override
        public void unregisterUptSensorOnChangListener_Api() throws RemoteException
        {

        }

        /**
         * Ignores filePath and performs no update.
         */
        @Override
        public void updateFw_Api(String filePath) throws RemoteException
        {

        }

        @Override
        public void closeUpt() throws RemoteException
        {

        }

        /**
         * No binder backs this object. Writing it into a Parcel with writeStrongBinder therefore
         * sends null, and asInterface cannot wrap it.
         */
        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }
}
