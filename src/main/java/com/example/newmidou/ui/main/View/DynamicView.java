/*
 * Marker view type that adds no callbacks beyond BaseView.
 */
package com.example.newmidou.ui.main.View;

import com.norsarix.library.base.BaseView;

public interface DynamicView  extends BaseView {

}
