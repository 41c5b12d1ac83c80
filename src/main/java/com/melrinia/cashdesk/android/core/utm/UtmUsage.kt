/*
 * Maps usage modes to integer codes and texts, with lookups both ways.
 */
package com.melrinia.cashdesk.android.core.utm

enum class UtmUsage(var code: Int, var description: String) {
	FULLY(0, "Использовать УТМ со считыванием марки"),
	ONLY_MARKS(1, "Не использовать УТМ, но считывать марку"),
	NONE(2, "Не использовать");

	companion object {
		/**
		 * An unmatched code such as 5 gives null.
		 */
		fun fromCode(code: Int): UtmUsage? {
			for (i in values()) {
				if (i.code == code) return i
			}
			return null
		}

		@JvmStatic
		fun fromDescription(desc: String?): UtmUsage {
			for (i in values()) {
				if (i.description == desc) return i
			}
			// An unmatched or null description falls back to NONE, never null.
			return NONE
		}
	}
}
