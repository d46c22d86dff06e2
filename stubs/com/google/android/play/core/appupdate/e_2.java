// Stand-in for a Play in-app update class (Play Core is not available here); only what TaggedHolder's dead kinds use (no app code creates them).
package com.google.android.play.core.appupdate;

public class e_2 {
}
