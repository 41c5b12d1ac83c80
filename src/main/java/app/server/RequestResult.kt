/*
 * Request outcomes; an Error carries a message and the UUID of the request.
 */
package app.server

sealed class RequestResult<out T : Any> {
    data class Error(val message: String, val uuid: String): RequestResult<Nothing>()
}
