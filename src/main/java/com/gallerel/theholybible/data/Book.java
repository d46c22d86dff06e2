package com.gallerel.theholybible.data;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Book fields are final, so a Book never changes after it is built or read from a Parcel.
 */
public class Book implements Parcelable {
    public final int id;
    public final int chapterCount;
    public final int position;
    public final String name;


    public Book(int id, int chapterCount, int position, String name) {
        this.name = name;
        this.id = id;
        this.chapterCount = chapterCount;
        this.position = position;
    }

    /**
     * The read order must match writeToParcel (name, id, chapterCount, position), or the fields
     * get each other's values.
     */
    public Book(@NonNull Parcel in) {
        name = in.readString();
        id = in.readInt();
        chapterCount = in.readInt();
        position = in.readInt();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeInt(chapterCount);
        parcel.writeInt(position);
    }

    /**
     * Parcelable needs this static CREATOR field to rebuild a Book from a Parcel.
     */
    public static final Creator<Book> CREATOR = new ParcelCreator(17);
}
