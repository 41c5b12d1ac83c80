/*
 * Wires the application's long-lived objects by hand. Each provider field wraps a
 * SwitchingProvider, keyed by a numeric id, in DoubleCheck.provider. The first get() builds the
 * object, and later calls return that same instance for the life of the component.
 * SwitchingProvider.get() dispatches on the id and takes its inputs from the component: mostly the
 * context held by contextModule and the Room database from databaseProvider, so every binding and
 * DAO accessor shares one database. The companion's static accessors hand out DAOs from that
 * database and expose the memoized providers themselves. ComponentHolder and ServiceCBuilder
 * receive this component and so reach the same instances.
 */
package app.di

import androidx.preference.PreferenceManager
import androidx.room.Room
import dagger.internal.Preconditions as ProvisionChecks
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.common.log.SecondaryTextCache
import app.context.ContextHolder
import app.db.dao.CompositeGoodDao
import app.db.dao.ContractorDao
import app.db.dao.CrptLogDao
import app.db.dao.DisplaySettingDao
import app.db.dao.EmployeeDao
import app.db.dao.FeatureDao
import app.db.dao.GoodDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.KegOpeningDao
import app.db.dao.KkmSettingDao
import app.db.dao.MarkCodeCzDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.CalretecDao
import app.db.dao.OnlineOrderDao
import app.db.dao.OnlineOrderSubStatusDao
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.ReadNotificationDao
import app.db.dao.ReceiptDao
import app.db.dao.ReceiptSessionDao
import app.db.dao.RouteSheetDao
import app.db.dao.ScaleSettingDao
import app.db.dao.ScannerSettingDao
import app.db.dao.TerminalSettingDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.db.dao.TradeObjectNomenclatureDao
import app.db.dao.UnitDao
import app.db.dao.UserDao
import app.db.dao.UtmDao
import app.db.dao.WorkplaceDao
import app.db.dao.WorkplaceTemplateDao
import app.di2.DatabaseMigrations
import app.di2.SyncStore
import app.repository.ActionEntityMapper
import app.repository.ActionNomenclatureSync
import app.repository.JointGroupRepository
import app.repository.CalretecSimpleRepository
import app.util.ActionsCache
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.App

/**
 * Construction builds nothing: contextModule is read only when a context-based binding is first
 * requested. Its context must be non-null by then, or provisioning throws.
 */
class ApplicationComponent(
    @JvmField val contextModule: ContextHolder
) : ComponentBase() {

    /**
     * Self-reference passed to ComponentHolder and ServiceCBuilder; it is the same object as this,
     * so child builders see the same memoized providers.
     */
    val component: ApplicationComponent = this

    /**
     * Id 0 builds FileLogger from the context; loggerProviderOf exposes this field under that
     * name.
     */
    @JvmField val contextStore: Provider<FileLogger> =
        DoubleCheck.provider(SwitchingProvider<FileLogger>(this, 0))

    /**
     * Id 1 builds UserContext with no inputs; ActionsCache receives this same instance.
     */
    @JvmField val userContext: Provider<UserContext> =
        DoubleCheck.provider(SwitchingProvider<UserContext>(this, 1))

    @JvmField val preferencesProvider: Provider<AppPreferences> =
        DoubleCheck.provider(SwitchingProvider<AppPreferences>(this, 2))

    /**
     * Id 3 builds the Room database; every DAO accessor and several other bindings call get() on
     * this one provider, so they all share one AppDatabase.
     */
    @JvmField val databaseProvider: Provider<AppDatabase> =
        DoubleCheck.provider(SwitchingProvider<AppDatabase>(this, 3))

    @JvmField val syncStoreProvider: Provider<SyncStore> =
        DoubleCheck.provider(SwitchingProvider<SyncStore>(this, 4))

    @JvmField val crptLogProvider: Provider<PrimaryTextCache> =
        DoubleCheck.provider(SwitchingProvider<PrimaryTextCache>(this, 5))

    /**
     * Declared with id 7 ahead of the id 6 field: field order does not follow id order, and only
     * the id passed here decides which branch of SwitchingProvider.get() runs.
     */
    @JvmField val nomenclatureRepositoryProvider: Provider<CalretecSimpleRepository> =
        DoubleCheck.provider(SwitchingProvider<CalretecSimpleRepository>(this, 7))

    /**
     * Building ActionsCache reads nomenclatureRepositoryProvider and userContext inside get().
     * This works because DoubleCheck defers building until after every field has been assigned.
     * Calling any provider's get() from within the constructor could reach fields that are still
     * null.
     */
    @JvmField val actionsCacheProvider: Provider<ActionsCache> =
        DoubleCheck.provider(SwitchingProvider<ActionsCache>(this, 6))

    @JvmField val shtrihEmulatorLogProvider: Provider<SecondaryTextCache> =
        DoubleCheck.provider(SwitchingProvider<SecondaryTextCache>(this, 8))

    /**
     * Each call creates a new ComponentHolder, but all of them wrap this same component and
     * therefore share its cached instances.
     */
    final override fun retainedComponentBuilder(): ComponentHolder {
        return ComponentHolder(component)
    }

    /**
     * Always empty, so any code that looks for a true value in these flags finds none.
     */
    final override fun getValues(): ImmutableSet<Boolean> {
        return ImmutableSet.of()
    }

    /** The same flags, asked for by the screens' bases through Hilt's own entry point. */
    final override fun getDisableFragmentGetContextFix(): Set<Boolean> = getValues()

    /**
     * Intentionally empty: App receives no members from this component through this call.
     */
    final override fun injectApp(app: App) {}

    /**
     * Like retainedComponentBuilder, each call makes a new builder around the same shared
     * component.
     */
    final override fun serviceComponentBuilder(): ServiceCBuilder {
        return ServiceCBuilder(component)
    }

    companion object {

        @JvmStatic
        fun compositeGoodDao(theComponent: ApplicationComponent): CompositeGoodDao {
            val dao = theComponent.databaseProvider.get().compositeGoodDao()
            // Throws at the point of provision if the database returned null, so callers never
            // receive a null DAO. The same pattern repeats in every accessor below.
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun contractorDao(theComponent: ApplicationComponent): ContractorDao {
            val dao = theComponent.databaseProvider.get().contractorDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun crptLogDao(theComponent: ApplicationComponent): CrptLogDao {
            val dao = theComponent.databaseProvider.get().crptLogDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun kkmSettingDao(theComponent: ApplicationComponent): KkmSettingDao {
            val dao = theComponent.databaseProvider.get().kkmSettingDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun displaySettingDao(theComponent: ApplicationComponent): DisplaySettingDao {
            val dao = theComponent.databaseProvider.get().displaySettingDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun employeeDao(theComponent: ApplicationComponent): EmployeeDao {
            val dao = theComponent.databaseProvider.get().employeeDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun featureDao(theComponent: ApplicationComponent): FeatureDao {
            val dao = theComponent.databaseProvider.get().featureDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun goodDao(theComponent: ApplicationComponent): GoodDao {
            val dao = theComponent.databaseProvider.get().goodDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun inventoryDocumentDao(theComponent: ApplicationComponent): InventoryDocumentDao {
            val dao = theComponent.databaseProvider.get().inventoryDocumentDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun kegOpeningDao(theComponent: ApplicationComponent): KegOpeningDao {
            val dao = theComponent.databaseProvider.get().kegOpeningDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun nomenclatureFeaturesDao(theComponent: ApplicationComponent): NomenclatureFeaturesDao {
            val dao = theComponent.databaseProvider.get().nomenclatureFeaturesDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun calretecDao(theComponent: ApplicationComponent): CalretecDao {
            val dao = theComponent.databaseProvider.get().calretecDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun onlineOrderDao(theComponent: ApplicationComponent): OnlineOrderDao {
            val dao = theComponent.databaseProvider.get().onlineOrderDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun onlineOrderSubStatusDao(theComponent: ApplicationComponent): OnlineOrderSubStatusDao {
            val dao = theComponent.databaseProvider.get().onlineOrderSubStatusDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun markCodeCzDao(theComponent: ApplicationComponent): MarkCodeCzDao {
            val dao = theComponent.databaseProvider.get().markCodeCzDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun organizationPropertyDao(theComponent: ApplicationComponent): OrganizationPropertyDao {
            val dao = theComponent.databaseProvider.get().organizationPropertyDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun organizationDao(theComponent: ApplicationComponent): OrganizationDao {
            val dao = theComponent.databaseProvider.get().organizationDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun organizationsMemberDao(theComponent: ApplicationComponent): OrganizationsMemberDao {
            val dao = theComponent.databaseProvider.get().organizationsMemberDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun purchaseInvoiceDao(theComponent: ApplicationComponent): PurchaseInvoiceDao {
            val dao = theComponent.databaseProvider.get().purchaseInvoiceDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun purchaseOrderDocumentDao(theComponent: ApplicationComponent): PurchaseOrderDocumentDao {
            val dao = theComponent.databaseProvider.get().purchaseOrderDocumentDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun readNotificationDao(theComponent: ApplicationComponent): ReadNotificationDao {
            val dao = theComponent.databaseProvider.get().readNotificationDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun receiptSessionDao(theComponent: ApplicationComponent): ReceiptSessionDao {
            val dao = theComponent.databaseProvider.get().receiptSessionDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun receiptDao(theComponent: ApplicationComponent): ReceiptDao {
            val dao = theComponent.databaseProvider.get().receiptDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        /**
         * Returns the RouteSheetDao obtained through routeSheetDao(), with the same
         * cached-database and null-check steps as the other accessors.
         */
        @JvmStatic
        fun solvaNexDao(theComponent: ApplicationComponent): RouteSheetDao {
            val dao = theComponent.databaseProvider.get().routeSheetDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun scaleSettingDao(theComponent: ApplicationComponent): ScaleSettingDao {
            val dao = theComponent.databaseProvider.get().scaleSettingDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun scannerSettingDao(theComponent: ApplicationComponent): ScannerSettingDao {
            val dao = theComponent.databaseProvider.get().scannerSettingDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun terminalSettingDao(theComponent: ApplicationComponent): TerminalSettingDao {
            val dao = theComponent.databaseProvider.get().terminalSettingDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun tradeObjectNomenclatureDao(theComponent: ApplicationComponent): TradeObjectNomenclatureDao {
            val dao = theComponent.databaseProvider.get().tradeObjectNomenclatureDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun tradeObjectDao(theComponent: ApplicationComponent): TradeObjectDao {
            val dao = theComponent.databaseProvider.get().tradeObjectDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun tradeObjectMemberDao(theComponent: ApplicationComponent): TradeObjectMemberDao {
            val dao = theComponent.databaseProvider.get().tradeObjectMemberDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun unitDao(theComponent: ApplicationComponent): UnitDao {
            val dao = theComponent.databaseProvider.get().unitDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun userDao(theComponent: ApplicationComponent): UserDao {
            val dao = theComponent.databaseProvider.get().userDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun utmDao(theComponent: ApplicationComponent): UtmDao {
            val dao = theComponent.databaseProvider.get().utmDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun workplaceTemplateDao(theComponent: ApplicationComponent): WorkplaceTemplateDao {
            val dao = theComponent.databaseProvider.get().workplaceTemplateDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        @JvmStatic
        fun workplaceDao(theComponent: ApplicationComponent): WorkplaceDao {
            val dao = theComponent.databaseProvider.get().workplaceDao()
            ProvisionChecks.checkNotNull(dao)
            return dao
        }

        /**
         * The provider accessors below return the component's existing memoized providers, not new
         * ones. Every caller's get() therefore yields the same instance, for example one
         * ActionsCache shared across all users of this component.
         */
        @JvmStatic
        fun actionsCacheProviderOf(theComponent: ApplicationComponent): Provider<ActionsCache> {
            return theComponent.actionsCacheProvider
        }

        @JvmStatic
        fun contextModuleOf(theComponent: ApplicationComponent): ContextHolder {
            return theComponent.contextModule
        }

        @JvmStatic
        fun crptLogProviderOf(theComponent: ApplicationComponent): Provider<PrimaryTextCache> {
            return theComponent.crptLogProvider
        }

        /**
         * Returns the contextStore field, whose provider builds FileLogger with id 0.
         */
        @JvmStatic
        fun loggerProviderOf(theComponent: ApplicationComponent): Provider<FileLogger> {
            return theComponent.contextStore
        }

        @JvmStatic
        fun databaseProviderOf(theComponent: ApplicationComponent): Provider<AppDatabase> {
            return theComponent.databaseProvider
        }

        @JvmStatic
        fun userContextProviderOf(theComponent: ApplicationComponent): Provider<UserContext> {
            return theComponent.userContext
        }

        @JvmStatic
        fun appPreferencesProviderOf(theComponent: ApplicationComponent): Provider<AppPreferences> {
            return theComponent.preferencesProvider
        }
    }

    /** Builds the binding selected by [id] each time it is asked for. */
    class SwitchingProvider<T>(
        val component: ApplicationComponent,
        val id: Int
    ) : Provider<T> {

        /**
         * The cast to T is unchecked because of erasure. Each field must pair its type argument
         * with the id whose branch builds that type. A mismatch, such as Provider<UserContext>
         * created with id 2, would not fail here; it would surface as a ClassCastException where
         * the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Ids 0 through 8 each have a branch. Any other id throws AssertionError carrying the
            // id on first get(). Adding a binding therefore needs both a new field and a matching
            // branch with an unused id.
            when (id) {
                0 -> {
                    // The context comes from the ContextHolder passed to the constructor and is
                    // checked before use. A null context stops provisioning here rather than
                    // inside FileLogger.
                    val context = component.contextModule.context
                    ProvisionChecks.checkNotNull(context)
                    return FileLogger(context) as T
                }
                1 -> return UserContext() as T
                // Builds AppPreferences around the context's default SharedPreferences, after the
                // same null check on the context as id 0.
                2 -> {
                    val context = component.contextModule.context
                    ProvisionChecks.checkNotNull(context)
                    return AppPreferences(PreferenceManager.getDefaultSharedPreferences(context)) as T
                }
                3 -> {
                    val context = component.contextModule.context
                    ProvisionChecks.checkNotNull(context)
                    // Opens the database named "local-db". Multi-instance invalidation lets
                    // invalidation notices reach other instances of the same database file.
                    // Upgrades follow registered migrations where a path exists, and otherwise
                    // Room drops and recreates the tables. For example, an upgrade from 28 to 29
                    // runs migration28To29, while an install at 27 has no path and loses its
                    // stored data. Any downgrade is also destructive.
                    val database = Room.databaseBuilder(context, AppDatabase::class.java, "local-db")
                        .enableMultiInstanceInvalidation()
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .addMigrations(DatabaseMigrations.migration28To29)
                        .build()
                    // Null-checks the built database before it is cached by DoubleCheck and shared
                    // by every DAO accessor.
                    ProvisionChecks.checkNotNull(database)
                    return database as T
                }
                4 -> return SyncStore() as T
                5 -> {
                    val context = component.contextModule.context
                    ProvisionChecks.checkNotNull(context)
                    // Configured through apply before it is returned, so the first caller already
                    // sees text set to "crpt.log". DoubleCheck caches this configured instance.
                    return PrimaryTextCache(context).apply {
                        this.text = "crpt.log"
                    } as T
                }
                // The first request for ActionsCache also builds the Calretec repository (id 7)
                // and UserContext (id 1) if they do not exist yet. Any of the database DAO lookups
                // failing its null check aborts the whole build.
                6 -> {
                    // databaseProvider.get() is called three times in this branch but returns the
                    // same cached database each time.
                    val actionDao = component.databaseProvider.get().actionDao()
                    ProvisionChecks.checkNotNull(actionDao)
                    val actionEntityMapper = ActionEntityMapper(actionDao)
                    val actionNomenclatureDao = component.databaseProvider.get().actionNomenclatureDao()
                    ProvisionChecks.checkNotNull(actionNomenclatureDao)
                    val actionNomenclatureSync = ActionNomenclatureSync(actionNomenclatureDao)
                    // Takes the shared repository from the id 7 provider rather than creating a
                    // second one, so ActionsCache and other users of that provider see one
                    // instance.
                    val repository = component.nomenclatureRepositoryProvider.get()
                    val jointGroupDao = component.databaseProvider.get().jointGroupDao()
                    ProvisionChecks.checkNotNull(jointGroupDao)
                    val jointGroupRepository = JointGroupRepository(jointGroupDao)
                    // The same UserContext instance handed out by userContextProviderOf.
                    val userContext = component.userContext.get()
                    return ActionsCache(
                        actionEntityMapper,
                        actionNomenclatureSync,
                        repository,
                        jointGroupRepository,
                        userContext
                    ) as T
                }
                7 -> {
                    // Goes through the companion accessor, which fetches the cached database and
                    // null-checks the DAO before the repository gets it.
                    val calretecDao = calretecDao(component)
                    val repository = CalretecSimpleRepository()
                    // The DAO is assigned as a property after construction. The repository is
                    // returned, and cached by DoubleCheck, only after this assignment.
                    repository.dao = calretecDao
                    return repository as T
                }
                8 -> {
                    val context = component.contextModule.context
                    ProvisionChecks.checkNotNull(context)
                    // Mirrors id 5 with SecondaryTextCache. The text is set to
                    // "shtrih_emulator.log" inside apply, so the cached instance is already
                    // configured when first returned.
                    return SecondaryTextCache(context).apply {
                        this.text = "shtrih_emulator.log"
                    } as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
