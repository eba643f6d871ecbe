/*
 * Stand-in for the JChat module's code scanner (jiguang.chat.activity), which no registry serves.
 * Not the real module: there is no camera here, so it closes at once and returns no code.
 */
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;

public class CommonScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
