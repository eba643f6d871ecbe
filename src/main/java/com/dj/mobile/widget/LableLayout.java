/*
 * Shows a label picker inflated from layout_lable inside this FrameLayout. The add button opens a
 * text dialog and passes the entered text to the registered callback as a new label. The choose
 * button opens a multi-choice dialog over the items built by addData. addData must run before the
 * choose button does anything, and setOnIVedioCallBack must be set before added labels reach
 * anyone.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dj.mobile.R;
import com.dj.mobile.bean.ItemBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.ui.interaction.originality.activity.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class LableLayout extends FrameLayout {

    /**
     * May stay null, so every use is guarded, and events raised while it is unset are dropped.
     */
    private ILableCallBack callback;
    private RecyclerView gridviewTable;
    /**
     * Stays null until addData gets a non-null list. The choose button stays inert while this is
     * null or empty.
     */
    private List<ItemBean> items;
    private TextView btnChoocesTable;
    private TextView btnAddTable;

    public interface ILableCallBack {
        void onAddNewTable(OriginInitBean.LabelsBean item);

        void onChooceVideo();
    }

    public LableLayout(@NonNull Context context) {
        this(context, null);
    }

    public LableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so layout attributes on the XML root are not applied. The root
        // only joins this view through addView at the end of the method.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_lable, null);
        gridviewTable = (RecyclerView) root.findViewById(R.id.gridview_table);
        btnChoocesTable = (TextView) root.findViewById(R.id.btn_chooces_table);
        btnAddTable = (TextView) root.findViewById(R.id.btn_add_table);
        //添加标签
        btnAddTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialogEditText(getContext(), new DialogHelper.OnEditTextListener() {
                    @Override
                    public void onChangeText(String content) {
                        OriginInitBean.LabelsBean bean = new OriginInitBean.LabelsBean();
                        bean.setName(content);
                        // A label typed in here gets id -1 and carries only the name from the
                        // dialog.
                        bean.setId(-1);
                        if (callback != null) {
                            callback.onAddNewTable(bean);
                        }
                    }
                });
            }
        });
        //选择标签
        btnChoocesTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against opening an empty choice dialog before addData has supplied
                // labels.
                if (items != null && items.size() > 0) {
                    DialogHelper.dialogMoreLableChoice(getContext(), items, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                }

            }
        });
        addView(root);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setOnIVedioCallBack(ILableCallBack callback) {
        this.callback = callback;
    }

    /**
     * Replaces the choice list with one ItemBean per label name, each starting unchecked. A null
     * list keeps the previous items, and an empty list leaves the choose button inert.
     */
    public void addData(List<OriginInitBean.LabelsBean> list) {
        if (list == null)
            return;
        List<ItemBean> itemBeans = new ArrayList<>();
        for (OriginInitBean.LabelsBean tag : list) {
            itemBeans.add(new ItemBean(tag.getName(), false));
        }
        this.items = itemBeans;
    }

    /**
     * Returns true at the first element whose equals accepts owner, and false for an empty list.
     */
    private boolean isExit(List<OriginInitBean.LabelsBean> tags, String owner) {
        for (OriginInitBean.LabelsBean tag : tags) {
            if (tag.equals(owner)) {
                return true;
            }
        }
        return false;
    }

}
