package app.ui.invoicefilter;

// Injector for the purchase invoices filter dialog.
public interface FilterDialogComponent {
    public void inject ();
}
