/*
 * Adapts RxJava's Consumer to RxWebSocket: each instance holds one socket and a type code fixed at
 * construction, and accept casts every emitted value and forwards it with that socket to one
 * static method.
 */
package app.websocket;

import io.reactivex.functions.Consumer;

import ru.elsatra.PMCore.WebSocketLibrary.RxWebSocket;

import socket.event.SocketClosedEvent;
import socket.event.SocketEvent;
import socket.event.SocketOpenEvent;

/**
 * Passes each received value to the RxWebSocket handler selected by {@code type}.
 */
public final class WebSocketConsumer
    implements Consumer
{

    @Override
    public final void accept(Object obj)
    {
        // Codes 0 and 2 expect Boolean, 1 and 3 SocketClosedEvent, 4 SocketOpenEvent, and any
        // other code SocketEvent; a value of another type throws ClassCastException.
        switch(type)
        {
        case 0:
            RxWebSocket.f(webSocket, (Boolean)obj);
            return;

        case 1:
            RxWebSocket.m(webSocket, (SocketClosedEvent)obj);
            return;

        case 2:
            RxWebSocket.e(webSocket, (Boolean)obj);
            return;

        case 3:
            RxWebSocket.c(webSocket, (SocketClosedEvent)obj);
            return;

        case 4:
            RxWebSocket.i(webSocket, (SocketOpenEvent)obj);
            return;

        default:
            RxWebSocket.l(webSocket, (SocketEvent)obj);
            return;
        }
    }

    public final int type;
    public final RxWebSocket webSocket;

    public WebSocketConsumer(RxWebSocket rxwebsocket, int type)
    {
        this.type = type;
        webSocket = rxwebsocket;
    }
}
