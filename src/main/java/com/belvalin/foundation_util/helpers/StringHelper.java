package com.belvalin.foundation_util.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Null-safe string checks and cuts used all over the app. A null string counts as empty, and
 * the cutting helpers give null back for a null input.
 */
public class StringHelper {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasText(String s) {
        return !isBlank(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** True when both are null or both hold the same characters. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static boolean endsWith(String s, String suffix) {
        return s != null && suffix != null && s.endsWith(suffix);
    }

    public static int indexOf(String s, String search) {
        return indexOf(s, search, 0);
    }

    public static int indexOf(String s, String search, int from) {
        if (s == null || search == null) {
            return -1;
        }
        return s.indexOf(search, from);
    }

    /** The tail from start; a negative start counts back from the end. */
    public static String substring(String s, int start) {
        if (s == null) {
            return null;
        }
        return substring(s, start, s.length());
    }

    /** The part from start to end, both clamped to the string; negatives count back from the end. */
    public static String substring(String s, int start, int end) {
        if (s == null) {
            return null;
        }
        if (start < 0) {
            start = Math.max(0, s.length() + start);
        }
        if (end < 0) {
            end = s.length() + end;
        }
        end = Math.min(end, s.length());
        if (start >= end) {
            return "";
        }
        return s.substring(start, end);
    }

    /** The text between the first open and the next close after it, or null if either is missing. */
    public static String substringBetween(String s, String open, String close) {
        if (s == null || open == null || close == null) {
            return null;
        }
        int start = s.indexOf(open);
        if (start != -1) {
            int end = s.indexOf(close, start + open.length());
            if (end != -1) {
                return s.substring(start + open.length(), end);
            }
        }
        return null;
    }

    /** Splits on the literal separator; empty pieces are dropped. */
    public static String[] split(String s, String separator) {
        if (s == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int from = 0;
        int at;
        while ((at = s.indexOf(separator, from)) != -1) {
            if (at > from) {
                parts.add(s.substring(from, at));
            }
            from = at + separator.length();
        }
        if (from < s.length()) {
            parts.add(s.substring(from));
        }
        return parts.toArray(new String[0]);
    }

    /** The elements' texts joined by the separator; null elements count as empty; null gives null. */
    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            if (array[i] != null) {
                sb.append(array[i]);
            }
        }
        return sb.toString();
    }

    /** An 11-digit mainland mobile number (1, then 3-9, then nine digits). */
    public static boolean isMobileNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isUrl(String s) {
        return s != null && URL.matcher(s.trim()).matches();
    }
}
