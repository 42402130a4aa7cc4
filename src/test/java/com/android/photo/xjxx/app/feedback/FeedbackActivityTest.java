/*
 * Tests the feedback screen as it is reached from the customer page. open() signs in, taps the
 * feedback row and builds FeedbackActivity from the intent that tap started. It then waits until
 * the advice-type list has items, so each test starts from a loaded screen. submit() types into
 * the content field and taps submit. One test checks the title, the prefilled contact and that a
 * sent text closes the screen with the success toast. The other checks that an empty text is
 * stopped on the device and a blank one by the server.
 */
package com.android.photo.xjxx.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.customer.CustomerActivity;
import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Taps;

/** Feedback, opened from the customer page: the advice types, and sending a text (an empty or blank one is refused). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * The signed-in number doubles as the contact the screen is expected to prefill.
     */
    private static final String MOBILE = "13800003333";
    @Rule
    public final Backend backend = new Backend();
    private FeedbackActivity a;

    @Before
    public void open() {
        Backend.signIn(MOBILE);
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        Taps.tap(customer.findViewById(R.id.rl_customer_feedback));
        // getNextStartedActivity consumes the intent, so the feedback screen is built from exactly
        // what the customer page started.
        Intent intent = shadowOf(customer).getNextStartedActivity();
        a = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        RecyclerView types = a.findViewById(R.id.rv_advice_type);
        // The advice types load asynchronously; until the adapter has items the screen is not
        // ready for submitting.
        Backend.waitUntil(() -> types.getAdapter().getItemCount() > 0);
    }

    private void submit(String text) {
        ((EditText) a.findViewById(R.id.et_feedback_content)).setText(text);
        Taps.tap(a.findViewById(R.id.btn_submit));
    }

    @Test
    public void sendsTheFeedback() {
        assertEquals(a.getString(R.string.feedback), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(MOBILE, ((EditText) a.findViewById(R.id.et_contact)).getText().toString());
        submit("生成的视频有点模糊");
        // Sending ends with the screen finishing itself, so the success toast is only checked
        // after that.
        Backend.waitUntil(a::isFinishing);
        assertEquals(a.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyTextHereAndABlankOneAtTheServer() {
        submit("");
        assertEquals(a.getString(R.string.feed_back_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        // Whitespace passes the local empty check, so it reaches the server, whose refusal message
        // is awaited as the latest toast.
        submit("  ");
        Backend.waitUntil(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // A refused text must leave the screen open.
        assertFalse(a.isFinishing());
    }
}
