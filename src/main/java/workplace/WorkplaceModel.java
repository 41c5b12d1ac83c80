/*
 * Observable data-binding model of a workplace, with visibility and enabled flags plus a nullable
 * name, address and code.
 */
package workplace;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class WorkplaceModel extends BaseObservable {
    public boolean visible;
    @Nullable
    public String name;
    @Nullable
    public String address;
    @Nullable
    public String code;
    public boolean enabled;
}
