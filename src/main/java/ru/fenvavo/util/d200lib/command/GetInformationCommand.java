/*
 * Defines the GET_INFO command, which returns a null body, so its message content depends on the
 * GET_INFO length and on how ByteUtils.concat handles a null part.
 */
package ru.fenvavo.util.d200lib.command;

import ru.fenvavo.util.d200lib.enums.CommandType;
import ru.fenvavo.util.d200lib.internal.impl.CommandResponseRouter;
import ru.fenvavo.util.d200lib.messaging.MessagePreparer;

public class GetInformationCommand extends AbstractCommand {
    public GetInformationCommand(MessagePreparer messagePreparer, CommandResponseRouter commandResponseRouter) {
        super(CommandType.GET_INFO, messagePreparer, commandResponseRouter);
    }

    @Override
    public byte[] prepareCommandBody() {
        return null;
    }

}
