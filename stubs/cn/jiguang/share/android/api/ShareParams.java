// Stand-in for JShare (cn.jiguang.share.android.api): what is shared.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * Filled by the caller and handed to JShareInterface.share.
 */
public class ShareParams {

    /**
     * Only stored: nothing reads these fields, while JShare sends them to the platform when
     * sharing.
     */
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
