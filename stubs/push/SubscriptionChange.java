// Stand-in for the OneSignal push SDK's PushSubscriptionChangedState, under the name the code uses.
package push;

public final class SubscriptionChange {
}
