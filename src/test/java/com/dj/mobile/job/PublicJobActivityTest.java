/*
 * Checks the job publishing form as a logged-in company. The form refuses to send while any field
 * is empty or the terms box is unticked, and each refusal shows its own message. Once everything
 * is filled, the posting is stored with each picker and dialog choice turned into a server value.
 * Pickers are turned through JobScreens.pick, the video comes back as an activity result, and
 * every check reads the server's jobs rows.
 */
package com.dj.mobile.job;

import static com.dj.mobile.job.JobScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.job.activity.PublicJobActivity;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublicJobActivityTest extends AppTestBase {

    @Test
    public void eachMissingFieldAndTheTermsBoxRefuseTheFormThenTheCompanyPublishes() {
        // The tests log in as a company before building the form.
        logIn(COMPANY);
        // "my page" (company) starts the form without extras
        PublicJobActivity activity = Robolectric.buildActivity(PublicJobActivity.class).setup().get();
        // the pickers have their choices once the form's request has answered
        idleUntil(() -> ReflectionHelpers.getField(activity, "jobPublicBean") != null);

        // each message in turn, until its field is filled
        Map<String, Runnable> steps = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, which must match the order in which the form checks
        // its fields. Otherwise the toast shown would belong to a later field.
        steps.put("职位名称不能为空", () -> type(activity, R.id.ed_job_name, "Python开发工程师"));
        steps.put("请选择性别要求", () -> choose(activity, R.id.tv_gender, 1));
        steps.put("请选择工作经验", () -> choose(activity, R.id.tv_experience, 2));
        steps.put("请选择学历要求", () -> choose(activity, R.id.tv_education, 3));
        steps.put("请选择工作性质", () -> choose(activity, R.id.tv_nature, 0));
        steps.put("联系人不能为空", () -> type(activity, R.id.ed_contacts, "李经理"));
        steps.put("联系电话不能为空", () -> type(activity, R.id.ed_contact_phone, "13900000000"));
        steps.put("招聘人数不能为空", () -> type(activity, R.id.ed_work_number, "2"));
        steps.put("薪资不能为空", () -> type(activity, R.id.ed_salary, "9000"));
        steps.put("岗位职责不能为空", () -> type(activity, R.id.ed_work_duties, "开发数据接口"));
        steps.put("任职要求不能为空", () -> type(activity, R.id.ed_tenure_requirements, "熟悉Python"));
        // Each round tries to publish, expects that step's message, then fills that field; after
        // the last round only the terms box is missing.
        for (Map.Entry<String, Runnable> step : steps.entrySet()) {
            refused(activity, step.getKey());
            step.getValue().run();
        }
        refused(activity, "请阅读并同意认证条款");

        click(activity.findViewById(R.id.tv_industry_catalog));
        // Two wheels: row 0 of the first, then row 1 of the second, which the picker refills once
        // the first turns. This ends as career_id 102.
        pick(0, 1);
        click(activity.findViewById(R.id.tv_area_tree));
        // The area picker's rows 0 and 2 end as area_id 110108.
        pick(0, 2);
        click(activity.findViewById(R.id.img_add));
        AlertDialog welfares = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item clicks need no view; ticking positions 0 and 3 and confirming gives the stored
        // welfares [1,4].
        welfares.getListView().performItemClick(null, 0, 0);
        welfares.getListView().performItemClick(null, 3, 3);
        click(welfares.getButton(DialogInterface.BUTTON_POSITIVE));
        click(activity.findViewById(R.id.btn_chooces_vedio));
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoChooseListActivity.class.getName(), choose.getComponent().getClassName());
        JsonObject video = server.rows("videos").get(1);
        // The chosen video is the second videos row, turned into the bean the form expects and
        // returned under VIDEO_DATA.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putExtra(VideoChooseListActivity.VIDEO_DATA, new Gson().fromJson(video, VideosBean.DataBean.class)));
        click(activity.findViewById(R.id.checkbox));
        click(activity.findViewById(R.id.btn_right_action));
        idleUntil(activity::isFinishing);

        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new posting is the fifth row, index 4, since every refusal left the table at four.
        JsonObject job = server.rows("jobs").get(4);
        assertEquals("Python开发工程师", job.get("name").getAsString());
        assertEquals(2, job.get("user_id").getAsInt());
        assertEquals(102, job.get("career_id").getAsInt());
        assertEquals("110108", job.get("area_id").getAsString());
        assertEquals("[1,4]", job.get("welfares").toString());
        assertEquals(video.get("id").getAsInt(), job.get("vid").getAsInt());
        // Picker rows map to stored values as asserted: gender row 1 becomes 1, experience row 2
        // becomes 3, education row 3 becomes 3, nature row 0 becomes 1.
        assertEquals(1, job.get("gender").getAsInt());
        assertEquals(3, job.get("work_time").getAsInt());
        assertEquals(3, job.get("edu").getAsInt());
        assertEquals(1, job.get("job_nature").getAsInt());
        assertEquals(9000, job.get("salary").getAsInt());
    }

    @Test
    public void aWelfareDialogLeftWithoutConfirmingKeepsTheTicks() {
        logIn(COMPANY);
        PublicJobActivity activity = Robolectric.buildActivity(PublicJobActivity.class).setup().get();
        idleUntil(() -> ReflectionHelpers.getField(activity, "jobPublicBean") != null);
        type(activity, R.id.ed_job_name, "Python开发工程师");
        choose(activity, R.id.tv_gender, 1);
        choose(activity, R.id.tv_experience, 2);
        choose(activity, R.id.tv_education, 3);
        choose(activity, R.id.tv_nature, 0);
        // Every remaining text field gets "2", enough to pass the form's emptiness checks.
        for (int id : new int[]{R.id.ed_contacts, R.id.ed_contact_phone, R.id.ed_work_number, R.id.ed_salary,
                R.id.ed_work_duties, R.id.ed_tenure_requirements}) type(activity, id, "2");
        click(activity.findViewById(R.id.img_add));
        AlertDialog welfares = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks only position 1, which is stored as [2].
        welfares.getListView().performItemClick(null, 1, 1);
        click(welfares.getButton(DialogInterface.BUTTON_POSITIVE));
        // opened again to look, and left with back
        click(activity.findViewById(R.id.img_add));
        // The second opening is dismissed with back; the stored [2] shows the ticks confirmed
        // earlier survive that.
        ShadowDialog.getLatestDialog().onBackPressed();
        click(activity.findViewById(R.id.checkbox));
        click(activity.findViewById(R.id.btn_right_action));
        idleUntil(activity::isFinishing);
        // String.valueOf prints "null" instead of throwing if the row has no welfares.
        assertEquals("[2]", String.valueOf(server.rows("jobs").get(4).get("welfares")));
    }

    private static void choose(PublicJobActivity activity, int id, int row) {
        click(activity.findViewById(id));
        // Each of these pickers has a single wheel.
        pick(row);
    }

    private static void type(PublicJobActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Publishing now shows that message and sends nothing. */
    private static void refused(PublicJobActivity activity, String message) {
        click(activity.findViewById(R.id.btn_right_action));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Four rows means the refused attempt sent nothing to the server.
        assertEquals(4, server.rows("jobs").size());
        // The form stays open after every refusal.
        assertFalse(activity.isFinishing());
    }
}
