/*
 * Runs the app once for a person to look at: it launches the game, grants whatever it asked for,
 * answers the request and prints the log and the view tree.
 */
package com.calraria.babycolor;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start in its host, Robolectric (mvn -q test -Dtest=StartGame): it launches the app as
 * Android does, grants the permissions it asks for, and prints the log and what the screen holds.
 */
public class StartGame extends GameHarness {

	@Test
	public void startTheApp() throws Exception {
		// Robolectric then echoes each log line to standard output as it is written.
		ShadowLog.stream = System.out;
		BabyColor game = start();
		PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
		// Granted in the application too, so later permission checks also find them held.
		if (asked != null) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
			answer(game, PackageManager.PERMISSION_GRANTED);
		}
		System.out.println("Screen:");
		print(game.findViewById(android.R.id.content), "  ");
	}

	/**
	 * Prints one line per view, two more spaces per level, a TextView's text in quotes, and
	 * "(hidden)" where isShown() is false.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + (view.isShown() ? "" : " (hidden)"));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
