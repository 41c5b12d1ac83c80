/*
 * Builds schedule API calls from a RegularPaymentContext, using the session and card-reader data
 * held by AbstractOperation. requestSteps asks the API for the schedule's steps based on the
 * repeat settings. submit sends the amount, description, reader input, receipt contacts, the same
 * repeat settings, and the product and external data. isPrepared is true when either the
 * stepsConfirmed flag (false until setStepsConfirmed is called) or the context's managed flag is
 * set. The amount, ERN and description reported through the base-class overrides are fixed values
 * and are not read from the context.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;

import java.io.Serializable;

class ScheduleOperation extends AbstractOperation {


	private RegularPaymentContext regPaymentContext;
	/**
	 * Starts false, and only setStepsConfirmed changes it; isPrepared reads it.
	 */
	private boolean stepsConfirmed;

	public ScheduleOperation(SessionData sessionData, RegularPaymentContext regPaymentContext) {
		super(sessionData);
		this.regPaymentContext = regPaymentContext;
	}

	public APIClient.APIScheduleStepResult requestSteps(Context context) {
	    return APIClient.Schedule.Step.get(context, getSessionData(), regPaymentContext.getRepeatType(), regPaymentContext.getAmount(), regPaymentContext.getMonth(), regPaymentContext.getMonth(), regPaymentContext.getDay(), regPaymentContext.getHour(), regPaymentContext.getMinute(), regPaymentContext.getStartDate(), regPaymentContext.getEndDate(), regPaymentContext.getDayOfWeek(), regPaymentContext.getArbitraryDays(), regPaymentContext.getRepeatCount(), regPaymentContext.getEndType());
	}

	@Override
	public APIPaymentActionResult submit(Context context) {
				// Card input fields come from the base-class getters, while every schedule field
				// is read from the context at call time, so edits made to the context after
				// construction are included in what is sent.
				return APIClient.Schedule.submit(context, getSessionData(), regPaymentContext.getAmount(), regPaymentContext.getDescription(), getInputType(), getReaderTypeString(), getReaderData(), getReaderInfo(), regPaymentContext.getReceiptEmail(), regPaymentContext.getReceiptPhone(), regPaymentContext.getImagePath(),
                regPaymentContext.getRepeatType(), regPaymentContext.getMonth(), regPaymentContext.getMonth(), regPaymentContext.getDay(), regPaymentContext.getHour(), regPaymentContext.getMinute(), regPaymentContext.getStartDate(), regPaymentContext.getEndDate(), regPaymentContext.getDayOfWeek(), regPaymentContext.getArbitraryDays(), regPaymentContext.getRepeatCount(), regPaymentContext.getEndType(), regPaymentContext.getPaymentProductCode(), regPaymentContext.getPaymentProductTextData(), regPaymentContext.getPaymentProductImageData(), regPaymentContext.getExtID(), regPaymentContext.getExtTranData());
	}

	@Override
	public String getAcquirerCode() {
		return regPaymentContext.getAcquirerCode();
	}

	@Override
	public double getAmount() {
	    // Fixed at 1 whatever amount the context holds; the context's own amount is passed
	    // separately by requestSteps and submit.
	    return 1;
	}

	public RegularPaymentContext getContext() {
		return regPaymentContext;
	}

	@Override
	public PaymentController.Currency getCurrency() {
		return regPaymentContext.getCurrency();
	}

	@Override
	public Serializable getOperationContext() {
		return regPaymentContext;
	}

	@Override
	public int getERN() {
		return 0;
	}

	public boolean isPrepared() {
		// A managed context counts as prepared even if the steps were never confirmed.
		return isStepsConfirmed() || regPaymentContext.isManaged();
	}

	public boolean isStepsConfirmed() {
		return stepsConfirmed;
	}

	public void setStepsConfirmed(boolean stepsConfirmed) {
		this.stepsConfirmed = stepsConfirmed;
	}

	@Override
	public String getDescription() {
		return null;
	}
}
