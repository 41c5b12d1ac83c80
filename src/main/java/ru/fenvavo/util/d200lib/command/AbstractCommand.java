/*
 * Assembles one device command message from the type code, a length field, a running message
 * number and the subclass's body, joined in that order, and passes it to MessagePreparer for
 * framing and queueing. Before building anything, execute tells CommandResponseRouter which
 * command type to expect a response for.
 */
package ru.fenvavo.util.d200lib.command;

import ru.fenvavo.util.d200lib.enums.CommandType;
import ru.fenvavo.util.d200lib.internal.impl.CommandResponseRouter;
import ru.fenvavo.util.d200lib.messaging.MessagePreparer;
import ru.fenvavo.util.d200lib.util.ByteUtils;

public abstract class AbstractCommand implements Command {
    protected final CommandType commandType;

    private final CommandResponseRouter commandResponseRouter;
    private final MessagePreparer messagePreparer;
    /**
     * Every command instance shares this counter, and it is incremented before use, so the first
     * message sent carries number 1.
     */
    private static int commandMessageNumber = 0;

    public AbstractCommand(final CommandType commandType,
                           final MessagePreparer messagePreparer,
                           final CommandResponseRouter commandResponseRouter) {
        this.commandType = commandType;
        this.messagePreparer = messagePreparer;
        this.commandResponseRouter = commandResponseRouter;
    }

    public abstract byte[] prepareCommandBody();

    private byte[] prepareMessageNumber() {
        return ByteUtils.intToBytesReversed(++commandMessageNumber);
    }

    @Override
    public void execute() {
        commandResponseRouter.setCommandToProcessType(commandType);
        byte[] body = prepareCommandBody();
        // Runs after prepareCommandBody because a subclass may pick the length bytes from state it
        // set while building the body.
        byte[] length = prepareCommandLength();

        byte[] message = ByteUtils.concat(
                new byte[]{commandType.getCode()},
                length,
                prepareMessageNumber(),
                body
        );

        messagePreparer.prepareMessage(message);
    }

    public byte[] prepareCommandLength() {
        return commandType.getBodyLength();
    }
}
