package com.dj.mobile.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: disabled, showing the seconds left, until the time is up,
 * then enabled again with its label back.
 */
public class CountDownTimerUtil extends CountDownTimer {
    private final TextView button;
    private final CharSequence label;

    public CountDownTimerUtil(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.label = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(label);
        button.setEnabled(true);
        button.setClickable(true);
    }
}
