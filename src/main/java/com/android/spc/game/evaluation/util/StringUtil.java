/*
 * Validates and reshapes strings. It checks emails, 11-digit phone numbers, integers, lengths and
 * character sets. It also groups text in pairs with dashes, pulls digits out of text, writes
 * Chinese numerals for 1–99 and checks that strings are all empty or none. The two precompiled
 * patterns are shared; the other methods compile a pattern on each call.
 */
package com.android.spc.game.evaluation.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtil {

    private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * Matches '1' followed by ten more digits, eleven in all.
     */
    private static final Pattern phonePattern = Pattern.compile("(1[0-9][0-9])[0-9]{8}$");

    public static boolean isEmail(String email) {

        if (email == null || email.trim().length() == 0) {
            return false;
        }

        return emailPattern.matcher(email).matches();
    }

    public static boolean isPhone(String phone) {

        if (phone == null || phone.trim().length() == 0) {
            return false;
        }

        // 大陆的手机号码是11位
        if (phone.length() != 11) {
            return false;
        }

        return phonePattern.matcher(phone).matches();
    }

    public static boolean matchesPhonePattern(String phone) {
        // Unlike isPhone, this does not check for null, so null input throws.
        return phonePattern.matcher(phone).matches();
    }

    public static boolean isInteger(String str) {
        // At least one digit is needed; null throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        // Accepts an optional leading '+' or '-': "+12" and "-7" match, while "-" and "" do not.
        return pattern.matcher(str).matches();
    }

    public static boolean hasLengthSix(String pwd) {
        return pwd != null && pwd.length() == 6;
    }

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean hasAtLeastSixChars(String str) {
        return str != null && str.length() >= 6;
    }

    /**
     * 以-号为节点，分节展示
     */
    public static String formatWithDashes(String src) {

        // Null, empty or odd-length input returns null.
        if (src == null || src.length() == 0 || src.length() % 2 != 0) return null;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < src.length() / 2; i++) {

            if (i != 0) {
                sb.append('-');
            }

            // Pairs are joined with '-' and upper-cased, so "a1b2c3" becomes "A1-B2-C3". Locale.US
            // keeps the case mapping independent of the device language.
            sb.append(src.charAt(i * 2));
            sb.append(src.charAt(i * 2 + 1));
        }

        return sb.toString().trim().toUpperCase(Locale.US);
    }

    public static boolean isAlphanumeric18(String value) {
        // matches() requires exactly 18 ASCII letters or digits. Null input throws.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{18}");
        return pattern.matcher(value).matches();
    }

    /**
     * 提取字符串中的数字
     */
    public static String extractNumbers(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Runs of digits, '_' and '.' are joined together: "v1.2_b3c" gives "1.2_3". Null or empty
        // input is returned unchanged.
        Pattern pattern = Pattern.compile("[0-9_\\.]+");
        Matcher matcher = pattern.matcher(str);
        StringBuffer buff = new StringBuffer();
        while (matcher.find()) {
            buff.append(matcher.group(0));
        }
        return buff.toString();
    }

    public static boolean isLettersDigitsOrChinese(String str) {
        // Null or empty input returns true. Otherwise each UTF-16 char must be an ASCII digit, an
        // ASCII letter or a character in U+4E00–U+9FA5, so a character outside the Basic
        // Multilingual Plane fails.
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                String s = String.valueOf(str.charAt(i));
                if (!s.matches("[0-9]")) {
                    if (!s.matches("[a-zA-Z]")) {
                        if (!s.matches("[\u4E00-\u9FA5]")) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Applies the same checks as isLettersDigitsOrChinese.
     */
    public static boolean isLettersDigitsOrChinese2(String str){
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                String s = String.valueOf(str.charAt(i));
                if (!s.matches("[0-9]")) {
                    if (!s.matches("[a-zA-Z]")) {
                        if (!s.matches("[\u4E00-\u9FA5]")) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Holds the numerals for one to ten, so index n - 1 holds n.
     */
    private static String[] chineseDigits = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String toChineseNumeral(int number) {
        if (number < 1)
            return Integer.toString(number);

        if (number > 99)
            return Integer.toString(number);

        if (number <= 10) {
            return chineseDigits[number - 1];
        }

        int divide = number / chineseDigits.length; // 1~9
        int remain = number % chineseDigits.length; // 0~9

        // 11–19 are ten plus the unit, so 15 gives "十五". A whole ten from 20 up is digit plus ten,
        // so 30 gives "三十". Any other number is digit, ten and unit, so 47 gives "四十七".
        if (divide == 1) {
            return chineseDigits[chineseDigits.length - 1] + chineseDigits[remain - 1];
        } else {
            if (remain == 0) {
                return chineseDigits[divide - 1] + chineseDigits[chineseDigits.length - 1];
            } else {
                return chineseDigits[divide - 1] + chineseDigits[chineseDigits.length - 1] + chineseDigits[remain - 1];
            }
        }
    }

    /**
     * 判断一组字符串是否全为为空定义；或者全都不为空
     *
     * @return 只要有一个不为空，有一个为空，则返回false，其他为true
     */
    public static boolean allEmptyOrNone(String... strs) {

        // Null or no arguments return true. Otherwise each entry's emptiness is compared with the
        // first entry's: ("a", "", "b") gives false and ("", null) gives true.
        if (strs == null || strs.length <= 0) {
            return true;
        }

        boolean firstEmpty = true;
        boolean empty;

        for (int i = 0; i < strs.length; i++) {

            String str = strs[i];
            empty = TextUtils.isEmpty(str);

            if (i == 0) {
                firstEmpty = empty;
                continue;
            }

            if (firstEmpty != empty) {
                return false;
            }
        }

        return true;
    }
}
