/*
 * Saved state of a suspended status load on LocalModuleSettingsViewModel. Each resume records the
 * value it receives, then calls LocalModuleSettingsViewModel.refreshLocalModuleStatus again with
 * the same view model and this object.
 */
package app.settingsstate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.local_module_settings.LocalModuleSettingsViewModel", f = "LocalModuleSettingsViewModel.kt", l = {80}, m = "loadStatus")
public final class LoadStatusContinuation extends ContinuationImpl {
    public LocalModuleSettingsViewModel receiver;
    public Object result;
    public int label;
    public final LocalModuleSettingsViewModel viewModel;

    public LoadStatusContinuation(LocalModuleSettingsViewModel localModuleSettingsViewModel, Continuation<? super LoadStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = localModuleSettingsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the sign bit is added, so label 0 becomes Integer.MIN_VALUE and label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The view model captured at construction is what gets passed back in, not the receiver
        // field.
        return LocalModuleSettingsViewModel.refreshLocalModuleStatus(this.viewModel, this);
    }
}
