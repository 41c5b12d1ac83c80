/*
 * Result of reading device parameters: the base MpiError status plus a string-to-string parameter
 * map. Only the map constructor or setParameters sets the map, so results built with the other
 * constructors return null from getParameters. The map is kept as passed, not copied.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.util.Map;

public class DeviceMpiParametersGettingResult extends MpiOperationResult {

    Map<String, String> parameters;

    public DeviceMpiParametersGettingResult(MpiError mpiError) {
        super(mpiError);
    }

    public DeviceMpiParametersGettingResult(MpiError mpiError, String additionalErrorInfo) {
        super(mpiError, additionalErrorInfo);
    }

    public DeviceMpiParametersGettingResult(MpiError mpiError, Map<String, String> parameters) {
        super(mpiError);
        this.parameters = parameters;
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }
}
