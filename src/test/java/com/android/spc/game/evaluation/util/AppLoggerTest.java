/*
 * Checks that AppLogger writes an entry to logcat and, when asked, appends it to today's event
 * file under external storage. Logcat output follows the LogUtil.enabled switch, but the file
 * write does not. Each test points external storage at a fixed folder and deletes today's event
 * file first. The static switch is turned back on afterwards so a disabled state cannot reach
 * later tests.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    // Not FileLogWriter.dayFormat: a cleanup thread left by an earlier write may be using it.
    private static final SimpleDateFormat DAY_NAME = new SimpleDateFormat("yy-MM-dd");

    private File eventFile;

    @Before
    public void useFixedExternalStorage() {
        // FileLogWriter fixes its directory when it first loads, so every test uses the same one.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "external").toAbsolutePath());
        // The path is rebuilt from today's date, so it names the same file the logger opens for
        // this day.
        eventFile = new File(Environment.getExternalStorageDirectory(),
                "游戏测评/file/" + DAY_NAME.format(new Date()) + "_event.txt");
        // Starting without the file means the assertions see only what this test writes.
        eventFile.delete();
    }

    @After
    public void enableAgain() {
        LogUtil.enabled = true;
    }

    @Test
    public void writeToFileAppendsEntryEvenWhileLogcatIsDisabled() throws Exception {
        // With logcat off, the file entry must still appear.
        LogUtil.enabled = false;
        AppLogger.logInfo("Game", "round over", true);

        String content = new String(Files.readAllBytes(eventFile.toPath()), StandardCharsets.UTF_8);
        // Only the ending is compared: tag, underscore, message and three newlines. The stamp
        // before the colon varies.
        assertTrue(content, content.endsWith(":Game_round over\n\n\n"));
        assertTrue(ShadowLog.getLogsForTag("Game").isEmpty());
    }

    @Test
    public void noFileEntryWithoutWriteToFileOrWithEmptyMessage() {
        AppLogger.logWarn("Game", "only logcat", false);
        AppLogger.logError("Game", "", true);

        assertFalse(eventFile.exists());
        // Neither call creates the file. The first logcat line for the tag is the warning, with
        // the same prefix LogUtil adds.
        assertEquals("SMS_TAG_ only logcat", ShadowLog.getLogsForTag("Game").get(0).msg);
    }
}
