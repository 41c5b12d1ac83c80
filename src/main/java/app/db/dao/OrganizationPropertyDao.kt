package app.db.dao

import androidx.room.Dao
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity

/**
 * DAO для сущности {@link OrganizationPropertyEntity}
 */
@Dao
interface OrganizationPropertyDao {
    /**
     * Поиск свойств по названию
     */
    @androidx.room.Query("SELECT * FROM organization_properties WHERE organization_id = :organizationId AND property_key = :key")
    suspend fun findProperty(organizationId: String, key: String): com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity?

    /**
     * Вставка значений свойства
     */
    @androidx.room.Insert(onConflict = 1)
    suspend fun insertProperty(propertyEntity: com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity)

    /**
     * Обновление значений свойства
     */
    @androidx.room.Update(onConflict = 1)
    suspend fun updateProperty(propertyEntity: com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity)

    /**
     * Удаление значений свойств по их названиям для заданной организации
     */
    @androidx.room.Query("\n            DELETE FROM organization_properties\n            WHERE organization_id = :organizationId\n            AND property_key IN (:propertyKeysToDelete)\n        ")
    suspend fun deleteProperties(organizationId: String, propertyKeysToDelete: List<String>)
}
