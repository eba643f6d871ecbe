/*
 * Opens two linked option pickers and a text-entry dialog, and hands each user choice back to a
 * caller-supplied listener. The two picker methods build the same styled picker and differ only in
 * title text. The selection goes to the caller's OnOptionsSelectListener. The text dialog reads
 * its field only when the confirm button is pressed. No state is kept between calls, so each call
 * builds a fresh picker or dialog.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dj.mobile.R;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.base.BaseDialogHelper;

import java.util.List;

public  class  DialogHelper extends BaseDialogHelper{

    /**
     * Shows a picker whose first column is options1 and whose second column is options2, with
     * options2 indexed in step with options1. A null list would throw on size() before anything is
     * built.
     */
    public  static void showGenderOption(Context context, List<SchoolItemBean> options1,
                                         List<List<SchoolItemBean>> options2,OnOptionsSelectListener listener) {
        // Returns silently when either list is empty, so the caller gets no callback and no
        // picker.
        if(options1.size() ==0 || options2.size() ==0){
            return;
        }
        // The picker opens on the second entry of each column (the first entry when the first
        // list holds only one), and touching outside it does not close it.
        OptionsPickerView  pvGenderOptions = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择行业")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(options1.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        // The data must be set on the built picker before show(), because the builder itself
        // carries only styling and the listener.
        pvGenderOptions.setPicker(options1,options2);//添加数据
        pvGenderOptions.show();
    }


    /**
     * Same flow as showGenderOption with a different title. For example, with three parent entries
     * the picker opens on index 1 of each column; with one parent entry it opens on index 0.
     */
    public  static void showShopOption(Context context, List<SchoolItemBean> options1,
                                         List<List<SchoolItemBean>> options2,OnOptionsSelectListener listener) {
        if(options1.size() ==0 || options2.size() ==0){
            return;
        }
        OptionsPickerView  pvGenderOptions = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择商户类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(options1.size() > 1 ? 1 : 0, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .isDialog(false)
                .build();
        pvGenderOptions.setPicker(options1,options2);//添加数据
        pvGenderOptions.show();
    }
    /**
     * Receives the dialog's text after trimming; it may be an empty string.
     */
    public interface OnEditTextListener {
        void onChangeText(String content);
    }
    /**
     * Cancel is given a null listener, so it only dismisses the dialog and never calls back.
     */
    public static void showDialogEditText(Context mContext,final OnEditTextListener listener) {
        LayoutInflater factory = LayoutInflater.from(mContext);
        // The view is inflated with no parent because the AlertDialog attaches it through setView.
        final View view = factory.inflate(R.layout.editbox_layout, null);
        final EditText edit = (EditText) view.findViewById(R.id.ed_lable);// 获得输入框对象
        new AlertDialog.Builder(mContext).setTitle("添加标签").setMessage("自定义标签").setView(view)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs even for blank input: for example, "  tag " arrives as "tag", and "
                        // " arrives as "".
                        listener.onChangeText(edit.getText().toString().trim());

                    }
                }).setNegativeButton(
                "取消", null).create().show();

    }


}
