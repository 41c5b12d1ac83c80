/*
 * Contract that RalbeVoFragmentBase casts its component to for injecting a RalbeVoFragment once.
 */
package app.ralbevo;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment;

public interface RalbeVoFragmentInjector
{

    public abstract void injectFragment(RalbeVoFragment supplyboxfragment);
}
