/*
 * Callback that receives the workplace fragment itself, once, on its first attach.
 */
package workplace;

import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment;

public interface WorkplaceCallback {

    public void onWorkplaceAttached(WorkplaceFragment fragment);

}
