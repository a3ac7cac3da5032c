package com.example.newmidou.event;

/**
 * Posted on EventBus to filter or update the tutorial feed (type 4).
 */
public class ScreenTutorialsEventBean {
    /**
     * Names the screen that posted an update of one row; "" for a filter from ScreenActivity.
     */
    private String isFromNewsDetails = "";
    private int position;
    private int readCount;
    private int isBuy;
    private String title;
    private int type;
    private int chargeStatus;
    private long gameClassifyId;
    private int articleInfoType;

    /**
     * A filter: type is the feed's article type, chargeStatus 0 all, 1 free, 2 paid,
     * gameClassifyId 0 for every category, articleInfoType 0 for every kind.
     */
    public ScreenTutorialsEventBean(int type, String title, int chargeStatus, long gameClassifyId, int articleInfoType) {
        this.type = type;
        this.title = title;
        this.chargeStatus = chargeStatus;
        this.gameClassifyId = gameClassifyId;
        this.articleInfoType = articleInfoType;
    }

    public String getIsFromNewsDetails() {
        return isFromNewsDetails;
    }

    public int getPosition() {
        return position;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public long getGameClassifyId() {
        return gameClassifyId;
    }

    public int getArticleInfoType() {
        return articleInfoType;
    }
}
