/*
 * Contract that PinFragmentBase casts its component to for injecting PinFragment.
 */
package app.pin;

import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment;

public interface PinFragmentInjector
{

    public abstract void injectFragment(PinFragment pinfragment);
}
