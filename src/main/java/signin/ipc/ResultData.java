/*
 * Parcelable result that carries an integer code, an AuthState and a SessionState across a Binder
 * call. writeToParcel writes them as numbered fields 1 to 3 inside one object header.
 */
package signin.ipc;

import app.util.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AuthState;

import session.SessionState;

import safeparcel.ParcelBase;

import creators.ParcelCreator;

public final class ResultData extends ParcelBase {
    public static final Parcelable.Creator<ResultData> CREATOR = new ParcelCreator(14);
    public final int code;
    public final AuthState credential;
    public final SessionState extras;

    public ResultData(int i, AuthState authState, SessionState sessionState) {
        this.code = i;
        this.credential = authState;
        this.extras = sessionState;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // The returned header position must be handed back to finishObjectHeader, which completes
        // the header after every field is written.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 is declared with a 4-byte size before the raw int is written.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeParcelable(dest, 2, this.credential, flag);
        ParcelWriter.writeParcelable(dest, 3, this.extras, flag);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
