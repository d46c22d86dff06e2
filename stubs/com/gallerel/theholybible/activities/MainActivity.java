// TEMPORARY placeholder, not a stand-in: lets app/tagged/TaggedHolder.kt (which names MainActivity)
// compile while activities/MainActivity.kt is still on compile-excludes.txt. Delete this file in the
// same change that takes MainActivity.kt off that list.
package com.gallerel.theholybible.activities;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    /** As MainActivity.kt's companion field, for Java callers that compile before it does. */
    public static String currentFilename;
}
