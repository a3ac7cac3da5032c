/*
 * Single callback that hands a screen its game classification data.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.base.BaseView;

public interface ScreenView extends BaseView{
    void showGameClassify2(GameClassifyDto2 classifyDto2);
}
