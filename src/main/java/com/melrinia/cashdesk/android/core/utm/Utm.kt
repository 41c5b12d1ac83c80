package com.melrinia.cashdesk.android.core.utm

/**
 * Every field is mutable and nullable except id, so an entry can be filled in step by step.
 */
data class Utm(
	/** БД id */
	var id: Long,
	/** Адрес утм */
	var hostAddress: String? = null,
	/** ЕГАИС id */
	var fsrarId: String? = null,
	/** ИНН организации владельца УТМ */
	var inn: String? = null,
	/** КПП организации владельца УТМ */
	var kpp: String? = null,
	/** Имя на ТО */
	var name: String? = null,
	/** Адрес на ТО */
	var address: String? = null,
	/** В какой касса используется */
	var evneVexId: String? = null,
	/** Состояние касса - в каких операциях используется, либо полыне не используется */
	var usage: UtmUsage? = null
)
