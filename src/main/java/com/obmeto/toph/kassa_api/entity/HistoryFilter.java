/*
 * Immutable filter pairing a Joda-Time DateTime range with a page size and page number. All four
 * are fixed at construction and exposed both as public final fields and as getters.
 */
package com.obmeto.toph.kassa_api.entity;

import org.joda.time.DateTime;

public class HistoryFilter {

    public final DateTime dateSince;
    public final DateTime dateUntil;
    /**
     * Paging values are boxed Integers, so either may be null; no range or order checks are made
     * on them or on the dates.
     */
    public final Integer pageSize;
    public final Integer pageNumber;

    public HistoryFilter(DateTime dateSince, DateTime dateUntil, Integer pageSize, Integer pageNumber) {
        this.dateSince = dateSince;
        this.dateUntil = dateUntil;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public DateTime getDateSince() {
        return dateSince;
    }

    public DateTime getDateUntil() {
        return dateUntil;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
