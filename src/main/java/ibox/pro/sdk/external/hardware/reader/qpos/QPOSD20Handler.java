/*
 * Drives a QPOS reader over the local serial port in D20 trade mode, reusing the QPOSHandler flow
 * and adding an on-screen PIN pad. The constructor sets up the UART service and a background
 * handler thread. connect opens the port and disconnect closes it. When the reader asks for a PIN,
 * a dialog with shuffled digits opens and its key layout goes to the reader, and each later input
 * result comes back to that dialog.
 */
package ibox.pro.sdk.external.hardware.reader.qpos;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewTreeObserver;

import com.gardazo.xpos.QPOSService;

import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.ui.PinPadDialog;

import java.util.List;

public class QPOSD20Handler extends QPOSHandler {

    private PinPadDialog dlgPin;

    public QPOSD20Handler(Context mContext, ReaderListener listener) {
        this.pos = getService();
        this.pos.setD20Trade(true);
        this.pos.setContext(mContext);
        // Calls the parent directly because this class overrides setNoTup with an empty body, so
        // this is the only place the flag is set.
        super.setNoTup(true);
        this.mContext = mContext;
        final HandlerThread thread = new HandlerThread("ServiceStartArguments");
        thread.start();
        handler = new Handler(thread.getLooper());
        setListener(listener);
    }

    @Override
    public void connect() {
        pos.setDeviceAddress("/dev/ttyS1");
        pos.openUart();
    }

    @Override
    public void disconnect() {
        pos.closeUart();
    }

    @Override
    public boolean isConnected() {
        return super.isConnected();
    }

    @Override
    public QPOSService getService() {
        return QPOSService.getInstance(QPOSService.CommunicationMode.UART);
    }

    @Override
    public boolean isDSeries() {
        return true;
    }

    @Override
    public boolean isMultiInputSupported() {
        return true;
    }

    @Override
    public boolean isNFCSupported() {
        return true;
    }

    @Override
    public boolean isPinInputSupported() {
        return true;
    }

    @Override
    public boolean isUSBSupported() {
        return false;
    }

    @Override
    public boolean requestSignForEMV() {
        return true;
    }

    @Override
    public void onQposRequestPinResult(List<String> dataList, int offlineTime) {
        dlgPin = new PinPadDialog(getContext())
                .withDelButton()
                .randomizeNums();
        dlgPin.setCancelable(false);
        dlgPin.setCanceledOnTouchOutside(false);
        // Key positions exist only once the pad is laid out, so the layout is synced on the first
        // layout pass and the listener removes itself so it is sent once.
        dlgPin.getPinPadView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dlgPin.getPinPadView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pos.pinMapSync(dlgPin.getPinPadView().getD20LayoutKeys(), 30);
            }
        });
        dlgPin.show();
    }

    @Override
    public void onReturnGetPinInputResult(int num) {
        if (num >= 0)
            dlgPin.getPinPadView().setInput(num);
        else
            dlgPin.dismiss();
    }

    @Override
    public void setNoTup(boolean isNo) {
    }
}
