/*
 * Declares three Kotlin suspend-form operations, each taking a Continuation, that update or clear
 * summary notifications by group name or notification id.
 */
package notification;

import kotlin.coroutines.Continuation;

public interface NotificationSummaryHandler {
    Object clearNotificationOnSummaryClick(String group, Continuation continuation);

    Object updatePossibleDependentSummaryOnDismiss(int notificationId, Continuation continuation);

    Object updateSummaryNotificationAfterChildRemoved(String group, boolean dismissed, Continuation continuation);
}
