/*
 * Component injection hook called once when InjectableFragment first attaches.
 */
package app.receipts.customerinfo;

public interface FragmentComponent {
    void inject();
}
