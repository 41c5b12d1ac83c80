package app.evnevex;

import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create.CreateEvneVexFragment;

/**
 * Injection target for CreateEvneVexFragment through the fragment component.
 */
public interface CreateTradeObjectFragmentEntryPoint {
    void injectFragment(CreateEvneVexFragment createEvneVexFragment);
}
