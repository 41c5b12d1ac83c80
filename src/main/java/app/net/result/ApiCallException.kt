package app.net.result

import com.melrinia.cashdesk.android.rest.bean.ErrorInfo

/**
 * Thrown by ApiResult when a backend call did not succeed: statusCode is the HTTP status (null when
 * there was none) and errorInfo the backend's error body; the message is the backend's message.
 */
class ApiCallException(val statusCode: Int?, val errorInfo: ErrorInfo?) :
    RuntimeException(errorInfo?.message ?: "HTTP status $statusCode")
