/*
 * Socket event tagged MESSAGE that holds either a text or a binary payload; the constructor that
 * was called decides which of text and bytes is set and which stays null.
 */
package socket.event

import library.SocketEventTypeEnum

import okio.ByteString

class SocketMessageEvent : SocketEvent {
  val text: String?
  val bytes: ByteString?

  constructor(message: String) : super(SocketEventTypeEnum.MESSAGE) {
    this.text = message
    this.bytes = null
  }

  constructor(bytes: ByteString) : super(SocketEventTypeEnum.MESSAGE) {
    this.text = null
    this.bytes = bytes
  }

  override fun toString(): String {
    return "SocketMessageEvent{text='$text', bytes=$bytes}"
  }
}
