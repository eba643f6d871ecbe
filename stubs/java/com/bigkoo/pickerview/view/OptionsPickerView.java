// Stand-in for Android-PickerView's OptionsPickerView; not the real library, which no registry serves.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One to three linked columns: the second shows options2.get(first index), the third
 * options3.get(first).get(second). A column with nothing to show is blank and reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            columns[i] = i < count ? addWheel() : null;
        }
        fill(0, options1, options.selectOptions[0]);
        refresh(1, options.selectOptions[1], options.selectOptions[2]);
        for (int i = 0; i < count - 1; i++) {
            final int next = i + 1;
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh(next, keep(1), keep(2));
                }
            });
        }
    }

    /** Refills the columns from index `from` on, after a change of the column before it. */
    private void refresh(int from, int select1, int select2) {
        if (from <= 1 && columns[1] != null) {
            int first = columns[0].getValue();
            fill(1, first < options2.size() ? options2.get(first) : null, select1);
        }
        if (columns[2] != null) {
            int first = columns[0].getValue();
            List<List<T>> sub = first < options3.size() ? options3.get(first) : null;
            int second = columns[1].getValue();
            fill(2, sub != null && second < sub.size() ? sub.get(second) : null, select2);
        }
    }

    private int keep(int column) {
        return options.restoreItem || columns[column] == null ? 0 : columns[column].getValue();
    }

    private void fill(int column, List<?> items, int select) {
        NumberPicker wheel = columns[column];
        boolean empty = items == null || items.isEmpty();
        String[] texts = new String[empty ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = empty ? "" : text(items.get(i)) + options.labels[column];
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(select, texts.length - 1)));
        wheel.setWrapSelectorWheel(options.cyclic[column]);
        wheel.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }

    /** An item's text: getPickerViewText(), else the bean's getText() or getName(), else toString(). */
    private static String text(Object item) {
        // Unlike the library, which calls getPickerViewText() only on items implementing its
        // IPickerViewData interface and uses toString() otherwise, this stub calls any public
        // no-argument getter with one of these names by reflection.
        for (String getter : new String[]{"getPickerViewText", "getText", "getName"}) {
            try {
                return String.valueOf(item.getClass().getMethod(getter).invoke(item));
            } catch (ReflectiveOperationException e) {
                // try the next getter
            }
        }
        return String.valueOf(item);
    }

    @Override
    protected void onSubmit() {
        int[] picked = new int[3];
        for (int i = 0; i < 3; i++) {
            picked[i] = columns[i] == null ? 0 : columns[i].getValue();
        }
        options.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
    }
}
