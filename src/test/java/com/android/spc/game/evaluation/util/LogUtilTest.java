/*
 * Checks that each LogUtil level writes at the matching android.util.Log priority with the fixed
 * prefix. Also checks that calls with an empty tag or message, or made while disabled, are
 * dropped. ShadowLog captures the calls. The @After step re-enables logging because enabled is
 * static and shared by every test.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @After
    public void enableAgain() {
        LogUtil.enabled = true;
    }

    @Test
    public void eachLevelLogsWithPrefixAtItsPriority() {
        Throwable failure = new IllegalStateException("boom");
        LogUtil.debug("T", "d");
        LogUtil.info("T", "i");
        LogUtil.warn("T", "w");
        LogUtil.error("T", "e");
        LogUtil.error("T", "t", failure);

        List<LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(5, logs.size());
        // These parallel arrays hold the expected priority and message for each call, in call
        // order. The overload that takes a throwable still logs at ERROR.
        int[] priorities = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ERROR};
        String[] messages = {"d", "i", "w", "e", "t"};
        for (int i = 0; i < 5; i++) {
            assertEquals(priorities[i], logs.get(i).type);
            assertEquals("SMS_TAG_ " + messages[i], logs.get(i).msg);
        }
        // The same Throwable instance is passed through, not a copy.
        assertSame(failure, logs.get(4).throwable);
    }

    @Test
    public void emptyTagOrMessageAndDisabledLoggingAreDropped() {
        LogUtil.info("", "no tag");
        LogUtil.warn("T", "");
        LogUtil.enabled = false;
        LogUtil.debug("T", "off");
        LogUtil.error("T", "off", new RuntimeException());

        // Every captured line is scanned, not just tag T, so the empty-tag call is covered too.
        // Framework lines without the prefix are ignored.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.startsWith("SMS_TAG_ ")));
    }
}
