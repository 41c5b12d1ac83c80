/*
 * Mutable holder for a customer's address, citizenship, date of birth, document data and document
 * type code. Only the default constructor exists, so every field starts null and is filled through
 * setters in any order, with no validation.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDate_T;

public class CustomerInfo {

    private String customerAddress;
    private String customerCitizenship;
    private PrDate_T customerDateOfBirth;
    private String customerDocData;
    /**
     * Boxed Integer rather than int, so null can mean the code was never set, as distinct from 0;
     * unboxing getCustomerDocTypeCode into an int while it is null throws NullPointerException.
     */
    private Integer customerDocTypeCode;

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerCitizenship() {
        return customerCitizenship;
    }

    public PrDate_T getCustomerDateOfBirth() {
        return customerDateOfBirth;
    }

    public String getCustomerDocData() {
        return customerDocData;
    }

    public Integer getCustomerDocTypeCode() {
        return customerDocTypeCode;
    }

    public void setCustomerAddress(final String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerCitizenship(final String customerCitizenship) {
        this.customerCitizenship = customerCitizenship;
    }

    public void setCustomerDateOfBirth(final PrDate_T customerDateOfBirth) {
        this.customerDateOfBirth = customerDateOfBirth;
    }

    public void setCustomerDocData(final String customerDocData) {
        this.customerDocData = customerDocData;
    }

    public void setCustomerDocTypeCode(final Integer customerDocTypeCode) {
        this.customerDocTypeCode = customerDocTypeCode;
    }
}
