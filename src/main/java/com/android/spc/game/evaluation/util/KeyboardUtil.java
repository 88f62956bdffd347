/*
 * Shows, hides and checks the soft keyboard for an input field or an activity through the system
 * InputMethodManager.
 */
package com.android.spc.game.evaluation.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    /**
     * 操作软键盘
     */
    public static void showKeyboard(EditText textField, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns false when the request is not taken up, and toggleSoftInput is
        // then used to force the keyboard open.
        if (!inputManager.showSoftInput(textField, InputMethodManager.SHOW_FORCED)) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText textField, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A field not attached to a window has no token, and then nothing is hidden.
        if (textField.getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(textField.getWindowToken(), 0);
        }
    }

    /**
     * 检查键盘是否处于显示状态
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View view = activity.getWindow().peekDecorView();// 显示的activity顶部顶级窗体
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns true only when some view is active for the input method and the window has a
            // focused view. A window with no decor view yet returns false.
            return inputMethodManager.isActive() && activity.getWindow().getCurrentFocus()!=null;
        }
        return false;
    }
}
