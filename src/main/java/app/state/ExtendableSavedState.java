/*
 * Saves a view's state together with extra named Bundles, storing the parent saved state plus a
 * map from string keys to Bundles. writeToParcel writes the parent state, the entry count, all
 * keys, then all values. The Parcel constructor reads them back in that same order. Callers add or
 * read entries through extendableStates before saving or after restoring.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * Implementing ClassLoaderCreator lets the framework pass its class loader through to the
     * parent state's unparcelling; the one-argument form passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
    public final SimpleArrayMap<String, Bundle> extendableStates;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.extendableStates = new SimpleArrayMap<>();
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count comes first because it sizes both arrays, and readStringArray and
        // readTypedArray fill arrays of exactly the written length. Reading must mirror
        // writeToParcel step for step: parent state, count, keys, values.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        source.readTypedArray(values, Bundle.CREATOR);
        this.extendableStates = new SimpleArrayMap<>(size);
        // Entries are rebuilt by index, so keys[i] pairs with values[i]; two saved entries give
        // keys[0]/values[0] and keys[1]/values[1].
        for (int i = 0; i < size; i++) {
            this.extendableStates.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent state goes first because super(source, loader) reads it before anything else.
        dest.writeParcelable(this.getSuperState(), flags);
        int size = this.extendableStates.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Keys and values are copied by the same map index, so the two arrays stay aligned for the
        // reader.
        for (int i = 0; i < size; i++) {
            keys[i] = this.extendableStates.keyAt(i);
            values[i] = this.extendableStates.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.extendableStates
                + "}";
    }

}
