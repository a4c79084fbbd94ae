/*
 * Checks the relative time RelativeDateFormat.format gives for a time stamp string, built by
 * formatting a moment a set number of milliseconds before now.
 */
package com.valrebex.app.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The relative times that comment and message rows show. */
@RunWith(RobolectricTestRunner.class)
public class RelativeDateFormatTest {

    private static String ago(long millis) throws Exception {
        // Minutes and seconds are written without zero padding; since now is read again, several
        // spans carry a spare minute or a few seconds to stay clear of a unit's edge.
        return RelativeDateFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:m:s").format(new Date(System.currentTimeMillis() - millis)));
    }

    @Test
    public void eachSpanHasItsUnit() throws Exception {
        // Even zero elapsed time reads as one second.
        assertEquals("1秒前", ago(0));
        assertEquals("5分钟前", ago(5 * 60000L + 5000));
        assertEquals("3小时前", ago(3 * 3600000L + 60000));
        assertEquals("昨天", ago(30 * 3600000L));
        assertEquals("5天前", ago(5 * 86400000L + 60000));
        assertEquals("2月前", ago(65 * 86400000L));
        assertEquals("2年前", ago(800 * 86400000L));
    }

    @Test
    public void fortyFiveMinutesCountAsAnHour() throws Exception {
        // 46 minutes already shows as one hour, not as minutes.
        assertEquals("1小时前", ago(46 * 60000L));
    }
}
