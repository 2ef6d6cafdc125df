/*
 * Rebuilds an AppEventParcel by reading tagged fields in any order up to the end position from
 * b_2.r, then calling the constructor with what was found.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = i5.b_2.r(parcel);
        IBinder iBinder = null;
        boolean z = false;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id: 1 is the
            // flag, 2 the listener binder, 3 the second binder, and any other id goes to b_2.q.
            // Fields that never appear stay false or null.
            char c = (char) readInt;
            if (c == 1) {
                z = i5.b_2.k(parcel, readInt);
            } else if (c == 2) {
                iBinder = i5.b_2.m(parcel, readInt);
            } else if (c != 3) {
                i5.b_2.q(parcel, readInt);
            } else {
                iBinder2 = i5.b_2.m(parcel, readInt);
            }
        }
        i5.b_2.j(parcel, r);
        return new AppEventParcel(z, iBinder, iBinder2);
    }
}
