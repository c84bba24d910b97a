/*
 * Checks the launch path: it resolves the package's launcher intent to an activity class and
 * builds that activity. It then checks that clicking the shown text opens ContentActivity with a
 * string array that contains that text.
 */
package com.xiao.marend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the activity that the launcher intent resolves to, and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsAnEntryThatOpensItsArray() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		TextView text = main.findViewById(R.id.main_text_content);
		// Prints the launcher activity's name and the entry it shows, since the test does not fix
		// which entry appears.
		System.out.println(main.getClass().getSimpleName() + ": " + text.getText());

		text.performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
		// The type extra holds a string-array resource id, so the array is read back from
		// resources with it and must contain the clicked text.
		String[] array = app.getResources().getStringArray(opened.getIntExtra("type", 0));
		assertTrue(Arrays.asList(array).contains(text.getText().toString()));
	}
}
