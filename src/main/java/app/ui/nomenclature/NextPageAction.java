package app.ui.nomenclature;

import app.calretec.callbacks.CalretecViewState;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;

import app.binding2.FragmentCalretecBindingImpl;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

/**
 * Requests the next page of calretec unless a load is already in progress.
 */
public final class NextPageAction implements Function0 {

    public final NextPageHost host;

    public NextPageAction(NextPageHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // The host must be a FragmentCalretecBindingImpl, or this cast throws ClassCastException; a
        // null view model makes this a no-op.
        CalretecViewModel model = ((FragmentCalretecBindingImpl) host).mNomenclature;
        if (model != null) {
            CalretecViewState state = model.getBusyState();
            // The loading flag is set before the request starts, so repeated calls during a load
            // do nothing.
            if (!state.loading.get()) {
                state.setLoading(true);
                model.setPendingCount(model.getPendingCount() + 1);

                // A non-empty title routes to the search query instead of a page load; pendingCount
                // has still been increased.
                if (state.title.length() > 0) {
                    model.updateSearchQuery(state.title);
                } else {
                    // The top of the group stack is the open group; an empty stack loads with a
                    // null group id.
                    Long groupId = !model.getGroupStack().isEmpty() ? CollectionsKt.last(model.getGroupStack()).getGroup().getId()
                            : null;
                    model.loadCalretec(model.getPendingCount(), groupId);
                }
            }
        }
        return null;
    }

    public interface NextPageHost {

    }
}
