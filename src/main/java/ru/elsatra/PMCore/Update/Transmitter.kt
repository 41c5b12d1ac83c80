/*
 * Relays messages between a websocket server and a Bluetooth reader during a reader update. start
 * first opens the reader's websocket channel. When that yields a non-empty string, it builds the
 * socket with a bearer token, subscribes to its open, closed, closing, text and failure events,
 * and then connects. Each text frame from the server is passed to the reader through sendRx, and
 * observerRx sends the reader's reply back over the socket via send_Message. Errors and closes
 * reach the engine's reader-update events as a numeric code with a message. The two test URLs skip
 * all of this.
 */
package ru.elsatra.PMCore.Update

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.elsatra.PMCore.Devices.Readers.BaseReader
import ru.elsatra.PMCore.Devices.Readers.Welbera.Vi218
import ru.elsatra.PMCore.Helpers.BuildHelper
import ru.elsatra.PMCore.Logger
import ru.elsatra.PMCore.Network.Rest.TransmitionProtocol
import ru.elsatra.PMCore.PMEngine
import ru.elsatra.PMCore.WebSocketLibrary.RxWebSocket
import socket.event.SocketClosedEvent
import socket.event.SocketClosingEvent
import socket.event.SocketFailureEvent
import socket.event.SocketMessageEvent
import socket.event.SocketOpenEvent

/**
 * target is the device the reader connects to in start; token becomes the Authorization bearer
 * header in init_Socket.
 */
class Transmitter(
    var source: OkHttpClient,
    var target: BluetoothDevice,
    var context: Context,
    var token: String
) : TransmitionProtocol {

    /**
     * Set to target by init.
     */
    var dev: BluetoothDevice? = null

    /**
     * Null until init_Socket runs. close_Socket, send_Message and start_Socket dereference it with
     * !!, so they must only run after init_Socket.
     */
    private var rxWebSocket: RxWebSocket? = null

    /**
     * Written only by the two test branches of start; WelberaUpdater.checkUpdatesStatus reads it.
     */
    var isUpdateSuccess = false
        private set

    /**
     * Created with the transmitter and used both for the initial connection in start and for every
     * message exchange in sendRx.
     */
    private var reader: BaseReader = Vi218()

    private val lock = CountDownLatch(1)


    /**
     * Only logs the outcome of the close request; disconnecting the reader is done by the onClosed
     * subscription in init_Socket.
     */
    @SuppressLint("CheckResult")
    private fun close_Socket() {
        /*
         *   Закрыть сокет соединение
         */

        rxWebSocket!!
            .close()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean?> {
                override fun accept(t: Boolean?) {
                    send_logs("WebSocket close initiated. With result: " + t!!.toString())
                }
            }, Consumer { throwable ->
                send_logs("WebSocket close error: " + throwable.message)
            })
    }


    /**
     * The log is written at call time, but reader.sendWebSocket runs only when the Observable is
     * subscribed, on the scheduler the caller picks. It emits that single reply and completes, or
     * errors if the call throws.
     */
    private fun sendRx(message: String): Observable<String> {
        /*
         *   Получаем ответ с сокета
         *   Args:
         *       message (String): сообщение
         *   Return:
         *       emitting result (Result)
         */

        send_logs("reseived message: $message")
        return Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                emitter.onNext(reader.sendWebSocket(message))
                emitter.onComplete()
            }
        })

    }

    /**
     * One observer is shared by every incoming frame. Each reader reply reaching onNext is sent
     * straight back over the socket; errors and completion are only logged.
     */
    private var observerRx: Observer<String> = object : Observer<String> {
        override fun onSubscribe(disposable: Disposable) {}

        override fun onComplete() {
            send_logs("observerRx Complete")
        }

        override fun onError(e: Throwable) {
            send_logs("observerRx" + e.message)
        }

        override fun onNext(result: String) {
            send_Message(result)
        }
    }

    /*
    * Отправляет сообщение по веб-сокету.
    * Parameters:
    *   - message: сообщение для отправки.
    */


    @SuppressLint("CheckResult")
    private fun send_Message(message: String) {

        // A failed send reports code 6 to the engine's reader-update events; a successful send is
        // only logged.
        rxWebSocket!!.sendMessage(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean?> {
                override fun accept(result: Boolean?) {
                    send_logs("Message sent result: $message")
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    // An error without a message is logged as null.
                    send_logs("Message error: " + throwable.message)
                    PMEngine.readerUpdateEvents.errorOccured(6,"\u041e\u0448\u0438\u0431\u043a\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f.")
                }
            })
    }

    private fun send_logs(message: String) {
        // Logs only in dev builds.
        if (BuildHelper.isDev)
            Logger.d("WebSocket", message)
    }

    private fun start_Socket() {
        // Must follow init_Socket, which creates rxWebSocket and attaches the event subscriptions;
        // start calls them in that order.
        rxWebSocket!!.connect()
    }


    /**
     * Only records target in dev; start does not depend on it.
     */
    fun init() {
        establishConnection(target)
    }

    @SuppressLint("CheckResult")
    fun init_Socket(url: String) {
        // Builds a fresh client for each socket.
        val client = OkHttpClient.Builder().build()
        val request: Request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .build()
        // Replaces any earlier socket; the subscriptions below attach to this new instance.
        rxWebSocket = RxWebSocket(client, request)
        //получаем уведомления на основные события WebSocket
        //WebSocket подключен
        rxWebSocket!!
            .onOpen()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(object : Consumer<SocketOpenEvent> {
                override fun accept(event: SocketOpenEvent) {
                    send_logs("WebSocket opened: $event")
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket not opened: " + throwable.message)
                    // Code 1 is reported both when the open stream errors and when the closed
                    // stream errors.
                    PMEngine.readerUpdateEvents.errorOccured(1,"\u041e\u0448\u0438\u0431\u043a\u0430 \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043e\u043a\u0435\u0442\u0430.")
                }
            })
        //WebSocket отключен
        rxWebSocket!!
            .onClosed()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(object : Consumer<SocketClosedEvent> {
                override fun accept(event: SocketClosedEvent) {
                    send_logs("WebSocket closed.")
                    // Every close, clean or not, disconnects the reader and forwards the server's
                    // own close code and reason through errorOccured.
                    reader.disconnect()
                    PMEngine.readerUpdateEvents.errorOccured(event.code, event.reason)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket not closed: " + throwable.message)
                    PMEngine.readerUpdateEvents.errorOccured(1,"\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043e\u043a\u0435\u0442\u0430.")
                }
            })

        //WebSocket закрывается
        rxWebSocket!!
            .onClosing()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<SocketClosingEvent> {
                override fun accept(event: SocketClosingEvent) {
                    send_logs("WebSocket is closing.")
                    // When the socket starts closing, this side requests a close too.
                    close_Socket()
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket not closing: " + throwable.message)
                    PMEngine.readerUpdateEvents.errorOccured(2,"\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043e\u043a\u0435\u0442\u0430.")
                }
            })

        //получение сообщения с отключением по таймауту
        rxWebSocket!!
            .onTextMessage()
            .subscribeOn(Schedulers.io())
            .timeout(10, TimeUnit.SECONDS)
            .subscribe(object : Consumer<SocketMessageEvent> {
                override fun accept(event: SocketMessageEvent) {
                    // Each frame starts its own reader call on a new thread, so frames that arrive
                    // close together can reach the reader at the same time; replies are sent from
                    // the main thread.
                    sendRx(event.text.toString())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observerRx)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket not getting message: " + throwable.message)
                    PMEngine.readerUpdateEvents.errorOccured(4,"\u0421\u043e\u043a\u0435\u0442 \u043d\u0435 \u0441\u043c\u043e\u0433 \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435.")
                    close_Socket()
                }
            })

        //была совершена ошибка или отключение WebSocket
        rxWebSocket!!
            .onFailure()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<SocketFailureEvent> {
                override fun accept(event: SocketFailureEvent) {
                    send_logs("WebSocket failure! " + event.exception.message)
                    // Code 5 is used both for failure events and for errors in the failure stream
                    // itself.
                    PMEngine.readerUpdateEvents.errorOccured(5,"\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u043a\u0435\u0442\u0430.")
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket failure! " + throwable.message)
                    PMEngine.readerUpdateEvents.errorOccured(5,"\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u043a\u0435\u0442\u0430.")
                }
            })
    }

    /**
     * The test URLs bypass the reader and the socket: they block the calling thread for 3 seconds,
     * set isUpdateSuccess and report the matching UpdateResult.
     */
    override fun start(url: String) {

        /*
        *   Старт работы передатчика
        *   Args:
        *       url (String):   ссылка сокета
        */

        if (url == "test_false") {
            Thread.sleep(3000)
            isUpdateSuccess = false
            PMEngine.readerUpdateEvents.UpdateResult(false)
            return
        }
        if (url == "test_true") {
            Thread.sleep(3000)
            isUpdateSuccess = true
            PMEngine.readerUpdateEvents.UpdateResult(true)
            return
        }

        //подключаем ридер

        reader.initConnectionForWebsocket(context, target)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(bytes: String) {
                    // An empty string from the reader connection is dropped: no socket is opened
                    // and no event is reported.
                    if (bytes.isNotEmpty()) {
                        init_Socket(url)
                        start_Socket()
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    send_logs("WebSocket not opened: " + throwable.message)
                    // Code 0 marks a failure to connect to the reader, before any socket exists.
                    PMEngine.readerUpdateEvents.errorOccured(0,"\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043a \u0440\u0438\u0434\u0435\u0440\u0443.")
                }
            })
    }


    /**
     * Only stores the device in dev.
     */
    private fun establishConnection(device: BluetoothDevice) {
        dev = device
    }
}
