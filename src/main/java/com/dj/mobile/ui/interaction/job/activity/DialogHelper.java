package com.dj.mobile.ui.interaction.job.activity;

import com.dj.mobile.ui.base.BaseDialogHelper;

/**
 * <pre>
 *     desc  : 弹窗管理
 * </pre>
 */
public class DialogHelper extends BaseDialogHelper {

}
