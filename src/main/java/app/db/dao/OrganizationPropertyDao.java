package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity;

/**
 * DAO для сущности {@link OrganizationPropertyEntity}
 */
@androidx.room.Dao
public interface OrganizationPropertyDao {

    /**
     * Поиск свойств по названию
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Query("SELECT * FROM organization_properties WHERE organization_id = :organizationId AND property_key = :key")
    java.lang.Object findProperty(@org.jetbrains.annotations.NotNull
    java.lang.String organizationId, @org.jetbrains.annotations.NotNull
    java.lang.String key, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity> continuation);

    /**
     * Вставка значений свойства
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Insert(onConflict = 1)
    java.lang.Object insertProperty(@org.jetbrains.annotations.NotNull
    com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity propertyEntity, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Обновление значений свойства
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Update(onConflict = 1)
    java.lang.Object updateProperty(@org.jetbrains.annotations.NotNull
    com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity propertyEntity, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Удаление значений свойств по их названиям для заданной организации
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Query("\n            DELETE FROM organization_properties\n            WHERE organization_id = :organizationId\n            AND property_key IN (:propertyKeysToDelete)\n        ")
    java.lang.Object deleteProperties(@org.jetbrains.annotations.NotNull
    java.lang.String organizationId, @org.jetbrains.annotations.NotNull
    java.util.ArrayList propertyKeysToDelete, @org.jetbrains.annotations.NotNull
    DeletePropertiesContinuation continuation);
}
