/*
 * Formats, parses and compares dates for the app, using the device's default time zone unless UTC
 * is named or the input carries its own offset. The format getters and converters each build a
 * fresh SimpleDateFormat per call, so no formatter instance is ever shared between threads. The
 * day-boundary helpers return either epoch millis or Calendar objects. isSameDayInPast builds on
 * getStartOfDayDaysAgoCalendar, and getFirstDayOfMonth builds on rollTimeToTheBeginningOfTheDay.
 * No state is kept between calls.
 */
package com.melrinia.cashdesk.android.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    private const val DATE_TIME_SECONDS = "HH:mm:ss"
    private const val DATE_TIME = "HH:mm"
    private const val DATE_MONTH_SHORT_YEAR_FORMAT = "dd.MM.yy"
    private const val DATE_MONTH_YEAR_FORMAT = "dd.MM.yyyy"
    private const val DATE_MONTH_NAME_YEAR_TIME = "dd MMMM yyyy, HH:mm"
    private const val UTM_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Each getter returns a new instance in the default locale and zone, so a caller may change it
     * or use it on another thread without affecting others.
     */
    fun getDateMonthYearFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_MONTH_YEAR_FORMAT)

    fun getDateMonthShortYearFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_MONTH_SHORT_YEAR_FORMAT)

    fun getDateMonthNameYearTimeFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_MONTH_NAME_YEAR_TIME)

    fun getDateTimeSecondsFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_TIME_SECONDS)

    fun getDateTimeFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_TIME)

    fun getUtmDateFormat(): SimpleDateFormat =
        SimpleDateFormat(UTM_DATE_TIME)

    /**
     * Parses a dd.MM.yyyy string to that day's local midnight in epoch millis. Null input gives 0,
     * and unparseable text also gives 0 after the stack trace is printed.
     */
    fun milliseconds(date: String?): Long {
        val dateForMilliseconds = getDateMonthYearFormat()
        try {
            val mDate: Date = dateForMilliseconds.parse(date ?: return 0)
            return mDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Joins today's date with an HH:mm string, so "14:30" yields today at 14:30 local time in
     * millis. A string in any other form makes parse throw ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun getCurrentTimeInMilliseconds(timeString: String): Long {
        val dateString = "${SimpleDateFormat("yyyy-MM-dd").format(Date())} $timeString"
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd $DATE_TIME")
        val timestamp = dateTimeFormat.parse(dateString)
        return timestamp?.time ?: 0
    }


    /**
     * True when the timestamp falls on today's year, month and day in the default zone.
     * isSameDayAsCurrent reaches the same answer by comparing day-of-year and year instead.
     */
    fun isCurrentDate(dateToCheck: Long): Boolean {
        val today = Calendar.getInstance()
        today.setTimeInMillis(System.currentTimeMillis())
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH)
        val todayDay = today.get(Calendar.DAY_OF_MONTH)
        val inDate = Calendar.getInstance()
        inDate.timeInMillis = dateToCheck
        val inDateYear = inDate.get(Calendar.YEAR)
        val inDateMonth = inDate.get(Calendar.MONTH)
        val inDateDay = inDate.get(Calendar.DAY_OF_MONTH)
        return todayYear == inDateYear && todayMonth == inDateMonth && todayDay == inDateDay
    }

    fun isSameDayAsCurrent(time: Long): Boolean {
        val currentDate = Calendar.getInstance()
        val dayToCompare = Calendar.getInstance()
        dayToCompare.time = Date(time)

        return (currentDate.get(Calendar.DAY_OF_YEAR) == dayToCompare.get(Calendar.DAY_OF_YEAR)
                && currentDate.get(Calendar.YEAR) == dayToCompare.get(Calendar.YEAR))
    }

    /**
     * Only the calendar day is compared, so with daysAgo = 1 any time yesterday matches; the
     * midnight set by getStartOfDayDaysAgoCalendar plays no part in the day-of-year check.
     */
    fun isSameDayInPast(time: Long, daysAgo: Int): Boolean {
        val pastDate = getStartOfDayDaysAgoCalendar(daysAgo)

        val dayToCompare = Calendar.getInstance()
        dayToCompare.time = Date(time)

        return (pastDate.get(Calendar.DAY_OF_YEAR) == dayToCompare.get(Calendar.DAY_OF_YEAR)
                && pastDate.get(Calendar.YEAR) == dayToCompare.get(Calendar.YEAR))
    }

    fun getEndOfTheDay(): Long {
        val endDate = Calendar.getInstance()
        endDate[Calendar.HOUR_OF_DAY] = 23
        endDate[Calendar.MINUTE] = 59
        endDate[Calendar.SECOND] = 59
        endDate[Calendar.MILLISECOND] = 999
        return endDate.timeInMillis
    }

    fun getStartOfTheDay(): Calendar {
        val startDate = Calendar.getInstance()
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0
        return startDate
    }

    /**
     * The time is rolled back before the day is set to 1, so the result is 00:00 on the first of
     * the current month.
     */
    fun getFirstDayOfMonth(): Long {
        val startDate = Calendar.getInstance()
        return rollTimeToTheBeginningOfTheDay(startDate).apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
    }

    fun getEndOfTheDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }


    /**
     * Moves to Monday of the current Monday-first week but keeps the current time of day, so the
     * result is that Monday at the present clock time.
     */
    fun getStartOfWeek(): Long {
        val c = getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        return c.timeInMillis
    }

    /**
     * Sets Sunday of the Monday-first week and then adds one day, giving the following Monday at
     * the current clock time.
     */
    fun getEndOfWeek(): Long {
        val c = getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            add(Calendar.DATE, 1)
        }
        return c.timeInMillis
    }

    /**
     * True only when the first time is strictly earlier by hour and minute, ignoring date and
     * seconds. For example, 9:30 against 9:45 gives true, and 9:45 against 9:45 gives false.
     */
    fun compareHourAndMinutes(firstTime: Calendar, secondTime: Calendar): Boolean =
        firstTime.get(Calendar.HOUR_OF_DAY) < secondTime.get(Calendar.HOUR_OF_DAY)
                || (
                firstTime.get(Calendar.HOUR_OF_DAY)
                    .equals(secondTime.get(Calendar.HOUR_OF_DAY))
                        && firstTime.get(Calendar.MINUTE) < secondTime.get(Calendar.MINUTE)
                )


    fun convertTimestampToTime(timestamp: Long): String {
        val format = SimpleDateFormat(DATE_TIME_SECONDS, Locale.getDefault())
        return format.format(Date(timestamp))
    }


    fun convertLongToTime(time: Long?): String {
        return if (time == null) {
            ""
        } else {
            val date = Date(time)
            val format = SimpleDateFormat(DATE_MONTH_YEAR_FORMAT)
            format.format(date)
        }
    }

    fun convertMescheraDateToShtrih(regDateTime: Long): String {
        val date = Date(regDateTime)
        val format = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        return format.format(date)
    }


    /**
     * Expects epoch millis as decimal text and returns them as yyyy-MM-dd. Empty text gives an
     * empty string, while non-numeric text makes toLong throw NumberFormatException.
     */
    fun convertTimeForKegOpening(time: String): String {
        return if (time.isEmpty()) {
            ""
        } else {
            val date = Date(time.toLong())
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.format(date)
        }
    }

    /**
     * The six-argument set clears hour, minute and second but leaves the millisecond field
     * untouched. Subtracting months clamps the day, so day 31 moved into a 30-day month becomes
     * day 30.
     */
    fun getStartOfDayMonthsAgo(months: Int): Date {
        val calendar = getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            add(Calendar.MONTH, -months)
        }
        return calendar.time
    }

    /**
     * Follows the same midnight rule as getStartOfDayMonthsAgo but steps back whole days; days = 0
     * gives today.
     */
    fun getStartOfDayDaysAgo(days: Int): Date {
        val calendar = getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            add(Calendar.DAY_OF_MONTH, -days)
        }
        return calendar.time
    }

    fun getStartOfDayDaysAgoCalendar(days: Int): Calendar {
        val calendar = getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            add(Calendar.DAY_OF_MONTH, -days)
        }
        return calendar
    }

    /**
     * Adds the zone's raw offset, plus its DST savings when daylight time applies, to the instant.
     * In a +3 hour zone, input 0 becomes 10,800,000, which is no longer the same instant.
     */
    fun convertUtcToLocal(utcTimeMillis: Long): Long {
        val utcCalendar = getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = utcTimeMillis
        }

        val localCalendar = getInstance().apply {
            timeInMillis = utcCalendar.timeInMillis + timeZone.rawOffset

            if (timeZone.inDaylightTime(utcCalendar.time)) {
                timeInMillis += timeZone.dstSavings
            }
        }

        return localCalendar.timeInMillis
    }

    /**
     * The regex keeps only the first three fraction digits, turning ".123456Z" into ".123Z".
     * SimpleDateFormat reads S digits as a millisecond count, so six digits would add 123456 ms
     * instead of 123.
     */
    @Throws(ParseException::class)
    fun isoStringToTimestamp(isoDateString: String): Long {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        return dateFormat.parse(isoDateString.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))?.time
            ?: throw IllegalArgumentException("Invalid date format")
    }

    /**
     * Replaces "Z" with "+00:00" and then removes the character at index 22 when it is a colon.
     * Without fractional seconds that colon sits inside the offset, so "...T10:00:00+03:00"
     * becomes "...+0300", which fits the Z pattern. Null or empty input returns null. Any other
     * failure, including strings shorter than 23 characters, is rethrown wrapped in
     * RuntimeException.
     */
    fun parseIso8601Date(iso8601string: String?): Long? {
        var s = iso8601string
        if (s.isNullOrEmpty()) return null
        try {
            val cal: Calendar = getInstance()

            var iso8601string = iso8601string?.replace("Z", "+00:00")
            val parsedString =
                iso8601string?.subSequence(22, 23)

            if (parsedString == ":") {
                val firstPart = iso8601string?.subSequence(0, 22)
                val lastPart = iso8601string?.subSequence(23, iso8601string!!.length)
                iso8601string = "$firstPart$lastPart"
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

            val byZone = sdf.parse(iso8601string as String)
            cal.time = byZone
            return cal.timeInMillis
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Subtracts each field's current value from a copy, so 10:15:30.500 becomes 00:00:00.000 of
     * the same day. The passed Calendar is left unchanged, and the copy uses the default zone
     * rather than the original's.
     */
    fun rollTimeToTheBeginningOfTheDay(originalCalendar: Calendar): Calendar {
        val calendar = getInstance().apply {
            timeInMillis = originalCalendar.timeInMillis
            add(Calendar.MILLISECOND, -get(Calendar.MILLISECOND))
            add(Calendar.SECOND, -get(Calendar.SECOND))
            add(Calendar.MINUTE, -get(Calendar.MINUTE))
            add(Calendar.HOUR, -get(Calendar.HOUR_OF_DAY))
        }
        return calendar
    }

    /**
     * Works on a clone and adds the distance to each field's maximum. At 10:15, for example, the
     * minute gains 44 and the hour gains 13, reaching 23:59:59.999.
     */
    fun rollTimeToTheEndOfTheDay(originalCalendar: Calendar): Calendar {

        val calendar = originalCalendar.clone() as Calendar
        calendar.add(Calendar.MILLISECOND, 999 - calendar.get(Calendar.MILLISECOND))
        calendar.add(Calendar.SECOND, 59 - calendar.get(Calendar.SECOND))
        calendar.add(Calendar.MINUTE, 59 - calendar.get(Calendar.MINUTE))
        calendar.add(Calendar.HOUR_OF_DAY, 23 - calendar.get(Calendar.HOUR_OF_DAY))
        return calendar
    }
}
