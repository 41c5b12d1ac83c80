/*
 * Result of removing a slot that carries only what the base class holds; its constructors forward
 * the error and optional description, and getErrorCode merely delegates upward.
 */
package ru.taltavia.mpi.client.lib.operation.results;

/**
 * Результат операции удаления слота
 */
public class SlotRemovalResult extends MpiOperationResult {

    public SlotRemovalResult(MpiError error) {
        super(error);
    }

    public SlotRemovalResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

}
