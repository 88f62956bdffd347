/*
 * Tests DateUtil's parsing and formatting and its check for a short window after midnight.
 * Expected instants come from GregorianCalendar in the default time zone, so equality holds only
 * while DateUtil parses in that zone as well.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtilTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void parseAndFormatRoundTrip() throws ParseException {
        long millis = DateUtil.parseToMillis("2026-03-04 15:16:17", PATTERN);
        assertEquals("2026-03-04 15:16:17", DateUtil.format2(DateUtil.parse2("2026-03-04 15:16:17", PATTERN), PATTERN));
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 4, 15, 16, 17).getTimeInMillis(), millis);
        assertEquals("2026-03-04", DateUtil.formatMillis(millis, "yyyy-MM-dd"));
        // With a date-only pattern, reformat gives the Date at midnight of the same day.
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 4).getTime(), DateUtil.reformat(millis, "yyyy-MM-dd"));
    }

    @Test
    public void midnightWindowEndsAfterFiveMinutes() throws ParseException {
        // 00:05:59 is inside the window and 00:06:00 is not, so it spans the first six minutes of
        // the day. A time late in the day does not count.
        assertTrue(DateUtil.isWithinMidnightWindow(DateUtil.parse2("2026-03-04 00:05:59", PATTERN)));
        assertFalse(DateUtil.isWithinMidnightWindow(DateUtil.parse2("2026-03-04 00:06:00", PATTERN)));
        assertFalse(DateUtil.isWithinMidnightWindow(DateUtil.parse2("2026-03-04 23:59:00", PATTERN)));
    }

    @Test(expected = ParseException.class)
    public void textThatDoesNotFitThrows() throws ParseException {
        // Text that does not fit the pattern raises ParseException instead of returning null.
        DateUtil.parse2("4 March", PATTERN);
    }
}
