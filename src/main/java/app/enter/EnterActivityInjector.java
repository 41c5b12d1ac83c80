/*
 * Declares the callback ContextAvailableListener calls to inject an EnterActivity.
 */
package app.enter;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;

public interface EnterActivityInjector {
    void injectEnterActivity(EnterActivity enterActivity);
}
