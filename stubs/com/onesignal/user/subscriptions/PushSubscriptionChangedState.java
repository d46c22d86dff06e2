// Stand-in for the OneSignal push SDK's PushSubscriptionChangedState (no member is read).
package com.onesignal.user.subscriptions;

public final class PushSubscriptionChangedState {
}
