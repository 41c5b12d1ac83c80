/*
 * Builds the text of log entries for HTTP requests, responses and method calls, putting each part
 * on its own line with the platform line separator.
 */
package ru.taltavia.mpi.client.lib;

import java.net.URL;

class LoggerUtils {
    private LoggerUtils() {
    }

    public static String createReceiveResponseLogString(String requestType, int responseCode, String contentType, String body) {
        return "<========== Receive response to "
                + requestType
                + " request: "
                + System.lineSeparator()
                + "Status Code: "
                + responseCode
                + System.lineSeparator()
                + "Content type: "
                + contentType
                + System.lineSeparator()
                + "Body: "
                + body;
    }


    /**
     * The URL is appended through its toString, so a null url prints as null.
     */
    public static String createSendRequestLogString(String requestType, URL url, String bodyInJsonFormat) {
        return "==========> Send "
                + requestType
                + " request: "
                + System.lineSeparator()
                + "Url: "
                + url
                + System.lineSeparator()
                + "Body :"
                + bodyInJsonFormat;
    }

    public static String createRunMethodLogString(String methodName) {
        return "Run " + methodName + " with parameters: ";
    }

    /**
     * Starts with a line break and ends each parameter with one, so parameters a and b give
     * separator, a, separator, b, separator; a call with no parameters yields a single separator.
     */
    public static String createParametersLogString(String... parameters) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.lineSeparator());
        for (String parameter : parameters) {
            sb.append(parameter).append(System.lineSeparator());
        }
        return sb.toString();
    }
}
