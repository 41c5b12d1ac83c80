/*
 * Success callback for the configuration work in MultiLanmeVex; run has no observable effect.
 */
package payment.driver;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {

    @Override
    public final void run() {
        final MultiLanmeVex instance = MultiLanmeVex.instance;
    }
}
