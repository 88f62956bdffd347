/*
 * Pins StringUtil's validators and formatters with inputs on each side of each rule, plus several
 * formatting results. Each is-check returns false for a failing input instead of throwing, and
 * isEmail does the same for null.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void emailPhoneAndIntegerChecks() {
        assertTrue(StringUtil.isEmail("a.b@c.com"));
        // A domain with no dot fails.
        assertFalse(StringUtil.isEmail("a@b"));
        assertFalse(StringUtil.isEmail(null));
        // Eleven digits starting with 1 pass. Changing the first digit or dropping a digit fails.
        assertTrue(StringUtil.isPhone("13812345678"));
        assertFalse(StringUtil.isPhone("23812345678"));
        assertFalse(StringUtil.isPhone("1381234567"));
        assertTrue(StringUtil.isInteger("-12"));
        // A leading minus is accepted and a decimal point is rejected.
        assertFalse(StringUtil.isInteger("1.5"));
    }

    @Test
    public void lengthAndCharacterChecks() {
        assertTrue(StringUtil.hasLengthSix("123456"));
        assertFalse(StringUtil.hasLengthSix("1234567"));
        // Seven characters pass and five fail.
        assertTrue(StringUtil.hasAtLeastSixChars("1234567"));
        assertFalse(StringUtil.hasAtLeastSixChars("12345"));
        assertTrue(StringUtil.isAlphanumeric18("abcdefghij12345678"));
        // Eighteen letters or digits pass. A dash in last place fails.
        assertFalse(StringUtil.isAlphanumeric18("abcdefghij1234567-"));
    }

    @Test
    public void lettersDigitsOrChineseAcceptsOnlyThose() {
        assertTrue(StringUtil.isLettersDigitsOrChinese("ab12中文"));
        assertTrue(StringUtil.isLettersDigitsOrChinese("中"));
        assertFalse(StringUtil.isLettersDigitsOrChinese("ab-1"));
        // A space falls outside the accepted set just as a dash does.
        assertFalse(StringUtil.isLettersDigitsOrChinese("a b"));
    }

    @Test
    public void dashesNumbersAndNumerals() {
        // a1b2 becomes A1-B2, uppercased with a dash after the second character. Three-character
        // abc gives null.
        assertEquals("A1-B2", StringUtil.formatWithDashes("a1b2"));
        assertNull(StringUtil.formatWithDashes("abc"));
        // Digits and dots are kept in order and everything else is dropped: "v1.2 b3" gives "1.2"
        // then "3".
        assertEquals("1.23", StringUtil.extractNumbers("v1.2 b3"));
        // 10 is the ten character alone, 15 is ten then five, 20 is two then ten, and 35 is three,
        // ten, five. 0 and 100 come back as plain digits.
        assertEquals("十", StringUtil.toChineseNumeral(10));
        assertEquals("十五", StringUtil.toChineseNumeral(15));
        assertEquals("二十", StringUtil.toChineseNumeral(20));
        assertEquals("三十五", StringUtil.toChineseNumeral(35));
        assertEquals("0", StringUtil.toChineseNumeral(0));
        assertEquals("100", StringUtil.toChineseNumeral(100));
    }

    @Test
    public void allEmptyOrNoneNeedsAllAlike() {
        // True with no arguments, when all are empty or null, or when none is empty. A mix gives
        // false.
        assertTrue(StringUtil.allEmptyOrNone());
        assertTrue(StringUtil.allEmptyOrNone("", null));
        assertTrue(StringUtil.allEmptyOrNone("a", "b"));
        assertFalse(StringUtil.allEmptyOrNone("a", ""));
    }
}
