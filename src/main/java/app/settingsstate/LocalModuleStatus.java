/*
 * Data-binding holder for ten text fields that describe a local module. The fields are assigned
 * directly, and no setter here calls notifyPropertyChanged, so bound views refresh only when
 * something else notifies them.
 */
package app.settingsstate;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class LocalModuleStatus extends BaseObservable {
    @NotNull
    public String moduleName;
    @NotNull
    public String moduleStatus;
    @NotNull
    public String serialNumber;
    @NotNull
    public String moduleVersion;
    @NotNull
    public String firmware;
    @NotNull
    public String lastUpdate;
    @NotNull
    public String address;
    @NotNull
    public String port;
    @NotNull
    public String protocol;
    @NotNull
    public String comment;
}
