/*
 * Bridges OkHttp WebSocket callbacks into a Flowable emitter: each callback becomes a SocketEvent
 * passed to onNext unless downstream has cancelled. Closing, closure and failure are emitted as
 * ordinary events, so the emitter is never completed or errored here.
 */
package app.websocket2

import io.reactivex.FlowableEmitter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import socket.event.SocketClosedEvent
import socket.event.SocketClosingEvent
import socket.event.SocketEvent
import socket.event.SocketFailureEvent
import socket.event.SocketMessageEvent
import socket.event.SocketOpenEvent

class WebSocketEmitterListener(
    emitter: FlowableEmitter<SocketEvent>
) : WebSocketListener() {
    private val emitter: FlowableEmitter<SocketEvent>

    init {
        this.emitter = emitter
    }

    override fun onClosed(webSocket: WebSocket?, code: Int, reason: String?) {
        if (!(emitter.isCancelled())) {
            // The reason must be non-null; otherwise !! throws from this callback.
            emitter.onNext(SocketClosedEvent(code, reason!!))
        }
    }

    override fun onClosing(webSocket: WebSocket?, code: Int, reason: String?) {
        if (!(emitter.isCancelled())) {
            emitter.onNext(SocketClosingEvent(code, reason!!))
        }
    }

    override fun onFailure(webSocket: WebSocket?, t: Throwable?, response: Response?) {
        if (!(emitter.isCancelled())) {
            // Only this callback catches and drops exceptions, so a null throwable or null
            // response, which !! turns into an exception, emits nothing.
            try {
                emitter.onNext(SocketFailureEvent(t!!, response!!))
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun onMessage(webSocket: WebSocket?, text: String?) {
        if (!(emitter.isCancelled())) {
            emitter.onNext(SocketMessageEvent(text!!))
        }
    }

    /**
     * Binary frames share the SocketMessageEvent type with text frames.
     */
    override fun onMessage(webSocket: WebSocket?, bytes: ByteString?) {
        if (!(emitter.isCancelled())) {
            emitter.onNext(SocketMessageEvent(bytes!!))
        }
    }

    override fun onOpen(webSocket: WebSocket?, response: Response?) {
        if (!(emitter.isCancelled())) {
            emitter.onNext(SocketOpenEvent(webSocket!!, response!!))
        }
    }
}
