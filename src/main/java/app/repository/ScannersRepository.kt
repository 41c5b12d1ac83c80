/*
 * Keeps a local database of scanner setup data in step with a remote settings API and serves reads
 * from that database. syncScanners fetches scanner containers, downloads each step image in turn,
 * then writes images, scanners and steps through their DAOs, and finally syncs the replace-symbol
 * list. The find and get methods only read the DAOs, so they reflect what earlier syncs have
 * stored.
 */
package app.repository

import app.db.dao.ReplaceSymbolsDao
import app.db.dao.ScannerDao
import app.db.dao.ScannerImageDao
import app.db.dao.ScannerSettingStepDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi

class ScannersRepository(
    private val api: ScannerSettingsApi,
    private val scannerDao: ScannerDao,
    private val stepDao: ScannerSettingStepDao,
    private val replaceSymbolDao: ReplaceSymbolsDao,
    private val imageDao: ScannerImageDao
) {

    /** The Bluetooth setup steps of a scanner, the step of an image, and an image of a step. */
    suspend fun getBluetoothSettingsSteps(scannerId: Long) = stepDao.getByScannerId(scannerId)

    /**
     * Throws NullPointerException when no step has this id, instead of returning null.
     */
    suspend fun findSettingStep(id: Long) = stepDao.getById(id)!!

    /**
     * The DAO takes order before step id; throws NullPointerException when no image matches.
     */
    suspend fun findImage(order: Int, stepId: Long) = imageDao.findByStepAndOrder(order, stepId)!!

    /** The symbols a scanned code has replaced by the GS separator, as last synced. */
    suspend fun getReplaceSymbols(): List<ReplaceSymbolsEntity> = replaceSymbolDao.getAll()

    /**
     * Any DAO exception is printed and becomes an empty list, so callers cannot tell a failure
     * from having no scanners.
     */
    suspend fun findAllScanners(): List<ScannerEntity> =
        try {
            scannerDao.listAll()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            listOf()
        }


    /**
     * onError may be null, in which case failures are only printed.
     */
    suspend fun syncScanners(onError: ((msg: String) -> Unit)?) {
        try {
            val scannerStepList = ApiCallWrapper.safeApiCall { api.getScannerContainerList().await() }.getOrThrow()

            // An empty scanner list leaves stored scanners, steps and images untouched, but
            // replace symbols are still synced below.
            if (scannerStepList.isNotEmpty()) {

                val scannerEntities = mutableListOf<ScannerEntity>()
                val stepEntities = mutableListOf<ScannerSettingStepEntity>()
                val imageEntities = mutableListOf<ScannerImageEntity>()

                scannerStepList.forEach { scannerContainerDto ->
                    val s = scannerContainerDto.scanner
                    scannerEntities.add(
                        ScannerEntity(
                            id = s.id,
                            vendor = s.vendor,
                            connectionType = s.connectionType,
                            replaceValue = s.replaceValue
                        )
                    )
                    scannerContainerDto.steps.forEach { step ->
                        step.imageList?.forEach { image ->
                            ApiCallWrapper.safeApiCall { api.getImageById(image.id).await() }.getOrThrow().let {
                                val entity = ScannerImageEntity(
                                    stepId = step.id,
                                    order = image.order,
                                    image = it.bytes()
                                )
                                imageEntities.add(entity)
                            }
                        }
                        // A null imageList is stored as an empty list.
                        stepEntities.add(
                            ScannerSettingStepEntity(
                                id = step.id,
                                order = step.order,
                                scannerId = step.scannerId,
                                title = step.title,
                                description = step.description,
                                imageList = step.imageList ?: listOf()
                            )
                        )
                    }
                }

                // Images are replaced wholesale only when at least one was downloaded; otherwise
                // the old images stay.
                if (imageEntities.isNotEmpty()) {
                    imageDao.deleteAll()
                    imageDao.insertAll(imageEntities)
                }
                // Scanners and steps are inserted without deleting first, so rows the server no
                // longer sends remain; clashes on existing ids are left to the DAO.
                scannerDao.insertAll(scannerEntities)
                stepDao.insertAll(stepEntities)
            }

            val replaceSymbols =
                ApiCallWrapper.safeApiCall { api.getReplaceSymbols().await() }.getOrThrow()
                    .mapNotNull { it?.let { symbol -> ReplaceSymbolsEntity(symbol) } }
            // An empty response keeps the previous symbols rather than clearing them.
            if (replaceSymbols.isNotEmpty()) {
                replaceSymbolDao.deleteAll()
                replaceSymbolDao.insertAll(replaceSymbols)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // The reported text is a fixed message followed by the exception message, which may
            // read "null".
            onError?.invoke("Не удалось синхронизировать сканнеры ${ex.message}")
        }
    }

    /**
     * Unlike the find methods above, no non-null assertion is applied to the DAO result.
     */
    suspend fun findScanner(id: Long) = scannerDao.find(id)
}
