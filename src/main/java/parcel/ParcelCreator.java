package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallerel.theholybible.data.Book;

/**
 * Rebuilds a Book from a Parcel; the kind passed in is not used.
 */
public final class ParcelCreator implements Parcelable.Creator<Book> {

    public ParcelCreator(int kind) {
    }

    @Override
    public Book createFromParcel(Parcel in) {
        return new Book(in);
    }

    @Override
    public Book[] newArray(int size) {
        return new Book[size];
    }
}
