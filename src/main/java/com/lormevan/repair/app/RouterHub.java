/*
 * Route path constants for ARouter navigation. Each screen path sits under its first segment,
 * which ARouter uses as the route group, such as /app or /common.
 */
package com.lormevan.repair.app;

/**
 * ================
 * 路由表
 * ================
 */
public interface RouterHub {
    String SERVICE = "/service";
    String QRCODE = "/qrcode";
    String CAMREA = "/camera";
    String COMMON = "/common";
    /**
     * Target of the forced navigation in GlobalHttpHandlerImpl when a response reports the user as
     * logged out.
     */
    String COMMON_LOGIN = "/common/Login";

    /**
     * Paths under the /app group. Each string must match the path declared on its target screen,
     * or navigation finds no route.
     */
    String APP = "/app";
    String APP_SPLASHACTIVITY = "/app/SplashActivity";
    String APP_MAINACTIVITY = "/app/MainActivity";
    String APP_PERSONAL = "/app/PersonalActivity";
    String APP_ORDER_LIST = "/app/OrderListActivity";
    String APP_ORDER_HISTORY = "/app/OrderHistoryActivity";
    String APP_ORDERDETAIL = "/app/OrderDetailActivity";
    String APP_MINE_ORDERDETAIL = "/app/MyOrderDetailActivity";
    String APP_PICKBAOJIA = "/app/PickBaoJiaActivity";
    String APP_EXTRA_COST = "/app/ExtraCostActivity";
    String APP_ABOUT_US = "/app/AboutUsActivity";
    String APP_CUSTOMER = "/app/CustomerActivity";
    String APP_FEED_BACK = "/app/FeedBackActivity";
    String APP_PROTOCOL = "/app/ProtocolActivity";
    String APP_EARNINGS = "/app/EarningsActivity";
    String APP_ZHIBAOJIN = "/app/GuaranteeMoneyActivity";
    String APP_BILL_MANAGER = "/app/BillManagerActivity";
    String APP_WITHDRAWAL = "/app/WithdrawalActivity";
    String APP_NEW_VERSION = "/app/NewVersionActivity";
    String APP_MSG_LIST = "/app/MessageListActivity";
    String APP_WEB = "/app/WebViewActivity";
    String APP_CHAT = "/app/ChatActivity";
}
