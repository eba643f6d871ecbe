/*
 * Builds a profile panel from layout_me_common and forwards taps on its six clickable views to one
 * ICallBack, chosen by view id in onClick. setCommonUser switches the real-name row on or off
 * after inflation. The panel works without a callback, but taps then have no effect until
 * setOnIVedioCallBack is called.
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
import android.widget.TextView;

import com.dj.mobile.R;

public class MeCommonLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Kept as fields so setCommonUser can change their visibility after inflation. llRealName gets
     * no click listener and only has its visibility toggled.
     */
    LinearLayout llStudent, llShop, llCompany, llRealName;
    TextView btnCompanyDemand, tvCompanyDemandList, btnCompanyEvaluate;
    /**
     * Null until set, so each onClick branch checks it before calling.
     */
    private ICallBack callback;

    public interface ICallBack {
        void onStudentAuthentication();

        void onShopAuthentication();

        void onCompanyAuthentication();

        void onDemand();

        void onDemandList();

        void onEvaluate();
    }

    public MeCommonLayout(@NonNull Context context) {
        this(context, null);
    }

    public MeCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Dispatches on the tapped view's id. An id with no case, or any tap while the callback is
     * null, does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_student:
                if (callback != null) {
                    callback.onStudentAuthentication();
                }
                break;
            case R.id.ll_shop:
                if (callback != null) {
                    callback.onShopAuthentication();
                }
                break;
            case R.id.ll_company:
                if (callback != null) {
                    callback.onCompanyAuthentication();
                }
                break;
            case R.id.btn_company_demand:
                if (callback != null) {
                    callback.onDemand();
                }
                break;
            case R.id.tv_company_demand_list:
                if (callback != null) {
                    callback.onDemandList();
                }
                break;
            case R.id.btn_company_evaluate:
                if (callback != null) {
                    callback.onEvaluate();
                }
                break;
        }
    }

    /**
     * Inflated without a parent, so the root's XML layout attributes are ignored until addView
     * attaches it here.
     */
    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_me_common, null);
        llStudent = (LinearLayout) root.findViewById(R.id.ll_student);
        llShop = (LinearLayout) root.findViewById(R.id.ll_shop);
        llCompany = (LinearLayout) root.findViewById(R.id.ll_company);
        llRealName = (LinearLayout) root.findViewById(R.id.ll_real_name);
        btnCompanyDemand = (TextView) root.findViewById(R.id.btn_company_demand);
        tvCompanyDemandList = (TextView) root.findViewById(R.id.tv_company_demand_list);
        btnCompanyEvaluate = (TextView) root.findViewById(R.id.btn_company_evaluate);
        //监听
        llStudent.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llCompany.setOnClickListener(this);
        btnCompanyDemand.setOnClickListener(this);
        tvCompanyDemandList.setOnClickListener(this);
        btnCompanyEvaluate.setOnClickListener(this);
        addView(root);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnIVedioCallBack(ICallBack callback) {
        this.callback = callback;
    }

    /**
     * true hides the real-name row and false shows it. The student row is set visible in both
     * branches, so this method never hides it.
     */
    public void setCommonUser(boolean is) {
        if (is) {
            llRealName.setVisibility(GONE);
            llStudent.setVisibility(VISIBLE);
        } else {
            llRealName.setVisibility(VISIBLE);
            llStudent.setVisibility(VISIBLE);
        }
    }

}
