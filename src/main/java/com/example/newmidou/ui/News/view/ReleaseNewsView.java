/*
 * Release-screen callbacks: one receives game classification data, the other the Basemodel
 * returned after releasing.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.base.BaseView;

public interface ReleaseNewsView extends BaseView {

    void showGameClassify(GameClassifyDto2 classifyDto2);
    void releseSuccess(Basemodel basemodel);
}
