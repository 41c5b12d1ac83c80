package splash;

import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment;

/**
 * Component contract that receives the splash fragment once on its first attach.
 */
public interface SplashInjector {
    void inject(SplashFragment fragment);
}
