/*
 * Prepares the app's main screen: it installs a splash screen, loads the saved filename, checks
 * for updates, requests consent information, starts ads setup, and opens a share screen when
 * launched with a launchURL extra. When the push SDK is initialized, it watches subscription and
 * permission changes and hands the external user id and subscription id to background tasks.
 * Values stored under external_id and sub_id in shared preferences decide whether onCreate starts
 * those tasks.
 */
package com.gallerel.theholybible.activities

import jobs.SubscriptionIdTask

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.gallerel.theholybible.R

import app.ads.ConsentFlow
import consentbuilder.ConsentParamsBuilder
import jobs.ExternalIdTask
import listeners.AppUpdateListener
import splash.SplashController
import startup.MobileAdsInitializer

import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import consentrequest.ConsentParams

class MainActivity : AppCompatActivity(), IPushSubscriptionObserver, IPermissionObserver{
    /**
     * Flips to true the first time onCreate starts the ads initializer thread, so a repeat call on
     * the same instance starts none.
     */
    @JvmField
    val isMobileAdsInitializeCalled = AtomicBoolean(false)
    lateinit var consentInformation: zzj
    /**
     * Registered as a field initializer so it exists before the activity starts; the granted flag
     * passed back is discarded.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
        }
    companion object{
        /**
         * Shared across instances; holds the stored current_filename, or an empty string when none
         * was saved.
         */
        @JvmField
        var currentFilename: String? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen: SplashController = if (Build.VERSION.SDK_INT >= 31){
            androidx.core.splashscreen.c_2(this)
        }else{
            SplashController(this)
        }
        splashScreen.install()
        super.onCreate(savedInstanceState)
        splashScreen.setCondition(SplashCondition(11))
        val sharedPref = getSharedPreferences(getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
        currentFilename = sharedPref.getString("current_filename", "")
        setContentView(R.layout.activity_main)
        if (OneSignal.isInitialized) {
            OneSignal.User.pushSubscription.addObserver(this)
            OneSignal.Notifications.addPermissionObserver(this)
            if (OneSignal.User.externalId.isEmpty()) {
                // the user has not logged in yet
                var signIn = UUID.randomUUID().toString().split("-", limit = 3)
                // With limit 3 the last part keeps its own dashes, so a UUID like
                // 123e4567-e89b-12d3-a456-426614174000 gives 12d3Ta456T426614174000.
                val externalId = signIn[2].replace("-", "T")
                OneSignal.login(externalId)
                storeExternalId(externalId)
            } else {
                val sharedPref = getSharedPreferences(getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
                val externalId = sharedPref.getString("external_id", "")
                // The SDK already has an id that may not be stored locally yet, so it is handed on
                // to be stored.
                if (externalId!!.isEmpty()){
                    storeExternalId(OneSignal.User.externalId)
                }
            }
            if (OneSignal.User.pushSubscription.optedIn) {
                val sharedPref = getSharedPreferences(getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
                val subId = sharedPref.getString("sub_id", "")
                // Sends the id from here only when none is stored; the change callbacks below send
                // it without this check.
                if (subId!!.isEmpty()){
                    updateSubscriptionId(OneSignal.User.pushSubscription.id)
                }
            }
        }
        try{
            val manager = AppUpdateManagerFactory.create(this)
            // Setup failures are swallowed, and the listener runs only on a successful update info
            // result.
            val request = manager.appUpdateInfo
            request.addOnSuccessListener(AppUpdateListener(10, this, manager))
        }catch (e: Exception){}
        //consent form
        val paramsBuilder =
            ConsentParamsBuilder()
        paramsBuilder.flag = false
        val params = ConsentParams(paramsBuilder)
        consentInformation = zza.zza(this).zzb()
        // Two separate ConsentFlow instances, each given this activity, serve as the callbacks.
        consentInformation.requestConsentInfoUpdate(this, params, ConsentFlow(this), ConsentFlow(this))
        if (!isMobileAdsInitializeCalled.getAndSet(true)) {
            Thread(MobileAdsInitializer(this, 1)).start()
        }
        // The whole extras bundle becomes the navigation arguments; without a nav host fragment
        // nothing happens.
        if (intent.extras != null && intent.extras?.getString("launchURL") != null) {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            navHost?.let { navHostFragment ->
                navHostFragment.navController.navigate(R.id.holyChatShareFragment, intent.extras)
            }
        }
    }

    /**
     * Each subscription change resends the current id while opted in, whatever is stored under
     * sub_id.
     */
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        if (OneSignal.User.pushSubscription.optedIn) {
            updateSubscriptionId(OneSignal.User.pushSubscription.id)
        }
    }

    /**
     * Starts the task only while external_id is empty in preferences; any exception is ignored.
     */
    fun storeExternalId(externalId: String) {
        try {
            val sharedPref = getSharedPreferences(getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
            val sharedPrefExternalId = sharedPref.getString("external_id", "")
            if (sharedPrefExternalId!!.isEmpty()) {
                val bgThread = Thread(ExternalIdTask(25, this, externalId))
                bgThread.start()
            }
        }catch (e: Exception){}
    }

    /**
     * Needs external_id to be stored first; with an empty value the subscription id is dropped,
     * not queued.
     */
    fun updateSubscriptionId(subId: String) {
        val sharedPref = getSharedPreferences(getString(R.string.app_shared_preferences), Context.MODE_PRIVATE)
        val externalId = sharedPref.getString("external_id", "")
        if (!externalId!!.isEmpty()){
            try {
                val bgThread = Thread(SubscriptionIdTask(this, externalId, subId, 11))
                bgThread.start()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A permission change while opted in also resends the current subscription id.
     */
    override fun onNotificationPermissionChange(permission: Boolean) {
        if (OneSignal.User.pushSubscription.optedIn) {
            updateSubscriptionId(OneSignal.User.pushSubscription.id)
        }
    }
}
