/*
 * Checks which file FileLogWriter uses for each kind of record. Also checks that the first event
 * written on a day removes event files more than three days old. Setup fixes external storage and
 * empties the log folder before each test, so every file seen comes from the current test. The
 * pruning check polls because removal finishes after writeEvent returns.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FileLogWriterTest {

    // Not FileLogWriter.dayFormat: a cleanup thread left by an earlier write may be using it.
    private static final SimpleDateFormat DAY_NAME = new SimpleDateFormat("yy-MM-dd");

    /**
     * Each line starts with a month-day timestamp with milliseconds, an underscore, digits and a
     * dash. Each test then appends the field that closes its stamp.
     */
    private static final String STAMP = "\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}_\\d+-";
    /**
     * One day is 86,400,000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private File dir;

    @Before
    public void useFixedExternalStorage() {
        // FileLogWriter fixes its directory when it first loads, so every test uses the same one.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "external").toAbsolutePath());
        dir = new File(Environment.getExternalStorageDirectory(), "游戏测评/file");
        File[] files = dir.listFiles();
        // listFiles gives null when the folder does not exist yet, as on a first run, so an empty
        // array takes its place.
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    @Test
    public void bizEventDataAndHtmlLandInTheirFiles() throws Exception {
        String today = DAY_NAME.format(new Date());
        FileLogWriter.writeBizEvent("biz");
        FileLogWriter.writeData("data");
        FileLogWriter.writeHtml("<p>x</p>", "page");

        // Biz entries close the stamp with the thread priority and end with a blank line. Data
        // entries use the thread name and a single newline. The name is quoted because it may hold
        // regex metacharacters.
        assertTrue(read(new File(dir, today + "_biz_event.mtl"))
                .matches(STAMP + Thread.currentThread().getPriority() + ":biz\n\n"));
        assertTrue(read(new File(dir, today + "_data.mtl"))
                .matches(STAMP + Pattern.quote(Thread.currentThread().getName()) + ":data\n"));
        // The HTML file name starts with the given name and ends with "_html.mtl", and the part
        // between varies, so a filter finds it. Its content is the text as given, with no stamp.
        File[] html = dir.listFiles((d, name) -> name.startsWith("page") && name.endsWith("_html.mtl"));
        assertEquals(1, html.length);
        assertEquals("<p>x</p>", read(html[0]));
    }

    @Test
    public void firstEventOfTheDayRemovesLogsOlderThanThreeDays() throws Exception {
        long now = System.currentTimeMillis();
        // Four days back must go and one day back must stay, which brackets the three-day limit.
        File old = new File(dir, DAY_NAME.format(new Date(now - 4 * DAY)) + "_event.txt");
        File yesterday = new File(dir, DAY_NAME.format(new Date(now - DAY)) + "_event.txt");
        dir.mkdirs();
        assertTrue(old.createNewFile() && yesterday.createNewFile());

        FileLogWriter.writeEvent("first");

        // Polls for up to 100 × 50 ms = 5 s for the old file to vanish. The extra 100 ms gives the
        // same pass time to reach yesterday's file before that file is checked.
        for (int i = 0; i < 100 && old.exists(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        assertFalse(old.exists());
        assertTrue(yesterday.exists());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
