/*
 * Opens a TCP connection to a fixed address and port and offers its socket streams as a byte
 * transport. The public constructor checks the address and port, and init loads the timeouts from
 * Config. open connects in non-blocking mode and polls until the connection completes or
 * connectTimeOut runs out. It then switches the channel to blocking with a read timeout and keeps
 * its streams. read and write use those streams, close and destroy shut the channel, and the error
 * field records the last outcome.
 */
package ru.galtatra.communication.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

import org.spongycastle.asn1.cmc.a_2;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.utils.Utils;

public class TcpClient implements ICommunication {
    /**
     * Used in milliseconds, both as the pause between connect polls and as the socket read timeout
     * set after connecting.
     */
    private static int     delaySec = 1000;

    ErrorCommunication error = ErrorCommunication.NO_INIT;

    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;
    private SocketChannel mSocketChannel = null;

    private String terminalIPAddress = null;
    private int terminalIPPort = 0;
    private String logName = "TCPIP ";

    private boolean support = true;
    private String  addErrDescription = "";
    private boolean init = false;
    private boolean open = false;

    private int connectTimeOut = 30;
    private int receiveTimeOut = 30;

    private DeviceType mDeviceType = DeviceType.TCPIPTYPE;

    private TcpClient()
    {
        a_2.v(new StringBuilder(), logName, "Create TCPIP connection");
    }

    public TcpClient(String terminalIPAddress, int terminalIPPort) {
        this();
        // Rejects a null or empty address and any port outside 1 to 65535, logging the values
        // before throwing IllegalArgumentException.
        if ( terminalIPAddress == null || terminalIPAddress.isEmpty() || terminalIPPort <= 0 || terminalIPPort > 0xffff ) {
            Utils.logError(logName + "Network error. IP address is " + terminalIPAddress + " port is " + terminalIPPort);
            throw new IllegalArgumentException("Network error. IP address is " + terminalIPAddress + " port is " + terminalIPPort);
        }
        this.terminalIPAddress = terminalIPAddress;
        this.terminalIPPort = terminalIPPort;
    }

    @Override
    public boolean open()
    {
        a_2.v(new StringBuilder(), logName, "open");
        ErrorCommunication err = ErrorCommunication.ERR_OPEN;
        // Without init the result is NO_INIT, but error is only written when init is set, so the
        // field keeps its earlier value.
        if(!init) {
            err = ErrorCommunication.NO_INIT;
        } else if ( terminalIPAddress == null || terminalIPPort == 0 ) {
            Utils.logError(logName + "IP address is " + terminalIPAddress + " IP port is " + terminalIPPort);
        } else {
            try {
                mSocketChannel = SocketChannel.open();
                // Non-blocking mode lets connect return at once, so the loop below can bound the
                // wait instead of blocking in connect.
                mSocketChannel.configureBlocking(false);
                mSocketChannel.connect(new InetSocketAddress(terminalIPAddress, terminalIPPort));
                Utils.logDebug(logName + "connect to " + terminalIPAddress + ":" + terminalIPPort);
                // poll the non-blocking connect once per delaySec until connectTimeOut runs out
                int timeLeft = connectTimeOut;
                while (!mSocketChannel.finishConnect()) {
                    try {
                        // connectTimeOut counts down in whole delaySec steps. For example, a value
                        // of 30 gives about 30 one-second waits before giving up. The count starts
                        // again from the field on each call.
                        if (--timeLeft < 0 )
                        {
                            // With connectTimeOut 0 the first pending poll already takes this
                            // branch, with no sleep; the channel is closed and nulled before the
                            // break so the check after the loop sees the failure.
                            try { mSocketChannel.close(); mSocketChannel = null; break; } catch (Exception e) {}
                        }
                        Thread.sleep(delaySec);
                    } catch (InterruptedException e) {
                        // An interrupt closes the channel and leaves the loop; if that close
                        // throws, the loop goes on polling instead.
                        Utils.logDebug(logName + "Wait connect error " + e.getMessage());
                        try {
                            mSocketChannel.close();
                            mSocketChannel = null;
                         } catch (Exception e1) {
                            Utils.logDebug(logName + "mSocketChannel.close error " + e1.getMessage());
                            continue;
                        }
                        break;
                    }
                }
                if ( mSocketChannel != null ) {
                    Utils.logDebug(logName + "mSocketChannel next");
                    // Stream reads on a channel's socket throw IllegalBlockingModeException in
                    // non-blocking mode, so blocking is turned back on before the streams are
                    // taken, and each read is limited by the delaySec timeout.
                    mSocketChannel.configureBlocking(true);
                    mSocketChannel.socket().setSoTimeout(delaySec);
                    mInputStream = mSocketChannel.socket().getInputStream();
                    mOutputStream = mSocketChannel.socket().getOutputStream();
                    err = ErrorCommunication.OK;
                    open = true;
                }
            } catch (Throwable e) {
                // Any failure, including an unresolvable address, closes the channel and clears
                // the streams; err stays ERR_OPEN and open is not set.
                Utils.logDebug(logName + "connect error " + e.getMessage());
                if ( mSocketChannel != null ) {
                    try { mSocketChannel.close(); } catch (Exception e1) {}
                }
                mSocketChannel = null;
                mInputStream = null;
                mOutputStream = null;
            }
        }
        if ( init ) error = err;
        if ( err != ErrorCommunication.OK ) a_2.v(new StringBuilder(), logName, "open error");
        return open;
    }

    @Override
    public int read(byte[] ob)
    {
        int r = 0;
        if( ob != null && ob.length > 0 ) {
            try {
                // Blocks until data arrives, the stream ends with -1 or the read timeout from open
                // expires; the timeout comes as an IOException, so it returns -1 with ERR_READ
                // rather than 0.
                r = mInputStream.read(ob);
            } catch (IOException e) {
                r = -1;
                error = ErrorCommunication.ERR_READ;
            }
        }
        return r;
    }

    @Override
    public boolean close() {
        a_2.v(new StringBuilder(), logName, "close");
        // The result is always true, and the fields are cleared in finally even when the channel
        // close throws.
        open = false;
        if( mSocketChannel != null)  {
            try {
                mSocketChannel.close();
            } catch (IOException e) {
                Utils.logError(logName + "Socket Disconnect error " + e.getMessage());
            } finally {
                mSocketChannel = null;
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
    public int write(byte[] ib) {
        int r = 0;
        // Sends the whole array and reports its length, or -1 with ERR_WRITE on an IOException;
        // null or empty input returns 0.
        if( ib != null && ib.length > 0 ) {
            try {
                mOutputStream.write(ib);
                r = ib.length;
            } catch (IOException e) {
                r = -1;
                error = ErrorCommunication.ERR_WRITE;
            }
        }
        return r;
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
        // Only the first call reads the timeouts and sets error to OK; later calls return true
        // without touching either.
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
