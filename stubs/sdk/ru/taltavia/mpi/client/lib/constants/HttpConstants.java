// Stand-in for the HTTP constants of the bank's MPI client library (no registry serves it): the
// request methods and the header names that the library's SBP requests name.
package ru.taltavia.mpi.client.lib.constants;

public final class HttpConstants {

    private HttpConstants() {
    }

    public enum HttpRequestType {
        GET,
        POST,
        PUT,
        DELETE
    }

    public enum HttpHeaderName {
        ACCEPT("Accept"),
        CONTENT_TYPE("Content-Type");

        private final String name;

        HttpHeaderName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
