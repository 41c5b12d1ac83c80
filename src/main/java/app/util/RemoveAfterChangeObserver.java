/*
 * Wraps an observer so that it hears exactly one change from the given LiveData.
 */
package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Forwards the first change to the delegate and then stops observing.
public final class RemoveAfterChangeObserver implements Observer<Object> {

    public final Observer<Object> delegate;
    public final LiveData<Object> liveData;

    /**
     * Unchecked casts let raw LiveData and Observer arguments be stored in Object-typed fields.
     */
    @SuppressWarnings("unchecked")
    public RemoveAfterChangeObserver(MutableLiveData liveData, Observer delegate) {
        this.delegate = (Observer<Object>) delegate;
        this.liveData = (LiveData<Object>) liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // The delegate runs before removal, so if it throws, this observer stays registered.
        delegate.onChanged(value);
        liveData.removeObserver(this);
    }
}
