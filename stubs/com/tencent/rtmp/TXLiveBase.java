// Stand-in for Tencent LiteAV (com.tencent.rtmp): SDK-wide information.
package com.tencent.rtmp;

/**
 * Names this stand-in as the SDK version.
 */
public final class TXLiveBase {

    private TXLiveBase() {
    }

    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
