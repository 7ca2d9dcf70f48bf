package com.lormevan.repair.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class MethodUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Null is empty; so are an empty String or Collection. Any other object is not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof String) return isEmpty((String) obj);
        if (obj instanceof Collection) return isEmpty((Collection<?>) obj);
        return obj == null;
    }

    /**
     * True for text that new BigDecimal accepts without an exponent, e.g. "12", "-1.5", "3.", ".5".
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    public static String formatMilles(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Formats a time given in seconds since 1970 as "yyyy-MM-dd HH:mm". Text that is not a number is
     * returned unchanged, null as "".
     */
    public static String formatSecondStr(String seconds) {
        if (isEmpty(seconds)) return "";
        if (!seconds.matches("\\d+")) return seconds;
        return formatMilles(Long.parseLong(seconds) * 1000L, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses time text with the given pattern; null when it does not match.
     */
    public static Date formatDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The string to sign: the parameters sorted by key, joined as "k1=v1&k2=v2".
     */
    public static String createLinkString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
