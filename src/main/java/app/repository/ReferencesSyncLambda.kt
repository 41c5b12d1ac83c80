/*
 * Writes one batch of nomenclature data into the local database. The calretec entities are
 * inserted first. Then, for each child table, rows keyed by nomenclatureIds are deleted and the
 * batch's new rows are inserted. The caller owns the five lists and refills them between batches,
 * so their contents are gone once this returns. Each timing converts wall-clock milliseconds to
 * seconds; for example, 1250 ms elapsed prints 1.25.
 */
package app.repository

import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity

/**
 * Writes one sync batch of calretec and their child rows, then empties every passed list so
 * the caller can refill them for the next batch. Each step is timed and printed in seconds under a
 * REFS_TIME tag.
 */
internal suspend fun ReferencesRepository.runReferencesSync(
  calretec: MutableList<NomenclatureEntity>,
  nomenclatureIds: MutableList<Long>,
  tradeObjectCalretec: MutableList<EvneVexNomenclatureEntity>,
  barcodes: MutableList<NomenclatureBarcodeEntity>,
  features: MutableList<NomenclatureFeatureEntity>,
) {
  // Calretec rows get no delete step beforehand, unlike the child tables handled below.
  run {
    val startTime = System.currentTimeMillis().toDouble()
    calretecDao.insert(calretec)
    println("REFS_TIME calretecDao_insert_insertCalretec ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  // The delete must run before the insert that follows, or rows just inserted for the same ids
  // would be removed with the old ones.
  run {
    val startTime = System.currentTimeMillis().toDouble()
    tradeObjectNomenclatureDao.deleteCustom(nomenclatureIds)
    println("REFS_TIME evneVexCalretecDao_deleteCustom_deleteNomenclatureIds ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  run {
    val startTime = System.currentTimeMillis().toDouble()
    tradeObjectNomenclatureDao.insert(tradeObjectCalretec)
    println("REFS_TIME evneVexCalretecDao_insert_insertEvneVexCalretec ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  // Composite goods are only deleted; no replacement rows are passed in, so after a batch these
  // ids have no composite good rows from this sync.
  run {
    val startTime = System.currentTimeMillis().toDouble()
    compositeGoodDao.deleteByIds(nomenclatureIds)
    println("REFS_TIME compositeGoodsDao_delete_deleteNomenclatureIds ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  // Barcodes and features follow the same delete-then-insert order as trade object rows, keyed by
  // the same nomenclatureIds.
  run {
    val startTime = System.currentTimeMillis().toDouble()
    nomenclatureBarcodeDao.deleteByIds(nomenclatureIds)
    println("REFS_TIME calretecBarcodesDao_delete_deleteNomenclatureIds ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }
  run {
    val startTime = System.currentTimeMillis().toDouble()
    nomenclatureBarcodeDao.insertAll(barcodes)
    println("REFS_TIME calretecBarcodesDao_insert_insertNomenclatureBarcodes ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  run {
    val startTime = System.currentTimeMillis().toDouble()
    nomenclatureFeaturesDao.deleteByIds(nomenclatureIds)
    println("REFS_TIME nomenclatureFeaturesDao_delete_deleteNomenclatureIds ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  run {
    val startTime = System.currentTimeMillis().toDouble()
    nomenclatureFeaturesDao.insertAll(features)
    println("REFS_TIME nomenclatureFeaturesDao_insert_insertNomenclatureFeatures ${(System.currentTimeMillis().toDouble() - startTime) / 1000}")
  }

  // Clearing happens only after every DAO call has returned; if any call throws, the lists keep
  // their contents.
  calretec.clear()
  nomenclatureIds.clear()

  tradeObjectCalretec.clear()
  nomenclatureIds.clear()

  nomenclatureIds.clear()
  barcodes.clear()

  nomenclatureIds.clear()
  features.clear()
}
