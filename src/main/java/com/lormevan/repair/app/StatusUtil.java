/*
 * Maps order status codes, given as strings, to Chinese display labels. There is one full mapping
 * and one coarser mapping for the all-orders list.
 */
package com.lormevan.repair.app;

public class StatusUtil {
    /**
     * status must not be null, because switching on a null String throws NullPointerException.
     * Unlisted codes give the unknown label.
     */
    public static String getStatus(String status) {
        switch (status) {
            case "5":
                return "已接单";
            case "6":
                return "待上门";
            case "10":
                return "待确认可上门";
            case "15":
                return "待到达";
            case "50":
            case "40":
                return "已完成";
            case "20":
                return "待提交报价单";
            case "21":
                return "用户处理中";
            case "25":
                return "处理中";
            case "30":
                return "待付款";
            case "-1":
                return "已取消";
            case "0":
                return "待接单";
            case "1":
                return "可抢单";
            default:
                return "未知";
        }
    }

    /***
     * 在全部订单里面，不是所有状态都要显示的
     * @param status
     * @return
     */
    public static String getStatusStr(String status) {
        // Unlike getStatus, null and unlisted codes such as 0, 1 or -1 give an empty string here.
        // Several codes are also merged: 6 and 10 share the label of 5, and 15 gets the label that
        // getStatus gives 6.
        String orderStateName = "";
        if ("5".equals(status) || "6".equals(status) || "10".equals(status)) {

            orderStateName = "已接单";
        }
        if ("15".equals(status)) {

            orderStateName = "待上门";
        }
        if ("30".equals(status)) {

            orderStateName = "待付款";
        }
        if ("20".equals(status) || "21".equals(status) || "25".equals(status)) {

            orderStateName = "处理中";
        }
        if ("40".equals(status) || "50".equals(status)) {
            orderStateName = "已完成";
        }
        return orderStateName;
    }
}
