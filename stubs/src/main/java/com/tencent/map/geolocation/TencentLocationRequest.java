// Stand-in for the Tencent location SDK (native library, Tencent servers): the settings of a location request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    long interval = 10000;
    int requestLevel;
    boolean allowCache = true;
    String qq = "";

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) { this.interval = interval; return this; }
    public TencentLocationRequest setRequestLevel(int level) { requestLevel = level; return this; }
    public TencentLocationRequest setAllowCache(boolean allow) { allowCache = allow; return this; }
    public TencentLocationRequest setQQ(String qq) { this.qq = qq; return this; }
}
