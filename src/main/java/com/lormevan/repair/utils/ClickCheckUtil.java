/*
 * Debounces clicks with static timestamps shared by every caller in the process: one check flags
 * clicks within a second, the other detects three quick clicks in a row.
 */
package com.lormevan.repair.utils;

public class ClickCheckUtil {



    private static long lastClickTime = 0;
    /**
     * 判断是否快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD;
        timeD = time - lastClickTime;
        // lastClickTime moves only on accepted clicks, so a burst is timed from its first click.
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static int count = 0;
    private static long lastQuickTime = 0;
    public static boolean isQuick3Click() {
        long time = System.currentTimeMillis();
        long timeD;
        timeD = time - lastQuickTime;
        if (0 <= timeD && timeD <= 1000) {
            count++;
            lastQuickTime = time;
            // True on the third click of a chain whose gaps are each at most 1000 ms; a longer gap
            // resets count.
            return count ==2 ? true:false;
        }
        count = 0;
        lastQuickTime = time;
        return false;
    }

}
