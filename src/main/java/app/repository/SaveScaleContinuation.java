/*
 * Suspended state of DevicesRepository.saveScale. The name, address, vendor info, ScaleSettings
 * and block are kept across its suspensions, and invokeSuspend resumes it by calling saveScale
 * again with this object.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.scale.ScaleSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.DevicesRepository", f = "DevicesRepository.kt", l = {796, 797}, m = "saveScale")
public final class SaveScaleContinuation extends ContinuationImpl {
	public final DevicesRepository repository;
	public Object savedSelf;
	public String savedName;
	public String savedAddress;
	public DeviceVendorInfo savedVendorInfo;
	public ScaleSettings savedSettings;
	public Function1 savedBlock;
	// Value handed in by the last resume, which saveScale reads on re-entry.
	public Object result;
	public int label;

	public SaveScaleContinuation(DevicesRepository devicesRepository, Continuation<? super SaveScaleContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = devicesRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Tags the label with the sign bit; the resume point stays in the low bits.
		this.label |= Integer.MIN_VALUE;
		return this.repository.saveScale(null, null, null, null, null, this);
	}
}
