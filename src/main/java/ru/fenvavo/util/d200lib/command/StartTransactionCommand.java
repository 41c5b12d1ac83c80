/*
 * Builds the TRANSACTION body from TransactionInputData in this order: the amount, two zero
 * reserved bytes, the operation type code, forty zero bytes for track-2 data and a random negative
 * int. A 13-byte RRN field is appended when the RRN is long enough. prepareCommandBody must run
 * before prepareCommandLength, because the body step sets the flag that picks the length bytes.
 */
package ru.fenvavo.util.d200lib.command;

import java.util.Random;

import m4bank.ru.icmplibrary.dto.TransactionInputData;
import ru.fenvavo.util.d200lib.enums.CommandType;
import ru.fenvavo.util.d200lib.internal.impl.CommandResponseRouter;
import ru.fenvavo.util.d200lib.messaging.MessagePreparer;
import ru.fenvavo.util.d200lib.util.ByteUtils;

public class StartTransactionCommand extends AbstractCommand {
    private static final int TRACK2DATA_LENGTH = 40;
    private static final int RESERVED_LENGTH = 2;
    private static final int RRN_LENGTH = 13;
    private final Random random;
    private final TransactionInputData data;
    private volatile boolean rrnExists = false;

    public StartTransactionCommand(TransactionInputData data,
                                   MessagePreparer messagePreparer,
                                   CommandResponseRouter commandResponseRouter) {
        super(CommandType.TRANSACTION, messagePreparer, commandResponseRouter);
        this.random = new Random();
        this.data = data;
    }

    private byte[] convertLongAmountIntoUnsignedIntAsBytes(long amount) {
        // Only the low 32 bits survive the cast; for example 4294967296L (2^32) becomes 0.
        return ByteUtils.intToBytesReversed((int) amount);
    }

    @Override
    public byte[] prepareCommandBody() {
        int random;
        do {
            // nextInt returns 0 to Integer.MAX_VALUE - 1, so the negated value lies in -(2^31 -
            // 2)..0, and the loop rejects only 0.
            random = -this.random.nextInt(Integer.MAX_VALUE);
        } while (random >= 0);
        byte[] amountAsByteArr = convertLongAmountIntoUnsignedIntAsBytes(data.getAmount());

        if (data.getRrn() == null || data.getRrn().length() < RRN_LENGTH - 1) {
            return ByteUtils.concat(
                    amountAsByteArr,
                    new byte[RESERVED_LENGTH], //reserved
                    new byte[]{data.getOperationType().getCode()},
                    new byte[TRACK2DATA_LENGTH], //track2data
                    ByteUtils.intToBytesReversed(random)
            );
        } else {
            rrnExists = true;
            // Reached only for an RRN of at least 12 characters (RRN_LENGTH - 1). It is cut to its
            // first 12 characters, encoded with the platform default charset and followed by one
            // zero byte, 13 bytes in all.
            byte[] rrnAsByteArr = ByteUtils.concat(data.getRrn().substring(0, RRN_LENGTH - 1).getBytes(), new byte[1]);
            return ByteUtils.concat(
                    amountAsByteArr,
                    new byte[RESERVED_LENGTH], //reserved
                    new byte[]{data.getOperationType().getCode()},
                    new byte[TRACK2DATA_LENGTH], //track2data
                    ByteUtils.intToBytesReversed(random),
                    rrnAsByteArr
            );
        }
    }

    @Override
    public byte[] prepareCommandLength() {
        return rrnExists ? new byte[]{64, 0} : commandType.getBodyLength();
    }
}
