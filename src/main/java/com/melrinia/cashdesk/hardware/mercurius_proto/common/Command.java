/*
 * Lists the protocol's command codes, each with a Russian description, and converts between a
 * constant, its numeric code and its description. The two lookups scan values() in declaration
 * order and return the first match or null, while getBytes asks ByteUtils for the code's two-byte
 * form.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.utils.ByteUtils;

public enum Command {
	//Команды ККТ
	CMD_COM_GET_ECR_VER(0x0001, "Получение версии протокола и прошивки ККТ"),

	CMD_FR_VT_LOGIN(0x0064, "Начало авторизации - пока не используется"),
	CMD_FR_VT_SESSION_OPEN(0x0065, "Открытие сессии"),
	CMD_FR_VT_SESSION_CLOSE(0x0066, "Закрытие сессии"),
	CMD_FR_VT_SHIFT_OPEN(0x0067, "Открытие смены"),
	CMD_FR_VT_SHIFT_CLOSE(0x0068, "Закрытие смены"),
	CMD_FR_VT_TICKET_OPEN(0x0069, "Открытие чека"),
	CMD_FR_VT_TICKET_OPER(0x006a, "Добавить операцию в чековый буфер"),
	CMD_FR_VT_TICKET_CLOSE(0x006b, "Закрытие чека"),
	CMD_FR_VT_TICKET_RESET(0x006c, "Сброс чекового буфера"),

	CMD_FR_VT_GET_PARAM_KKT(0x006d, "Запрос таблицы параметров ККТ"),
	CMD_FR_VT_GET_STATUS_KKT(0x006e, "Запрос состояния ККТ"),

	CMD_FR_VT_REP_CUR_STAT_OF_SETTLEMENTS(0x006f, "Отчет О Текущем Состоянии Расчетов"),
	CMD_FR_VT_CASH_IN_OUTCOME(0x0070, "Напечатать Чек Внесения/Выемки"),
	CMD_FR_VT_PRINT_TEXT_STRING(0x0071, "Напечатать строку произвольного текста"), //Напечатать текст
	CMD_FR_VT_PRINT_BARCODE(0x0072, "Напечатать штрихкод"),
	CMD_FR_VT_GET_LINE_LENGTH(0x0073, "Получить ширину строки чека в символах"),
	CMD_FR_VT_X_REPORT(0x0074, "Отчет О Текущем Состоянии Расчетов"),
	CMD_FR_VT_PRINT_FD_COPY(0x0075, "Печать копии ФД (0-последний чек по ККТ)"),

	CMD_FR_VT_CHECK_MARKING_CODE(0x0076, "Проверить код маркировки"),
	CMD_FR_VT_GET_MARKING_CHECK_RESULT(0x0077, "Получение результатов проверки КМ ОИСМ"),
	CMD_FR_VT_ABORT_MARKING_CHECK(0x0078, "Прерывание операции проверки КМ ОИСМ"),
	CMD_FR_VT_ACCEPT_MARKING_CODE(0x0079, "Подтверждение операции с КМ"),
	CMD_FR_VT_REJECT_MARKING_CODE(0x007a, "Отказ операции с КМ"),
	CMD_FR_VT_CLEAR_ALL_MARKING_RESULT(0x007b, "Очистка проверенных КМ в ФН"),

	/**
	 * Code -1 lies outside the 0x0001–0x007b range of the other constants, and fromCode(-1)
	 * returns this constant.
	 */
	CMD_CONNECT(-1, "");

	private final int code;
	private final String description;

	Command(final int code, final String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Codes are distinct, so at most one constant matches; an unknown code such as 0x0080 runs
	 * through the loop and returns null.
	 */
	public static Command fromCode(final int code) {
		Command res = null;
		for (Command command : Command.values()) {
			if (command.getCode() == code) {
				res = command;
				break;
			}
		}
		return res;
	}

	/**
	 * Matching is exact and case-sensitive, and a null argument matches nothing. The constants for
	 * 0x006f and 0x0074 share one description, and the scan stops at the first hit, so that text
	 * always resolves to CMD_FR_VT_REP_CUR_STAT_OF_SETTLEMENTS.
	 */
	public static Command fromDescription(final String description) {
		Command res = null;
		for (Command command : Command.values()) {
			if (command.getDescription().equals(description)) {
				res = command;
				break;
			}
		}
		return res;
	}

	/**
	 * The argument 2 fixes the encoded width; byte order and the handling of CMD_CONNECT's -1 are
	 * decided inside ByteUtils.
	 */
	public byte[] getBytes() {
		return ByteUtils.getBytes(this.code, 2, true);
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

}
