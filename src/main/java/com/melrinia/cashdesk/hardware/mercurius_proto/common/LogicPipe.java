/*
 * Enumerates the protocol's logical channel codes, each with a Russian description, and maps a
 * received code or description back to a constant. Every code has a zero low byte, so channels
 * differ only in the high byte, and command and answer channels are separate constants.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

public enum LogicPipe {

	BROADCAST(0x0000, "Широковещательный канал"),
	PB_COMMON(0x0100, "Вывод сообщений"),
	PB_FISK_CMD_REG(0x3C00, "команды VT:фискального регистратора"),
	PB_FISK_ANSW_REG(0x4600, "ответы VT:фискального регистратора"),
	PB2_FISK_CMD_REG(0x5000, "команды VT 1.2:фискального регистратора"),
	PB2_FISK_ANSW_REG(0x5a00, "ответы VT 1.2:фискального регистратора");

	private final int code;
	private final String description;

	LogicPipe(final int code, final String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Returns the one constant with this code, or null when none matches, for example 0x0200.
	 */
	public static LogicPipe fromCode(final int code) {
		LogicPipe logicPipe = null;
		for (LogicPipe pipe : LogicPipe.values()) {
			if (pipe.getCode() == code) {
				logicPipe = pipe;
				break;
			}
		}
		return logicPipe;
	}

	public static LogicPipe fromDescription(final String description) {
		LogicPipe logicPipe = null;
		for (LogicPipe pipe : LogicPipe.values()) {
			if (pipe.getDescription().equals(description)) {
				logicPipe = pipe;
				break;
			}
		}
		return logicPipe;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
