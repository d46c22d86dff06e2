package tasks;

/**
 * Translations' name for the background check's listener.
 */
public interface ResultCallback extends CheckListener {
}
