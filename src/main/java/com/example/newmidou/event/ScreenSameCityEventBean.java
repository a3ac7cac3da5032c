package com.example.newmidou.event;

/**
 * Posted on EventBus to filter the same-city feed (type 5).
 */
public class ScreenSameCityEventBean {
    private int type;
    private int chargeStatus;
    private long gameClassifyId;
    private int articleInfoType;

    /**
     * A filter: type is the feed's article type, chargeStatus 0 all, 1 free, 2 paid,
     * gameClassifyId 0 for every category, articleInfoType 0 for every kind.
     */
    public ScreenSameCityEventBean(int type, int chargeStatus, long gameClassifyId, int articleInfoType) {
        this.type = type;
        this.chargeStatus = chargeStatus;
        this.gameClassifyId = gameClassifyId;
        this.articleInfoType = articleInfoType;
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
