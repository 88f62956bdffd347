/*
 * Confirms that Robolectric starts the manifest's MyApplication and that ToastUtil, relying on
 * that context, shows a non-empty message as a toast. It also checks that an empty message shows
 * none.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.spc.game.evaluation.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void startCreatesMyApplicationWhoseContextShowsToasts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        ToastUtil.showShortToast("");
        // No toast exists yet, so the empty message was dropped before any toast was made.
        assertNull(ShadowToast.getLatestToast());

        ToastUtil.showShortToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
