// Stand-in for the OneSignal push SDK's InAppMessage; referenced only by dead inapp/display code.
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
