/*
 * Component contract that GoodInfoFragmentBase casts to, to inject a GoodInfoFragment on first
 * attach.
 */
package app.goodinfo;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment;

public interface GoodInfoInjector {

    void inject(GoodInfoFragment fragment);
}
