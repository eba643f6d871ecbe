package com.dj.mobile.job;

import static com.dj.mobile.AppTestBase.click;
import static com.dj.mobile.AppTestBase.find;
import static com.dj.mobile.AppTestBase.withText;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** What the job tests read off and do on the screens. */
final class JobScreens {
    private JobScreens() {
    }

    /** The text of the view of that id in each row of the first list under root, top to bottom. */
    static List<String> rows(View root, int id) {
        List<String> out = new ArrayList<>();
        for (RecyclerView list : find(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) out.add(text.getText().toString());
            }
            break;
        }
        return out;
    }

    /** The view of that id in the row (the nearest enclosing group) that shows the text. */
    static View inRow(View root, String text, int id) {
        View row = withText(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }



    /** Turns the wheels of the open picker to the given rows, as a user's scroll does, and confirms. */
    static void pick(int... rows) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(dialog, NumberPicker.class);
        for (int i = 0; i < rows.length; i++) turn(wheels.get(i), rows[i]);
        click(withText(dialog, "确定"));
    }

    /** setValue tells no listener; a scroll does, and the picker refills the next wheel on it. */
    private static void turn(NumberPicker wheel, int row) {
        try {
            Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(wheel, row, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
