/*
 * Shares an image and text through Android's send chooser, offering only activities whose package
 * and class name both appear in caller-supplied lists. Both methods ask the package manager of
 * Unity's current activity for matching handlers, build one explicit JPEG send intent per allowed
 * activity, and show a chooser with the first as its main intent and the rest as initial intents.
 * ShareFun builds its own query intent, while ShareFunByIntent queries with the caller's intent.
 */
package com.brirolio.hsy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareTool {
    public static void ShareFun(String[] usePkgs, String[] names, String imgPath, String des, String title) {
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        share.putExtra("android.intent.extra.STREAM", Uri.parse(imgPath));
        share.putExtra("android.intent.extra.TEXT", des);
        share.setType("image/jpeg");
        Log.i("Unity", "uri is   : " + Uri.parse(imgPath));
        List<String> usePkgList = Arrays.asList(usePkgs);
        List<String> useNames = Arrays.asList(names);
        // Flags 0 apply no extra filtering, so the share intent's action and image/jpeg type alone
        // decide which activities come back.
        List<ResolveInfo> resinfo = UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(share, 0);
        ArrayList<Intent> targets = new ArrayList<>();
        for (ResolveInfo info : resinfo) {
            ActivityInfo activityInfo = info.activityInfo;
            // The two lists are checked separately, so any allowed package paired with any allowed
            // class name qualifies, not only the pairs at the same index.
            if (usePkgList.contains(activityInfo.packageName) && useNames.contains(activityInfo.name)) {
                Intent target = new Intent("android.intent.action.SEND");
                target.setPackage(activityInfo.packageName);
                target.putExtra("android.intent.extra.STREAM", Uri.parse(imgPath));
                target.putExtra("android.intent.extra.TEXT", des);
                target.setType("image/jpeg");
                // Naming the exact activity makes each chooser entry open that activity directly.
                target.setClassName(activityInfo.packageName, activityInfo.name);
                targets.add(target);
            }
        }
        // None of the allowed share targets is installed
        if (targets.isEmpty()) {
            return;
        }
        // Removing the first match before the array is built keeps it from showing twice in the
        // chooser.
        Intent chooser = Intent.createChooser(targets.remove(0), title);
        // With a single match this array is empty and the chooser lists only the main intent.
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", targets.toArray(new Parcelable[0]));
        UnityPlayer.currentActivity.startActivity(chooser);
    }

    public static void ShareFunByIntent(Intent share, String[] usePkgs, String[] names, String imgPath, String des, String title) {
        List<String> usePkgList = Arrays.asList(usePkgs);
        List<String> useNames = Arrays.asList(names);
        // Candidates come from the caller's intent, but each target below still sends this
        // method's image and text as image/jpeg.
        List<ResolveInfo> resinfo = UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(share, 0);
        ArrayList<Intent> targets = new ArrayList<>();
        for (ResolveInfo info : resinfo) {
            ActivityInfo activityInfo = info.activityInfo;
            if (usePkgList.contains(activityInfo.packageName) && useNames.contains(activityInfo.name)) {
                Intent target = new Intent("android.intent.action.SEND");
                target.setPackage(activityInfo.packageName);
                target.putExtra("android.intent.extra.STREAM", Uri.parse(imgPath));
                target.putExtra("android.intent.extra.TEXT", des);
                target.setType("image/jpeg");
                target.setClassName(activityInfo.packageName, activityInfo.name);
                targets.add(target);
            }
        }
        // None of the allowed share targets is installed
        if (targets.isEmpty()) {
            return;
        }
        // The first match becomes the chooser's main intent; the other matches are its initial intents.
        Intent chooser = Intent.createChooser(targets.remove(0), title);
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", targets.toArray(new Parcelable[0]));
        UnityPlayer.currentActivity.startActivity(chooser);
    }
}
