/*
 * Component contract receiving the fragment; ElreLiaBarcodeFragmentBase calls inject with itself
 * once.
 */
package app.elrelia;

import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaBarcodeFragment;

public interface ElreLiaInjector {
    void inject(ElreLiaBarcodeFragment fragment);

}
