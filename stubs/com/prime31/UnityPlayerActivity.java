// Stand-in for the Unity plug-in host's player activity, which can't be had here: a plain Activity.
package com.prime31;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
