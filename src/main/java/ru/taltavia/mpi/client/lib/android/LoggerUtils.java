/*
 * Builds method-call log text: a run prefix, then parameters after a leading line separator, each
 * followed by another separator.
 */
package ru.taltavia.mpi.client.lib.android;

class LoggerUtils {
    private LoggerUtils() {
    }

    public static String createRunMethodLogString(String methodName) {
        return "Run " + methodName + " with parameters: ";
    }

    public static String createParametersLogString(String... parameters) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.lineSeparator());
        for (String parameter : parameters) {
            sb.append(parameter).append(System.lineSeparator());
        }
        return sb.toString();
    }
}
