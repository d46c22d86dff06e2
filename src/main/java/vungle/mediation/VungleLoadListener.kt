/*
 * Handles the end of SDK initialization for a rewarded ad request. On success it builds a
 * RewardedAd for the placement, stores it on the adapter, sets the adapter as its listener, passes
 * the user id when one is set, and starts loading. On failure it logs the error and forwards it to
 * the adapter's load callback.
 */
package vungle.mediation

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

class VungleLoadListener(
    @JvmField val adapter: VungleMediationAdapter,
    @JvmField val context: Context,
    @JvmField val placementId: String?
) : LoadCallback {
    override fun onSuccess() {
        VungleMediationAdapter.setRewardedAd(
            adapter, RewardedAd(
                context, placementId!!,
                VungleMediationAdapter.getAdConfig(adapter)
            )
        )
        VungleMediationAdapter.getRewardedAd(adapter).setAdListener(adapter)

        // TextUtils.isEmpty is true for both null and "", so the user id is set only when it has
        // text.
        if (!TextUtils.isEmpty(VungleMediationAdapter.getUserId(adapter))) {
            VungleMediationAdapter.getRewardedAd(adapter).setUserId(VungleMediationAdapter.getUserId(adapter))
        }

        VungleMediationAdapter.getRewardedAd(adapter).load(null)
    }

    override fun onFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        // The same AdError built by the initializer is handed on to the adapter's pending load
        // request.
        VungleMediationAdapter.getLoadCallback(adapter).onFailure(error)
    }
}
