package com.norsarix.library.dto;

/**
 * EventBus payload: the code says what happened, the message carries its value (an id, a list
 * position or a text). Filter events also carry the chosen game category and charge status.
 */
public class MessageEvent {

    private int code;
    private String message;
    private long gameId;
    private int chargeStatus;

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public MessageEvent(int code, String message, long gameId, int chargeStatus) {
        this.code = code;
        this.message = message;
        this.gameId = gameId;
        this.chargeStatus = chargeStatus;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getGameId() {
        return gameId;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }
}
