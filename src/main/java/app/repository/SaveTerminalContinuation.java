/*
 * Paused state of DevicesRepository.saveTerminal. The name, id, address, a map, vendor info, a
 * PrintSlipType and a block are held between suspensions. invokeSuspend continues the method by
 * calling saveTerminal with zero, seven nulls and this object.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.enums.PrintSlipType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.DevicesRepository", f = "DevicesRepository.kt", l = {695, 699}, m = "saveTerminal")
public final class SaveTerminalContinuation extends ContinuationImpl {
	public final DevicesRepository repository;
	public Object savedSelf;
	public String savedName;
	// Primitive long, so it is saved directly rather than boxed into an Object slot.
	public long savedId;
	public String savedAddress;
	public Map savedMap;
	public DeviceVendorInfo savedVendorInfo;
	public PrintSlipType savedSlipType2;
	public Function1 savedBlock;
	public Object result;
	public int label;

	public SaveTerminalContinuation(DevicesRepository devicesRepository,
			Continuation<? super SaveTerminalContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = devicesRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Label 2 is stored as -2147483646, so the method knows it is resuming.
		this.label |= Integer.MIN_VALUE;
		return this.repository.saveTerminal(0L, null, null, null, null, null, null, null, this);
	}
}
