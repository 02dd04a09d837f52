/*
 * Converts between epoch milliseconds, hour and minute strings, calendar fields and display text,
 * mostly through Joda-Time in the default time zone and locale. Callers pass instants in and get
 * back formatted strings, duration breakdowns or day-start millis. The object holds no fields, so
 * its methods can be called in any order. Weekly repeats are encoded as an Int whose decimal
 * digits are ISO day numbers (1 Monday to 7 Sunday), and both the day-name text and the
 * next-occurrence calculation read them. Some unit text comes from Android string resources
 * through the app context.
 */
package com.selritro.notinx.commons.utils

import com.selritro.notinx.R
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import splitties.init.appCtx
import timber.log.Timber

object TimeConversionUtils {

    /**
     * Reads the wall-clock fields of the instant in the default zone and reinterprets those same
     * fields as UTC, so the result is shifted by the zone's offset. In a zone at UTC+2, an instant
     * showing 10:00 locally becomes the millis of 10:00 UTC, two hours later than the input.
     */
    fun getLocalTimeInMillisToUTCMillis(localMills: Long): Long {
        Timber.d("localMillis==>>$localMills")
        val localDateTime = DateTime(localMills)
        return LocalDateTime(
            localDateTime.year,
            localDateTime.monthOfYear,
            localDateTime.dayOfMonth,
            localDateTime.hourOfDay,
            localDateTime.minuteOfHour,
            localDateTime.secondOfMinute,
            localDateTime.millisOfSecond
        ).toDateTime(
            DateTimeZone.UTC
        ).millis.also {
            Timber.d("utcMillis==>>$it")
        }

    }

    fun convertHoursToMills(hours: String?): Long {
        return hours?.let {
            (it.toDouble() * 60.0 * 60.0 * 1000.0).toLong()
        } ?: 0L
    }

    /**
     * Same arithmetic as convertHoursToMills but without the null case: "2.5" gives 150,000.
     */
    fun convertMinutesToMills(minutes: String): Long {
        return (minutes.toDouble() * 60 * 1000).toLong()
    }

    fun convertUTCTimeToLocalTime(timeStamp: Long): Long {
        val dateTime = DateTime(timeStamp, DateTimeZone.getDefault())
        return dateTime.toDate().time
    }

    /**
     * These formatters print in the default time zone and locale, so month and weekday names
     * follow the device language.
     */
    fun convertMillisToMonthDateYearFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("MMM dd, yyyy")
        return fmt.print(dateTime)
    }


    /**
     * hh is the 12-hour clock (01 to 12) and no am/pm marker is printed, so 09:15 and 21:15 both
     * give 09:15.
     */
    fun convertMillisTo12HourMinute(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("hh:mm")
        return fmt.print(dateTime)
    }

    fun convertMillisDayMonthDate(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("EEE, MMM dd")
        return fmt.print(dateTime)
    }

    fun convertMillisToFullDateTime(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)

        val fmt = DateTimeFormat.forPattern("EEE, dd MMM yyyy hh:mm a")
        return fmt.print(dateTime)
    }

    fun convertMillisToHhMmAFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("hh:mm a")
        return fmt.print(dateTime)
    }

    fun convertMillisToDDFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("dd")
        return fmt.print(dateTime)
    }

    fun convertMillisToMMMFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("MMM")
        return fmt.print(dateTime)
    }

    fun convertMillisToyyyyFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("yyyy")
        return fmt.print(dateTime)
    }

    fun convertMillisToMMMyyyyFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("MMM yyyy")
        return fmt.print(dateTime)
    }

    fun convertMillisToddMMMyyyyFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("dd MMM yyyy")
        return fmt.print(dateTime)
    }

    /**
     * HH is the 24-hour clock, 00 to 23.
     */
    fun convertMillisToThatDayHoursFormat(timeStamp: Long): String {
        val dateTime = DateTime(timeStamp)
        val fmt = DateTimeFormat.forPattern("HH")
        return fmt.print(dateTime)
    }

    /**
     * Integer division cascades the units and each component is reduced by its modulo. There is no
     * zero padding, so 90,061,000 ms gives "1:1:1:1".
     */
    fun convertMillsToDHMS(timeInMilliSeconds: Long): String {
        val seconds = timeInMilliSeconds / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        return days.toString() + ":" + hours % 24 + ":" + minutes % 60 + ":" + seconds % 60
    }

    /**
     * Days are dropped by the modulo 24, so 90,061,000 ms gives "1:1:1" and a 25-hour span reads
     * as 1 hour.
     */
    fun convertMillsToHMS(timeInMilliSeconds: Long): String {
        val seconds = timeInMilliSeconds / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return (hours % 24).toString() + ":" + minutes % 60 + ":" + seconds % 60
    }

    /**
     * Only the hour within the day: 90,061,000 ms gives "1".
     */
    fun convertMillsToH(timeInMilliSeconds: Long): String {
        val seconds = timeInMilliSeconds / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return ("" + hours % 24)
    }

    /**
     * Hours are dropped: 3,725,000 ms gives "2:5".
     */
    fun convertMillsToMS(timeInMilliSeconds: Long): String {
        val seconds = timeInMilliSeconds / 1000
        val minutes = seconds / 60
        return (minutes % 60).toString() + ":" + seconds % 60
    }


    /**
     * Subtracts each whole unit before measuring the next, so each component is a remainder.
     * 90,061,000 ms gives " 1 Days  1 Hours  1 Minutes  1 Seconds", and sub-second millis are
     * dropped. The leading space and the double-space separators are what
     * getDisplayDurationBrakeDown's replacements match. Negative input gives an empty string.
     */
    fun getDurationBreakdown(millis: Long): String {
        var millis = millis
        val sb = StringBuilder(64)
        if (millis >= 0) {
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            millis -= TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            millis -= TimeUnit.HOURS.toMillis(hours)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            millis -= TimeUnit.MINUTES.toMillis(minutes)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

            sb.append(" ")
            sb.append(days)
            sb.append(" Days  ")
            sb.append(hours)
            sb.append(" Hours  ")
            sb.append(minutes)
            sb.append(" Minutes  ")
            sb.append(seconds)
            sb.append(" Seconds")
        } else {
            sb.append("")
        }
        return sb.toString()
    }

    /**
     * Returns only the hours left after whole days, 0 to 23, so 90,061,000 ms gives "1". Negative
     * input gives an empty string.
     */
    fun getDurationBreakdownHours(millis: Long): String {
        var millis = millis
        val sb = StringBuilder(64)
        if (millis >= 0) {
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            millis -= TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(millis)

            sb.append(hours)
        } else {
            sb.append("")
        }
        return sb.toString()
    }

    /**
     * Whole days only, truncated. Negative input gives an empty string.
     */
    fun getDurationBreakdownDays(millis: Long): String {
        val sb = StringBuilder(64)
        if (millis >= 0) {
            sb.append(TimeUnit.MILLISECONDS.toDays(millis))
        } else {
            sb.append("")
        }
        return sb.toString()
    }

    ////////////// Get Time break down in hour in minutes formate //////////
    fun displayTimeInHMS(timeinMillis: Long, formate: Int): String {
        // Hours are not wrapped at 24, and each part is padded to two digits. So 3,725,000 ms
        // gives hours 1, minutes 2 and seconds 5, printed as 01h 02m 05s.
        val millisPerHour = (1000 * 60 * 60).toLong()
        val millisPerMinute = (1000 * 60).toLong()
        var hoursText = ""
        var minutesText = ""
        var secondsText = ""
        val hoursLong = timeinMillis / millisPerHour
        val minutesLong = (timeinMillis - hoursLong * millisPerHour) / millisPerMinute
        val secondsLong =
            (timeinMillis - hoursLong * millisPerHour - minutesLong * millisPerMinute) / 1000
        if (hoursLong < 10) hoursText = "0"
        hoursText += hoursLong
        if (minutesLong < 10) minutesText = "0"
        minutesText += minutesLong
        if (secondsLong < 10) secondsText = "0"
        secondsText += secondsLong
        // formate reads like decimal flags for hours, minutes and seconds: 1 is seconds only, 10
        // minutes, 11 minutes and seconds, 100 hours, and 110 hours and minutes. Any other value,
        // including 111, falls through to all three parts.
        when (formate) {
            1 ->
                return "${secondsText}s"
            10 ->
                return "${minutesText}m"
            11 ->
                return "${minutesText}m ${secondsText}s"
            100 ->
                return "${hoursText}h"
            110 ->
                return "${hoursText}h ${minutesText}m"
        }
        return "${hoursText}h ${minutesText}m ${secondsText}s"
    }

    /**
     * Below one hour it shows minutes and seconds, so 125,000 ms gives 02m 05s. Otherwise it shows
     * hours and minutes, dropping the seconds, so 3,725,000 ms gives 01h 02m.
     */
    fun displayNonZeroHMS(timeInMillis: Long): String {
        val hmsShortFormateOption =
            if (timeInMillis < 1000 * 60 * 60) 11 /* minute second*/
            else 110 /*Hours Minutes*/
        return displayTimeInHMS(timeInMillis, hmsShortFormateOption)
    }

    //////////////////////////////////////////////////////////////////////

    fun convertDdMmYyyyInDayStartMillis(dd: Int, mm: Int, yyyy: Int): DateTime {
        // Builds the date as text and parses it with the same pattern in the default zone, so mm
        // is the month, 1 to 12. withTimeAtStartOfDay gives the first valid instant of that day,
        // which matters on days where a clock change skips midnight.
        return DateTimeFormat.forPattern("dd MM yyyy")
            .parseDateTime("$dd $mm $yyyy")
            .withTimeAtStartOfDay()
    }

    /**
     * Expects "dd MM yyyy" text, the same layout the Int overload builds.
     */
    fun convertDdMmYyyyInDayStartMillis(ddMMyyyy: String): Long {
        return DateTimeFormat.forPattern("dd MM yyyy").parseDateTime(ddMMyyyy)
            .withTimeAtStartOfDay().millis
    }

    /**
     * The time is added as an offset in minutes from the start of the day, so 14:30 adds 870
     * minutes.
     */
    fun convertDateAndTimeInMillis(dd: Int, mm: Int, yyyy: Int, hours: Int, minutes: Int): Long {
        return convertDdMmYyyyInDayStartMillis(dd, mm, yyyy)
            .plusMinutes(convertHoursMinutesInTotalMinutes(hours, minutes)).millis
    }

    fun convertHoursMinutesInTotalMinutes(hours: Int, minutes: Int): Int {
        return (hours * 60) + minutes
    }

    fun getTodayDayStartMillis(): Long {
        return DateTime.now().withTimeAtStartOfDay().millis;
    }

    fun getTodayDayEndMillis(): Long {
        // Adds 1,439 minutes to today's start, so the result is 23:59:00.000 on an ordinary day.
        return DateTime(DateTime.now().withTimeAtStartOfDay().millis).plusMinutes((60 * 24) - 1).millis;
    }

    /**
     * Removes each zero component, with its trailing separator space, from getDurationBreakdown's
     * text. So 3,661,000 ms becomes " 1 Hours  1 Minutes  1 Seconds". The leading space in each
     * pattern keeps " 10 Days " from matching " 0 Days ".
     */
    fun getDisplayDurationBrakeDown(millis: Long): String {
        return getDurationBreakdown(millis)
            .replace(" 0 Days ", "")
            .replace(" 0 Hours ", "")
            .replace(" 0 Minutes ", "")
            .replace(" 0 Seconds", "")
    }

    /**
     * Picks the largest unit that divides minutes exactly, counting 30-day months and 360-day
     * years. The when checks run from largest to smallest, so 518,400 minutes gives 1 with the
     * years text rather than 12 months. 20,160 gives 2 weeks, 90 gives 90 minutes, and 0 divides
     * everything, so it shows 0 years.
     */
    fun getDisplayDurationBrakeDownFromMinutes(minutes: Long): String {
        val isYearsLeft =  (minutes % (12 * 30 * 24 * 60) == 0L)
        val isMonthsLeft =  (minutes % (30 * 24 * 60) == 0L)
        val isWeeksLeft =  (minutes % (7 * 24 * 60) == 0L)
        val isDaysLeft =  (minutes % (24 * 60) == 0L)
        val isHoursLeft =  (minutes % (60) == 0L)

        return when {
            isYearsLeft -> {
                "${minutes / (12 * 30 * 24 * 60)} ${appCtx.getString(R.string.years)}"
            }
            isMonthsLeft -> {
                "${minutes / (30 * 24 * 60)} ${appCtx.getString(R.string.months)}"
            }
            isWeeksLeft -> {
                "${minutes / (7 * 24 * 60)} ${appCtx.getString(R.string.weeks)}"
            }
            isDaysLeft -> {
                "${minutes / (24 * 60)} ${appCtx.getString(R.string.days)}"
            }
            isHoursLeft -> {
                "${minutes / 60} ${appCtx.getString(R.string.hours)}"
            }
            else -> {
                "$minutes ${appCtx.getString(R.string.minutes)}"
            }
        }
    }


    /**
     * Each decimal digit of selectedDays is an ISO day number. Names come out Monday to Sunday
     * whatever the digit order, repeated digits count once, and 0, 8 and 9 are ignored. Names are
     * the default locale's, lowercased, so 531 gives "monday, wednesday, friday" in English. With
     * no matching digit the result is empty.
     */
    fun getDisplayDayNamesFromNumber(selectedDays:Int) :String{
        var repeatDaysText = ""
        val date = LocalDate()
        if (selectedDays.toString().contains("1")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(1).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("2")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(2).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("3")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(3).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("4")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(4).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("5")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(5).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("6")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(6).dayOfWeek().asText.lowercase()
            }"
        }
        if (selectedDays.toString().contains("7")) {
            repeatDaysText += ", ${
                date.withDayOfWeek(7).dayOfWeek().asText.lowercase()
            }"
        }

        return repeatDaysText.replaceFirst(", ", "")//remove first comma & space
    }


    /**
     * Returns the next instant that is selectedMinutes past midnight and falls on one of the days
     * encoded in selectedDays' digits, using the same ISO numbers as getDisplayDayNamesFromNumber.
     */
    suspend fun getNextWeekDayDateMillis(selectedMinutes: Int, selectedDays: Int): Long {
        val daysArray = selectedDays.toString().toCharArray().map { it.digitToInt() }.sorted()
        var nextDateTime = DateTime.now().withTimeAtStartOfDay().plusMinutes(selectedMinutes).millis
        // Today's slot is kept only if it is still in the future and today is a selected day.
        // Otherwise the next selected weekday later this week is used, wrapping to the earliest
        // selected day of next week.
        return if (DateTime(nextDateTime).isAfterNow.not() || !daysArray.contains(DateTime.now().dayOfWeek)){
            var nextDayOfWeek =
                daysArray.find { selectedDayOfWeek ->
                    selectedDayOfWeek > DateTime.now().dayOfWeek
                }
            nextDayOfWeek = nextDayOfWeek ?: 0
            // When no selected day comes after today, the smallest digit is taken; the sort above
            // makes firstOrNull the earliest day.
            if (nextDayOfWeek == 0) nextDayOfWeek = daysArray.firstOrNull() ?: 0

            if (nextDayOfWeek != 0) {
                // Worked numbers: from Wednesday (3) to Friday (5), (7-3)+5 = 9, and 8 % 7 + 1 = 2
                // days ahead. From Friday (5) to Monday (1), (7-5)+1 = 3 days ahead. From Friday to
                // Friday, 7 days ahead: next week, not today.
                val differenceDays = (7 - DateTime(nextDateTime).dayOfWeek) + nextDayOfWeek
                nextDateTime = DateTime.now().withTimeAtStartOfDay().plusDays((differenceDays - 1) % 7 + 1)
                    .plusMinutes(selectedMinutes).millis
            } else {
                // 0 marks that no day could be chosen, as when selectedDays is 0.
                nextDateTime = 0
            }
            nextDateTime
        }else{
            nextDateTime
        }
    }

    fun timeInRangeNight():Boolean{
        // True only strictly between 20:00 and 23:00 in the default zone, with both ends excluded.
        // Any exception is logged and read as false.
        return try {
            val currentTime = LocalTime.now()
            currentTime.isAfter(LocalTime.parse("20:00:00")) && currentTime.isBefore(LocalTime.parse("23:00:00"))
        } catch (ex: Exception) {
            Timber.d(ex)
            false
        }
    }

}
