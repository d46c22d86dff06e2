/*
 * Shares one SDK initialization among many ad requests. Callers pass a LoadCallback to initialize,
 * which answers at once if the SDK is ready, queues the callback if a start is already under way,
 * or else applies the COPPA flag and starts initialization with this object as listener. When that
 * finishes, onSuccess or onError notifies every queued callback, empties the queue and clears the
 * initializing flag so a later call can start again. A shared instance lives in the companion
 * object.
 */
package vungle.mediation

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean

class VungleInitializer : InitializationListener {
    @JvmField
    val pendingCallbacks: ArrayList<LoadCallback>
    @JvmField
    val initializing: AtomicBoolean
    fun initialize(appId: String?, context: Context, callback: LoadCallback) {
        if (VungleAds.isInitialized()) {
            callback.onSuccess()
            return
        }

        // getAndSet lets only the first caller since the last reset see false and start the SDK;
        // any caller that sees true just queues its callback.
        val isInitializing = initializing.getAndSet(true)

        if (isInitializing) {
            // Vungle is in the middle of initializing, no need to make the init call again.
            pendingCallbacks.add(callback)
            return
        }

        // The COPPA setting is applied before the SDK is initialized.
        applyCoppaStatus(MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
        VungleAds.init(context, appId!!, this)
        // Queued with any waiting callbacks so the completion listener reports to this caller too.
        pendingCallbacks.add(callback)
    }

    override fun onSuccess() {
        for (callback in pendingCallbacks) {
            callback.onSuccess()
        }
        pendingCallbacks.clear()
        // Cleared after the queue is emptied so a later initialize call starts a new attempt
        // instead of queueing.
        initializing.set(false)
    }

    override fun onError(throwable: VungleError) {
        // The SDK error is converted once and the same AdError goes to every waiting callback.
        val error = VungleMediationAdapter.getAdError(throwable)
        for (callback in pendingCallbacks) {
            callback.onFailure(error)
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }

    companion object {
        @JvmField
        val instance: VungleInitializer = VungleInitializer()

        /**
         * Set COPPA status based on [RequestConfiguration].
         */
        @JvmStatic
        fun applyCoppaStatus(coppaStatus: Int) {
            // Values other than 0 and 1 leave the SDK's COPPA setting as it was.
            when (coppaStatus) {
                0 -> VunglePrivacySettings.setCOPPAStatus(false)
                1 -> VunglePrivacySettings.setCOPPAStatus(true)
                else -> {}
            }
        }
    }

    init {
        pendingCallbacks = ArrayList()
        initializing = AtomicBoolean(false)
        VungleAds.setIntegrationName(
            VungleAds.WrapperFramework.admob,
            "7.4.1.0".replace('.', '_')
        )
    }
}
