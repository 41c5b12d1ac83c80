/*
 * Runs one route-sheet update through the DAO's update adapter inside its own transaction and
 * yields Unit for CoroutinesRoom.execute.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.LorreRenEntity;

import java.util.concurrent.Callable;

public final class RouteSheetDeleteCallable implements Callable {

    public final RouteSheetDaoImpl dao;

    public final LorreRenEntity entity;

    public RouteSheetDeleteCallable(RouteSheetDaoImpl routeSheetDaoImpl, LorreRenEntity routeSheetEntity) {
        this.dao = routeSheetDaoImpl;
        this.entity = routeSheetEntity;
    }

    @Override // java.util.concurrent.Callable
    public final kotlin.Unit call() {
        this.dao.database.beginTransaction();
        try {
            // The update adapter handles the entity by its key; a missing row is not an error.
            this.dao.updateAdapter.handle(this.entity);
            // Only this mark makes endTransaction commit; if handle throws, the update is rolled
            // back.
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
