/*
 * Holds one book's id, mode, chapter count and name as final fields, and lets Android pass a book
 * between components inside a Parcel. writeToParcel writes the name and then the three ints, and
 * the Parcel constructor reads them back in that same order.
 */
package com.gallerel.theholybible.data;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Book implements Parcelable {
    public final int id;
    public final int mode;
    public final int chapters;
    public final String name;


    public Book(int id, int mode, int chapters, String name) {
        this.name = name;
        this.id = id;
        this.mode = mode;
        this.chapters = chapters;
    }

    /**
     * The read order must match writeToParcel (name, id, mode, chapters), or the fields
     * get each other's values.
     */
    public Book(@NonNull Parcel in) {
        name = in.readString();
        id = in.readInt();
        mode = in.readInt();
        chapters = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeInt(mode);
        parcel.writeInt(chapters);
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds Book objects from a
     * Parcel.
     */
    public static final Creator<Book> CREATOR = new ParcelCreator(17);
}
