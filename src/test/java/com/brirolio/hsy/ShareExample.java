/*
 * Drives both plug-in entry points against a Robolectric activity that has the test class's three
 * share apps installed. After each call it takes the started chooser from the activity's shadow
 * and prints its title, then each target's component, MIME type, stream and text.
 */
package com.brirolio.hsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays Unity's part: sets the game's activity, then calls the plug-in as a game's script would and
// prints each chooser that it starts. An example, not a test: run it with `mvn -q test -Dtest=ShareExample`.
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    @Test
    public void share() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // The wildcard type lets the filters match whatever type the plug-in puts on its intents,
        // for both the image call and the text/plain call.
        ShareToolTest.installShareApps("*/*");
        String[] pkgs = ShareToolTest.PKGS;
        String[] names = ShareToolTest.NAMES;

        ShareTool.ShareFun(pkgs, names, "file:///sdcard/shot.jpg", "My best score!", "Share with");
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so the
        // second print gets the second chooser and not the first again.
        print(shadowOf(activity).getNextStartedActivity());
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ShareTool.ShareFunByIntent(share, pkgs, names, "file:///sdcard/shot2.jpg", "Beat this!", "Share via");
        print(shadowOf(activity).getNextStartedActivity());
    }

    private static void print(Intent chooser) {
        System.out.println("Chooser \"" + chooser.getStringExtra(Intent.EXTRA_TITLE) + "\"");
        System.out.println("  main:    " + describe(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));
        for (Parcelable p : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            System.out.println("  initial: " + describe(p));
        }
    }

    private static String describe(Parcelable p) {
        Intent target = (Intent) p;
        // flattenToString gives the full package/class form, such as
        // com.share.one/com.share.one.ShareActivity.
        return target.getComponent().flattenToString() + " " + target.getType() + " "
                + target.getParcelableExtra(Intent.EXTRA_STREAM) + " \"" + target.getStringExtra(Intent.EXTRA_TEXT) + "\"";
    }
}
