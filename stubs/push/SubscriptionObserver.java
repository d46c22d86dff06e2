// Stand-in for the OneSignal push SDK's IPushSubscriptionObserver, under the name the code uses.
package push;

public interface SubscriptionObserver {
    void onPushSubscriptionChange(SubscriptionChange state);
}
