package com.example.newmidou.bean.live;

import java.util.HashMap;
import java.util.Map;

/** One barrage: its text and the sender (extInfo keys userId, userName, userAvatar). */
public class TUIBarrageModel {
    public String message;
    public Map<String, String> extInfo = new HashMap<>();
}
