package app.usb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import transport.BinaryTransport;
import app.lanmevex.PosControllerListener;

import java.io.IOException;

/**
 * Класс, отвечающий за подключение к POS-терминалу и обмен с ним данными.
 */
public final class UsbDriver implements BinaryTransport {

    /**
     * Ссылка на {@link BroadcastReceiver} для получения оповещений от системы о
     * подключении или отключении USB-устройства,
     * а также о том, дал ли пользователь разрешение на использование устройства.
     */
    public @NonNull UsbReceiver receiver;
    /**
     * Ссылка на обработчика событий терминала
     */
    @Nullable
    public PosControllerListener listener;

    /**
     * Stops the receiver, which closes the connection and unregisters it. A later open() starts it
     * again.
     */
    @Override
    public final void close() {
        this.receiver.stop();
    }

    @NonNull
    @Override
    public final byte[] readBytes() throws IOException {
        return this.receiver.readBytes();
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        this.receiver.writeBytes(bytes);
    }

    /**
     * UsbReceiver reads this field through ConnectionListenerHolder to report STOPPED and
     * PERMISSION_DENIED. Null means no state is reported.
     */
    @Override
    public final void setListener(@Nullable PosControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void open() {
        this.receiver.start();
    }
}
