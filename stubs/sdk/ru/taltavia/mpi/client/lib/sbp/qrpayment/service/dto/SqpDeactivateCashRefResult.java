// Stand-in for the answer to a cash-reference deactivation of the bank's MPI client library (no
// registry serves it): whether the server still reports the reference as activated.
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public class SqpDeactivateCashRefResult {

    private final boolean activated;

    public SqpDeactivateCashRefResult(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }
}
