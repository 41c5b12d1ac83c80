// Stand-in for a value of the result data map of the bank's MPI client library (no registry serves
// it): the value with its description for the user, as MpiService builds it; toString() gives the
// value, which the SBP driver reads from the map.
package ru.taltavia.mpi.client.lib.operation.results;

public class QrOperationResultDataMapValue {

    private final String description;
    private final String value;

    public QrOperationResultDataMapValue(String description, String value) {
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
