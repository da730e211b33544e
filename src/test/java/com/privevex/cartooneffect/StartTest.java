/*
 * Follows the launcher path. The test resolves the package's launch intent, builds whatever
 * activity it names, presses start, expects FirstActivity with adcheck 100 and checks that its
 * three image views get drawables. It also loads four animation resources by raw id.
 */
package com.privevex.cartooneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AnimationUtils;

import org.robolectric.RuntimeEnvironment;

import com.privevex.cartooneffect.manual.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartOpensFirstScreenWithItsThreePictures() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity is the launcher.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        main.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, next.getIntExtra("adcheck", 0));
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        assertNotNull(first.firstImageView.getDrawable());
        assertNotNull(first.secondImageView.getDrawable());
        assertNotNull(first.thirdImageView.getDrawable());
        // Four consecutive ids, both ends included; loadAnimation throws if an id is not an
        // animation resource.
        for (int id = 2130771982; id <= 2130771985; id++) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
    }
}
