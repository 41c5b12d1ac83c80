/*
 * Subscriber that logs socket events under the given tag, but only in dev builds; in other builds
 * every callback does nothing.
 */
package app.websocket2

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import ru.elsatra.PMCore.Helpers.BuildHelper
import ru.elsatra.PMCore.Logger
import socket.event.SocketEvent

class LoggingSubscriber(
    tag: String
) : Subscriber<SocketEvent> {
    private val tag: String

    /**
     * The tag gets a colon and space appended, so "ws" logs as "ws: ".
     */
    init {
        this.tag = tag + ": "
    }

    override fun onComplete() {
        if (BuildHelper.isDev) {
            Logger.d(tag, "Complete")
        }
    }

    override fun onError(t: Throwable) {
        if (BuildHelper.isDev) {
            Logger.e(tag, "Error")
            Logger.e(tag, t.message ?: t.toString())
            t.printStackTrace()
        }
    }

    override fun onNext(socketEvent: SocketEvent) {
        if (BuildHelper.isDev) {
            Logger.d(tag, "Next")
            Logger.d(tag, socketEvent.toString())
        }
    }

    override fun onSubscribe(s: Subscription) {
        if (BuildHelper.isDev) {
            Logger.e(tag, "Subscribe")
            // Demand is requested only inside the dev check; under Reactive Streams no onNext
            // arrives until request is called.
            s.request(Long.MAX_VALUE)
        }
    }
}
