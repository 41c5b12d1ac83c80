package library

/**
 * The kind of a web socket event.
 */
enum class SocketEventTypeEnum {
    OPEN,
    MESSAGE,
    CLOSING,
    CLOSED,
    FAILURE
}
