/*
 * Callback delivering the game classification list to this list screen.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.base.BaseView;

public interface MasterAuthListView extends BaseView {

    void showGameClassify2(GameClassifyDto2 classifyDto);
}
