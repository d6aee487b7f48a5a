/*
 * Rebuilds a Credential from a Parcel. It reads a header that gives the end position, then walks
 * numbered fields until that position. Field 1 sets id and field 2 sets value, and other fields
 * are skipped. Absent fields stay null, and a repeated field keeps its last value.
 */
package app.auth.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.parcel.ParcelReader;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int endPos = ParcelReader.readHeader(in);
        String id = null;
        String value = null;
        while (in.dataPosition() < endPos) {
            int fieldHeader = in.readInt();
            // Only the low 16 bits pick the field; a header whose low 16 bits are 2 fills value
            // whatever its upper bits hold.
            switch (0xFFFF & fieldHeader) {
                case 1: {
                    id = ParcelReader.readString(in, fieldHeader);
                    break;
                }
                case 2: {
                    value = ParcelReader.readString(in, fieldHeader);
                    break;
                }
                default: {
                    ParcelReader.skipField(in, fieldHeader);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(in, endPos);
        return new Credential(id, value);
    }

    @Override
    public final Object[] newArray(int count) {
        return new Credential[count];
    }
}
