/*
 * Tests the student profile editor. After a student logs in, the screen loads the profile, and the
 * test edits fields, pickers, the avatar and the video, then saves through
 * Forms.saveAndAwaitRefresh. Saved values end up in two places on the test server: the user record
 * holds the nickname and avatar, and the "student_infos" row holds sex, age, major and video.
 */
package com.dj.mobile.ui.me.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.student.activity.PersonalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalActivityTest extends AppTestBase {

    @Test
    public void editsStudentProfile() {
        logIn(STUDENT);
        // the "my" page's edit button starts it, with no extras, for a student
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView major = screen.findViewById(R.id.tv_industry);
        // Edits start only after the major field shows the loaded value.
        idleUntil(() -> "软件工程".equals(major.getText().toString()));
        assertEquals("张小明", ((EditText) screen.findViewById(R.id.ed_name)).getText().toString());

        click(screen.findViewById(R.id.tv_gender));
        // Gender picker index 1 shows "女" and is stored as sex 2.
        Forms.confirmPicker(1);
        assertEquals("女", ((TextView) screen.findViewById(R.id.tv_gender)).getText().toString());
        Forms.openPicker(major);
        // Major picker index 0 shows "视觉传达设计" and is stored as major 201.
        Forms.confirmPicker(0);
        assertEquals("视觉传达设计", major.getText().toString());
        Forms.type(screen, R.id.ed_nick_name, "小明同学");
        Forms.type(screen, R.id.ed_age, "21");
        click(screen.findViewById(R.id.img_photo));
        Forms.pickPictures(screen, 1);
        click(screen.findViewById(R.id.btn_chooces_vedio));
        Forms.chooseVideo(screen);
        // Once a video is chosen, the delete button shows and the choose button is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete_vedio).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_chooces_vedio).getVisibility());

        Forms.saveAndAwaitRefresh(screen);

        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast());
        // The nickname and avatar are checked on the user record rather than on the student_infos
        // row.
        JsonObject user = server.user(STUDENT);
        assertEquals("小明同学", user.get("nickname").getAsString());
        assertNotNull(server.uploaded(user.get("avatar").getAsString()));
        JsonObject info = server.rows("student_infos").get(0);
        assertEquals(2, info.get("sex").getAsInt());
        assertEquals(21, info.get("age").getAsInt());
        assertEquals(201, info.get("major").getAsInt());
        // The chosen video is stored as video_id 1.
        assertEquals(1, info.get("video_id").getAsInt());
    }

    @Test
    public void savesWithoutAnAge() {
        logIn(STUDENT);
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView major = screen.findViewById(R.id.tv_industry);
        idleUntil(() -> "软件工程".equals(major.getText().toString()));
        // Clearing the age covers a save with an empty age, which still succeeds.
        Forms.type(screen, R.id.ed_age, "");
        Forms.type(screen, R.id.ed_nick_name, "小明同学");

        Forms.saveAndAwaitRefresh(screen);

        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明同学", server.user(STUDENT).get("nickname").getAsString());
    }
}
