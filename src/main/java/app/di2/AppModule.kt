/*
 * Builds the application's singleton dependency graph for Hilt: repositories assembled from DAOs,
 * API interfaces and loggers, plus the Retrofit and OkHttp clients those APIs run on. Each API
 * interface is created from a Retrofit instance, and each repository receives APIs, DAOs, other
 * repositories and a FileLogger. Four named Retrofit setups differ in their interceptors, redirect
 * handling, timeouts and base URL. The backend clients combine two string resources into the base
 * URL, while the local-module client builds it from preferences. Dagger orders construction by the
 * parameters each provider declares, so a repository that needs another one is built after it.
 */
package app.di2

import android.content.Context
import android.content.pm.PackageInfo
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.context.ContextHolder
import app.db.dao.CompositeGoodDao
import app.db.dao.ContractorDao
import app.db.dao.CrptLogDao
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DisplaySettingDao
import app.db.dao.DocumentDao
import app.db.dao.DocumentRegistrationResultDao
import app.db.dao.EmployeeDao
import app.db.dao.GoodDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.KkmSettingDao
import app.db.dao.MarkCodeCzDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.CalretecDao
import app.db.dao.OnlineOrderDao
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.PrinterSettingDao
import app.db.dao.PlaceholderDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.db.dao.ReadNotificationDao
import app.db.dao.ReceiptDao
import app.db.dao.ScaleSettingDao
import app.db.dao.ScannerSettingDao
import app.db.dao.TerminalSettingDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.db.dao.UserDao
import app.db.dao.WorkplaceDao
import app.db.dao.WorkplaceTemplateDao
import app.db.dao.WorkplaceTradeObjectDao
import app.net.result.ResultConverterFactory
import app.net.result.UserAgentInterceptor
import app.repository.AccountingDocumentsRepository
import app.repository.ContractorActivityFilter
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.EmployeesRepository
import app.repository.GoodsRepository
import app.repository.NotificationRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ProfileRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import app.util.ActionsCache
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.melrinia.cashdesk.android.prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Installed in SingletonComponent, so every binding marked Singleton here is created once per
 * application process and shared, while unscoped bindings run their provider again for each
 * injection point.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Singleton, so all consumers share one GoodsRepository built from the application Context,
     * UserContext and the two goods DAOs.
     */
    @Provides
    @Singleton
    fun provideGoodsRepository(
        @ApplicationContext context: Context,
        userContext: UserContext,
        compositeGoodDao: CompositeGoodDao,
        goodDao: GoodDao
    ) = GoodsRepository(context, userContext, compositeGoodDao, goodDao)

    /**
     * Supplies ContractorActivityFilter as a shared instance. It has the same Context and
     * UserContext inputs as GoodsRepository, plus the contractor DAO.
     */
    @Provides
    @Singleton
    fun provideContractorActivityFilter(
        @ApplicationContext context: Context,
        userContext: UserContext,
        contractorDao: ContractorDao
    ) = ContractorActivityFilter(context, userContext, contractorDao)

    /**
     * Depends on WorkplaceRepository, so Dagger builds the workplace graph, including
     * CrptRepository and DevicesRepository, before this repository. A dependency cycle between
     * these providers would fail at compile time.
     */
    @Provides
    @Singleton
    fun provideReceiptsRepository(
        @ApplicationContext context: Context,
        userContext: UserContext,
        documentRegistrationResultDao: DocumentRegistrationResultDao,
        onlineOrderDao: OnlineOrderDao,
        organizationDao: OrganizationDao,
        valvotraOrderDao: ValvotraOrderDao,
        receiptDao: ReceiptDao,
        tradeObjectDao: TradeObjectDao,
        workplaceDao: WorkplaceDao,
        logger: FileLogger,
        workplaceRepository: WorkplaceRepository,
        locationApi: LocationApi,
        ordersApi: OnlineOrdersApi,
        receiptsApi: ReceiptsApi,
        actionsCache: ActionsCache,
    ) =
        ReceiptsRepository(
            context = context,
            userContext = userContext,
            documentRegistrationResultDao = documentRegistrationResultDao,
            onlineOrderDao = onlineOrderDao,
            organizationDao = organizationDao,
            valvotraOrderDao = valvotraOrderDao,
            receiptDao = receiptDao,
            tradeObjectDao = tradeObjectDao,
            workplaceDao = workplaceDao,
            logger = logger,
            workplaceRepository = workplaceRepository,
            locationApi = locationApi,
            ordersApi = ordersApi,
            receiptsApi = receiptsApi,
            actionsCache = actionsCache
        )

    /**
     * Passes the FileLogger parameter, named logInterceptor here, into the constructor's logger
     * slot. The injected PluginsRepository is unscoped, so this repository holds its own
     * PluginsRepository instance.
     */
    @Provides
    @Singleton
    fun provideDevicesRepository(
        @ApplicationContext context: Context,
        userContext: UserContext,
        appDatabase: AppDatabase,
        displaySettingDao: DisplaySettingDao,
        kkmSettingDao: KkmSettingDao,
        organizationPropertyDao: OrganizationPropertyDao,
        printerSettingDao: PrinterSettingDao,
        receiptDao: ReceiptDao,
        scaleSettingDao: ScaleSettingDao,
        scannerSettingDao: ScannerSettingDao,
        terminalSettingDao: TerminalSettingDao,
        logInterceptor: FileLogger,
        prefs: AppPreferences,
        pluginsRepository: PluginsRepository,
        backendApi: BackendApi,
        kkmsApi: KkmsApi
    ) = DevicesRepository(
        context = context,
        userContext = userContext,
        appDatabase = appDatabase,
        displaySettingDao = displaySettingDao,
        kkmSettingDao = kkmSettingDao,
        organizationPropertyDao = organizationPropertyDao,
        printerSettingDao = printerSettingDao,
        receiptDao = receiptDao,
        scaleSettingDao = scaleSettingDao,
        scannerSettingDao = scannerSettingDao,
        terminalSettingDao = terminalSettingDao,
        logger = logInterceptor,
        prefs = prefs,
        pluginsRepository = pluginsRepository,
        backendApi = backendApi,
        kkmsApi = kkmsApi,
    )

    /**
     * Binds the CrptRepository type even though the method name mentions mark codes. Anything
     * injecting CrptRepository receives this single instance.
     */
    @Provides
    @Singleton
    fun provideMarkCodeRepository(
        @ApplicationContext context: Context,
        markCodeProductInfoApi: MarkCodeProductInfoApi,
        markCodeProductInfoLocalApi: MarkCodeProductInfoLocalApi,
        crptLogDao: CrptLogDao,
        organizationPropertyDao: OrganizationPropertyDao,
        pluginsRepository: PluginsRepository,
        markCodeCzDao: MarkCodeCzDao,
        prefs: AppPreferences,
        logInterceptor: FileLogger,
    ) = CrptRepository(
        context = context,
        markCodeProductInfoApi = markCodeProductInfoApi,
        markCodeProductInfoLocalApi = markCodeProductInfoLocalApi,
        crptLogDao = crptLogDao,
        organizationPropertyDao = organizationPropertyDao,
        pluginsRepository = pluginsRepository,
        markCodeCzDao = markCodeCzDao,
        prefs = prefs,
        logInterceptor = logInterceptor
    )

    /**
     * Arguments are positional, so their order must match the NotificationRepository constructor,
     * which is not checked by name here.
     */
    @Provides
    @Singleton
    fun provideNotificationRepository(
        notificationApi: NotificationApi,
        userContext: UserContext,
        readNotificationDao: ReadNotificationDao,
        logger: FileLogger
    ) = NotificationRepository(notificationApi, userContext, readNotificationDao, logger)


    //API
    @Provides
    internal fun provideLocationApi(retrofit: Retrofit): LocationApi {
        // Unscoped, so each injection gets a fresh proxy from Retrofit.create, and all of those
        // proxies share the Retrofit instance's client and converters.
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    internal fun provideMarkCodeProductInfoApi(retrofit: Retrofit): MarkCodeProductInfoApi {
        return retrofit.create(MarkCodeProductInfoApi::class.java)
    }

    @Provides
    internal fun provideMarkCodeProductInfoLocalApi(retrofit: Retrofit): MarkCodeProductInfoLocalApi {
        return retrofit.create(MarkCodeProductInfoLocalApi::class.java)
    }

    /**
     * Passes fourteen arguments positionally. Reordering the parameters of either this method or
     * the AccountingDocumentsRepository constructor silently changes which DAO lands in which slot
     * whenever the two have the same type.
     */
    @Provides
    @Singleton
    fun provideAccountingDocumentsRepository(
        userContext: UserContext,
        displacementDocumentDao: DisplacementDocumentDao,
        displacementItemDao: DisplacementItemDao,
        documentDao: DocumentDao,
        inventoryDocumentDao: InventoryDocumentDao,
        inventoryItemDao: InventoryItemDao,
        nomenclatureFeaturesDao: NomenclatureFeaturesDao,
        calretecDao: CalretecDao,
        purchaseItemDao: PurchaseItemDao,
        purchaseInvoiceDao: PurchaseInvoiceDao,
        purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
        purchaseOrderItemDao: PurchaseOrderItemDao,
        logger: FileLogger,
        accountingDocumentsApi: AccountingDocumentsApi
    ) = AccountingDocumentsRepository(
        userContext,
        displacementDocumentDao,
        displacementItemDao,
        documentDao,
        inventoryDocumentDao,
        inventoryItemDao,
        nomenclatureFeaturesDao,
        calretecDao,
        purchaseItemDao,
        purchaseInvoiceDao,
        purchaseOrderDocumentDao,
        purchaseOrderItemDao,
        logger,
        accountingDocumentsApi,
    )

    /**
     * Maps the terminalSettingDao parameter to the pluginClient argument and the kkmSettingDao
     * parameter to settingsRepository, so those constructor slots receive DAOs. The
     * PrimaryTextCache parameter is passed as crptLogger.
     */
    @Provides
    @Singleton
    fun provideWorkplaceRepository(
        workplaceApi: WorkplaceApi,
        workplaceDao: WorkplaceDao,
        workplaceTradeObjectDao: WorkplaceTradeObjectDao,
        workplaceTemplatesRepository: WorkplaceTemplatesRepository,
        workplaceTemplateDao: WorkplaceTemplateDao,
        logInterceptor: FileLogger,
        crptLogger: PrimaryTextCache,
        crptRepository: CrptRepository,
        prefs: AppPreferences,
        devicesRepository: DevicesRepository,
        terminalSettingDao: TerminalSettingDao,
        kkmSettingDao: KkmSettingDao,
        userContext: UserContext
    ) = WorkplaceRepository(
        workplaceApi = workplaceApi,
        workplaceDao = workplaceDao,
        workplaceTradeObjectDao = workplaceTradeObjectDao,
        workplaceTemplatesRepository = workplaceTemplatesRepository,
        workplaceTemplateDao = workplaceTemplateDao,
        logInterceptor = logInterceptor,
        crptLogger = crptLogger,
        crptRepository = crptRepository,
        prefs = prefs,
        devicesRepository = devicesRepository,
        pluginClient = terminalSettingDao,
        settingsRepository = kkmSettingDao,
        userContext = userContext,
    )

    /**
     * Not Singleton, so each consumer, such as DevicesRepository and CrptRepository, receives a
     * separate PluginsRepository holding its own reference to PluginsApi.
     */
    @Provides
    internal fun providePluginsRepository(
        pluginsApi: PluginsApi,
        logInterceptor: FileLogger
    ) = PluginsRepository(
        pluginsApi,
        logInterceptor,
    )

    /**
     * Unscoped. The workplace template DAO is handed in as the api argument, and
     * WorkplaceRepository gets its own instance through this provider.
     */
    @Provides
    internal fun provideWorkplaceTemplatesRepository(
        workplaceTemplateDao: WorkplaceTemplateDao,
        logInterceptor: FileLogger,
    ) = WorkplaceTemplatesRepository(
        api = workplaceTemplateDao,
        logInterceptor = logInterceptor,
    )

    /**
     * Singleton. OrganizationRepository depends on it, so it is created before the first
     * OrganizationRepository.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(
        @ApplicationContext context: Context,
        userDao: UserDao,
        logInterceptor: FileLogger,
        profileApi: ProfileApi,
        prefs: AppPreferences,
    ) = ProfileRepository(
        appContext = context,
        userDao = userDao,
        logger = logInterceptor,
        profileApi = profileApi,
        prefs = prefs,
    )
    /**
     * Unlike most API providers here, this one is Singleton, so all consumers share one
     * NotificationApi proxy.
     */
    @Provides
    @Singleton
    internal fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    internal fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    internal fun provideWorkplaceApi(retrofit: Retrofit): WorkplaceApi = retrofit.create(WorkplaceApi::class.java)

    @Provides
    internal fun providePluginsApi(retrofit: Retrofit): PluginsApi = retrofit.create(PluginsApi::class.java)


    /**
     * Although the method name mentions trade objects, it binds EvneVexRepository. Arguments are
     * positional and must follow the constructor's order.
     */
    @Provides
    @Singleton
    fun provideTradeObjectRepository(
        tradeObjectApi: TradeObjectApi,
        organizationsMemberDao: OrganizationsMemberDao,
        tradeObjectMemberDao: TradeObjectMemberDao,
        tradeObjectDao: TradeObjectDao,
        userContext: UserContext,
        logInterceptor: FileLogger
    ) = EvneVexRepository(
        tradeObjectApi,
        organizationsMemberDao,
        tradeObjectMemberDao,
        tradeObjectDao,
        userContext,
        logInterceptor
    )

    /**
     * Named arguments map the member, trade object, user and property DAOs into parameters called
     * ...Repository. It also needs the ProfileRepository and EmployeesRepository singletons.
     */
    @Provides
    @Singleton

    fun provideOrganizationRepository(
        organizationsApi: OrganizationApi,
        organizationsMemberDao: OrganizationsMemberDao,
        tradeObjectMemberDao: TradeObjectMemberDao,
        tradeObjectDao: TradeObjectDao,
        organizationDao: OrganizationDao,
        profileRepository: ProfileRepository,
        userDao: UserDao,
        organizationPropertyDao: OrganizationPropertyDao,
        employeesRepository: EmployeesRepository,
        backendApi: BackendApi,
        logInterceptor: FileLogger,
    ) = OrganizationRepository(
        organizationApi = organizationsApi,
        memberRepository = organizationsMemberDao,
        tradeMemberRepository = tradeObjectMemberDao,
        tradeObjectRepository = tradeObjectDao,
        organizationDao = organizationDao,
        profileRepository = profileRepository,
        userRepository = userDao,
        organizationPropertyRepository = organizationPropertyDao,
        employeesRepository = employeesRepository,
        backendApi= backendApi,
        logInterceptor = logInterceptor,
    )

    @Provides
    internal fun provideOrganizationApi(retrofit: Retrofit): OrganizationApi = retrofit.create(OrganizationApi::class.java)


    /**
     * EmployeesRepository is Singleton, so the instance held by OrganizationRepository is the same
     * one injected elsewhere.
     */
    @Provides
    @Singleton
    fun provideEmployeesRepository(
        employeeDao: EmployeeDao,
        employeesApi: EmployeesApi,
        logInterceptor: FileLogger
    ) = EmployeesRepository(
        employeeDao,
        employeesApi,
        logInterceptor,

        )

    @Provides
    internal fun provideEmployeesApi(retrofit: Retrofit): EmployeesApi = retrofit.create(EmployeesApi::class.java)


    @Provides
    internal fun provideOnlineOrdersApi(retrofit: Retrofit): OnlineOrdersApi = retrofit.create(OnlineOrdersApi::class.java)

    @Provides
    internal fun provideReceiptsApi(retrofit: Retrofit): ReceiptsApi = retrofit.create(ReceiptsApi::class.java)

    @Provides
    internal fun provideKkmsApi(retrofit: Retrofit): KkmsApi = retrofit.create(KkmsApi::class.java)

    @Provides
    internal fun provideReferencesApi(retrofit: Retrofit): ReferencesApi = retrofit.create(ReferencesApi::class.java)

    /**
     * The same BackendApi type is consumed by both DevicesRepository and OrganizationRepository,
     * and each injection creates a new proxy.
     */
    @Provides
    internal fun provideBackendApi(retrofit: Retrofit): BackendApi = retrofit.create(BackendApi::class.java)
    /**
     * The main backend Retrofit, selected by the BACKEND qualifier. It is built once and adds user
     * agent, auth header and logging interceptors on top of the configured timeouts.
     */
    @Named(value = HeaderParamsConst.BACKEND)
    @Provides
    @Singleton
    internal fun provideApiRetrofit(
        @ApplicationContext context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        networkSettings: PlaceholderDao,
        tokenManager: SyncStore,
        logInterceptor: FileLogger
        ): Retrofit {
        // Reads NETWORK_JOURNAL only when this provider first runs. Because the result is
        // Singleton, later preference changes do not reach this line, and any other provider that
        // sets the flag on the same logger overwrites it.
        logInterceptor.enabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)
        // Uses the single-argument SecretMaskingLogger constructor, unlike the no-redirect and
        // fast clients, which pass an Obfucastador value as well.
        val secretMaskingLogger = SecretMaskingLogger(logInterceptor)
        // Level BODY makes OkHttp log request and response lines, headers and bodies through the
        // wrapped logger.
        val standardLoggingInterceptor = HttpLoggingInterceptor(secretMaskingLogger).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Flags 0 request no extra package data. Only versionName is used, and it feeds the
        // User-Agent interceptor.
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            0
        )

        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor is added last, so it sees the request after the User-Agent and auth headers
        // are in place.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(context.packageName, packageInfo.versionName))
            .addInterceptor(AuthHeaderInterceptor(userContext))
            .addInterceptor(standardLoggingInterceptor)
        // The base_timeout integer resource is interpreted as seconds. A value of 30 gives
        // 30-second read and write timeouts, and the connect timeout keeps OkHttp's default.
        val baseTimeOutSeconds =
            context.resources.getInteger(R.integer.base_timeout).toLong()
        okHttpClientBuilder.readTimeout(baseTimeOutSeconds, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(baseTimeOutSeconds, TimeUnit.SECONDS)
        // The isStage boolean resource decides whether the block below replaces the default socket
        // factory and hostname verifier.
        val isStage = context.resources.getBoolean(R.bool.isStage)
        // Not for production
        if (isStage) {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllCertificates())
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            okHttpClientBuilder.sslSocketFactory(sslContext.socketFactory, trustAllCerts[0] as X509TrustManager)
            okHttpClientBuilder.hostnameVerifier(HostnameVerifierImpl())
        }
        // The base URL is base_url followed by base_api. Retrofit's builder throws
        // IllegalArgumentException unless the combined string ends with a slash.
        return Retrofit.Builder()
            .baseUrl(
                context.resources.getString(R.string.base_url) + context.resources.getString(
                    R.string.base_api
                )
            )
            .client(okHttpClientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResultConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()


    }
    /**
     * A second backend Retrofit that returns 3xx responses to the caller instead of following
     * them. It has the same base URL and converters but no User-Agent interceptor.
     */
    @Named(value = HeaderParamsConst.BACKEND_NO_REDIRECT)
    @Singleton
    @Provides
    fun provideRetrofitNoRedirect(
        @ApplicationContext context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        logInterceptor: FileLogger
    ): Retrofit {
        // Passes Obfucastador.Other to SecretMaskingLogger, which differs from the value used by
        // the fast client. This provider leaves the logger's enabled flag unchanged.
        val logging = HttpLoggingInterceptor(SecretMaskingLogger(logInterceptor, Obfucastador.Other)).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        //Это применяется если надо логировать когда OKhttp получает от сервера редиректы (302, 301 и тд..)
        val redirectLoggingInterceptor = RedirectLoggingInterceptor()

        // Uses the same seconds-based base_timeout resource as the main backend client.
        val baseTimeOutSeconds =
            context.resources.getInteger(R.integer.base_timeout).toLong()

        // With followRedirects(false), OkHttp returns a 301 or 302 as the response itself, so
        // callers must read the status and Location header. Redirects between HTTP and HTTPS are
        // disabled too, and the redirect-logging interceptor runs after the logging interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(userContext))
            .addInterceptor(logging)
            .addInterceptor(redirectLoggingInterceptor)
            .followRedirects(false) // опционально
            .followSslRedirects(false)
            .readTimeout(baseTimeOutSeconds, TimeUnit.SECONDS)
            .writeTimeout(baseTimeOutSeconds, TimeUnit.SECONDS)
            .build()

        // The base URL and converter order are identical to the main backend client, so the two
        // Retrofits differ only in their OkHttp client.
        return Retrofit.Builder()
            .baseUrl(
                context.resources.getString(R.string.base_url) + context.resources.getString(
                    R.string.base_api
                )
            )
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResultConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * The BACKEND_FAST Retrofit has short fixed timeouts and no auth or User-Agent interceptors.
     * Requests through it carry only what the API method itself declares.
     */
    @Named(value = HeaderParamsConst.BACKEND_FAST)
    @Singleton
    @Provides
    fun provideFastRetrofit(
        @ApplicationContext context: Context,
        userContext: UserContext,
        prefs: AppPreferences,
        logInterceptor: FileLogger
    ): Retrofit {
        // Sets the logger flag from NETWORK_JOURNAL when this Singleton is first created. It
        // writes the same field as the main backend and local-module providers.
        logInterceptor.enabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)
        // Passes Obfucastador.PluginCrptApi into SecretMaskingLogger so this client's logging uses
        // that variant.
        val standardLoggingInterceptor = HttpLoggingInterceptor(SecretMaskingLogger(logInterceptor, Obfucastador.PluginCrptApi)).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // The builder is created before the stage check so the certificate settings can be applied
        // conditionally before the interceptor and timeouts are chained on.
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Certificate checks are relaxed only on stage builds, as for the main client
        if (context.resources.getBoolean(R.bool.isStage)) {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())

            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())

            okHttpClientBuilder.sslSocketFactory(
                sslContext.getSocketFactory(),
                trustAllCerts[0] as X509TrustManager
            )
            okHttpClientBuilder.hostnameVerifier(HostnameVerifierImpl())
        }
        // Read and write timeouts are 1500 ms, so a response that stalls for more than 1.5 seconds
        // fails with a timeout. The connect timeout stays at OkHttp's default.
        val client = okHttpClientBuilder.addInterceptor(standardLoggingInterceptor)
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .writeTimeout(1500, TimeUnit.MILLISECONDS).build()

        // Shares the backend base URL, so a base_url or base_api change affects this client as
        // well.
        return Retrofit.Builder()
            .baseUrl(
                context.resources.getString(R.string.base_url) + context.resources.getString(
                    R.string.base_api
                )
            )
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResultConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
    /**
     * A Retrofit for a local module reached over plain HTTP. Its address, credentials and version
     * are read from preferences and app settings.
     */
    @Provides
    @Singleton
    @Named(value = HeaderParamsConst.LOCAL_MODULE)
    fun provideLocalModuleRetrofit(
        prefs: AppPreferences,
        logInterceptor: FileLogger,
        @ApplicationContext context: Context
    ): Retrofit {
        // The four values are read once, when this Singleton is first injected. Editing the IP,
        // port, login or password later leaves this Retrofit pointing at the old address with the
        // old credentials until the process restarts.
        val ip = prefs.getString(StringPref.LOCAL_MODULE_IP)
        val port = prefs.getString(StringPref.LOCAL_MODULE_PORT)
        val login = prefs.getString(StringPref.LOCAL_MODULE_LOGIN)
        val pass = prefs.getString(StringPref.LOCAL_MODULE_PASSWORD)

        // Sets the same NETWORK_JOURNAL-driven flag as the backend providers, whenever this
        // provider runs.
        logInterceptor.enabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)
        val standardLoggingInterceptor = HttpLoggingInterceptor(SecretMaskingLogger(logInterceptor)).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Null login or password values are turned into empty strings by orEmpty before reaching
        // BasicAuthInterceptor, which also receives prefs. Read and write timeouts are 3000 ms.
        val client = OkHttpClient.Builder()
            .addInterceptor(standardLoggingInterceptor)
            .addInterceptor(BasicAuthInterceptor(login.orEmpty(), pass.orEmpty(),prefs))
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl("http://$ip:$port/api/v${AppSettings.getLocalModuleVersion(context)}/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResultConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Binds the unqualified Context type to the context held by ContextHolder. Parameters
     * annotated ApplicationContext get Hilt's own binding instead, so the two can be injected side
     * by side.
     */
    @Provides
    @Singleton
    internal fun provideAppContext(contextHolder: ContextHolder): Context = contextHolder.context

    /**
     * A bare OkHttpClient, selected by the HTTP_CLIENT qualifier, for code that makes calls
     * without Retrofit.
     */
    @Named(value = HeaderParamsConst.HTTP_CLIENT)
    @Provides
    @Singleton
    internal fun provideOkHttpClient(
        @ApplicationContext context: Context,
        userContext: UserContext,
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // The auth header interceptor is the only interceptor. Timeouts, redirect following and
        // TLS stay at OkHttp defaults, and nothing from this client is logged.
        return okHttpClientBuilder.addInterceptor(AuthHeaderInterceptor(userContext))
            .build()

    }
}
