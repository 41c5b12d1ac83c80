/*
 * Keeps the local organization, member, EvneVex, link and property tables in step with the
 * backend, and serves reads from those tables. Network work goes through
 * ApiCallWrapper.safeApiCall with action objects. getOrThrow turns a failed result into an
 * exception, which the calling method catches and logs through LogUtils with logInterceptor.
 * ensureSynced decides whether a full sync is needed. sync pulls the organization list and then,
 * for each organization, writes the organization row, the member, employees, EvneVex rows and
 * links, and then property values, in that order. The remaining methods are thin DAO reads, and
 * several of them assert non-null with !!, so they throw when the row is missing.
 */
package app.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.bean.organization.GetExpirationOrganizationTariffInfoResponse
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.organization.create.IndicatorResponse
import com.melrinia.cashdesk.android.utils.toEmployeeEntity
import com.melrinia.cashdesk.android.utils.toOrganizationEntity
import com.melrinia.cashdesk.android.utils.toOrganizationsMemberEntity
import com.melrinia.cashdesk.android.utils.toTradeObjectEntity
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.db.dao.UserDao
import app.util.ApiCallWrapper
import app.util.BuildConfig
import app.common.log.FileLogger
import app.common.log.TextSink.LogUtils
import app.net.result.ApiCallException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import java.math.BigInteger

/**
 * Dependencies are public constructor properties. The action objects built below receive this
 * instance as their first argument.
 */
class OrganizationRepository(
    val organizationApi: OrganizationApi,
    val memberRepository: OrganizationsMemberDao,
    val tradeMemberRepository: TradeObjectMemberDao,
    val tradeObjectRepository: TradeObjectDao,
    val organizationDao: OrganizationDao,
    val profileRepository: ProfileRepository,
    val userRepository: UserDao,
    val organizationPropertyRepository: OrganizationPropertyDao,
    val employeesRepository: EmployeesRepository,
    val backendApi: BackendApi,
    val logInterceptor: FileLogger,
) {

    /**
     * Only these seven fields are copied, so any other Organization properties keep whatever the
     * constructor gives them. createOrganization uses this to build its return value from the
     * stored row.
     */
    fun OrganizationEntity.toOrganization(): Organization {
        return Organization(
            id = this.id,
            name = this.name,
            kpp = this.kpp,
            address = this.address,
            inn = this.inn,
            email = this.email,
            partnerKey = this.partnerKey
        )
    }

    /**
     * Skips all network work when the context is already synced and not expired. Otherwise it
     * authenticates first and runs sync only if auth returns true and the context then reports
     * synced. The Boolean returned by sync is dropped here.
     */
    suspend fun ensureSynced(ctx: UserContext) {
        if (ctx.synced() && !ctx.expired()) {
            return
        }
        if (profileRepository.auth(ctx) && ctx.synced()) {
            sync(ctx.requiredUserId())
        }
    }

    /**
     * Returns the expiring-tariff response, or null when the call or getOrThrow throws any
     * Exception. A failure produces two log entries: a fixed message, then the stack trace.
     */
    suspend fun fetchExpiringTariffs(userId: String): GetExpirationOrganizationTariffInfoResponse? {
        return try {
            ApiCallWrapper.safeApiCall(CheckExpiredTariffsAction(this, userId, null) as suspend () -> Response<GetExpirationOrganizationTariffInfoResponse?>)
                .getOrThrow()
        } catch (e: Exception) {
            LogUtils.log(
                logInterceptor,
                "Не удалось получить истекающие тарифы организации",
                false,
                6
            )
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            null
        }
    }


    // Создание организации
    suspend fun createOrganization(
        organization: Organization,
        ctx: UserContext,
        errorHandler: (String) -> Unit,
    ): Organization? {
        // Returns the organization as re-read from the database. If an ApiCallException or
        // IOException occurs, it returns null after passing a message to errorHandler. Any other
        // exception, such as a failed !! or a bad permissions string, is not caught and propagates
        // to the caller.
        try {
            // The server returns the new id. It is written onto the caller's organization object
            // before the entity is built, so the inserted row carries that id.
            val id = ApiCallWrapper.safeApiCall(
                CreateOrganizationIdFunction(this, organization, BuildConfig.ALFA_ACCESS_TOKEN)::invoke
            ).getOrThrow()
            organization.id = id
            organizationDao.insert(organization.toOrganizationEntity())

            // ctx.userId must be non-null. A null here throws NullPointerException, which neither
            // catch below handles.
            val user = userRepository.getById(ctx.userId!!)
            // участник организации ищется только при выбранном торговом объекте
            val member = if (ctx.currentTradeOject?.isNotEmpty() == true) {
                // Runs only when currentTradeOject is a non-empty value. It looks the member up by
                // the user and the new organization id. The stored permissions string is parsed as
                // a decimal BigInteger, so a non-numeric value throws NumberFormatException.
                memberRepository.getMember(
                    user!!.id, id
                )?.let { entity ->
                    OrganizationMember(
                        entity.id,
                        entity.userId,
                        entity.organizationId,
                        entity.firstName,
                        entity.lastName,
                        entity.patronymic,
                        BigInteger(entity.permissions),
                        entity.userRole,
                        entity.position,
                        entity.inn
                    )
                }
            } else
                null
            // Name fields come from the member and fall back to the user's when null. Permissions
            // go back through toString, so a stored "42" is parsed to 42 and written again as
            // "42".
            if (member != null) {
                val newOrganizationMember =
                    OrganizationsMemberEntity(
                        id = member.id,
                        userId = member.userId,
                        organizationId = id,
                        inn = member.inn,
                        firstName = member.firstName
                            ?: user!!.firstName,  // Берем firstName участника или пользователя
                        lastName = member.lastName
                            ?: user!!.lastName,    // Берем lastName участника или пользователя
                        patronymic = member.patronymic
                            ?: user!!.patronymic, // Берем patronymic участника или пользователя
                        position = member.position,
                        userRole = member.userRole,
                        permissions = member.permissions.toString()
                    )

                memberRepository.insertMember(newOrganizationMember)
            }
            // The result is read back from the DAO rather than echoing the input, so it reflects
            // the stored entity. The !! throws if no row is found under the new id.
            return organizationDao.findById(id)!!.toOrganization()
        } catch (e: ApiCallException) {
            // ApiCallException must carry a message at this point, because the !! throws on null.
            errorHandler.invoke(e.message!!)
            // errorHandler has already run in every case. The stack trace is logged only when
            // statusCode is missing or differs from 200, so an exception with status 200 is
            // reported to the caller but not logged.
            if (e.statusCode == null || e.statusCode != 200) {
                LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            }
        } catch (e: IOException) {
            errorHandler.invoke(e.message ?: e.toString())
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
        }
        // Reached only after a handled ApiCallException or IOException.
        return null
    }


    /**
     * Returns null on IOException, which is always logged, or on ApiCallException, which is logged
     * only when statusCode is null or not 200. Other exceptions propagate to the caller.
     */
    suspend fun fetchIndicator(id: String): IndicatorResponse? {
        return try {
            ApiCallWrapper.safeApiCall(GetOrganizationByInnAction(this, id, null) as suspend () -> Response<IndicatorResponse>).getOrThrow()
        } catch (e: IOException) {
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            null
        } catch (e: ApiCallException) {
            if (e.statusCode == null || e.statusCode != 200) {
                LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            }
            null
        }

    }

    /**
     * Throws NullPointerException when no organization row has this id.
     */
    suspend fun fetchOrganization(id: String): OrganizationEntity {
        return organizationDao.findById(id)!!
    }

    /**
     * Throws NullPointerException when this user has no member row for the organization.
     */
    suspend fun fetchMemberEntity(userId: Long, organizationId: String): OrganizationsMemberEntity {
        return memberRepository.getMember(userId, organizationId)!!
    }

    /**
     * Unlike the neighbouring readers, a missing property yields null instead of throwing.
     */
    suspend fun getPropertyValue(
        organizationId: String,
        propertyName: String,
    ): OrganizationPropertyEntity? {
        return organizationPropertyRepository.findProperty(organizationId, propertyName)
    }


    // Торговые объекты пользователя в организации в виде Map:
    // - ключ: id
    // - значение: сущность
    suspend fun getBelroRexById(id: Long, organizationId: String): Map<String, EvneVexEntity> {
        // Keys each EvneVex entity by its id. If two rows share an id, toMap keeps the later one.
        return tradeObjectRepository.findBelroRexByUser(id, organizationId).map { trade -> trade.id to trade }.toMap()
    }

    /**
     * Throws NullPointerException when no EvneVex row has this id.
     */
    suspend fun getEvneVex(evneVexId: String): EvneVexEntity {
        return tradeObjectRepository.findTradeObjectById(evneVexId)!!
    }





    /**
     * Returns true once the organization list itself was fetched; failures for a single
     * organization are logged and skipped, so true does not mean every organization synced fully.
     * Any other exception except cancellation, including a failed list fetch, is logged and yields false.
     */
    suspend fun sync(userId: Long): Boolean {
        try {
            // The build flag selects which action fetches the list. Either way a failure throws
            // here, skips all local changes, and ends in the outer catch with false.
            val organizations =
                if (BuildConfig.IS_WEB_SERVER_ENABLED) {
                    ApiCallWrapper.safeApiCall(SyncAlfaOrgsAction(this, null) as suspend () -> Response<List<Organization>>).getOrThrow()
                } else {
                    ApiCallWrapper.safeApiCall(SyncOrgsAction(this, null) as suspend () -> Response<List<Organization>>).getOrThrow()
                }


            // Разрешения, по которым отбираются организации
            val orderedPermissions = listOf(
                    Permission.CLOUD_TSD,
                    Permission.MERA
            )
            // Организации, у которых есть одно из нужных разрешений (результат дальше не используется)
            val organizationsFiltered = if (orderedPermissions.isNotEmpty()) {
                // A null permissions list counts as no match, because the any(...) result is
                // compared with true.
                organizations.filter { organization ->
                    organization.permissions?.any { perm -> perm in orderedPermissions } == true
                }
            } else {
                organizations
            }
            organizationsFiltered.toMutableList()

            // Any organization stored locally for the user but missing from the server list loses
            // this user's member row; the organization row itself is not deleted here. Example:
            // local {A, B, C} and server {A, C} gives deleted {B}.
            val currentOrganizations = organizationDao.findByUserId(userId)
            val newOrganizationIds = organizations.map { it.id }
            val deletedOrganizationIds =
                currentOrganizations.map { it.id } subtract newOrganizationIds
            for (orgId in deletedOrganizationIds) {
                // Local ids are nullable, and the !! asserts they are set.
                memberRepository.deleteMember(userId, orgId!!)
            }

            // Фильтруем организации в зависимости от BuildConfig.IS_WEB_SERVER_ENABLED
            val filtered = if (BuildConfig.IS_WEB_SERVER_ENABLED) {
                // With the web-server flag on and a default organization set, only that
                // organization is processed. If the default id is not in the server list, all
                // organizations are processed.
                profileRepository.findUserById(userId)
                    ?.defaultOrganizationId?.let { defaultOrgId ->
                        organizations.firstOrNull { it.id == defaultOrgId }?.let { arrayListOf(it) }
                    } ?: organizations
            } else {
                organizations
            }

            // Обрабатываем каждую организацию
            for (organization in filtered) {
                // Only ApiCallException is caught per organization, so other exceptions here (for
                // example a failed !! on a null id) abort the loop and reach the outer catch.
                try {
                    // A null id throws NullPointerException. That exception is not
                    // ApiCallException, so it leaves the loop and makes sync return false.
                    val orgId = organization.id!!

                    // Обновляем или добавляем организацию
                    // The partner key is not in the list (the bean's field is transient): it is read on its own
                    val entity = organization.toOrganizationEntity()
                    // The stored row is read before the write for two reasons: its partner key is
                    // the fallback, and its presence chooses between update and insert.
                    val currentOrganization = organizationDao.findById(orgId)
                    // When the loader yields no value, the key already stored for this
                    // organization is kept, so a failed lookup does not erase it. For a new
                    // organization the key then stays null.
                    entity.partnerKey = ApiCallWrapper.safeApiCall { partnerKeyLoader(this, organization) }.value?.string()
                        ?: currentOrganization?.partnerKey
                    if (currentOrganization != null) {
                        organizationDao.update(entity)
                    } else {
                        organizationDao.insert(entity)
                    }

                    // Синхронизируем участника организации
                    val member = ApiCallWrapper.safeApiCall(SyncOrgMemberAction(this, organization, null) as suspend () -> Response<OrganizationMember>).getOrThrow()
                    // The entity is built from the server bean, and its id is settled below
                    // according to whether a local row exists.
                    val memberEntity = member.toOrganizationsMemberEntity()

                    // On insert, the generated id returned by insertMember is stored on member. On
                    // update, the existing id is copied to both the entity and the bean. The link
                    // steps below rely on member.id matching the stored row.
                    val currentMember = memberRepository.getMember(userId, orgId)
                    if (currentMember == null) {
                        member.id = memberRepository.insertMember(memberEntity)
                    } else {
                        // берем id существующей записи
                        memberEntity.id = currentMember.id
                        member.id = currentMember.id
                        memberRepository.updateMember(memberEntity)
                    }

                    // Синхронизируем сотрудников организации
                    try {
                        // Employee sync has its own catch. A failed list fetch is logged, and the
                        // remaining steps for this organization still run.
                        val employees = employeesRepository.getEmployees(orgId)
                        for (employee in employees) {
                            // The per-employee catch lets one failing conversion or upsert be
                            // logged with that employee's userId while the others still get
                            // stored.
                            try {
                                val entity = employee.toEmployeeEntity()
                                employeesRepository.upsert(entity)
                            } catch (e: Exception) {
                                LogUtils.log(logInterceptor, "employer userId=${employee.userId}", false, 6)
                                LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.log(logInterceptor, "Ошибка синхронизации сотрудников организации", false, 6)
                        LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
                    }

                    // Синхронизируем торговые объекты организации
                    val belroRex = ApiCallWrapper.safeApiCall(OrganizationSyncBelroRex(this, organization)::invoke).getOrThrow()
                    // Links are compared by id. Ids linked to this member locally but absent from
                    // the server list are unlinked, and server ids not yet linked get a new link.
                    // Example: local {1, 2} and server {2, 3} removes link 1, adds link 3, and
                    // upserts rows 2 and 3.
                    val newTradeObjectIds = belroRex.map(TradeObject::id)
                    // Uses member.id as settled above, so a newly inserted member starts with an
                    // empty set and every server entry gets linked.
                    val currentTradeObjectIds = tradeMemberRepository.getEvneVexIds(member.id).toSet()
                    val deletedTradeObjectIds =
                        currentTradeObjectIds subtract newTradeObjectIds

                    // Only this member's link row is removed; the EvneVex row itself stays.
                    for (deletedTradeObjectId in deletedTradeObjectIds) {
                        tradeMemberRepository.deleteByMemberAndTradeObject(
                            member.id,
                            deletedTradeObjectId!!
                        )
                    }

                    for (evneVex in belroRex) {
                        // A null id throws NullPointerException, which reaches the outer catch and
                        // makes sync return false.
                        val currentTradeObject = tradeObjectRepository.findTradeObjectById(evneVex.id!!)
                        val tradeObjectEntity = evneVex.toTradeObjectEntity()
                        if (currentTradeObject != null) {
                            tradeObjectRepository.updateTradeObject(tradeObjectEntity)
                        } else {
                            tradeObjectRepository.insertTradeObject(tradeObjectEntity)
                        }

                        // Checked against the set read before the deletions, so an entry already
                        // linked is not linked twice.
                        if (evneVex.id !in currentTradeObjectIds) {
                            tradeMemberRepository.insert(
                                EvneVexMemberEntity(
                                    userId = userId,
                                    organizationMemberId = member.id,
                                    evneVexId = evneVex.id!!
                                )
                            )
                        }
                    }
                    // Удаляем старые значения свойств организации
                    organizationPropertyRepository.deleteProperties(
                        orgId, arrayListOf(
                            OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name,
                            OrganizationProperty.PropertyName.SHOW_NOT_ACTIVE_CALRETEC.name,
                            OrganizationProperty.PropertyName.SHOW_WITHDRAWN_CALRETEC.name,
                            OrganizationProperty.PropertyName.NEW_DOCUMENTS.name,
                            OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM.name
                        )
                    )

                    // Синхронизируем типы оплат организации
                    val organizationPaymentTypes = ApiCallWrapper.safeApiCall(SyncOrganizationPaymentTypesAction(this, organization, null) as suspend () -> Response<OrganizationPaymentTypes>).getOrThrow()
                    // The five property names were deleted just before, so each insert replaces
                    // the old value. If a payment-type call throws ApiCallException, the rest of
                    // this organization is skipped and all five properties stay absent until a
                    // later sync. The value is stored as JSON.
                    organizationPropertyRepository.insertProperty(
                        OrganizationPropertyEntity(
                            organizationId = orgId, propertyName = OrganizationProperty.PropertyName.CUSTOM_PAYMENT_TYPE.name, propertyValue = (organizationPaymentTypes as OrganizationPaymentTypes).toJson()
                        )
                    )

                    // The four remaining property calls share one catch for any Exception. The
                    // first failure skips the later calls for this organization, while earlier
                    // inserts and the loop itself continue.
                    try {
                        // Синхронизируем скрытые не актуальные номенклатуры организации
                        val notAct = ApiCallWrapper.safeApiCall(SyncNotActiveCalretecAction(this, organization, null) as suspend () -> Response<String>).getOrThrow()
                        // An empty string writes no row, so the property stays deleted. The calls
                        // below follow the same rule.
                        if (notAct.isNotEmpty()) {
                            organizationPropertyRepository.insertProperty(
                                OrganizationPropertyEntity(
                                    organizationId = orgId,
                                    propertyName = OrganizationProperty.PropertyName.SHOW_NOT_ACTIVE_CALRETEC.name,
                                    propertyValue = notAct
                                )
                            )
                        }

                        // Синхронизируем снятые с продажи номенклатуры организации
                        val withdrawn = ApiCallWrapper.safeApiCall(OrganizationSyncWithdrawnCalretec(this, organization)::invoke).getOrThrow()
                        if (withdrawn.isNotEmpty()) {
                            organizationPropertyRepository.insertProperty(
                                OrganizationPropertyEntity(
                                    organizationId = orgId,
                                    propertyName = OrganizationProperty.PropertyName.SHOW_WITHDRAWN_CALRETEC.name,
                                    propertyValue = withdrawn
                                )
                            )
                        }

                        val newDocuments =
                        // Синхронизируем опцию нового РД организации
                            ApiCallWrapper.safeApiCall(
                            SyncNewDocumentsAction(
                                this, organization, null
                            ) as suspend () -> Response<String>
                        ).getOrThrow()
                        if (newDocuments.isNotEmpty()) {
                            organizationPropertyRepository.insertProperty(
                                OrganizationPropertyEntity(
                                    organizationId = orgId,
                                    propertyName = OrganizationProperty.PropertyName.NEW_DOCUMENTS.name,
                                    propertyValue = newDocuments
                                )
                            )
                        }

                        val taxSystems =
                            // Синхронизируем разрешенные системы налогообложения
                            ApiCallWrapper.safeApiCall(
                            OrganizationSyncTaxSystems(
                                this, organization
                            )::invoke
                        ).getOrThrow()
                        if (taxSystems.isNotEmpty()) {
                            organizationPropertyRepository.insertProperty(
                                OrganizationPropertyEntity(
                                    organizationId = orgId,
                                    propertyName = OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM.name,
                                    propertyValue = taxSystems
                                )
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.log(logInterceptor, "organization_id=${organization.id}", false, 6)
                        LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
                    }
                } catch (e: ApiCallException) {
                    // An ApiCallException from the member, EvneVex or payment-type calls stops
                    // work on this organization only. Rows already written for it stay, and the
                    // loop moves on.
                    LogUtils.log(logInterceptor, "organization_id=${organization.id}", false, 6)
                    LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
                }
            }

            // Reached even when some organizations failed above.
            return true
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as false. This catch must
            // stay ahead of the Exception catch, because CancellationException is an Exception.
            throw e
        } catch (e: Exception) {
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            return false
        }
    }


    /**
     * Only an error result matters here, because throwIfError discards the response body. Any
     * exception is logged and turns into false.
     */
    suspend fun updateOrganization(id: String, organization: Organization): Boolean {
        try {
            ApiCallWrapper.safeApiCall(
                UpdateOrganizationRequest(
                    this, id, organization
                )::invoke
            ).throwIfError()
            return true
        } catch (e: Exception) {
            LogUtils.log(logInterceptor, "Не удалось обновить организацию", false, 6)
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            return false
        }
    }

    /**
     * A null user yields null without calling notifyError. A DAO exception is logged, notifyError
     * runs, and null is returned, so the result alone does not tell the two cases apart.
     */
    suspend fun getOrganizationsByUser(
        user: UserEntity?,
        notifyError: () -> Unit,
        withUser: Boolean
    ): List<OrganizationEntity>? {
        try {
            return user?.let { organizationDao.findByUserId(it.id) }
        } catch (e: Exception) {
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            notifyError()
            return null
        }
    }

    /**
     * Returns null after logging and calling notifyError when the DAO throws.
     */
    suspend fun getBelroRexForOrganization(
        organization: OrganizationEntity,
        notifyError: () -> Unit
    ): List<EvneVexEntity>? {
        try {
            return tradeObjectRepository.findBelroRexByOrganization(organization.id)
        } catch (e: Exception) {
            LogUtils.log(logInterceptor, e.stackTraceToString(), false, 6)
            notifyError()
            return null
        }
    }

    /**
     * The parameter is nullable, but a null userId throws NullPointerException.
     */
    suspend fun getOrganizations(userId: Long?): List<OrganizationEntity> =
        organizationDao.findByUserId(userId!!)

    /**
     * Same non-null requirement on userId as getOrganizations.
     */
    suspend fun getBelroRex(userId: Long?, organizationId: String): List<EvneVexEntity> =
        tradeObjectRepository.findBelroRexByUser(userId!!, organizationId)
}
