/*
 * Lets client code obtain a set of hardware and service handlers from a remote service over
 * Android Binder. A service subclasses Stub and implements each getter; a client passes the
 * service's IBinder to Stub.asInterface. It gets back the Stub object itself when both run in one
 * process, or else a Proxy that marshals each call. Every Proxy getter writes the interface token,
 * sends a fixed transaction code and reads back one strong binder. Stub.onTransact checks that
 * token, calls the matching getter and replies with the handler's binder, which the Proxy rewraps
 * with that handler type's own Stub.asInterface. A process-wide fallback, set once through
 * setDefaultImpl, is consulted only when the remote transact returns false.
 */
package com.melmerio.appsdk.api.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.IRThermometer.IRThermometerHandler;
import com.melmerio.appsdk.api.NLDeviceScan.NLDeviceScanHandler;
import com.melmerio.appsdk.api.SerialPort.SerialPortHandler;
import com.melmerio.appsdk.api.authface.AuthFaceHandler;
import com.melmerio.appsdk.api.cards.At24cXXHandler;
import com.melmerio.appsdk.api.cards.At88scXXHandler;
import com.melmerio.appsdk.api.cards.ContactlessHandler;
import com.melmerio.appsdk.api.cards.DesfireHandler;
import com.melmerio.appsdk.api.cards.ICHandler;
import com.melmerio.appsdk.api.cards.MAGHandler;
import com.melmerio.appsdk.api.cards.MemCardHandler;
import com.melmerio.appsdk.api.cards.PICCHandler;
import com.melmerio.appsdk.api.cashboxdriver.CashBoxHandler;
import com.melmerio.appsdk.api.common.ApnHandler;
import com.melmerio.appsdk.api.common.CommHandler;
import com.melmerio.appsdk.api.devinform.DevinformHandler;
import com.melmerio.appsdk.api.finger.FingerHandler;
import com.melmerio.appsdk.api.fiscal.FiscalHandler;
import com.melmerio.appsdk.api.hsm.HsmHandler;
import com.melmerio.appsdk.api.idcard.IDCardHandler;
import com.melmerio.appsdk.api.lcd.LcdHandler;
import com.melmerio.appsdk.api.location.LocationHandler;
import com.melmerio.appsdk.api.numkeyboard.NumKeyBoardHandler;
import com.melmerio.appsdk.api.ped.PedHandler;
import com.melmerio.appsdk.api.printer.PrinterHandler;
import com.melmerio.appsdk.api.rs232.Rs232Handler;
import com.melmerio.appsdk.api.scan.ScanHandler;
import com.melmerio.appsdk.api.scanEx.ScanExHandler;
import com.melmerio.appsdk.api.sign.SignHandler;
import com.melmerio.appsdk.api.sm.SmHandler;
import com.melmerio.appsdk.api.system.SystemHandler;
import com.melmerio.appsdk.api.taxcontrol.TaxControlHandle;
import com.melmerio.appsdk.api.upt.UptHandler;
import com.melmerio.appsdk.api.wifiprobe.WIFIProbeHandler;

/**
 * Binder-facing contract with one getter per handler type; every getter may throw RemoteException
 * because the Proxy implementation performs a cross-process call. Transaction codes 1 to 34 follow
 * the order in which the getters are declared below.
 */
public interface SdkApiEngine extends IInterface {
    /**
     * Transaction code 1; when the implementation returns null, the stub writes a null binder in
     * its place.
     */
    ICHandler getIcHandler() throws RemoteException;

    /**
     * Transaction code 2; the remote caller receives this handler's binder, rewrapped as a
     * MAGHandler.
     */
    MAGHandler getMagHandler() throws RemoteException;

    /**
     * Transaction code 3; the result crosses the process boundary as a strong binder, not as a
     * copied object.
     */
    PICCHandler getPiccHandler() throws RemoteException;

    /**
     * Transaction code 4; a null return is carried to the caller as a null binder.
     */
    CommHandler getCommHandler() throws RemoteException;

    /**
     * Transaction code 5; the proxy rewraps the returned binder as an LcdHandler.
     */
    LcdHandler getLcdHandler() throws RemoteException;

    /**
     * Transaction code 6; the caller receives the handler's binder, or a null binder when none is
     * returned.
     */
    PedHandler getPedHandler() throws RemoteException;

    /**
     * Transaction code 7; the handler is passed by binder reference, so calls on it go back to
     * this service.
     */
    PrinterHandler getPrinterHandler() throws RemoteException;

    /**
     * Transaction code 8; the reply holds only the no-exception header and one binder.
     */
    Rs232Handler getRs232Handler() throws RemoteException;

    /**
     * Transaction code 9; a null result is delivered as a null binder.
     */
    SystemHandler getSystemHandler() throws RemoteException;

    /**
     * Transaction code 10; rewrapped on the client side by DevinformHandler.Stub.asInterface.
     */
    DevinformHandler getDevinformHandler() throws RemoteException;

    /**
     * Transaction code 11; distinct from getScanExHandler, which uses code 33.
     */
    ScanHandler getScanHandler() throws RemoteException;

    /**
     * Transaction code 12; the handler is returned as a binder reference.
     */
    HsmHandler getHsmHandler() throws RemoteException;

    /**
     * Transaction code 13; a null return arrives at the caller as a null binder.
     */
    SignHandler getSignHandler() throws RemoteException;

    /**
     * Transaction code 14; note the type and method end in Handle rather than Handler, and the
     * constant below keeps that name.
     */
    TaxControlHandle getTaxControlHandle() throws RemoteException;

    /**
     * Transaction code 15; sits just before getAt24cXXHandler in the numbering even though the
     * At24cXX constant is listed first below.
     */
    At88scXXHandler getAt88scXXHandler() throws RemoteException;

    /**
     * Transaction code 16; the result is rewrapped through At24cXXHandler.Stub.asInterface.
     */
    At24cXXHandler getAt24cXXHandler() throws RemoteException;

    /**
     * Transaction code 17; the handler crosses as a strong binder.
     */
    ApnHandler getApnHandler() throws RemoteException;

    /**
     * Transaction code 18; a null result is sent as a null binder.
     */
    SmHandler getSmHandler() throws RemoteException;

    /**
     * Transaction code 19; rewrapped on the client as a ContactlessHandler.
     */
    ContactlessHandler getContactlessHandler() throws RemoteException;

    /**
     * Transaction code 20; note the getter spells Wifi while the returned type spells WIFI.
     */
    WIFIProbeHandler getWifiProbeHandler() throws RemoteException;

    /**
     * Transaction code 21; the handler is passed by binder reference.
     */
    FingerHandler getFingerHandler() throws RemoteException;

    /**
     * Transaction code 22; a null return reaches the caller as a null binder.
     */
    LocationHandler getLocationHandler() throws RemoteException;

    /**
     * Transaction code 23; rewrapped through FiscalHandler.Stub.asInterface.
     */
    FiscalHandler getFiscalHandler() throws RemoteException;

    /**
     * Transaction code 24; the result crosses as a strong binder.
     */
    AuthFaceHandler getAuthFaceHandler() throws RemoteException;

    /**
     * Transaction code 25; a null return arrives as a null binder.
     */
    NumKeyBoardHandler getNumKeyBoardHandler() throws RemoteException;

    /**
     * Transaction code 26; rewrapped on the client as a DesfireHandler.
     */
    DesfireHandler getDesfireHandler() throws RemoteException;

    /**
     * Transaction code 27; the handler is passed by binder reference.
     */
    MemCardHandler getMemCardHandler() throws RemoteException;

    /**
     * Transaction code 28; a null result is sent as a null binder.
     */
    IRThermometerHandler getIRThermometerHandler() throws RemoteException;

    /**
     * Transaction code 29; rewrapped through IDCardHandler.Stub.asInterface.
     */
    IDCardHandler getIDCardHandler() throws RemoteException;

    /**
     * Transaction code 30; the handler crosses as a strong binder.
     */
    CashBoxHandler getCashBoxHandler() throws RemoteException;

    /**
     * Transaction code 31; a null return arrives at the caller as a null binder.
     */
    NLDeviceScanHandler getNLDeviceScanHandler() throws RemoteException;

    /**
     * Transaction code 32; rewrapped on the client as a SerialPortHandler.
     */
    SerialPortHandler getSerialPortHandler() throws RemoteException;

    /**
     * Transaction code 33; separate from getScanHandler at code 11.
     */
    ScanExHandler getScanExHandler() throws RemoteException;

    /**
     * Transaction code 34, the highest code in use; a new getter would need a new, unused code on
     * both sides.
     */
    UptHandler getUptHandler() throws RemoteException;

    /**
     * Server-side base: a Binder that decodes incoming transactions and routes them to the
     * abstract getters a subclass implements. It also hosts the static asInterface factory and the
     * default-implementation hooks used by Proxy.
     */
    abstract class Stub extends Binder implements SdkApiEngine {
        /**
         * Holds the same descriptor text that the methods below pass as a literal to
         * attachInterface, queryLocalInterface, enforceInterface and writeInterfaceToken; all of
         * these must stay identical or token checks fail.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.engine.SdkApiEngine";
        /**
         * Transaction codes shared by Proxy and onTransact. They are listed alphabetically, but
         * their values run 1 to 34 in declaration order. Changing a value breaks any client or
         * service built against the old numbering.
         */
        static final int TRANSACTION_getAt24cXXHandler = 16;
        static final int TRANSACTION_getAt88scXXHandler = 15;
        static final int TRANSACTION_getApnHandler = 17;
        static final int TRANSACTION_getAuthFaceHandler = 24;
        static final int TRANSACTION_getCashBoxHandler = 30;
        static final int TRANSACTION_getCommHandler = 4;
        static final int TRANSACTION_getContactlessHandler = 19;
        static final int TRANSACTION_getDesfireHandler = 26;
        static final int TRANSACTION_getDevinformHandler = 10;
        static final int TRANSACTION_getFingerHandler = 21;
        static final int TRANSACTION_getFiscalHandler = 23;
        static final int TRANSACTION_getHsmHandler = 12;
        static final int TRANSACTION_getIDCardHandler = 29;
        static final int TRANSACTION_getIRThermometerHandler = 28;
        static final int TRANSACTION_getIcHandler = 1;
        static final int TRANSACTION_getLcdHandler = 5;
        static final int TRANSACTION_getLocationHandler = 22;
        static final int TRANSACTION_getMagHandler = 2;
        static final int TRANSACTION_getMemCardHandler = 27;
        static final int TRANSACTION_getNLDeviceScanHandler = 31;
        static final int TRANSACTION_getNumKeyBoardHandler = 25;
        static final int TRANSACTION_getPedHandler = 6;
        static final int TRANSACTION_getPiccHandler = 3;
        static final int TRANSACTION_getPrinterHandler = 7;
        static final int TRANSACTION_getRs232Handler = 8;
        static final int TRANSACTION_getScanExHandler = 33;
        static final int TRANSACTION_getScanHandler = 11;
        static final int TRANSACTION_getSerialPortHandler = 32;
        static final int TRANSACTION_getSignHandler = 13;
        static final int TRANSACTION_getSmHandler = 18;
        static final int TRANSACTION_getSystemHandler = 9;
        static final int TRANSACTION_getTaxControlHandle = 14;
        static final int TRANSACTION_getUptHandler = 34;
        static final int TRANSACTION_getWifiProbeHandler = 20;

        /**
         * Registering this object under the descriptor is what lets queryLocalInterface in the
         * same process hand back this Stub, so asInterface can skip Parcel marshalling entirely.
         */
        public Stub() {
            attachInterface(this, "com.melmerio.appsdk.api.engine.SdkApiEngine");
        }

        /**
         * Turns a raw binder into an SdkApiEngine, preferring the local object and otherwise
         * wrapping the binder in a new Proxy on each call.
         */
        public static SdkApiEngine asInterface(IBinder iBinder) {
            // A null binder, for example from a service that has not connected yet, yields null
            // rather than a Proxy around nothing.
            if (iBinder == null) {
                return null;
            }
            // Succeeds only when the binder is a local Stub that attached itself under this exact
            // descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
            // The instanceof test guards against a local object registered under this descriptor
            // that does not implement SdkApiEngine; such a binder is still talked to through a
            // Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof SdkApiEngine)) {
                return new Proxy(iBinder);
            }
            return (SdkApiEngine) queryLocalInterface;
        }

        /**
         * Decodes one incoming call: the code selects the getter, the data parcel must start with
         * the interface token, and the reply receives a no-exception header followed by one
         * binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One reserved code is answered outside the switch by writing the descriptor string;
            // every other code goes through the switch.
            if (code != 1598968902) {
                // Shared by every case; it stays null unless the getter returned a handler, so a
                // missing handler is written as a null binder. Each case returns, so it is
                // assigned at most once per call.
                IBinder iBinder = null;
                switch (code) {
                    // The token check runs before the getter so a parcel sent for another
                    // interface is rejected without calling into the implementation.
                    // writeNoException must come before the binder because the proxy reads the
                    // header first.
                    case TRANSACTION_getIcHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        ICHandler icHandler = getIcHandler();
                        reply.writeNoException();
                        if (icHandler != null) {
                            iBinder = icHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 2 follows the same token check, header and binder layout as code 1.
                    case TRANSACTION_getMagHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        MAGHandler magHandler = getMagHandler();
                        reply.writeNoException();
                        if (magHandler != null) {
                            iBinder = magHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 3: token check, then the handler's binder or null after the
                    // no-exception header.
                    case TRANSACTION_getPiccHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        PICCHandler piccHandler = getPiccHandler();
                        reply.writeNoException();
                        if (piccHandler != null) {
                            iBinder = piccHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 4: same three-step reply layout as the other cases.
                    case TRANSACTION_getCommHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        CommHandler commHandler = getCommHandler();
                        reply.writeNoException();
                        if (commHandler != null) {
                            iBinder = commHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 5: the reply carries the no-exception header followed by the handler's
                    // binder.
                    case TRANSACTION_getLcdHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        LcdHandler lcdHandler = getLcdHandler();
                        reply.writeNoException();
                        if (lcdHandler != null) {
                            iBinder = lcdHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 6: rejected by the token check before getPedHandler runs if the token
                    // does not match.
                    case TRANSACTION_getPedHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        PedHandler pedHandler = getPedHandler();
                        reply.writeNoException();
                        if (pedHandler != null) {
                            iBinder = pedHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 7: a null handler is written as a null binder.
                    case TRANSACTION_getPrinterHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        PrinterHandler printerHandler = getPrinterHandler();
                        reply.writeNoException();
                        if (printerHandler != null) {
                            iBinder = printerHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 8: same layout as code 1.
                    case TRANSACTION_getRs232Handler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        Rs232Handler rs232Handler = getRs232Handler();
                        reply.writeNoException();
                        if (rs232Handler != null) {
                            iBinder = rs232Handler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 9: token check, header, then binder.
                    case TRANSACTION_getSystemHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        SystemHandler systemHandler = getSystemHandler();
                        reply.writeNoException();
                        if (systemHandler != null) {
                            iBinder = systemHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 10: same layout; the handler's asBinder is what crosses the boundary.
                    case TRANSACTION_getDevinformHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        DevinformHandler devinformHandler = getDevinformHandler();
                        reply.writeNoException();
                        if (devinformHandler != null) {
                            iBinder = devinformHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 11: same layout as the other cases.
                    case TRANSACTION_getScanHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        ScanHandler scanHandler = getScanHandler();
                        reply.writeNoException();
                        if (scanHandler != null) {
                            iBinder = scanHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 12: token check, header, then binder or null.
                    case TRANSACTION_getHsmHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        HsmHandler hsmHandler = getHsmHandler();
                        reply.writeNoException();
                        if (hsmHandler != null) {
                            iBinder = hsmHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 13: same layout as code 1.
                    case TRANSACTION_getSignHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        SignHandler signHandler = getSignHandler();
                        reply.writeNoException();
                        if (signHandler != null) {
                            iBinder = signHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 14: note the Handle spelling carried from the interface method.
                    case TRANSACTION_getTaxControlHandle:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        TaxControlHandle taxControlHandle = getTaxControlHandle();
                        reply.writeNoException();
                        if (taxControlHandle != null) {
                            iBinder = taxControlHandle.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 15: same layout as the other cases.
                    case TRANSACTION_getAt88scXXHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        At88scXXHandler at88ScXXHandler = getAt88scXXHandler();
                        reply.writeNoException();
                        if (at88ScXXHandler != null) {
                            iBinder = at88ScXXHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 16: token check, header, binder.
                    case TRANSACTION_getAt24cXXHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        At24cXXHandler at24cXXHandler = getAt24cXXHandler();
                        reply.writeNoException();
                        if (at24cXXHandler != null) {
                            iBinder = at24cXXHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 17: same layout as code 1.
                    case TRANSACTION_getApnHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        ApnHandler apnHandler = getApnHandler();
                        reply.writeNoException();
                        if (apnHandler != null) {
                            iBinder = apnHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 18: a null handler becomes a null binder in the reply.
                    case TRANSACTION_getSmHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        SmHandler smHandler = getSmHandler();
                        reply.writeNoException();
                        if (smHandler != null) {
                            iBinder = smHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 19: same layout as the other cases.
                    case TRANSACTION_getContactlessHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        ContactlessHandler contactlessHandler = getContactlessHandler();
                        reply.writeNoException();
                        if (contactlessHandler != null) {
                            iBinder = contactlessHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 20: token check, header, binder.
                    case TRANSACTION_getWifiProbeHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        WIFIProbeHandler wifiProbeHandler = getWifiProbeHandler();
                        reply.writeNoException();
                        if (wifiProbeHandler != null) {
                            iBinder = wifiProbeHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 21: same layout as code 1.
                    case TRANSACTION_getFingerHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        FingerHandler fingerHandler = getFingerHandler();
                        reply.writeNoException();
                        if (fingerHandler != null) {
                            iBinder = fingerHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 22: token check, header, then binder or null.
                    case TRANSACTION_getLocationHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        LocationHandler locationHandler = getLocationHandler();
                        reply.writeNoException();
                        if (locationHandler != null) {
                            iBinder = locationHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 23: same layout as the other cases.
                    case TRANSACTION_getFiscalHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        FiscalHandler fiscalHandler = getFiscalHandler();
                        reply.writeNoException();
                        if (fiscalHandler != null) {
                            iBinder = fiscalHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 24: token check, header, binder.
                    case TRANSACTION_getAuthFaceHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        AuthFaceHandler authFaceHandler = getAuthFaceHandler();
                        reply.writeNoException();
                        if (authFaceHandler != null) {
                            iBinder = authFaceHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 25: same layout as code 1.
                    case TRANSACTION_getNumKeyBoardHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        NumKeyBoardHandler numKeyBoardHandler = getNumKeyBoardHandler();
                        reply.writeNoException();
                        if (numKeyBoardHandler != null) {
                            iBinder = numKeyBoardHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 26: a null handler is written as a null binder.
                    case TRANSACTION_getDesfireHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        DesfireHandler desfireHandler = getDesfireHandler();
                        reply.writeNoException();
                        if (desfireHandler != null) {
                            iBinder = desfireHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 27: same layout as the other cases.
                    case TRANSACTION_getMemCardHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        MemCardHandler memCardHandler = getMemCardHandler();
                        reply.writeNoException();
                        if (memCardHandler != null) {
                            iBinder = memCardHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 28: token check, header, binder.
                    case TRANSACTION_getIRThermometerHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        IRThermometerHandler irThermometerHandler = getIRThermometerHandler();
                        reply.writeNoException();
                        if (irThermometerHandler != null) {
                            iBinder = irThermometerHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 29: same layout as code 1.
                    case TRANSACTION_getIDCardHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        IDCardHandler idCardHandler = getIDCardHandler();
                        reply.writeNoException();
                        if (idCardHandler != null) {
                            iBinder = idCardHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 30: token check, header, then binder or null.
                    case TRANSACTION_getCashBoxHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        CashBoxHandler cashBoxHandler = getCashBoxHandler();
                        reply.writeNoException();
                        if (cashBoxHandler != null) {
                            iBinder = cashBoxHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 31: same layout as the other cases.
                    case TRANSACTION_getNLDeviceScanHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        NLDeviceScanHandler nLDeviceScanHandler = getNLDeviceScanHandler();
                        reply.writeNoException();
                        if (nLDeviceScanHandler != null) {
                            iBinder = nLDeviceScanHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 32: token check, header, binder.
                    case TRANSACTION_getSerialPortHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        SerialPortHandler serialPortHandler = getSerialPortHandler();
                        reply.writeNoException();
                        if (serialPortHandler != null) {
                            iBinder = serialPortHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 33: same layout as code 1.
                    case TRANSACTION_getScanExHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        ScanExHandler scanExHandler = getScanExHandler();
                        reply.writeNoException();
                        if (scanExHandler != null) {
                            iBinder = scanExHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Code 34, the last assigned code; a new getter would need its own case here
                    // matching a new Proxy method.
                    case TRANSACTION_getUptHandler:
                        data.enforceInterface("com.melmerio.appsdk.api.engine.SdkApiEngine");
                        UptHandler uptHandler = getUptHandler();
                        reply.writeNoException();
                        if (uptHandler != null) {
                            iBinder = uptHandler.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    // Codes outside 1 to 34 go to Binder's own handling, which is where unknown
                    // transactions end up.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Only the descriptor is written, with no exception header, and the call reports it
            // was handled.
            reply.writeString("com.melmerio.appsdk.api.engine.SdkApiEngine");
            return true;
        }

        /**
         * The Stub is itself the Binder, so it returns itself; this is also what the handlers'
         * asBinder calls in the switch rely on for local Stub-based handlers.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation used when the service lives in another process. Each getter
         * builds a request parcel, transacts synchronously with flags 0, and decodes the reply
         * into the handler type's interface.
         */
        public static class Proxy implements SdkApiEngine {
            /**
             * Process-wide fallback shared by every Proxy instance; it is written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static SdkApiEngine sDefaultImpl;
            /**
             * The remote binder every transact goes to; set once in the constructor.
             */
            private IBinder mRemote;

            /**
             * No check is made here; asInterface only constructs a Proxy for a non-null binder.
             */
            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the remote binder rather than this Proxy, so passing the engine on to
             * another call sends the original service reference.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor text the Stub checks with enforceInterface.
             */
            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.engine.SdkApiEngine";
            }

            /**
             * Round trip for code 1. If transact returns true, or returns false with no default
             * set, the reply is decoded; only a false return with a default set delegates locally.
             * Example: transact true gives the reply binder rewrapped as an ICHandler, while
             * transact false with a default set calls that default's getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public ICHandler getIcHandler() throws RemoteException {
                // Both parcels come from the pool and must be returned in the finally block
                // whatever path exits the method.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first because onTransact's enforceInterface reads
                    // it before anything else.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    // Because of the OR, a default implementation is consulted only when transact
                    // returns false.
                    if (this.mRemote.transact(Stub.TRANSACTION_getIcHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the remote side recorded in the reply header;
                        // otherwise it moves past the header to the binder.
                        reply.readException();
                        return ICHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    // Reached only when transact returned false and a default implementation is
                    // installed.
                    return Stub.getDefaultImpl().getIcHandler();
                } finally {
                    // Runs after the return value is built, so recycling never disturbs the binder
                    // already read.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 round trip; the reply binder goes through MAGHandler.Stub.asInterface, and
             * the fallback calls the default's getMagHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public MAGHandler getMagHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getMagHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return MAGHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getMagHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 round trip with the same token, transact, header-check and recycle steps as
             * getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public PICCHandler getPiccHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getPiccHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return PICCHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getPiccHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4 round trip; the default implementation is used only if transact returns
             * false.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public CommHandler getCommHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getCommHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return CommHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getCommHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5 round trip; a remote exception surfaces through readException before any
             * binder is read.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public LcdHandler getLcdHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getLcdHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return LcdHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getLcdHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 round trip; the rewrap happens through PedHandler.Stub.asInterface.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public PedHandler getPedHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getPedHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return PedHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getPedHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7 round trip; parcels are recycled in finally on every exit path.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public PrinterHandler getPrinterHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getPrinterHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return PrinterHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getPrinterHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public Rs232Handler getRs232Handler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getRs232Handler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return Rs232Handler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getRs232Handler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9 round trip; falls back to the default's getSystemHandler only on a false
             * transact.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public SystemHandler getSystemHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getSystemHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return SystemHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getSystemHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10 round trip; the reply binder is rewrapped as a DevinformHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public DevinformHandler getDevinformHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getDevinformHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return DevinformHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getDevinformHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public ScanHandler getScanHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getScanHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return ScanHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getScanHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12 round trip; readException runs before the binder is read.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public HsmHandler getHsmHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getHsmHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return HsmHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getHsmHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 round trip; parcels are recycled in finally.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public SignHandler getSignHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getSignHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return SignHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getSignHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14 round trip, using the Handle-spelled constant and type.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public TaxControlHandle getTaxControlHandle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getTaxControlHandle, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return TaxControlHandle.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getTaxControlHandle();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15 round trip; the fallback calls the default's getAt88scXXHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public At88scXXHandler getAt88scXXHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getAt88scXXHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return At88scXXHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getAt88scXXHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public At24cXXHandler getAt24cXXHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getAt24cXXHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return At24cXXHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getAt24cXXHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17 round trip; rewrapped through ApnHandler.Stub.asInterface.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public ApnHandler getApnHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getApnHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return ApnHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getApnHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18 round trip; the default is consulted only when transact returns false.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public SmHandler getSmHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getSmHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return SmHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getSmHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public ContactlessHandler getContactlessHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getContactlessHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return ContactlessHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getContactlessHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20 round trip; rewrapped through WIFIProbeHandler.Stub.asInterface.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public WIFIProbeHandler getWifiProbeHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getWifiProbeHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return WIFIProbeHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getWifiProbeHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21 round trip; parcels are recycled in finally.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public FingerHandler getFingerHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getFingerHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return FingerHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getFingerHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public LocationHandler getLocationHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getLocationHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return LocationHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getLocationHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23 round trip; readException runs before the binder is read.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public FiscalHandler getFiscalHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getFiscalHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return FiscalHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getFiscalHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24 round trip; the fallback calls the default's getAuthFaceHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public AuthFaceHandler getAuthFaceHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getAuthFaceHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return AuthFaceHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getAuthFaceHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public NumKeyBoardHandler getNumKeyBoardHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getNumKeyBoardHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return NumKeyBoardHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getNumKeyBoardHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26 round trip; rewrapped through DesfireHandler.Stub.asInterface.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public DesfireHandler getDesfireHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getDesfireHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return DesfireHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getDesfireHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27 round trip; the default is consulted only on a false transact.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public MemCardHandler getMemCardHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getMemCardHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return MemCardHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getMemCardHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public IRThermometerHandler getIRThermometerHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getIRThermometerHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IRThermometerHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getIRThermometerHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29 round trip; parcels are recycled in finally.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public IDCardHandler getIDCardHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getIDCardHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IDCardHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getIDCardHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30 round trip; rewrapped through CashBoxHandler.Stub.asInterface.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public CashBoxHandler getCashBoxHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getCashBoxHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return CashBoxHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getCashBoxHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31 round trip, same steps as getIcHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public NLDeviceScanHandler getNLDeviceScanHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getNLDeviceScanHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return NLDeviceScanHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getNLDeviceScanHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32 round trip; readException runs before the binder is read.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public SerialPortHandler getSerialPortHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getSerialPortHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return SerialPortHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getSerialPortHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33 round trip; the fallback calls the default's getScanExHandler.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public ScanExHandler getScanExHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getScanExHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return ScanExHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getScanExHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34 round trip, same steps as getIcHandler; a new getter would need a matching
             * Proxy method, constant and onTransact case.
             */
            @Override // com.melmerio.appsdk.api.engine.SdkApiEngine
            public UptHandler getUptHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.engine.SdkApiEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getUptHandler, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return UptHandler.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getUptHandler();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null until setDefaultImpl has succeeded once.
         */
        public static SdkApiEngine getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Write-once: the first non-null argument is stored and later calls return false. Example:
         * setDefaultImpl(a) returns true, then setDefaultImpl(b) returns false and a stays in
         * place; setDefaultImpl(null) always returns false.
         */
        public static boolean setDefaultImpl(SdkApiEngine sDefaultImpl) {
            if (Proxy.sDefaultImpl != null || sDefaultImpl == null) {
                return false;
            }
            Proxy.sDefaultImpl = sDefaultImpl;
            return true;
        }
    }

    /**
     * Implementation in which every getter returns null and no binder backs the object; the member
     * order here is alphabetical, which does not matter because only transaction codes travel on
     * the wire.
     */
    class Default implements SdkApiEngine {
        /**
         * No binder stands behind this object, so it cannot be reached through Stub.asInterface.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Code 17 counterpart; always null.
         */
        @Override
        public ApnHandler getApnHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 16 counterpart; always null.
         */
        @Override
        public At24cXXHandler getAt24cXXHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 15 counterpart; always null.
         */
        @Override
        public At88scXXHandler getAt88scXXHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 24 counterpart; always null.
         */
        @Override
        public AuthFaceHandler getAuthFaceHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 30 counterpart; always null.
         */
        @Override
        public CashBoxHandler getCashBoxHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 4 counterpart; always null.
         */
        @Override
        public CommHandler getCommHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 19 counterpart; always null.
         */
        @Override
        public ContactlessHandler getContactlessHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 26 counterpart; always null.
         */
        @Override
        public DesfireHandler getDesfireHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 10 counterpart; always null.
         */
        @Override
        public DevinformHandler getDevinformHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 21 counterpart; always null.
         */
        @Override
        public FingerHandler getFingerHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 23 counterpart; always null.
         */
        @Override
        public FiscalHandler getFiscalHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 12 counterpart; always null.
         */
        @Override
        public HsmHandler getHsmHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 29 counterpart; always null.
         */
        @Override
        public IDCardHandler getIDCardHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 28 counterpart; always null.
         */
        @Override
        public IRThermometerHandler getIRThermometerHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 1 counterpart; always null.
         */
        @Override
        public ICHandler getIcHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 5 counterpart; always null.
         */
        @Override
        public LcdHandler getLcdHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 22 counterpart; always null.
         */
        @Override
        public LocationHandler getLocationHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 2 counterpart; always null.
         */
        @Override
        public MAGHandler getMagHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 27 counterpart; always null.
         */
        @Override
        public MemCardHandler getMemCardHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 31 counterpart; always null.
         */
        @Override
        public NLDeviceScanHandler getNLDeviceScanHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 25 counterpart; always null.
         */
        @Override
        public NumKeyBoardHandler getNumKeyBoardHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 6 counterpart; always null.
         */
        @Override
        public PedHandler getPedHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 3 counterpart; always null.
         */
        @Override
        public PICCHandler getPiccHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 7 counterpart; always null.
         */
        @Override
        public PrinterHandler getPrinterHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 8 counterpart; always null.
         */
        @Override
        public Rs232Handler getRs232Handler() throws RemoteException {
            return null;
        }

        /**
         * Code 33 counterpart; always null.
         */
        @Override
        public ScanExHandler getScanExHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 11 counterpart; always null.
         */
        @Override
        public ScanHandler getScanHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 32 counterpart; always null.
         */
        @Override
        public SerialPortHandler getSerialPortHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 13 counterpart; always null.
         */
        @Override
        public SignHandler getSignHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 18 counterpart; always null.
         */
        @Override
        public SmHandler getSmHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 9 counterpart; always null.
         */
        @Override
        public SystemHandler getSystemHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 14 counterpart; always null.
         */
        @Override
        public TaxControlHandle getTaxControlHandle() throws RemoteException {
            return null;
        }

        /**
         * Code 34 counterpart; always null.
         */
        @Override
        public UptHandler getUptHandler() throws RemoteException {
            return null;
        }

        /**
         * Code 20 counterpart; always null.
         */
        @Override
        public WIFIProbeHandler getWifiProbeHandler() throws RemoteException {
            return null;
        }
    }
}
