/*
 * Parcelable result holding a list and an optional message, written as fields 1 and 2. A non-null
 * message makes getStatus return Status.e, and otherwise it returns Status.g.
 */
package signin.ipc;

import app.util.ParcelWriter;

import api.Result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.ParcelBase;

import creators.ParcelCreator;

import java.util.ArrayList;

public final class ResultList extends ParcelBase implements Result {
    public static final Parcelable.Creator<ResultList> CREATOR = new ParcelCreator(13);
    public final ArrayList items;
    public final String message;

    public ResultList(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.message = str;
    }

    @Override
    public final Status getStatus() {
        // The status depends only on message, never on whether items is empty or null.
        if (this.message != null) {
            return Status.e;
        }
        return Status.g;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // The header position opened here must be passed to finishObjectHeader after both fields
        // are written.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.items);
        ParcelWriter.writeString(dest, 2, this.message);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
