/*
 * Renders BigDecimals as plain decimal text for display, and null gives an empty string.
 */
package com.lormevan.repair.app.utils;

import java.math.BigDecimal;

public class NumberFormatUtil {
    private static final String format(String v) {
        // Only text that MethodUtil.isNumber accepts, with a dot after its first character, is
        // touched. The regex then drops a dot only when it is the last character.
        if (MethodUtil.isNumber(v) && v.indexOf(".") > 0) {
            // 正则表达
            return v.replaceAll("[.]$", "");
        }
        return v;
    }

    public static final String format4(BigDecimal d) {
        if (d == null) {
            return "";
        }
        // toPlainString never uses exponent notation.
        return format(d.toPlainString());
    }

    public static final String format8(BigDecimal d) {
        if (d == null) {
            return "";
        }
        return format(d.toPlainString());
    }

    /**
     * Prints sample results to standard output.
     */
    public static void main(String[] args) {
        BigDecimal dd = new BigDecimal(1);
        System.out.println(format4(dd));
        dd = new BigDecimal(1.0D);
        System.out.println(format4(dd));
        dd = new BigDecimal(1.0D);
        System.out.println(format8(dd));
        dd = new BigDecimal(0.0D);
        System.out.println(format4(dd));
        System.out.println(format8(dd));
        BigDecimal b4 = new BigDecimal(0.0D);
        System.out.println(format4(b4));
    }

}
