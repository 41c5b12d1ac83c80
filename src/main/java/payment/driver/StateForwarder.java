/*
 * switchMap function for a host's state subscription. Each state from the adapter is pushed to the
 * host through updateState and stateSubject, and the stream it was built with is returned as the
 * inner source.
 */
package payment.driver;

import com.dorrania.multipos.State;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class StateForwarder implements Function {

    public final MultiLanmeVex driver;
    public final Observable stateStream;

    public StateForwarder(final MultiLanmeVex multiLanmeVex, final Observable observable) {
        this.driver = multiLanmeVex;
        this.stateStream = observable;
    }

    @Override
    public final Object apply(final Object state) {
        final State s = (State) state;
        final MultiLanmeVex multiLanmeVex = this.driver;
        multiLanmeVex.updateState(s);
        multiLanmeVex.stateSubject.onNext(s);
        return this.stateStream;
    }
}
