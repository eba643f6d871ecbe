package com.dj.core.base;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
