package ui.receipts.filter;

/**
 * Entry point whose initFilter is called once, when BaseReceiptsFilterFragment first attaches.
 */
public interface ReceiptsFilterEntryPoint {
    void initFilter();
}
