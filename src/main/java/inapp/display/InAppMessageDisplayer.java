/*
 * Declares how in-app messages and previews are displayed and dismissed, with both display methods
 * being Kotlin suspend functions that take a Continuation and return a result or a suspension
 * marker.
 */
package inapp.display;

import com.onesignal.inAppMessages.internal.InAppMessage;

import kotlin.coroutines.Continuation;

public interface InAppMessageDisplayer {

    Object displayMessage(InAppMessage message, Continuation continuation);

    Object displayPreviewMessage(String id, Continuation continuation);

    void dismissCurrentInAppMessage();
}
