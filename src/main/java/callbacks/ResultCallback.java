package callbacks;

import tasks.CheckListener;

/**
 * PermissionResultListener's name for the background check's listener.
 */
public interface ResultCallback extends CheckListener {
}
