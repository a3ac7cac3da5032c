package com.example.newmidou.ui.live.util;

import com.example.newmidou.R;

/**
 * Colour resources a barrage sender's name is drawn in; one is picked at random per message.
 */
public class TUIBarrageConstants {
    public static final int[] MESSAGE_USERNAME_COLOR = {
            R.color.barrage_name_color_1,
            R.color.barrage_name_color_2,
            R.color.barrage_name_color_3,
            R.color.barrage_name_color_4,
            R.color.barrage_name_color_5
    };
}
