/*
 * Result of fetching the slot list, holding the base error plus a list of slot strings.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.util.List;

/**
 * Результат операции получения списка слотов
 */
public class SlotsListGettingResult extends MpiOperationResult {
    private List<String> mpiSlotsList;

    public SlotsListGettingResult(MpiError error) {
        super(error);
    }

    public SlotsListGettingResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    /**
     * Only this constructor sets error and list together; the other two leave the list null until
     * setMpiSlotsList runs, and the getter returns the stored reference as is.
     */
    public SlotsListGettingResult(MpiError error, List<String> mpiSlotsList) {
        super(error);
        this.mpiSlotsList = mpiSlotsList;
    }

    public List<String> getMpiSlotsList() {
        return mpiSlotsList;
    }

    public void setMpiSlotsList(List<String> mpiSlotsList) {
        this.mpiSlotsList = mpiSlotsList;
    }
}
