/*
 * Socket event tagged FAILURE that keeps the Throwable; toString shows only its message, which may
 * print as null.
 */
package socket.event

import library.SocketEventTypeEnum

import okhttp3.Response

class SocketFailureEvent(val exception: Throwable, response: Response) : SocketEvent(SocketEventTypeEnum.FAILURE) {
  override fun toString(): String {
    return "SocketFailureEvent{exception=${exception.message}}"
  }
}
