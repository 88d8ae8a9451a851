/*
 * A Parcelable base whose writer casts this to ReviewInfo and writes the pending intent first,
 * then the no-op flag as an int. Reading is left to the shared CREATOR, which has to read the
 * fields in that same order.
 */
package inappreview;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewResult implements Parcelable {

    public static final Creator<ReviewResult> CREATOR = new ParcelableCreator(16);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2;
        ReviewInfo reviewInfo = (ReviewInfo) this;
        parcel.writeParcelable(reviewInfo.pendingIntent, 0);
        // The boolean is stored as 1 for true and 0 for false, since Parcel is written here with
        // an int.
        if (reviewInfo.isNoOp) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
