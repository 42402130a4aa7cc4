/*
 * Exercises the profile screen against the stub backend, with a user signed in before the screen
 * is built. The nickname and description rows are edited in a child edit screen, and the answer
 * helper carries that screen's result back. Sex and birthday come from dialogs on the profile
 * itself. Each change is sent to the server, so the assertions poll server() until the values
 * arrive and then check the local UserInfoStore copy. The avatar flow chains two results, first
 * the picker's path list and then the crop screen's cropped path, before the upload.
 */
package com.android.photo.xjxx.app.user.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.app.user.avatar.UserAvatarActivity;
import com.android.photo.xjxx.app.user.edit.UserInfoEditActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import account.UserInfoStore;
import app.api.PhotoApi;
import net.PhotoRetrofitManager;
import testsupport.Backend;
import testsupport.Taps;

/** The profile, opened from the Mine tab: its fields are edited and sent, and a new avatar is picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private static final String MOBILE = "13800005555";
    @Rule
    public final Backend backend = new Backend();
    private User user;
    private UserInfoActivity a;

    @Before
    public void open() {
        user = Backend.signIn(MOBILE);
        a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /**
     * Blocks on the first emission of the query, so each call makes a fresh request and returns
     * what the server holds at that moment. Inside waitUntil, it therefore re-queries on every
     * poll.
     */
    private UserInfo server() {
        return PhotoRetrofitManager.getInstance().create(PhotoApi.class)
                .queryUserInfo(new QueryUserInfoReq(user)).blockingFirst().getData();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen that the tap starts for a result, lets it run, and hands its result back. */
    private <T extends Activity> void answer(int row, Class<T> screen, java.util.function.Consumer<T> use) {
        Taps.tap(a.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, started.intent).setup().get();
        use.accept(next);
        // Whatever result code and intent the child screen set are delivered to the profile by
        // hand, since Robolectric does not route results between activities built separately.
        shadowOf(a).receiveResult(started.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
    }

    @Test
    public void editsTheFieldsAndSendsThem() {
        // Only the first two and last four digits are shown, so 13800005555 appears as
        // 13*****5555.
        assertEquals("13*****5555", text(R.id.tv_phone));
        answer(R.id.ll_nick_name, UserInfoEditActivity.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_nick_name)).setText("小明");
            Taps.tap(edit.findViewById(R.id.tv_save));
        });
        answer(R.id.ll_description, UserInfoEditActivity.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_description)).setText("喜欢拍照");
            Taps.tap(edit.findViewById(R.id.tv_save));
        });
        // Both edits go through the server before the rows change, so the rows are polled until
        // they show the new text.
        Backend.waitUntil(() -> "喜欢拍照".equals(text(R.id.tv_description)) && "小明".equals(text(R.id.tv_nick_name)));

        Taps.tap(a.findViewById(R.id.ll_sex));
        // Female is sent as gender 2, which the server check below waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        Taps.tap(a.findViewById(R.id.ll_birthday));
        Dialog birthday = ShadowDialog.getLatestDialog();
        // The picker is confirmed at the value it opened on, so the check below compares the row
        // with the server instead of a fixed value.
        birthday.findViewById(R.id.tv_time_ok).performClick();
        assertEquals("女", text(R.id.tv_sex));

        // Each poll makes two server queries, and it stops only when both the gender and the
        // displayed birthday match.
        Backend.waitUntil(() -> server().getGender() == 2 && text(R.id.tv_birthday).equals(server().getBirthday()));
        UserInfo sent = server();
        assertEquals("小明", sent.getNick_name());
        assertEquals("喜欢拍照", sent.getDescription());
        // The local store must follow the server as well as the screen.
        assertEquals("小明", UserInfoStore.getInstance().getNickname());
        assertEquals(sent.getBirthday(), UserInfoStore.getInstance().getBirthday());
    }

    @Test
    public void theBirthdayPickerStartsAtTodayWhenNoneIsStored() {
        // With an empty stored birthday, the picker has to open at the current date.
        UserInfoStore.getInstance().setBirthday("");
        Taps.tap(a.findViewById(R.id.ll_birthday));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_ok).performClick();
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the +1, and the expected text has no zero padding
        // on the month or the day.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE), text(R.id.tv_birthday));
    }

    @Test
    public void picksCropsAndUploadsANewAvatar() throws Exception {
        // Writes a real 600 by 600 JPEG to the cache, so the picked path names an existing image
        // file.
        File picked = new File(a.getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With both storage permissions granted, the avatar tap goes straight to the picker, and
        // the picker is the next activity started.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Taps.tap(a.findViewById(R.id.ll_avatar));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(258, picker.requestCode);
        ArrayList<String> chosen = new ArrayList<>(List.of(picked.getPath()));
        // The picker answers with a string list under this key, here holding the one picked path.
        // The profile then starts the crop screen with it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("widget_select_photo_list", chosen));

        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UserAvatarActivity.class.getName(), crop.intent.getComponent().getClassName());
        UserAvatarActivity cropper = Robolectric.buildActivity(UserAvatarActivity.class, crop.intent).setup().get();
        Taps.tap(cropper.findViewById(R.id.btn_sure));
        // The cropped path is captured before the result is returned, so the wait below can
        // compare it with the store's avatar.
        String cropped = shadowOf(cropper).getResultIntent().getStringExtra("photo");
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        Backend.waitUntil(() -> cropped.equals(UserInfoStore.getInstance().getAvatar()));
        String url = server().getAvatar();
        // The server holds an http URL rather than the local path, which shows the file was
        // uploaded. The URL doubles as the failure message.
        assertTrue(url, url != null && url.startsWith("http"));
    }
}
