/*
 * String helpers that change the case of the first letter of each word, and that shorten text at a
 * word boundary. capitalize and uncapitalize pass null delimiters, so isDelimiter treats any
 * whitespace as a word break. The two delimited variants share one scan and differ only in mapping
 * each word's first char to title case or lower case. abbreviate clamps its bounds and then cuts
 * at a space found from lower onward.
 */
package com.belvalin.foundation_util.utils;

import com.belvalin.foundation_util.helpers.StringHelper;

public class TextUtils2 {

    public static String capitalize(String str) {
        return capitalizeDelimited(str, null);
    }

    public static String capitalizeDelimited(String str, char[] delimiters) {
        // -1 marks null so that only an explicitly empty array, not null, returns str unchanged;
        // null means split on whitespace.
        int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (str == null || str.length() == 0 || delimLen == 0) {
            return str;
        }
        int strLen = str.length();
        StringBuffer buffer = new StringBuffer(strLen);
        // Starts true so the first char changes even without a leading delimiter; for example,
        // capitalize("hello  world") gives "Hello  World", and the second space only keeps the
        // flag set.
        boolean capitalizeNext = true;
        for (int i = 0; i < strLen; i++) {
            char ch = str.charAt(i);

            if (isDelimiter(ch, delimiters)) {
                buffer.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer.append(Character.toTitleCase(ch));
                capitalizeNext = false;
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    public static String uncapitalize(String str) {
        return uncapitalizeDelimited(str, null);
    }

    public static String uncapitalizeDelimited(String str, char[] delimiters) {
        int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (str == null || str.length() == 0 || delimLen == 0) {
            return str;
        }
        int strLen = str.length();
        StringBuffer buffer = new StringBuffer(strLen);
        // Same flag as in capitalizeDelimited, here marking a word start to lower-case;
        // uncapitalize("Hello World") gives "hello world".
        boolean capitalizeNext = true;
        for (int i = 0; i < strLen; i++) {
            char ch = str.charAt(i);

            if (isDelimiter(ch, delimiters)) {
                buffer.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer.append(Character.toLowerCase(ch));
                capitalizeNext = false;
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }


    public static String abbreviate(String str, int lower, int upper, String appendToEnd) {

        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            return "";
        }
        if (lower > str.length()) {
            lower = str.length();
        }
        // -1 means no upper limit.
        if ((upper == -1) || (upper > str.length())) {
            upper = str.length();
        }
        if (upper < lower) {
            // Raising upper to lower keeps a hard cut from being shorter than lower.
            upper = lower;
        }
        StringBuffer result = new StringBuffer();
        // Example, if the search returns the first space at or after lower: abbreviate("Now is the
        // time", 5, 10, "...") finds the space at 6, which is within 10, so the result is "Now
        // is...".
        int index = StringHelper.indexOf(str, " ", lower);
        if (index == -1) {
            result.append(str.substring(0, upper));
            // The suffix is added only when the cut actually removed characters.
            if (upper != str.length()) {
                result.append(StringHelper.nullToEmpty(appendToEnd));
            }
        } else if (index > upper) {
            result.append(str.substring(0, upper));
            result.append(StringHelper.nullToEmpty(appendToEnd));
        } else {
            result.append(str.substring(0, index));
            result.append(StringHelper.nullToEmpty(appendToEnd));
        }
        return result.toString();

    }

}
