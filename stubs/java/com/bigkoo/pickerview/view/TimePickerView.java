// Stand-in for Android-PickerView's TimePickerView; not the real library, which no registry serves.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** One column for each of year, month, day, hour, minute, second that the type asks for. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar picked;

    public TimePickerView(PickerOptions options) {
        super(options);
        picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, picked.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int k = 0; k < 6; k++) {
            if (!options.type[k]) {
                continue;
            }
            final int field = FIELDS[k];
            final int shift = field == Calendar.MONTH ? 1 : 0;
            final String label = options.timeLabels[k];
            NumberPicker wheel = addWheel();
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheel.setMinValue(min[k]);
            wheel.setMaxValue(max[k]);
            wheel.setValue(picked.get(field) + shift);
            wheel.setWrapSelectorWheel(options.cyclicTime);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onPicked(field, newVal - shift);
                }
            });
            columns[k] = wheel;
        }
    }

    /** A new year or month keeps the day within that month. */
    private void onPicked(int field, int value) {
        if (field != Calendar.YEAR && field != Calendar.MONTH) {
            picked.set(field, value);
            return;
        }
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(field, value);
        int days = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, days));
        if (columns[2] != null) {
            columns[2].setMaxValue(days);
            columns[2].setWrapSelectorWheel(options.cyclicTime);
        }
    }

    @Override
    protected void onSubmit() {
        Calendar date = picked;
        if (options.startDate != null && date.before(options.startDate)) {
            date = options.startDate;
        } else if (options.endDate != null && date.after(options.endDate)) {
            date = options.endDate;
        }
        // This stub always passes null as the view, while Android-PickerView passes the view that
        // was clicked to confirm, so a listener here must not rely on that argument.
        options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
