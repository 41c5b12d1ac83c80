/*
 * Bundles a UserContext and a KktOperationDao into one holder; both are set once in the
 * constructor and exposed as public final fields.
 */
package app.repository;

import com.melrinia.cashdesk.android.context.UserContext;

import app.db.dao.KktOperationDao;

import org.jetbrains.annotations.NotNull;

public final class RepositoryDependencies {
    @NotNull
    public final KktOperationDao dataStore;

    @NotNull
    public final UserContext userContext;

    public RepositoryDependencies(@NotNull UserContext userContext, @NotNull KktOperationDao dataStore) {
        this.userContext = userContext;
        this.dataStore = dataStore;
    }
}
