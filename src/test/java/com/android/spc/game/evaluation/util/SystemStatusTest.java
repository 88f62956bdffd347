/*
 * Tests SystemStatus's memory summary and its size formatting against memory figures set on
 * Robolectric's shadow ActivityManager. The expected first line is written with escapes and must
 * match exactly, spacing included. A null context shows how each method fails.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void describeSystemCarriesMemorySizes() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 × 1024³ and prints as 4.00GB, so units step by 1024.
        memoryInfo.totalMem = 4L << 30;
        // 1,500,000 / 1024 / 1024 ≈ 1.43, shown as 1.43MB after two steps.
        memoryInfo.availMem = 1_500_000;
        memoryInfo.threshold = 500;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

        String description = SystemStatus.describeSystem(context);
        assertTrue(description, description.startsWith(
                "\u904b\u884c\u5185\u5b58 \u5171 4.00GB, \u53ef\u7528 1.43MB \uff0c\u4f4e\u95be\u503c 500Bit\n"));
    }

    @Test
    public void formatSizeStepsUnitsPastNineHundred() {
        assertEquals("1.43MB", SystemStatus.formatSize(context, 1_500_000));
        // Units step only above 900. So 900 stays 900Bit, 950 becomes 950 / 1024 ≈ 0.93KB, and 50
        // keeps two decimals. A null context gives an empty string.
        assertEquals("900Bit", SystemStatus.formatSize(context, 900));
        assertEquals("0.93KB", SystemStatus.formatSize(context, 950));
        assertEquals("50.00Bit", SystemStatus.formatSize(context, 50));
        assertEquals("", SystemStatus.formatSize(null, 50));
    }

    @Test
    public void describeSystemOrNullGivesNullWhereDescribeSystemThrows() {
        // describeSystem throws for a null context, and this wrapper returns null instead.
        assertNull(SystemStatus.describeSystemOrNull(null));
    }
}
