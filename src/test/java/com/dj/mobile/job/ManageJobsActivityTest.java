/*
 * Covers a company's management of its own postings: switching one off, deleting one, editing one,
 * and reloading after a new one is published. Each action is checked both on screen and in the
 * server's jobs rows. Results from started forms do not come back by themselves, so each test
 * passes them back with receiveResult.
 */
package com.dj.mobile.job;

import static com.dj.mobile.job.JobScreens.inRow;
import static com.dj.mobile.job.JobScreens.rows;
import static com.dj.mobile.ui.interaction.Screens.pageThrough;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.interaction.Screens;
import com.dj.mobile.ui.interaction.job.activity.EditJobActivity;
import com.dj.mobile.ui.interaction.job.activity.ManageJobsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Tall enough for all of a first page's rows to be laid out and readable as children.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class ManageJobsActivityTest extends AppTestBase {

    @Test
    public void switchesAPostingOffDeletesOneAndEditsOne() {
        logIn(COMPANY);
        // A known vid on every posting lets the edit check that the stored video is kept.
        server.table("jobs").forEach(job -> job.addProperty("vid", 2));
        // "my page" (company) starts the screen without extras
        ManageJobsActivity activity = Robolectric.buildActivity(ManageJobsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // All four postings belong to the logged-in company.
        idleUntil(() -> rows(root, R.id.tv_original_name).size() == 4);

        ((Switch) inRow(root, "职位：Java开发工程师", R.id.switch_status)).setChecked(false);
        idleUntil(() -> "修改状态成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, job(1).get("status").getAsInt());

        click(inRow(root, "职位：餐厅服务员", R.id.btn_delete));
        // On this dialog the negative button is the one that deletes, as the row's removal below
        // shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(job(2));
        idleUntil(() -> rows(root, R.id.tv_original_name).size() == 3);

        click(inRow(root, "职位：英语培训老师", R.id.btn_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditJobActivity.class.getName(), edit.getComponent().getClassName());
        // The form is built from the captured intent, so it receives exactly the extras the list
        // sent.
        EditJobActivity form = Robolectric.buildActivity(EditJobActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.ed_job_name);
        idleUntil(() -> name.getText().toString().equals("英语培训老师"));
        // ll_check is not shown when an existing posting is edited.
        assertFalse(form.findViewById(R.id.ll_check).isShown());
        name.setText("英语口语老师");
        ((EditText) form.findViewById(R.id.ed_salary)).setText("7000");
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        // The list only reloads when its result arrives, so the form's result code is passed back
        // by hand.
        shadowOf(activity).receiveResult(edit, shadowOf(form).getResultCode(), null);
        idleUntil(() -> rows(root, R.id.tv_original_name)
                .equals(Arrays.asList("职位：Android开发工程师", "职位：英语口语老师", "职位：Java开发工程师")));

        JsonObject edited = job(3);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(7000, edited.get("salary").getAsInt());
        // Fields the form did not change keep their stored values.
        assertEquals(20101, edited.get("career_id").getAsInt());
        assertEquals("440106", edited.get("area_id").getAsString());
        assertEquals("[1,4]", edited.get("welfares").toString());
        // the form never loads the posting's video and sends vid 0: the server keeps it
        assertEquals(2, edited.get("vid").getAsInt());
    }

    @Test
    public void aPostingPublishedAfterPagingReloadsTheFirstPageInPlace() {
        logIn(COMPANY);
        // Eight copies plus the four postings make twelve, more than the ten rows of a first page.
        addCopies("jobs", 0, 8);
        ManageJobsActivity activity = Robolectric.buildActivity(ManageJobsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.irc);
        pageThrough(list, R.id.tv_original_name, 12);

        click(activity.findViewById(R.id.btn_right_action));
        Intent publish = shadowOf(activity).getNextStartedActivity();
        // A RESULT_OK from the publish form is enough to reload; the form itself never runs.
        shadowOf(activity).receiveResult(publish, Activity.RESULT_OK, null);
        // page 1 replaces the rows, not appended after them
        idleUntil(() -> Screens.rows(list, R.id.tv_original_name).size() != 12);
        // Exactly ten rows means page 1 replaced the twelve paged rows rather than being added
        // after them.
        assertEquals(10, Screens.rows(list, R.id.tv_original_name).size());
    }

    /**
     * Linear scan by id; returns null once the row is deleted.
     */
    private static JsonObject job(int id) {
        for (JsonObject job : server.rows("jobs")) if (job.get("id").getAsInt() == id) return job;
        return null;
    }
}
