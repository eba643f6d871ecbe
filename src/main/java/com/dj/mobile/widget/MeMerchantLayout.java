/*
 * Builds a merchant profile panel from layout_me_merchant and sends taps on six views to matching
 * ICallBack methods through one shared onClick. It uses the same view ids as the company panel but
 * has no search entry. Taps are ignored until setOnIVedioCallBack supplies a callback.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dj.mobile.R;

public class MeMerchantLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Null until set, so each onClick branch checks it before calling.
     */
    private ICallBack callback;

    public interface ICallBack {
        void onWorkManage();

        void onInterviewInvitation();

        void onSendInvitation();

        void onDemand();

        void onDemandBill();

        void onEvaluate();
    }

    public MeMerchantLayout(@NonNull Context context) {
        this(context, null);
    }

    public MeMerchantLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeMerchantLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each id maps to exactly one callback method, for example tv_company_demand_list to
     * onDemandBill. Other ids and taps with no callback do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work_manage:
                if (callback != null) {
                    callback.onWorkManage();
                }
                break;
            case R.id.btn_interview_invitation:
                if (callback != null) {
                    callback.onInterviewInvitation();
                }
                break;
            case R.id.btn_send_invitation:
                if (callback != null) {
                    callback.onSendInvitation();
                }
                break;
            case R.id.btn_company_demand:
                if (callback != null) {
                    callback.onDemand();
                }
                break;
            case R.id.tv_company_demand_list:
                if (callback != null) {
                    callback.onDemandBill();
                }
                break;
            case R.id.btn_company_evaluate:
                if (callback != null) {
                    callback.onEvaluate();
                }
                break;
        }
    }

    private void initView(Context context) {
        // The cast requires layout_me_merchant's root element to be a LinearLayout.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_me_merchant, null);
        // The six views share this listener, so onClick distinguishes them only by id.
        root.findViewById(R.id.btn_work_manage).setOnClickListener(this);
        root.findViewById(R.id.btn_interview_invitation).setOnClickListener(this);
        root.findViewById(R.id.btn_send_invitation).setOnClickListener(this);
        root.findViewById(R.id.btn_company_demand).setOnClickListener(this);
        root.findViewById(R.id.tv_company_demand_list).setOnClickListener(this);
        root.findViewById(R.id.btn_company_evaluate).setOnClickListener(this);
        addView(root);
    }

    /**
     * One listener at a time, and a later call replaces it.
     */
    public void setOnIVedioCallBack(ICallBack callback) {
        this.callback = callback;
    }

}
