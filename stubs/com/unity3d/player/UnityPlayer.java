// A plain stand-in for Unity's player, which is not rebuilt here: it holds only the member that the
// plug-in uses. Unity's own UnityPlayer is there when the game is built, and the jar leaves this out.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    // The game's activity, set by the player before the game's scripts call the plug-in.
    public static Activity currentActivity;
}
