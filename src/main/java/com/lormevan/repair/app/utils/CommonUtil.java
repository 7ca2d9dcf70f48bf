/*
 * Completes relative image paths into full addresses on one fixed host.
 */
package com.lormevan.repair.app.utils;

public class CommonUtil {
    /**
     * 处理图片地址，相对路径补全为完整地址
     */
    public static String handleImgUrl(String url) {

        if (MethodUtil.isEmpty(url)) {
            return url;
        }
        // Also matches https, since it starts with http.
        if (url.startsWith("http")) {
            return url;
        }

        url = "http://api.repair-service.example/" + url + "#url_ignore";

        return url;
    }
}
