/*
 * Rebuilds a FlagBinderParcel by reading tagged fields up to the end position from b_2.r and
 * passing the collected values to the constructor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class FlagBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new FlagBinderParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = i5.b_2.r(parcel);
        IBinder iBinder = null;
        boolean z = false;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header pick the field: 1 is the flag, 2 is the binder, and
            // anything else goes to b_2.q. Absent fields stay false or null.
            char c = (char) readInt;
            if (c == 1) {
                z = i5.b_2.k(parcel, readInt);
            } else if (c != 2) {
                i5.b_2.q(parcel, readInt);
            } else {
                iBinder = i5.b_2.m(parcel, readInt);
            }
        }
        i5.b_2.j(parcel, r);
        return new FlagBinderParcel(z, iBinder);
    }
}
