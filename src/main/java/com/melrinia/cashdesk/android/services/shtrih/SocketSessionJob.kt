/*
 * Runs one exchange session over an accepted socket. A ListenerDriver gets the socket streams, a
 * trace listener and the service as responder; it is stored in service.thread, started and
 * awaited, and the service state is reset afterwards.
 */
package com.melrinia.cashdesk.android.services.shtrih

import app.common.log.TextSink.LogUtils
import app.fiscal.protocol.ListenerDriver
import java.net.Socket

class SocketSessionJob(
    private val service: ShtrihBackgroundService,
    private val socket: Socket,
) {

    fun run() {
        try {
            // Создаём поток обмена по принятому соединению и ждём его завершения
            service.thread = ListenerDriver().apply {
                timeoutMillis = 1000
                this.socket = this@SocketSessionJob.socket
                input = this@SocketSessionJob.socket.getInputStream()
                output = this@SocketSessionJob.socket.getOutputStream()
                tracer = ServiceTraceListener(service)
                responder = service
            }

            service.thread!!.start()
            // join blocks the caller, so run returns only after the session thread ends.
            service.thread!!.join()
        } finally {
            // Сбрасываем состояние сервиса после завершения сеанса
            LogUtils.log(service.logContext(), "ShtrihBackgroundService. Finally блок")
            // Runs even if start or join throws, so running is always cleared.
            service.sessionHandle = null
            service.stopping = false
            service.running.set(false)
        }
    }
}
