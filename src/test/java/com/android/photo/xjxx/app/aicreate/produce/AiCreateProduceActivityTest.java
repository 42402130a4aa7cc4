/*
 * Builds the AI-create preview screen with a style as the list would hand it on. It checks that
 * the make button starts the text-to-image maker with that same style and a title.
 */
package com.android.photo.xjxx.app.aicreate.produce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class AiCreateProduceActivityTest {

    @Test
    public void makeOpensTheMakingScreenOfTheStylesType() {
        // As the AI-create list hands a tapped style on: the style under "data".
        AiAbilityStyleInfo style = new AiAbilityStyleInfo();
        style.setId(2701);
        style.setAbilityId(127);
        style.setType(27);
        style.setStyleName("动漫");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiCreateProduceActivity.class).putExtra("data", style);
        // The style travels as a Serializable extra, so the started intent's copy is compared by
        // id, not by identity.
        AiCreateProduceActivity activity = Robolectric.buildActivity(AiCreateProduceActivity.class, intent).setup().get();

        Screens.tap(activity.findViewById(R.id.ll_produce));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoMakeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2701, ((AiAbilityStyleInfo) started.getSerializableExtra("data")).getId());
        // The input intent carries no title, so the activity itself supplies 文生图 for this style.
        assertEquals("文生图", started.getStringExtra("data_title"));
    }
}
