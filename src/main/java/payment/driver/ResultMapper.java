/*
 * One Function class whose constructor kind chooses the conversion. Kinds 0 and 7 translate the
 * USB library's state enum into the multipos state enum. Kinds 1 to 6 turn an Ingenico status into
 * a TransactionResponse through TransactionMapper, and kinds 8 to 12 and every other value turn a
 * SkyPos response into one through ResultMapper2. The input is cast to the type the kind expects,
 * so a mismatched input throws ClassCastException.
 */
package payment.driver;

import com.dorrania.ingenicopos.TransactionStatus2;
import com.dorrania.multipos.Type;
import com.dorrania.usbpos.State;

import app.lanmevex.SkyPosResponse;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {

    /**
     * Fixed at construction and the only state, so one instance can serve any number of streams.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object t) {
        switch (kind) {
            case 0: {
                final State state = (State) t;
                com.dorrania.multipos.State mappedState;
                // READY, RUNNING and PERMISSION_DENIED keep their names; every other state becomes
                // STOPPED, and a null input throws from the switch.
                switch (state) {
                    case READY: {
                        mappedState = com.dorrania.multipos.State.READY;
                        break;
                    }
                    case RUNNING: {
                        mappedState = com.dorrania.multipos.State.RUNNING;
                        break;
                    }
                    case PERMISSION_DENIED: {
                        mappedState = com.dorrania.multipos.State.PERMISSION_DENIED;
                        break;
                    }
                    default: {
                        mappedState = com.dorrania.multipos.State.STOPPED;
                        break;
                    }
                }
                return mappedState;
            }
            case 1: {
                // Each kind is tied to one operation type; IngenicoLanmeVex passes 1 for
                // testConnection, 2 for refund, and so on.
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.TEST_CONNECTION);
            }
            case 2: {
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.REFUND);
            }
            case 3: {
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.PAYMENT);
            }
            case 4: {
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.FULL_REPORT);
            }
            case 5: {
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.CLOSE_DAY);
            }
            case 6: {
                return TransactionMapper.toTransaction((TransactionStatus2) t, Type.REPORT);
            }
            case 7: {
                // Same mapping as kind 0.
                final State state = (State) t;
                com.dorrania.multipos.State mappedState;
                switch (state) {
                    case READY: {
                        mappedState = com.dorrania.multipos.State.READY;
                        break;
                    }
                    case RUNNING: {
                        mappedState = com.dorrania.multipos.State.RUNNING;
                        break;
                    }
                    case PERMISSION_DENIED: {
                        mappedState = com.dorrania.multipos.State.PERMISSION_DENIED;
                        break;
                    }
                    default: {
                        mappedState = com.dorrania.multipos.State.STOPPED;
                        break;
                    }
                }
                return mappedState;
            }
            case 8: {
                // SkyPos kinds: 8 refund, 9 full report, 10 payment, 11 report, 12 test
                // connection.
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.REFUND);
            }
            case 9: {
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.FULL_REPORT);
            }
            case 10: {
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.PAYMENT);
            }
            case 11: {
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.REPORT);
            }
            case 12: {
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.TEST_CONNECTION);
            }
            default: {
                // Any kind not matched above, such as 13 or -1, is treated as a SkyPos close-day
                // response.
                return ResultMapper2.fromDriverResponse((SkyPosResponse) t, Type.CLOSE_DAY);
            }
        }
    }
}
