package ru.galtatra.connector.lib;

public enum SAOperation {
	SAO_NULL(0),
	SAO_SALE(1), 
	SAO_CASH(2), // Выдача наличных
	SAO_REFUND(3), // Возврат денег
	SAO_VOID(4), // Отмена операции
	SAO_VOID_CASH_OLD(5), // Отмена последней ранее совершённой в этом режиме операции выдачи наличных.
	SAO_VOID_REFUND_OLD(6), // Отмена операции возврата денег.
	SAO_SALE_OFFLINE_OLD(7), // Оффлайновая операция покупки
	SAO_CASH_OFFLINE_OLD(8), // Оффлайновая операция выдача наличных.
	SAO_REFUND_OFFLINE_OLD(9), // Оффлайновая операция возврата денег  на карту.
	SAO_VOID_SALE_OFFLINE_OLD(10), // Отмена одной последней ранее оффлайновой операции покупки.
	SAO_VOID_CASH_OFFLINE_OLD(11), // Отмена одной последней ранее оффлайновой операции выдачи наличных
	SAO_VOID_REFUND_OFFLINE_OLD(12), // Отмена одной последней ранее произведённой операции возврата денег на карту в оффлайне.
	SAO_BALANCE(13), // Получение информации о состоянии счета
	SAO_AUTHORIZATION(14), // Авторизация
	SAO_PRE_AUTHORIZATION(15), // Блокирование указанной суммы на карте.
	SAO_COMPLETE(16), // Списывание средств с заблокированного ранее суммы на карте
	SAO_BALANCE_OFFLINE_OLD(17), // Получение информации о состоянии счёта в оффлайне.
	SAO_TRANSACTION_LOG(18),
	SAO_TOP_UP(19), // Зачисление денежных средств на карту. TOP-UP
	SAO_20_NOT_USED(20), 
	/**
	 * PosExchange treats this code as a keep-alive and keeps reading after it.
	 */
	SAO_WAIT(21), // Пакет ожидания
	SAO_MAIL_ORDER(22), // Операция проведения продажи по факсу/телефону MO/TO
	SAO_VOID_MAIL_ORDER_OLD(23), // Отмена последней ранее совершённой заказа по факсу/телефону.
	SAO_LOGON(24),
	SAO_LOGOFF(25),
	SAO_TEST_CONNECTION(26), // Тест связи
	SAO_27_NOT_USED(27), 
	SAO_VOID_PRE_AUTHORIZATION_OLD(28), // Разблокирование ранее произведённой предавторизации.
	SAO_RETURN(29), // Возврат товара
	SAO_VOID_COMPLETE_OLD(30), // Отмена последней операции списания средств с заблокированного ранее суммы на карте
	SAO_SESSION_OPEN(31), // Запрос на открытие сессии
	SAO_SET_SESSION_KEY(32), // Передача ключа для защищённого обмена
	SAO_SESSION_CLOSE(33), // Запрос на закрытие сессии
	SAO_SEND_DATA_CRYPT(34),
	SAO_FILE_OPEN(35),
	SAO_FILE_SIZE(36), // "Чтение размера файла"
	SAO_FILE_WRITE(37),
	SAO_FILE_READ(38),
	SAO_FILE_CLOSE(39),
	SAO_DIR_CLEAR(40),
	SAO_MESSAGE(41),
	SAO_FILE_SEEK(42),
	SAO_FILE_SET_DATE_TIME(43),
	SAO_CALC_MAC(44),
	SAO_GET_PIN(45),
	SAO_UNLOAD_CRYPTOGRAMM(46),
	SAO_SALE_CASH(47), // Одновременно выдача наличных и произведение покупки.
	SAO_SALE_CASH_OFFLINE_OLD(48), // Оффлайновая операция покупки и выдачи наличных.
	SAO_SERVICES(49), //Операция выполнения перечисления денежных средств в пользу определённого Эмитентом получателя
	SAO_SERVICES_OFFLINE_OLD(50), // Оффлайновая операция выполнения перечисления денежных средств в пользу определённого Эмитентом получателя
	SAO_EXCHANGE55(51),
	/**
	 * Code 52 makes PosExchange ask the cashier through the GUI and send the answer back to the
	 * terminal.
	 */
	SAO_FORCED_REQUEST(52),
	SAO_REVERSAL(53),
	SAO_FILE_DEL(54), // "Удаление файла"
	SAO_FILE_FIND(55), // "Поиск файла"
	SAO_FILE_RENAME(56),
	SAO_GET_TRACK(57),
	SAO_BILLING_PAYMENT_AUTHORIZATION(58), // Предавторизация оплаты услуг конкретного биллинга.
	SAO_SETTLEMENT(59), // Закрытие операционного дня.
	SAO_MINI_STATEMENT(60), // Получение сокращённой выписки
	SAO_PAYMENT(61), // Операция выполнения перечисления денежных средств в пользу определённого Эмитентом получателя
	SAO_BILLING_PAYMENT(62),
	/**
	 * Code 63 is dispatched further by the MODE2 sub-mode in PosExchange.
	 */
	SAO_CUSTOMIZED(63),
	SAO_ENCRYPT_SETMODE(64),
	SAO_SET_FILE_SIZE(65),
	SAO_LOAD_KEYS(66),
	SAO_PRE_AUTHORIZATION_MOTO(67),
	SAO_COMPLETE_MOTO(68),
	SAO_START_LOAD_DEVICE(69),
	SAO_CALC_DES(70),
	SAO_CREDIT_VOUCHER(71),
	SAO_XML_COMMAND(72),
	SAO_PIN_CHANGE(73),
	SAO_UNBLOCK_APPLICATION(74),
	SAO_LOYALTY_PRG_REQUEST(75),
	SAO_DYNAMIC_KEY_CHANGE(76),
	SAO_GET_KEY_INFO(77), // Получение информации о ключе
	SAO_LOAD_PIN_KEY(78),
	SAO_UNBLOCK_OFFLINE_PIN(79),
	SAO_BILLING_PAYMENT_COMPLETE(80),
	SAO_GET_SAM_SERIAL_NUMBERS(81), // Запрос на получение серийных номеров SAM
	SAO_ACTIVATION_CARD(82), // Запрос на активацию карты
	SAO_RETURN_CARD(83), // Запрос на возврат карты
	/**
	 * This is a count marker, not an operation. valueOf uses it as the exclusive upper bound, so
	 * it must stay last and one above the highest real code.
	 */
	SAO_COUNT(84); // Количество.
	
    private final int value;
    private SAOperation(int k) {
        value = k;
    }
    public int getValue() {
        return value;
    }
    /**
     * Only codes strictly between SAO_NULL (0) and SAO_COUNT (84) are looked up. Codes 0, 84 and
     * above, and negative codes all map to SAO_NULL, so a switch on the result always falls into
     * its default branch for them.
     */
    public static SAOperation valueOf(int value) {
        if (value > SAO_NULL.getValue() && value < SAO_COUNT.getValue()) {
        	// The lookup is a linear scan over all 85 constants. Because each value equals its
        	// ordinal, every code in the range finds a match.
        	for (SAOperation v : values()) {
        		if (value == v.getValue()) {
        			return v;
        		}
        	}
        }
        return SAO_NULL;
    }
}
