/*
 * Reads and holds the two navigation arguments for a prayer screen, tag and category, both
 * required and non-null. fromBundle validates the Bundle and fills a map. The getters read that
 * map, and equals, hashCode and toString are built on those getters.
 */
package app.bible.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class Prayer2FArgs {
    public final HashMap arguments = new HashMap();

    public static Prayer2FArgs fromBundle(Bundle bundle) {
        Prayer2FArgs args = new Prayer2FArgs();
        // The class loader is set before any read so the Bundle can unpack values with this app's
        // classes.
        bundle.setClassLoader(Prayer2FArgs.class.getClassLoader());
        // Tag is checked before category, and a missing key gets a different message from a key
        // present with a null value, so the first rule that fails decides the exception text.
        if (!bundle.containsKey("tag")) {
            throw new IllegalArgumentException(
                    "Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        String tag = bundle.getString("tag");
        if (tag != null) {
            args.arguments.put("tag", tag);
            if (!bundle.containsKey("category")) {
                throw new IllegalArgumentException(
                        "Required argument \"category\" is missing and does not have an android:defaultValue");
            }
            String category = bundle.getString("category");
            if (category != null) {
                args.arguments.put("category", category);
                return args;
            }
            throw new IllegalArgumentException(
                    "Argument \"category\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException(
                "Argument \"tag\" is marked as non-null but was passed a null value.");
    }

    public final String getCategory() {
        return (String) this.arguments.get("category");
    }

    public final String getTag() {
        return (String) this.arguments.get("tag");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Prayer2FArgs other = (Prayer2FArgs) obj;
        // Key presence is compared as well as values, so an instance whose key holds null differs
        // from one lacking the key, although fromBundle never stores null.
        if (this.arguments.containsKey("tag") != other.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() == null ? other.getTag() != null : !getTag().equals(other.getTag())) {
            return false;
        }
        if (this.arguments.containsKey("category") != other.arguments.containsKey("category")) {
            return false;
        }
        return (getCategory() == null
                ? other.getCategory() == null
                : getCategory().equals(other.getCategory()));
    }

    @Override
    public final int hashCode() {
        // Starts from 31 as if seeded with 1: with both values null, the result is (0 + 31) * 31 +
        // 0 = 961.
        return (((getTag() != null ? getTag().hashCode() : 0) + 31) * 31)
                + (getCategory() != null ? getCategory().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Prayer2FArgs{tag=" + getTag() + ", category=" + getCategory() + "}";
    }
}
