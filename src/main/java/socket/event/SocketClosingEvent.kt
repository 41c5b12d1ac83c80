/*
 * Socket event tagged CLOSING that carries the close code and reason text.
 */
package socket.event

import library.SocketEventTypeEnum

class SocketClosingEvent(val code: Int, val reason: String) : SocketEvent(SocketEventTypeEnum.CLOSING) {
  override fun toString(): String {
    return "SocketClosingEvent{code=$code, reason='$reason'}"
  }
}
