/*
 * Runs one client selection as a coroutine body. invoke builds a fresh instance for the given
 * continuation and runs invokeSuspend at once. When the selected list item is a
 * LoyaltyClientItemModel, it looks up the NavController from the view and navigates to the edit
 * screen with that item's client; other items do nothing. It never suspends and always completes
 * with Unit.
 */
package app.loyalty.clients;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.ViewKt;

import app.base.ListItem;

import com.melrinia.cashdesk.android.core.beans.Client;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail."
                    + "clients.LoyaltyClientsViewModel$select$1",
	f = "LoyaltyClientsViewModel.kt",
	l = {},
	m = "invokeSuspend")
public final class SelectClientCoroutine
	extends SuspendLambda
	implements Function2<Object, Object, Object>
{
	public final ListItem clientSource;

	public final View view;

	public SelectClientCoroutine(View view, ListItem clientSource, Continuation completion)
	{
		super(2, completion);
		this.clientSource = clientSource;
		this.view = view;
	}

	@Override
	@NotNull
	public final Continuation create(@Nullable Object original,
	                                 @NotNull Continuation completion)
	{
		// The receiver argument is ignored; each copy shares the same view and item but gets its
		// own continuation.
		SelectClientCoroutine coroutine = new SelectClientCoroutine(
			view, clientSource, completion);
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((SelectClientCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
			Unit.INSTANCE);
	}

	@Override @Nullable
	public final Object invokeSuspend(@NotNull Object $result)
	{
		Object coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result from the previous step is rethrown here, before any navigation.
		ResultKt.throwOnFailure($result);
		if (clientSource instanceof LoyaltyClientItemModel)
		{
			NavController controller = ViewKt.findNavController(view);
			// A null client makes the directions constructor throw IllegalArgumentException.
			Client client = ((LoyaltyClientItemModel) clientSource).getClient();
			NavDirections action = (NavDirections) new ActionLoyaltyClientsToEditFragment(
				client);
			controller.navigate(action);
		}
		return Unit.INSTANCE;
	}
}
