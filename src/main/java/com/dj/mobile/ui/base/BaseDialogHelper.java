/*
 * Static helpers that build and show the app's selection dialogs. They cover pickerview wheel
 * pickers for one-, two- or three-level lists, a year-only time picker, two multi-choice
 * AlertDialogs and an update prompt that starts a download. Every method that takes a list returns
 * silently when a required list is empty, so the caller's listener is never called. A null
 * first-level list throws NullPointerException at that size check. Selections come back only
 * through the listeners the caller passes; nothing is returned or stored in this class.
 */
package com.dj.mobile.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dj.mobile.bean.ItemBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.UpdataBean;
import com.dj.mobile.utils.DownloadManagerUtil;

import java.util.Calendar;
import java.util.List;

/**
 * dialog管理弹窗
 */

public class BaseDialogHelper {
    /**
     * 学校选择
     * @param context  上下文
     * @param optionsItems  可选择的省列表
     * @param options2Items  可选择的学校
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showSchoolOption(Context context ,List<SchoolItemBean> optionsItems , List<List<SchoolItemBean>> options2Items, OnOptionsSelectListener onOptionsSelectListener){
        // Both levels must be non-empty or no picker appears. options2Items holds, at each index,
        // the second-column entries for the first-column item at that same index.
        if(optionsItems.size() == 0 || options2Items.size() == 0) return;
        // The first-column start index is 1 when there are two or more entries and 0 otherwise.
        // With 5 provinces the wheel opens on the second one; with 1 it opens on the only one. The
        // second and third indexes are passed as 1 regardless.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择学校")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(optionsItems.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // The data is attached after build(). Passing two lists makes a linked two-column picker.
        pvOptions.setPicker(optionsItems, options2Items);
        // Nothing is returned. The chosen indexes arrive later in onOptionsSelectListener, and the
        // caller maps them back into its own lists.
        pvOptions.show();
    }

    /**
     * 性别选择
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showGenderOption(Context context , List<JobPublicBean.GenderBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // A single-level list. When it is empty the method returns before building anything.
        if(optionsItems.size() == 0) return;
        // Unlike the multi-level pickers, the start index here is always 1 and does not depend on
        // the list size.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // One list gives a single-column picker.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 性别选择
     */
    public static void showGenderOption1(Context context , List<SchoolItemBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // Same title, guard and styling as showGenderOption. It takes SchoolItemBean entries, so
        // callers holding that type can reuse the gender dialog.
        if(optionsItems.size() == 0) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 工作经验选择
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showExperienceOption(Context context , List<JobPublicBean.ExperienceBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // Empty experience lists show nothing, and the listener is not called.
        if(optionsItems.size() == 0) return;
        // Same single-column setup as the gender picker, with the title changed to work experience
        // and a fixed start index of 1.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择工作经验")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // The entries are JobPublicBean.ExperienceBean. The listener's first index points into
        // optionsItems.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 学历选择
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showEducationOption(Context context , List<JobPublicBean.EducationBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // Empty education lists show nothing.
        if(optionsItems.size() == 0) return;
        // Single-column education picker. It opens on index 1 like the other single-list pickers.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择学历")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 工作性质选择
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showNatureOption(Context context , List<JobPublicBean.NatureBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // Empty job-nature lists show nothing.
        if(optionsItems.size() == 0) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择工作性质")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // One list, so only the first column carries data.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 所属行业
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showIndustryOption(Context context , List<SchoolItemBean> optionsItems , List<List<SchoolItemBean>> options2Items, List<List<List<SchoolItemBean>>> options3Items , OnOptionsSelectListener onOptionsSelectListener){
        // The third level may be null and still passes this guard. Only a non-null but empty third
        // list stops the dialog, while the first two levels must always be non-empty.
        if(optionsItems.size() == 0 || options2Items.size() == 0 || (options3Items != null && options3Items.size() == 0)) return;
        // The first-column start index uses the same size rule as the school picker: 0 for a
        // single entry, 1 for two or more.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择所属行业")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(optionsItems.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // options3Items.get(i).get(j) holds the third-column entries under first item i and second
        // item j. A null third list is handed to setPicker unchanged.
        pvOptions.setPicker(optionsItems, options2Items,options3Items);
        pvOptions.show();
    }

    /**
     * 两级的所属行业选择
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showJobIndustryOption(Context context , List<SchoolItemBean> optionsItems ,List<List<SchoolItemBean>> options2Items, OnOptionsSelectListener onOptionsSelectListener){
        // Two-level variant of the industry picker. It accepts no third list, so both given levels
        // must be non-empty.
        if(optionsItems.size() == 0 || options2Items.size() == 0) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择所属行业")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(optionsItems.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // Column two is indexed by the first-column position, as in showSchoolOption.
        pvOptions.setPicker(optionsItems, options2Items);
        pvOptions.show();
    }

    /**
     * 所属专业
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showMajorOption(Context context , List<SchoolItemBean> optionsItems , List<List<SchoolItemBean>> options2Items, List<List<List<SchoolItemBean>>> options3Items ,OnOptionsSelectListener onOptionsSelectListener){
        // Same guard as showIndustryOption: a null third level is allowed, but an empty one is
        // not.
        if(optionsItems.size() == 0 || options2Items.size() == 0 || (options3Items != null && options3Items.size() == 0)) return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择所属专业")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(optionsItems.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // Up to three linked columns of majors, built the same way as the industry picker.
        pvOptions.setPicker(optionsItems, options2Items,options3Items);
        pvOptions.show();
    }

    /**
     * 所在地区
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param onOptionsSelectListener 实现此接口以监听选中结果
     */
    public static void showAreaOption(Context context , List<SchoolItemBean> optionsItems , List<List<SchoolItemBean>> options2Items,  OnOptionsSelectListener onOptionsSelectListener){
        // A two-level area list; either level being empty skips the dialog.
        if(optionsItems.size() == 0 || options2Items.size() == 0) return;
        // Unlike most pickers here, this one also sets the submit button text to white, not only
        // cancel and title.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择地区")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(optionsItems.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // Second-column entries are looked up by the first-column index.
        pvOptions.setPicker(optionsItems, options2Items);
        pvOptions.show();
    }

    /**
     * 标签多选对话框
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param choiceListener  多选监听器
     * @param positiveListener 确定键监听器
     */
    public static void dialogMoreLableChoice(Context context , List<ItemBean> optionsItems , DialogInterface.OnMultiChoiceClickListener choiceListener , DialogInterface.OnClickListener positiveListener){
        // An empty label list shows no dialog, and neither listener will fire.
        if(optionsItems.size() == 0) return;
        // The two arrays run parallel to optionsItems. Row i in the dialog is item i in the list,
        // and i is the index choiceListener receives.
        String[] items = new String[optionsItems.size()];
        boolean[] flags = new boolean[optionsItems.size()];
        for (int i =0;i < optionsItems.size() ; i++){
            items[i] = optionsItems.get(i).getName();
            // Each box starts checked from the item's isSeleted. This method never writes a change
            // back to the ItemBean, so choiceListener must record toggles.
            flags[i] = optionsItems.get(i).isSeleted();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 2、设置对话框标题
        builder.setTitle("添加标签");
        // 3、setMultiChoiceItems多选框
        builder.setMultiChoiceItems(items, flags,choiceListener);
        // 4、确认按钮
        builder.setPositiveButton("确定", positiveListener);
        // There is no negative button, so the dialog closes through 确定 or AlertDialog's default
        // cancel gestures.
        builder.create().show();
    }

    /**
     * 福利待遇多选对话框
     * @param context  上下文
     * @param optionsItems  可选择的列表
     * @param choiceListener  多选监听器
     * @param positiveListener 确定键监听器
     */
    public static void dialogMoreChoice(Context context , List<String> optionsItems , DialogInterface.OnMultiChoiceClickListener choiceListener , DialogInterface.OnClickListener positiveListener){
        // An empty benefits list shows no dialog.
        if(optionsItems.size() == 0) return;
        String[] items = new String[optionsItems.size()];
        boolean[] flags = new boolean[optionsItems.size()];
        for (int i =0;i < optionsItems.size() ; i++){
            items[i] = optionsItems.get(i);
            // Every entry starts unchecked each time, so earlier picks are not pre-ticked. Any
            // memory of them lives with the caller through choiceListener.
            flags[i] = false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 2、设置对话框标题
        builder.setTitle("福利待遇");
        // 3、setMultiChoiceItems多选框
        builder.setMultiChoiceItems(items, flags,choiceListener);
        // 4、确认按钮
        builder.setPositiveButton("确定", positiveListener);
        // positiveListener is only told that 确定 was pressed; the checked state has to come from
        // what choiceListener collected.
        builder.create().show();
    }

    /**
     * 时间选择器，只选择年份
     * @param context  上下文
     * @param listener 时间选择后回调
     */
    public static void showTimeSelector(Context context, OnTimeSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The start and end calendars bound the selectable range.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January and month 11 below is
        // December.
        startDate.set(1800,0, 1);
        endDate.set(2220,11,31);
        // Only the first flag passed to setType is true, so just the year wheel shows. Scrolling
        // wraps around, unlike the option pickers, and the wheel starts at the current year taken
        // from selectedDate.
        TimePickerView pvTime = new TimePickerBuilder(context , listener)
                .setType(new boolean[]{true ,false,false,false,false,false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)//初始选中当前时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picked time reaches the caller only through listener, after the user confirms.
        pvTime.show();
    }

    /**
     * 版本升级
     * @param updataBean
     */
    public static void showUpdateDialog(Context context, final UpdataBean updataBean){
        // Created before the dialog is shown, so it exists even when the user cancels. The
        // positive button's listener captures it for the download.
        final DownloadManagerUtil downloadManagerUtil = new DownloadManagerUtil(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 2、设置对话框标题
        builder.setTitle("版本更新");
        // 3、设置提示内容
        builder.setMessage(updataBean.getDesc());
        // A must_update value of exactly 1 forces the update: there is no 取消 button, and
        // setCancelable(false) stops back press and outside taps from closing it. Any other value,
        // such as 0 or 2, adds a 取消 button.
        if(updataBean.getMust_update() != 1) {
            // 4、设置确认和取消按钮
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only dismisses the dialog; no download starts.
                    dialog.dismiss();
                }
            });
        } else {
            builder.setCancelable(false);
        }
        // The positive button dismisses the dialog and then starts the download with the bean's
        // href, version name and description.
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

            // downloadId belongs to this listener instance and keeps its value across clicks. 0
            // means no download has been started from this dialog yet.
            long downloadId = 0;
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 5、开始下载
                dialog.dismiss();
                // A non-zero id means this listener started a download before. That id goes to
                // clearCurrentTask before a new download begins, and the new id then replaces it.
                if(downloadId != 0){
                    //如果当前已存在该下载任务，则移除之前下载，重新下载新的
                    downloadManagerUtil.clearCurrentTask(downloadId);
                }
                //下载新版本
                downloadId = downloadManagerUtil.download(updataBean.getHref(),updataBean.getVersion_name(), updataBean.getDesc());
            }
        });
        // 6、显示对话框
        builder.create().show();
    }

    /**
     * 规模选择
     * @param context
     * @param optionsItems
     * @param onOptionsSelectListener
     */
    public static void showEmployeeOption(Context context , List<SchoolItemBean> optionsItems , OnOptionsSelectListener onOptionsSelectListener){
        // An empty scale list shows nothing.
        if(optionsItems.size() == 0) return;
        // Like the area picker, this one sets the submit text to white. Its start index is fixed
        // at 1.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,onOptionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择规模")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("","","")
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // The second level is passed as null, so this two-list call still produces a single-column
        // picker.
        pvOptions.setPicker(optionsItems, null);
        // The chosen scale arrives as the listener's first index into optionsItems.
        pvOptions.show();
    }
}
