/*
 * Empty subclass of BaseDialogHelper that adds no members of its own.
 */
package com.dj.mobile.ui.interaction.student.activity;

import com.dj.mobile.ui.base.BaseDialogHelper;

public class DialogHelper extends BaseDialogHelper {
}
