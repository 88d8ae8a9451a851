/*
 * Parcelable result pairing a status code and a result code with an optional Intent. writeToParcel
 * stores them as fields 1 to 3 inside one object header.
 */
package signin.ipc;

import creators.ParcelCreator;

import app.util.ParcelWriter;

import api.Result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.ParcelBase;

public final class StatusIntentResult extends ParcelBase implements Result {
    public static final Parcelable.Creator<StatusIntentResult> CREATOR = new ParcelCreator(12);
    public final Intent data;
    public final int resultCode;
    public final int statusCode;

    public StatusIntentResult(int i, int i2, Intent intent) {
        this.statusCode = i;
        this.resultCode = i2;
        this.data = intent;
    }

    @Override
    public final Status getStatus() {
        // Only resultCode decides the status, so 0 gives Status.e and any other value gives
        // Status.g. statusCode is not consulted.
        if (this.resultCode == 0) {
            return Status.e;
        }
        return Status.g;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        // Both ints are written after a 4-byte field header, in field order 1 then 2, and the
        // Intent follows as field 3.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.resultCode);
        ParcelWriter.writeParcelable(dest, 3, this.data, flag);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
