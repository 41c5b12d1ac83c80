/*
 * Carries the driver that TransactionTask casts to IngenicoDriver before running its operation.
 */
package com.dorrania.ingenicopos;

public final class TaskContext {

    public PosLink driver;

}
