/*
 * Keeps the local keg-opening table in step with the server and looks up EGAIS data for strong
 * alcohol and beer. syncBeerKegs pushes pending openings, then pending closings, and can then
 * replace the local table with the server's open kegs. createKegOpening and closeKegOpening do the
 * same for one keg, setting the openedOnServer or closedOnServer flag only after the server call.
 * The EGAIS lookups chain several wrapped calls and report failures through onError and a null
 * return instead of throwing, while createEgaisBottleOpening takes organization and user from
 * userContext.
 */
package app.repository

import app.pririfen.EgaisPririFenInfo
import app.common.log.FileLogger
import app.db.dao.KegOpeningDao
import app.ui.alcoholopening.StrongAlcoholResponse
import app.util.ApiCallWrapper.safeApiCall
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.egais.EgaisBottleOpening
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import java.math.BigDecimal
import java.util.UUID

/**
 * Keg rows move through two flags: openedOnServer becomes true once the server has assigned an id,
 * and closedOnServer becomes true once the server has accepted the close.
 */
class TareOpeningRepository(
    val api: TareOpeningApi,
    val kegOpeningDao: KegOpeningDao,
    private val errLog: FileLogger,
    val userContext: UserContext,
    private val nomenclatureRepository: NomenclatureRepository
) {

    /**
     * Order matters: openings are pushed before closings so that a keg opened and closed offline
     * can have its server id before the close call needs it. The server list is pulled only after
     * both pushes.
     */
    suspend fun syncBeerKegs(organizationId: String?, evneVexId: String?, isKegOpened: Boolean, onError: (String) -> Unit) {
        try {
            // отправляем на сервер ещё не переданные ему данные о вскрытых и закрытых кегах
            val kegNotOpened = kegOpeningDao.findNotOpenedOnServer()
            if (kegNotOpened.isNotEmpty()) {
                safeApiCall {
                    return@safeApiCall api.createKegOpenings(kegNotOpened.map { it.toKegOpening() }).await()
                }.getOrThrow()
                    .let { ids ->
                        kegNotOpened.forEachIndexed { index, cashKegOpening ->
                            if (index < ids.size) {
                                cashKegOpening.openedOnServer = true
                                cashKegOpening.id = ids[index]
                            }
                            // Every pending row is written back, including rows beyond the
                            // returned ids, and those rows are left unchanged.
                            kegOpeningDao.update(cashKegOpening)
                        }
                    }
            }
            val kegNotClosed = kegOpeningDao.findNotClosedOnServer()
            if (kegNotClosed.isNotEmpty()) {
                // Rows waiting to be closed must already have a server id. Collecting them into a
                // set merges duplicate ids into one close request.
                val closedIds = kegNotClosed.mapTo(HashSet()) { it.id!! }
                safeApiCall {
                    return@safeApiCall api.closeOpenedKegs(closedIds).await()
                }.throwIfError()
                kegNotClosed.forEach {
                    it.closedOnServer = true
                    kegOpeningDao.update(it)
                }
            }
            // With isKegOpened false, only the local changes are pushed and the local table is not
            // refreshed.
            if (!isKegOpened) return

            // When isKegOpened is true, evneVexId and organizationId must be non-null. A null here
            // throws NullPointerException, which the Exception branch reports through onError.
            val evneVexIds = setOf(evneVexId!!)
            val statuses = setOf(KegOpeningStatus.OPEN)
            val openedKegs = safeApiCall {
                return@safeApiCall api.getKegOpeningList(
                    organizationId!!, evneVexIds, statuses
                ).await()
            }.getOrThrow()
            // An empty server list leaves the local table as it is. A non-empty list replaces
            // every local row with the server's open kegs, each converted with a new localId.
            if (openedKegs.isNotEmpty()) {
                kegOpeningDao.deleteAll()
                openedKegs.forEach { kegOpening ->
                    kegOpeningDao.insert(kegOpening.toKegOpeningEntity())
                }
            }
        } catch (ex: Exception) {
            onError.invoke(ex.localizedMessage)
        } catch (th: Throwable) {
            // Only throwables that are not Exceptions reach this branch. They are logged with
            // their stack trace and reported as a generic message.
            errLog.writeInfo(th.stackTraceToString())
            onError.invoke("Непредвиденная ошибка")
        }
    }

    suspend fun createKegOpening(kegOpening: KegOpeningEntity, onError: (String) -> Unit) {
        try {
            val id = safeApiCall {
                api.createKegOpening(kegOpening.toKegOpening()).await()
            }.getOrThrow()
            // The id returned by the server replaces the entity's id before the row is saved, so a
            // later closeKegOpening can use it.
            kegOpening.id = id
            kegOpening.openedOnServer = true
            kegOpeningDao.update(kegOpening)
        } catch (ex: Exception) {
            onError(ex.localizedMessage)
        } catch (th: Throwable) {
            errLog.writeInfo(th.stackTraceToString())
            onError("Непредвиденная ошибка")
        }
    }

    suspend fun closeKegOpening(kegOpening: KegOpeningEntity, onError: (String) -> Unit) {
        try {
            // The keg is marked closed locally only when the server call succeeds; errors and
            // exceptions skip the update.
            safeApiCall {
                api.closeOpenedKeg(kegOpening.id!!).await()
            }.throwIfError()
            kegOpening.closedOnServer = true
            kegOpeningDao.update(kegOpening)
        } catch (ex: Exception) {
            onError(ex.localizedMessage)
        } catch (th: Throwable) {
            errLog.writeInfo(th.stackTraceToString())
            onError("Непредвиденная ошибка")
        }
    }

    /**
     * Status is always sent as OPEN, whatever status the entity holds.
     */
    private fun KegOpeningEntity.toKegOpening(): KegOpening = KegOpening(
        id = id,
        organizationId = organizationId,
        evneVexId = evneVexId,
        workplaceId = workplaceId,
        nomenclatureId = nomenclatureId,
        userId = userId,
        tapName = tapName,
        volume = volume,
        expirationDate = expirationDate,
        mark = mark,
        opened = opened,
        status = KegOpeningStatus.OPEN
    )

    /**
     * Each conversion draws a new random localId. The row is marked as opened on the server and
     * not yet closed, because it came from the server's open list.
     */
    private fun KegOpening.toKegOpeningEntity(): KegOpeningEntity = KegOpeningEntity(
        id = id,
        organizationId = organizationId,
        evneVexId = evneVexId,
        workplaceId = workplaceId,
        nomenclatureId = nomenclatureId,
        userId = userId,
        tapName = tapName,
        volume = volume,
        expirationDate = expirationDate,
        mark = mark,
        opened = opened,
        status = status,
        localId = UUID.randomUUID().toString(),
        openedOnServer = true,
        closedOnServer = false
    )

    /**
     * Resolves a query through UTM, mark, product, organization, product link and nomenclature,
     * each step fed by the one before. The first organization and the first link are used, and any
     * empty step ends with a specific message and a null result.
     */
    suspend fun findEgaisItem(query: String, onError: (String) -> Unit): StrongAlcoholResponse? {
        try {
            val egaisUtm = safeApiCall {
                FindStrongAlcoholUtmContinuation(this).execute()
            }.getOrThrow()

            // A failed mark lookup is caught here, so it gets its own message instead of the outer
            // generic handling.
            val egaisMark = try {
                safeApiCall {
                    findStrongAlcohol(egaisUtm, query)
                }.getOrThrow()
            } catch (ex: Exception) {
                onError("Марка ЕГАИС не найдена")
                return null
            }
            val egaisProduct = safeApiCall { StrongAlcoholProductLoader(this, egaisMark)() }.getOrThrow()
            val organizations = safeApiCall { egaisOrganizations(egaisProduct) }.getOrThrow()
            if (organizations.isEmpty()) {
                onError("Организация ЕГАИС не найдена")
                return null
            }
            val organization = organizations[0]
            val productLinks = safeApiCall { ProductLinksLoader(this, egaisProduct)() }.getOrThrow()
            if (productLinks.isEmpty()) {
                onError("Алкогольная продукция не найдена")
                return null
            }
            val productLink = productLinks[0]
            val nomenclature = nomenclatureRepository.loadNomenclature(productLink.nomenclatureId!!, false)

            return if (nomenclature != null) {
                StrongAlcoholResponse(egaisUtm, egaisMark, egaisProduct, organization, productLink, nomenclature)
            } else {
                onError("Номенклатура не найдена")
                // This return leaves the function directly with null, after onError has been
                // called with the nomenclature message.
                return null
            }
        } catch (ex: Exception) {
            // Falls back to the generic message when the exception has no message.
            onError(ex.message ?: "Непредвиденная ошибка")
            return null
        }
    }

    suspend fun loadNomenclatureMatches(onError: (String) -> Unit): List<EgaisPririFenInfo>? {
        try {
            // Only products whose productVCode is in this list are kept as beer products.
            val productCodes = listOf("261", "262", "263", "500", "510", "520") // коды видов продукции пива
            val egaisPririFenInfoList = mutableListOf<EgaisPririFenInfo>()
            val productAlcCodes = mutableListOf<String>()
            val beerProducts = mutableListOf<EgaisProduct>()

            val egaisUtm = safeApiCall { FindStrongAlcoholUtmContinuation(this).execute() }.getOrThrow()
            val organizations = safeApiCall { OrganizationsByIdsCall(this)() }.getOrThrow()
            val allProducts = safeApiCall { beerContainersProducts() }.getOrThrow()
            allProducts.forEach { product ->
                if (product.productVCode in productCodes) {
                    beerProducts.add(product)
                }
            }
            // Each kept beer product must have an alcCode; a null throws and is reported by the
            // outer catch.
            beerProducts.forEach { product -> productAlcCodes.add(product.alcCode!!) }

            val productLinks = safeApiCall {
                EgaisProductLinksCall(this, productAlcCodes)()
            }.getOrThrow()
            // A beer product whose producer has no matching organization aborts the whole load
            // with null. A product with no link or no nomenclature is skipped, so the result can
            // be shorter than beerProducts.
            beerProducts.forEach { product ->
                val organization = organizations.firstOrNull { product.producerRegId == it.clientRegId }

                if (organization == null) {
                    onError("Не найдена организация ЕГАИС")
                    return null
                }

                val productLink = productLinks.firstOrNull { it.productAlcCode == product.alcCode }
                // The nomenclature id of a found link must be non-null. The second argument is
                // false, as in findEgaisItem.
                val nomenclature = productLink?.let { nomenclatureRepository.loadNomenclature(it.nomenclatureId!!, false) }
                if (nomenclature != null) {
                    val egaisPririFenInfo = EgaisPririFenInfo(nomenclature, organization, product, egaisUtm)
                    egaisPririFenInfoList.add(egaisPririFenInfo)
                }
            }
            return egaisPririFenInfoList
        } catch (ex: Exception) {
            onError(ex.message ?: "Непредвиденная ошибка")
            return null
        }
    }

    /**
     * The id parameter is sent as utmId. quantity and openingPrice go to quantity and amount.
     */
    suspend fun createEgaisBottleOpening(
        id: Long?, alcCode: String?, mark: String?, quantity: BigDecimal, openingPrice: BigDecimal,
                                         onSuccess: () -> Unit, onError: (String) -> Unit) {
        try {
            safeApiCall {
                // The opening is built inside the wrapped block, so a missing current organization
                // or user id fails inside safeApiCall rather than before it.
                val bottleOpening = EgaisBottleOpening(
                    organizationId = userContext.currentOrganization!!,
                    utmId = id,
                    userId = userContext.userId!!,
                    productAlcCode = alcCode,
                    mark = mark,
                    quantity = quantity,
                    amount = openingPrice
                )
                api.createEgaisBottleOpening(bottleOpening).await()
            }.throwIfError()
            // onSuccess runs only when the wrapped call succeeded and no exception was thrown.
            onSuccess()
        } catch (ex: Exception) {
            // Errors from the wrapped call reach here through throwIfError, so onError gets either
            // the message or the generic text, and onSuccess is not called.
            onError(ex.message ?: "Непредвиденная ошибка")
        }
    }
}
