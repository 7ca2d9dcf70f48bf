// Stand-in for the Tencent map SDK (native engine, online tiles): a camera move, which the stand-in map does not draw.
package com.tencent.tencentmap.mapsdk.maps;

public class CameraUpdate {
}
