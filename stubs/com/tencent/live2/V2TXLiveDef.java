// Stand-in for Tencent LiteAV live (com.tencent.live2): the modes, settings and frame type the code names.
package com.tencent.live2;

/**
 * Holder of the nested types.
 */
public final class V2TXLiveDef {

    private V2TXLiveDef() {
    }

    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveAudioQuality {
        V2TXLiveAudioQualityDefault
    }

    /**
     * A rendered video frame; this stand-in renders none.
     */
    public static final class V2TXLiveVideoFrame {

        private V2TXLiveVideoFrame() {
        }
    }
}
