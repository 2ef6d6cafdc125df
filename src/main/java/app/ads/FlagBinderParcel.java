/*
 * Parcelable pairing a flag with a binder. writeToParcel stores them under field ids 1 and 2, and
 * FlagBinderParcelCreator reads those ids back to rebuild the instance.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

/**
 * Parcelable holding a flag and a binder.
 */
public final class FlagBinderParcel extends i5.a_2 {
    @RecentlyNonNull
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    public final boolean flag;
    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int i = i5.DataBindingComponent.j(dest, 20293);
        boolean z = this.flag;
        dest.writeInt(262145);
        // The flag goes out as an int, 1 for true and 0 for false, right after the fixed int
        // written before it.
        dest.writeInt(z ? 1 : 0);
        i5.DataBindingComponent.c(dest, 2, binder, false);
        i5.DataBindingComponent.k(dest, i);
    }
}
