package app.coroutines;

import org.jetbrains.annotations.NotNull;

/*
Handle of a job that is not active; it only exposes its job list.
*/
public final class InactiveJobHandle implements JobHandle {
    /**
     * Set once in the constructor; getJob always returns this same list.
     */
    public final @NotNull JobList job;

    public InactiveJobHandle(@NotNull JobList job) {
        this.job = job;
    }

    @Override
    public final @NotNull JobList getJob() {
        return job;
    }

    @Override
    public final boolean isActive() {
        // Always inactive, so callers never treat this handle as a running job.
        return false;
    }

    @Override
    public final @NotNull String toString() {
        return super.toString();
    }
}
