/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the API is not served
 * anywhere reachable): the plain Activity that a player screen extends.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
