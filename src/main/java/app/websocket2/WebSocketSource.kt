/*
 * Flowable source that opens a new WebSocket for each subscription, feeding its callbacks through
 * WebSocketEmitterListener; cancelling the subscription cancels the socket.
 */
package app.websocket2

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import socket.event.SocketEvent

class WebSocketSource(
    private val client: OkHttpClient,
    private val request: Request
) : FlowableOnSubscribe<SocketEvent> {
    /**
     * Builds its own client with a read timeout of 0, which OkHttp treats as no timeout, so an
     * idle socket is not closed for silence.
     */
    constructor(url: String) : this(
        OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build(),
        Request.Builder().url(url).build()
    )

    constructor(client: OkHttpClient, url: String) : this(
        client,
        Request.Builder().url(url).build()
    )

    @Throws(Exception::class)
    override fun subscribe(emitter: FlowableEmitter<SocketEvent>) {
        val listener = WebSocketEmitterListener(emitter)
        val webSocket = client.newWebSocket(request, listener)
        emitter.setCancellable { webSocket.cancel() }
    }
}
