package com.melrinia.cashdesk.android.salut.beans

import java.math.BigDecimal

/**
 * A plain mutable holder, not a data class: equals and hashCode are identity-based, so two
 * instances with the same values are unequal and unsuitable as map keys. Every property defaults
 * to null, so the no-argument constructor yields an empty record and readers must null-check each
 * field. The product code appears twice, as a structured productCode and as raw strings such as
 * markingBarCode and serial, and nothing here keeps them consistent. gtin is a Long, so leading
 * zeros in a GTIN are not kept.
 */
class ProductInfo(
        /**
         * Количество товаров
         *
         * Опционально
         */
        var productsCount: BigDecimal? = null,
        /**
         * Товар
         *
         * Опционально
         */
        var product: Product? = null,
        /**
         * Код товара
         *
         * Опционально
         */
        var productCode: ProductCode? = null,
        /**
         * Официальный код
         *
         * Опционально
         */
        var officialCode: Int? = null,
        /**
         * Код маркировки
         *
         * Опционально
         */
        var markingCode: Int? = null,
        /**
         * GTIN кода
         *
         * Опционально
         */
        var gtin: Long? = null,
        /**
         * Серийный номер кода
         *
         * Опционально
         */
        var serial: String? = null,
        /**
         * ИНН поставщика
         *
         * Опционально
         */
        var innSupplier: String? = null,
        /**
         * Агент
         *
         * Опционально
         */
        var agent: Agent? = null,
        /**
         * Поставщик
         *
         * Опционально
         */
        var supplierData: SupplierData? = null,
        /**
         * Отраслевой реквизит
         *
         * Опционально
         */
        var sectoralRequisiteSubjectSettlement: SectoralRequisiteSubjectSettlement? = null,
        /**
         * Способ расчета
         *
         * Опционально
         */
        var methodCalculation: String? = null,
        /**
         * Признак предмета расчета
         *
         * Опционально
         */
        var signSubjectCalculation: String? = null,
        /**
         * Формат штрихкода
         *
         * Опционально
         */
        var barcodeFormat: String? = null,
        /**
         * Плановый статус товара
         *
         * Опционально
         */
        var plannedProductStatus: Int? = null,
        /**
         * Результат проверки сведений о товаре
         *
         * Опционально
         */
        var productDetailsCheckResult: Int? = null,
        /**
         * Штрихкод маркировки
         *
         * Опционально
         */
        var markingBarCode: String? = null,
        /**
         * Код страны происхождения товара
         *
         * Опционально
         */
        var countryOriginCode: String? = null,
        /**
         * Номер таможенной декларации
         *
         * Опционально
         */
        var numberCustomsDeclaration: String? = null
)
