/*
 * Carries one token string and writes it to a Parcel as field 1 inside a header-bounded section.
 * CREATOR, set once at class load, is the Parcelable.Creator Android uses to read it back.
 */
package app.auth.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.util.ParcelWriter;
import app.common.parcel.ParcelableBase;

public final class TokenParcelable extends ParcelableBase {
    public static final Parcelable.Creator<TokenParcelable> CREATOR;
    public final String token;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is passed to finishHeader after the field is written, which
        // closes the section.
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.token, false);
        ParcelWriter.finishHeader(out, header);
    }

    public TokenParcelable(String source) {
        super();
        this.token = source;
    }

    static {
        CREATOR = new TokenParcelableCreator();
    }
}
