// Stand-in for Play Billing's proxy activity (billing is not available here); only what TaggedHolder's dead kinds use (no app code creates them).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver H;
}
