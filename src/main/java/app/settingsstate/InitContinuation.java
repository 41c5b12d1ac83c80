/*
 * Saved state of a suspended LocalModuleSettingsViewModel call. Each resume stores the value it
 * receives in result, then re-enters LocalModuleSettingsViewModel.syncOrganization with the same
 * view model and this object.
 */
package app.settingsstate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.CrptRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.local_module_settings.LocalModuleSettingsViewModel", f = "LocalModuleSettingsViewModel.kt", l = {133, 132}, m = "init")
public final class InitContinuation extends ContinuationImpl {
    public CrptRepository state;
    public Object result;
    public int label;
    // Passed back on every resume. It is final, so one continuation stays tied to one view model.
    public final LocalModuleSettingsViewModel viewModel;

    public InitContinuation(LocalModuleSettingsViewModel localModuleSettingsViewModel, Continuation<? super InitContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = localModuleSettingsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets the sign bit and keeps the other bits. For example, label 2
        // becomes -2147483646, and masking with Integer.MAX_VALUE gives back 2.
        this.label |= Integer.MIN_VALUE;
        return LocalModuleSettingsViewModel.syncOrganization(this.viewModel, this);
    }
}
