/*
 * Connects to a paired Bluetooth device, chosen by its exact name, over an RFCOMM socket and
 * offers the socket streams as a byte transport. Callers get an instance from getBluetooth and
 * call init, which loads the timeout settings and sets the status to OK. They then call open,
 * which searches the bonded devices and connects. read and write use the streams that open stored,
 * and close or destroy release them. The error field and addErrDescription hold the outcome of the
 * last step, and the open flag tracks the link.
 */
package ru.galtatra.communication.android;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import org.spongycastle.asn1.cmc.a_2;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.utils.Utils;

public class Bluetooth implements ICommunication {
    private static int delaySec = 1000;

    private String bluetoothName = null;

    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;

    private String logName = "Bluetooth ";

    private BluetoothSocket btSocket = null;

    private boolean support = true;
    /**
     * Starts as NO_INIT. init sets OK, open sets OK or ERR_OPEN, and a failed read or write sets
     * ERR_READ or ERR_WRITE.
     */
    private ErrorCommunication error = ErrorCommunication.NO_INIT;
    /**
     * Text for the last open failure, emptied when open succeeds and returned by
     * getErrorDescription.
     */
    private String addErrDescription = "";
    private boolean open = false;
    private boolean init = false;

    private int connectTimeOut = 30;
    private int receiveTimeOut = 30;

    private DeviceType mDeviceType = DeviceType.BLUETOOTHTYPE;

    /**
     * Returns null when the device has no Bluetooth adapter, otherwise a new instance whether or
     * not the adapter is enabled; the name check in the constructor can still throw.
     */
    static public Bluetooth getBluetooth(String bluetoothName) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            Utils.logDebug("checking BT adapter");
            btAdapter.isEnabled();
            return new Bluetooth(bluetoothName);
        }
        return null;
    }

    private Bluetooth(String bluetoothName) {

        if (bluetoothName == null || bluetoothName.isEmpty()) {
            throw new IllegalArgumentException("Bluetooth name is empty");
        }
        a_2.v(new StringBuilder(), logName, "Create Bluetooth connection");

        // The name is later compared with equals against each paired device name, so it must match
        // exactly, including case.
        this.bluetoothName = bluetoothName;
    }

    @Override
    public boolean open() {
        a_2.v(new StringBuilder(), logName, "open");
        ErrorCommunication err = ErrorCommunication.ERR_OPEN;

        // Without init nothing is attempted: the method returns the current open flag and leaves
        // error unchanged.
        if (init) {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter == null) {
                Utils.logError(logName + "bluetooth adapter not found");
                addErrDescription = "bluetooth adapter not found";
            } else if (!btAdapter.isEnabled()) {
                Utils.logError(logName + "bluetooth adapter disabled");
                addErrDescription = "bluetooth adapter disabled";
            } else {
                Set<BluetoothDevice> devices = btAdapter.getBondedDevices();
                boolean find = false;
                if (devices != null && devices.size() >= 1) {
                    // only the first paired device with the requested name is tried
                    for (BluetoothDevice btDev : devices) {
                        if (btDev.getBondState() == BluetoothDevice.BOND_BONDED
                                && bluetoothName.equals(btDev.getName())) {
                            find = true;
                            try {
                                // connect blocks until it succeeds or throws IOException; on
                                // failure the catch closes the socket and nulls it, which the
                                // btSocket check after the loop relies on.
                                btSocket = btDev.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                                btSocket.connect();
                                mInputStream = btSocket.getInputStream();
                                mOutputStream = btSocket.getOutputStream();
                            } catch (IOException ee) {
                                try {
                                    if (btSocket != null)
                                        btSocket.close();
                                } catch (IOException e) {
                                } finally {
                                    btSocket = null;
                                    mInputStream = null;
                                    mOutputStream = null;
                                }

                            } finally {
                                btAdapter.cancelDiscovery();
                            }
                            break;
                        }
                    }
                    // find separates the two failures: a matching paired device whose connect
                    // failed, versus no paired device with that name.
                    if (btSocket == null) {
                        if (find) {
                            Utils.logError(logName + "bluetooth connect error");
                            addErrDescription = "bluetooth connect error";
                        } else {
                            Utils.logError(logName + "bluetooth device not found");
                            addErrDescription = "bluetooth device not found";
                        }
                    } else {
                        Utils.logAdvanced("open");
                        addErrDescription = ""; err = ErrorCommunication.OK; open = true;
                    }
                }
                else {
                    Utils.logError(logName + "bluetooth not paired devices");
                    addErrDescription = "bluetooth not paired devices";
                }
            }
            // Stored only when init was set, so OK after success and ERR_OPEN on every failure
            // path.
            error = err;
        }
        return open;
    }

    @Override
    public int read(byte[] ob) {
        int r = 0;
        // A null or empty buffer returns 0 at once; otherwise the streams set by open must be
        // present, and they are null before open and after close.
        if (ob != null && ob.length > 0) {
            try {
                // Reads only what is already buffered, so the call does not wait for data; with
                // nothing available it returns 0 after a 100 ms pause, and the caller has to poll
                // again.
                if (mInputStream.available() > 0 ) {
                    r = mInputStream.read(ob);
                }
                if(r == 0)
                    Thread.sleep(100);
            } catch (IOException | InterruptedException e) {
                // An interrupted pause is reported the same way as an I/O failure, as -1 with
                // ERR_READ.
                error = ErrorCommunication.ERR_READ;
                r = -1;
            }
        }
        return r;
    }

    @Override
    public int write(byte[] ib) {
        int r = 0;
        // Writes the whole array in one call and reports its full length; a null or empty array
        // returns 0, and -1 means an IOException, with error set to ERR_WRITE.
        if (ib != null && ib.length > 0) {
            try {
                mOutputStream.write(ib);
                r = ib.length;
            } catch (IOException e) {
                error = ErrorCommunication.ERR_WRITE;
                r = -1;
            }
        }
        return r;
    }

    @Override
    public boolean close() {
        a_2.v(new StringBuilder(), logName, "close");
        // The flag drops first and the fields are nulled in finally, so the object counts as
        // closed even if the socket close throws; the result is always true.
        open = false;
        if ( btSocket != null ) {
            try {
                btSocket.close();
            } catch (IOException e) {
                Utils.logError(logName + "Socket Disconnect error " + e.getMessage());
            } finally {
                btSocket = null;
                mInputStream = null;
                mOutputStream = null;
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        close();
    }

    @Override
    public boolean isSupport() {
        return support;
    }

    @Override
    public DeviceType getDeviceType() { return mDeviceType; }

    @Override
    public ErrorCommunication getError() {
        return error;
    }

    @Override
    public String getErrorDescription() {
        return addErrDescription;
    }

    @Override
    public boolean init() {
        a_2.v(new StringBuilder(), logName, "init");
        // Only the first call loads CONNECT_TIMEOUT and RECEIVE_TIMEOUT from Config and sets error
        // to OK; later calls just return true.
        if (!init) {
            connectTimeOut = Config.GetParameter(PosExchange.ParameterId.CONNECT_TIMEOUT);
            receiveTimeOut = Config.GetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT);

            init = true;
            error = ErrorCommunication.OK;
        }
        return init;
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public void isSupport(boolean isSuport) {
        this.support = isSuport;
    }

    @Override
    public boolean isOpen() {
        return open;
    }
}
