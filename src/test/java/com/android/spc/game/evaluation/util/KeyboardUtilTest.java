/*
 * Drives KeyboardUtil against a Robolectric activity and reads keyboard visibility from the shadow
 * InputMethodManager. It covers showing and then hiding on a focused field, hiding through a field
 * never attached to a window, and the visibility query before the activity has a decor view.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilTest {

    @Test
    public void showKeyboardLeavesItVisibleAndHideKeyboardHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        // The field is attached as content and focused, so the input method accepts it as the
        // target.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        KeyboardUtil.showKeyboard(editText, activity);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        KeyboardUtil.hideKeyboard(editText, activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void hideKeyboardOnDetachedFieldDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText detached = new EditText(activity);
        // The shadow marks the keyboard visible even for a detached view. This gives a visible
        // state that hideKeyboard must leave alone.
        imm.showSoftInput(detached, 0);

        KeyboardUtil.hideKeyboard(detached, activity);
        // Hiding through the detached field has no effect, and the keyboard stays visible.
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void isKeyboardShowingIsFalseWithoutDecorView() {
        // Built but not set up, the activity has no decor view yet. The null check confirms that
        // precondition before the query.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertNull(activity.getWindow().peekDecorView());

        assertFalse(KeyboardUtil.isKeyboardShowing(activity));
    }
}
