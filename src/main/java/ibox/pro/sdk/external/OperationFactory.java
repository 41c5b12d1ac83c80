/*
 * Picks the AbstractOperation subclass for a context through overloads chosen at compile time by
 * the argument's static type. The PaymentContext overload adds a runtime check, so a
 * RegularPaymentContext passed as a PaymentContext still reaches ScheduleOperation.
 */
package ibox.pro.sdk.external;

class OperationFactory {
    public OperationFactory() {
    }

    public static AbstractOperation getOperation(SessionData sessionData, PaymentContext context) {
        // The cast selects the RegularPaymentContext overload; without it, this call would recurse
        // into itself. A null context fails the instanceof test and yields a PaymentOperation
        // holding null.
        return context instanceof RegularPaymentContext ? getOperation(sessionData, (RegularPaymentContext)context) : new PaymentOperation(sessionData, context);
    }

    public static AbstractOperation getOperation(SessionData sessionData, RegularPaymentContext context) {
        return new ScheduleOperation(sessionData, context);
    }

    public static AbstractOperation getOperation(SessionData sessionData, ReversePaymentContext context) {
        return new ReverseOperation(sessionData, context);
    }

    public static AbstractOperation getOperation(SessionData sessionData, AttachCardContext context) {
        return new AttachCardOperation(sessionData, context);
    }

    public static AbstractOperation getOperation(SessionData sessionData, BalanceInquiryContext context) {
        return new BalanceOperation(sessionData, context);
    }

    public static AbstractOperation getOperation(SessionData sessionData, GiftCardActivationContext context) {
        return new GiftCardActivationOperation(sessionData, context);
    }
}
