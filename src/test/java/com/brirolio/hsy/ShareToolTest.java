/*
 * Checks that each plug-in entry point starts exactly one chooser whose targets are the listed
 * share activities and no others. Every target must carry SEND, the image/jpeg type, the image Uri
 * and the text. The tests also check that nothing starts when no listed activity handles the
 * share. setUp makes a fresh activity the game's activity before each test, so the shadow of that
 * activity records what the plug-in starts.
 */
package com.brirolio.hsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcelable;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareToolTest {
    /**
     * PKGS and NAMES pair by index: NAMES[i] is the activity class inside PKGS[i]. ShareExample
     * uses both arrays too.
     */
    static final String[] PKGS = {"com.share.one", "com.share.two"};
    static final String[] NAMES = {"com.share.one.ShareActivity", "com.share.two.ShareActivity"};
    private static final String IMG = "file:///sdcard/shot.jpg";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    // Puts a share app on the device whose activity takes SEND of the given MIME type.
    static void install(String pkg, String cls, String type) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, type);
        // The DEFAULT category lets the filter match implicit SEND intents that are resolved for
        // starting an activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }

    // Two allowed apps and one that is not allowed.
    static void installShareApps(String type) throws Exception {
        install(PKGS[0], NAMES[0], type);
        install(PKGS[1], NAMES[1], type);
        // com.other handles the same type but is in neither array, so the tests fail if it shows
        // up as a target.
        install("com.other", "com.other.ShareActivity", type);
    }

    // Checks one share target and returns its component.
    private static String target(Parcelable p) {
        Intent target = (Intent) p;
        assertEquals(Intent.ACTION_SEND, target.getAction());
        assertEquals("image/jpeg", target.getType());
        assertEquals(Uri.parse(IMG), target.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Look", target.getStringExtra(Intent.EXTRA_TEXT));
        // The target must name its app twice, once as the component and once as the package, and
        // both must agree.
        assertEquals(target.getComponent().getPackageName(), target.getPackage());
        return target.getComponent().flattenToString();
    }

    // Checks the one chooser started and its title; returns the components of its targets, sorted.
    private List<String> chooserTargets() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A second null read proves that the call started only one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        List<String> targets = new ArrayList<>();
        // The main intent and the initial intents are merged and sorted, so the result does not
        // depend on which allowed app the plug-in makes the main one. With two allowed apps there
        // is one main and one initial intent, and the sorted pair equals ALLOWED.
        targets.add(target(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));
        for (Parcelable p : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            targets.add(target(p));
        }
        Collections.sort(targets);
        return targets;
    }

    /**
     * This list is already in sorted order ("com.share.one/…" comes before "com.share.two/…"),
     * which lets it equal the sorted list that chooserTargets returns.
     */
    private static final List<String> ALLOWED = Arrays.asList(PKGS[0] + "/" + NAMES[0], PKGS[1] + "/" + NAMES[1]);

    @Test
    public void shareFunOffersTheAllowedJpegHandlers() throws Exception {
        installShareApps("image/*");
        ShareTool.ShareFun(PKGS, NAMES, IMG, "Look", "Share");
        assertEquals(ALLOWED, chooserTargets());
    }

    @Test
    public void shareFunByIntentOffersEveryAllowedHandlerOfTheCallersIntent() throws Exception {
        installShareApps("text/plain");
        // The apps register only text/plain, the caller's intent type, yet target() still expects
        // every target to be an image/jpeg share with the Uri and text.
        ShareTool.ShareFunByIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), PKGS, NAMES, IMG, "Look", "Share");
        assertEquals(ALLOWED, chooserTargets());
    }

    @Test
    public void nothingOpensWithoutAnAllowedApp() throws Exception {
        // com.other handles images but is not listed, and OtherActivity sits in a listed package
        // under a class name that is not in NAMES.
        install("com.other", "com.other.ShareActivity", "image/*");
        // An allowed package whose share activity is not listed is not allowed either.
        install(PKGS[0], "com.share.one.OtherActivity", "image/*");
        ShareTool.ShareFun(PKGS, NAMES, IMG, "Look", "Share");
        ShareTool.ShareFunByIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), PKGS, NAMES, IMG, "Look", "Share");
        // One null check after both calls shows that neither entry point started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
