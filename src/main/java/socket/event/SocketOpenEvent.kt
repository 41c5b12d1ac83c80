/*
 * Socket event tagged OPEN that keeps the OkHttp WebSocket and the Response it was built with;
 * toString includes both.
 */
package socket.event

import library.SocketEventTypeEnum

import okhttp3.Response
import okhttp3.WebSocket

class SocketOpenEvent(val webSocket: WebSocket, val response: Response) : SocketEvent(SocketEventTypeEnum.OPEN) {
  override fun toString(): String {
    return "SocketOpenEvent{" +
      "webSocket=" + webSocket +
      ", response=" + response.toString() +
      '}'.toString()
  }
}
