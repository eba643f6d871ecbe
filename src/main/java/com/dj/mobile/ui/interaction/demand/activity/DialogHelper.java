/*
 * Dialog helper for this package; inherits everything from BaseDialogHelper unchanged.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import com.dj.mobile.ui.base.BaseDialogHelper;

public class DialogHelper extends BaseDialogHelper {
}
