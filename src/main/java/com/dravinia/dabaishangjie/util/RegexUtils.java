/*
 * Checks whether text is an 11-digit mobile number starting with one of a fixed set of prefixes.
 */
package com.dravinia.dabaishangjie.util;

import java.util.regex.Pattern;

/**
 * description:正则相关工具类
 */
public final class RegexUtils {

    /**
     * 精确的手机号：13x、145/147、15x(除154)、166、17x(170/171/173/175-178)、18x、198/199开头的11位号码
     */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[57])|(15[0-35-9])|(166)|(17[0135-8])|(18[0-9])|(19[89]))\\d{8}$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Null and empty input return false before matching; "13800138000" matches, while the
        // ten-digit "1380013800" fails the eight-digit tail.
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
