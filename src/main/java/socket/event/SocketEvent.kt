/*
 * Base socket event; each subclass passes its fixed type tag up here.
 */
package socket.event

import library.SocketEventTypeEnum

open class SocketEvent(val type: SocketEventTypeEnum) {
  override fun toString(): String {
    return "SocketEvent{type=$type}"
  }
}
