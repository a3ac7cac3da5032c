package com.norsarix.library.base;

/**
 * Contract for screens that show loading state and display error messages.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showErrorMessage(String title, String error, boolean isRefresh);

    void showErrorMessage(String error);

}
