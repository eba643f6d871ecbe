/*
 * Checks that the certification info screen chooses its first benefit line by the account type it
 * is given. firstLine puts the type in the "authentication" extra, runs the activity through setup
 * and reads the text of tv1; the test then compares that text by prefix for types 1, 2 and 4.
 */
package com.dj.mobile.ui.me.common;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.common.activity.CertificationlInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CertificationlInfoActivityTest extends AppTestBase {

    /** The "my" page's certification button passes the account type as "authentication". */
    private static String firstLine(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationlInfoActivity.class)
                .putExtra("authentication", type);
        CertificationlInfoActivity screen = Robolectric.buildActivity(CertificationlInfoActivity.class, intent).setup().get();
        return ((TextView) screen.findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void tellsWhatEachCertificationBrings() {
        // Only the start of each line is compared, and the text after "1" is punctuated
        // differently for type 2 than for types 1 and 4.
        assertTrue(firstLine(1).startsWith("1.点亮学生认证"));
        assertTrue(firstLine(2).startsWith("1、点亮企业认证"));
        assertTrue(firstLine(4).startsWith("1.点亮商家认证"));
    }
}
