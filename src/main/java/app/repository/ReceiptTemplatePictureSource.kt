/*
 * Loads and deletes receipt template pictures held in the local database. Loading copies each
 * entity found for a template into a ReceiptTemplatePicture bean. Deletion passes the DAO one
 * joined key string.
 */
package app.repository

import android.text.TextUtils
import app.db.dao.ReceiptTemplateDao
import app.db.dao.ReceiptTemplatePictureDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture

class ReceiptTemplatePictureSource(
    val templateDao: ReceiptTemplateDao,
    val pictureDao: ReceiptTemplatePictureDao,
    context: UserContext
) {
    suspend fun loadPictures(templateId: Long): List<ReceiptTemplatePicture> {
        val picturesEntities = pictureDao.findByTemplateId(templateId)
        val result = mutableListOf<ReceiptTemplatePicture>()

        // A null or empty DAO result yields an empty list, never null.
        if (!picturesEntities.isNullOrEmpty()) {
            picturesEntities.forEach {
                result.add(
                    ReceiptTemplatePicture(
                        it.templateId,
                        it.fileName,
                        it.mediaType,
                        it.picture,
                        it.templates,
                        it.created
                    )
                )
            }
        }
        return result
    }

    /**
     * For ids [3, 7] the DAO receives the string '3','7'.
     */
    suspend fun deletePicturesByIds(ids: List<Long>) {
        // Ids are passed as a comma-separated list of quoted values
        pictureDao.deleteByKey(TextUtils.join(",", ids.map { "'$it'" }))
    }
}
