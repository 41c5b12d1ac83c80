/*
 * Keeps DevicesRepository.saveScanner paused between suspensions, saving the name, address, port,
 * vendor info and block. invokeSuspend resumes it by re-entering saveScanner with five nulls and
 * this object.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.DevicesRepository", f = "DevicesRepository.kt", l = {773, 774}, m = "saveScanner")
public final class SaveScannerContinuation extends ContinuationImpl {
	public final DevicesRepository repository;
	public Object savedSelf;
	public String savedName;
	public String savedAddress;
	public String savedPort;
	public DeviceVendorInfo savedVendorInfo;
	public Function1 savedBlock;
	public Object result;
	// Resume point. invokeSuspend sets its sign bit, so 1 becomes -2147483647.
	public int label;

	public SaveScannerContinuation(DevicesRepository devicesRepository,
			Continuation<? super SaveScannerContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = devicesRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Returns whatever saveScanner returns, including a marker if it suspends again.
		return this.repository.saveScanner(null, null, null, null, null, this);
	}
}
