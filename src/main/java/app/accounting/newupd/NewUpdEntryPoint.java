package app.accounting.newupd;

/**
 * Dependency Injection entry point for [NewUpdFragment]
 */
public interface NewUpdEntryPoint {

    /**
     * Called once per fragment instance, on first attach.
     */
    void initNewUpd();
}
