package com.dj.core.widget.swipebacklayout;

import com.dj.core.base.BaseActivity;
import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;

/**
 * Base of the screens that the user leaves by going back.
 */
public abstract class SwipeBackActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {
}
