/*
 * Builds a student profile panel from layout_me_student and forwards taps on eleven views through
 * one shared onClick, one callback method per view. Each ICallBack method has exactly one view
 * that triggers it. The views are not kept as fields. Taps have no effect until
 * setOnIVedioCallBack supplies a callback.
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

public class MeStudentLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Null until set, so every onClick branch guards the call.
     */
    private ICallBack callback;

    public interface ICallBack {
        void onOriginality();

        void onOrigin();

        void onOriginalityBill();

        void onEvaluateConsumer();

        void onResumeManage();

        void onInterviewInvitation();

        void onSendInvitation();

        void onDemand();

        void onDemandManager();

        void onEvaluate();

        void onLook();
    }

    public MeStudentLayout(@NonNull Context context) {
        this(context, null);
    }

    public MeStudentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeStudentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The id-to-method pairing does not follow the names one to one. tv_service_demand calls
     * onDemand while btn_demand calls onDemandManager, tv_service_origin calls onOrigin, and
     * tv_originality_list calls onOriginalityBill. btn_evaluate_consumer and btn_evaluate go to
     * different methods. Ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_originality:
                if (callback != null) {
                    callback.onOriginality();
                }
                break;
            case R.id.btn_evaluate_consumer:
                if (callback != null) {
                    callback.onEvaluateConsumer();
                }
                break;
            case R.id.tv_service_demand:
                if (callback != null) {
                    callback.onDemand();
                }
                break;
            case R.id.tv_service_origin:
                if (callback != null) {
                    callback.onOrigin();
                }
                break;
            case R.id.btn_demand:
                if (callback != null) {
                    callback.onDemandManager();
                }
                break;
            case R.id.tv_originality_list:
                if (callback != null) {
                    callback.onOriginalityBill();
                }
                break;
            case R.id.btn_evaluate:
                if (callback != null) {
                    callback.onEvaluate();
                }
                break;
            case R.id.btn_resume_manage:
                if (callback != null) {
                    callback.onResumeManage();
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
            case R.id.btn_look:
                if (callback != null) {
                    callback.onLook();
                }
                break;
        }
    }

    private void initView(Context context) {
        // The cast requires layout_me_student's root element to be a LinearLayout, or the
        // constructor throws a ClassCastException.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_me_student, null);
        // All eleven registrations point at this instance, so each id added here also needs a case
        // in onClick to reach the callback.
        root.findViewById(R.id.btn_originality).setOnClickListener(this);
        root.findViewById(R.id.btn_evaluate_consumer).setOnClickListener(this);
        root.findViewById(R.id.tv_service_demand).setOnClickListener(this);
        root.findViewById(R.id.tv_service_origin).setOnClickListener(this);
        root.findViewById(R.id.btn_demand).setOnClickListener(this);
        root.findViewById(R.id.tv_originality_list).setOnClickListener(this);
        root.findViewById(R.id.btn_evaluate).setOnClickListener(this);
        root.findViewById(R.id.btn_resume_manage).setOnClickListener(this);
        root.findViewById(R.id.btn_interview_invitation).setOnClickListener(this);
        root.findViewById(R.id.btn_send_invitation).setOnClickListener(this);
        root.findViewById(R.id.btn_look).setOnClickListener(this);
        // Attaching the root last means it joins this FrameLayout only after every listener is in
        // place.
        addView(root);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setOnIVedioCallBack(ICallBack callback) {
        this.callback = callback;
    }

}
