/*
 * Declares the reactive payment-terminal API: device and configuration setters, start, stop and
 * interrupt lifecycle calls, terminal operations that each return a Single of the result, and the
 * current state plus a stream of state changes.
 */
package payment.driver;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.multipos.State;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

public interface RxMultipos {
    boolean setBluetoothDevice(BluetoothDevice device);
    boolean setUsbDevice(UsbDevice device);
    List<UsbDevice> getUsbDevices();
    void setConfiguration(@Nullable Bundle extras);
    void start();
    void stop();
    void interrupt();
    Single<TransactionResponse> testConnection();
    Single<TransactionResponse> pay(BigDecimal amount);
    /**
     * Unlike the other operations, refund returns a raw Single, so subscribers receive the item as
     * Object.
     */
    Single refund(BigDecimal amount, String originalTransactionId);
    Single<TransactionResponse> closeDay();
    Single<TransactionResponse> report();
    Single<TransactionResponse> fullReport();
    @NonNull State getState();
    @NonNull Observable<State> getStateStream();
}
