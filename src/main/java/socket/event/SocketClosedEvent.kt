/*
 * Socket event tagged CLOSED that carries a close code and reason text.
 */
package socket.event

import library.SocketEventTypeEnum

class SocketClosedEvent(val code: Int, val reason: String) : SocketEvent(SocketEventTypeEnum.CLOSED) {
  override fun toString(): String {
    return "SocketClosedEvent{code=$code, reason='$reason'}"
  }
}
