/*
 * Injects a ScanAddDeviceFragment; its base fragment calls this once on attach.
 */
package app.lanrelin;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceFragment;

public interface ScanAddDeviceFragmentComponent {
    void inject(ScanAddDeviceFragment fragment);
}
