// Stand-in for the OneSignal push SDK's facade (push messaging can't be had here): the process's one
// OneSignalImp behind the SDK's public members.
package com.onesignal

import android.content.Context

import com.onesignal.internal.OneSignalImp
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

object OneSignal {
    private val oneSignal = OneSignalImp()

    @JvmStatic
    val isInitialized: Boolean
        get() = oneSignal.isInitialized

    @JvmStatic
    val User: IUserManager
        get() = oneSignal.user

    @JvmStatic
    val Notifications: INotificationsManager
        get() = oneSignal.notifications

    @JvmStatic
    fun initWithContext(context: Context, appId: String) = oneSignal.initWithContext(context, appId)

    @JvmStatic
    fun login(externalId: String) = oneSignal.login(externalId)
}
