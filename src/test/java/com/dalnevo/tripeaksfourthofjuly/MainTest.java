/*
 * Checks under Robolectric that the launcher intent the package manager resolves for this app's
 * package names Main as its component. It then builds Main from that intent, runs it through setup
 * (create, start, resume) and asserts that it ends up resumed.
 */
package com.dalnevo.tripeaksfourthofjuly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Test
	public void launcherIntentStartsMain() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(Main.class, launch).setup().get().isResumed());
	}
}
