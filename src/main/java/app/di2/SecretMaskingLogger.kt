/*
 * Masks HTTP log lines that may carry credentials, then writes them to a FileLogger through
 * TextSink.LogUtils.log. As an HttpLoggingInterceptor.Logger, it is called once for each line that
 * OkHttp logs. Every branch of the when on level runs the same check.
 */
package app.di2

import app.common.log.FileLogger
import app.common.log.TextSink
import okhttp3.logging.HttpLoggingInterceptor

class SecretMaskingLogger(
    private val logInterceptor: FileLogger,
    private val level: Int = 0,
) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        TextSink.LogUtils.log(
            logInterceptor,
            when (level) {
                0 -> {
                    // The check is a case-sensitive substring match on the whole line, and a match
                    // replaces the entire line. For example, "Authorization: Basic abc" becomes
                    // "****** secrets ******", while "Content-Type: application/json" is logged as
                    // it is.
                    var s = message
                    if (s.contains("Authorization") ||
                        s.contains("password") ||
                        s.contains("_token") ||
                        s.contains("token") ||
                        s.contains("X-API-KEY")
                    )
                        s = "****** secrets ******"

                    s
                }

                // Like the other levels, this one has a plain "token" check. "access_token" is
                // masked, and so is a line with only "token".
                1 -> {
                    var s = message
                    if (s.contains("Authorization") ||
                        s.contains("password") ||
                        s.contains("_token") ||
                        s.contains("token") ||
                        s.contains("X-API-KEY")
                    )
                        s = "****** secrets ******"

                    s
                }

                2 -> {
                    var s = message
                    if (s.contains("Authorization") ||
                        s.contains("password") ||
                        s.contains("_token") ||
                        s.contains("token") ||
                        s.contains("X-API-KEY")
                    )
                        s = "****** secrets ******"

                    s
                }

                else -> {
                    // This branch takes every level other than 0, 1 and 2, including negative
                    // values.
                    var s = message
                    if (s.contains("Authorization") ||
                        s.contains("password") ||
                        s.contains("_token") ||
                        s.contains("token") ||
                        s.contains("X-API-KEY")
                    )
                        s = "****** secrets ******"

                    s
                }
            }
        )
    }
}
