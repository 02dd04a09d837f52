/*
 * Checks the duration and weekday helpers. The weekday case runs against a fixed Joda clock, which
 * freeClock returns to the system clock after each test.
 */
package com.selritro.notinx.commons.utils

import com.selritro.notinx.AppTest
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeConversionUtilsTest : AppTest() {
    @After
    fun freeClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun durationInMinutesShowsAWholeYearOrMonthAsSuch() {
        // 518400 / 1440 = 360 days and 86400 / 1440 = 60 days. So the helper is expected to count
        // a 360-day year and 30-day months.
        assertEquals("1 Years", TimeConversionUtils.getDisplayDurationBrakeDownFromMinutes(518400))
        assertEquals("2 Months", TimeConversionUtils.getDisplayDurationBrakeDownFromMinutes(86400))
    }

    @Test
    fun onlyTodaySelectedWithItsTimePassedGivesNextWeek() = runBlocking {
        // Wednesday 10:00; Wednesdays (3) at 09:00 are selected
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 16, 10, 0).millis)
        // 9 * 60 = 540 minutes past midnight. That time has already passed on the fixed Wednesday,
        // so the result is the same time one week later.
        assertEquals(DateTime(2026, 12, 23, 9, 0).millis, TimeConversionUtils.getNextWeekDayDateMillis(9 * 60, 3))
    }
}
