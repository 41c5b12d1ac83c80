/*
 * Holds certificate type codes; the build selects the release code, value 1.
 */
package ru.taltavia.mpi.client.lib;

class BuildConfiguration {
    public static final int TEST_CERT_CODE = 2;
    public static final int RELEASE_CERT_CODE = 1;
    public static final int CERT_TYPE_CODE = RELEASE_CERT_CODE;

    public BuildConfiguration() {
    }
}
