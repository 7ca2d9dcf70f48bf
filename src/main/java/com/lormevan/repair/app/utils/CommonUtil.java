package com.lormevan.repair.app.utils;

public class CommonUtil {
    /**
     * 处理图片地址，相对路径补全为完整地址
     */
    public static String handleImgUrl(String mobile) {

        // Null or empty input comes back unchanged.
        if (MethodUtil.isEmpty(mobile)) {
            return mobile;
        }
        // Values already starting with http, https included, are returned as they are.
        if (mobile.startsWith("http")) {
            return mobile;
        }

        // A relative path gets the host prefix and a fragment suffix appended.
        mobile = "http://api.repair-service.example/" + mobile + "#url_ignore";

        return mobile;
    }
}
