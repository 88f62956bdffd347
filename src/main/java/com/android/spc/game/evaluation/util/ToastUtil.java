/*
 * Shows a short or long Toast, using the caller's Context or, when none is given,
 * MyApplication.getContext().
 */
package com.android.spc.game.evaluation.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.spc.game.evaluation.MyApplication;

public class ToastUtil {

    /**
     * 显示短时间Toast
     */
    public static void showShortToast(String text) {
        // Null or empty text shows nothing. Toast.makeText must be called on a thread that has a
        // Looper, normally the main thread.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间Toast
     */
    public static void showLongToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间Toast
     */
    public static void showShortToast(Context context, String text) {
        // Same checks as the overloads above, but uses the given context in place of the
        // application one.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间Toast
     */
    public static void showLongToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
