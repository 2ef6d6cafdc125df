/*
 * Parcelable carrying a flag, an optional listener binder and a second binder. The constructor
 * turns the listener binder into a wl, writeToParcel writes the three values under field ids 1, 2
 * and 3, and AppEventParcelCreator reads those ids back to rebuild an instance.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import r5.vl;
import r5.wl;
import r5.ye;

@Deprecated
public final class AppEventParcel extends i5.a_2 {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean flag;
    public final wl appEventListener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder appEventListenerBinder, IBinder binder) {
        this.flag = flag;
        wl appEventListener2 = null;
        // A null binder leaves appEventListener null. queryLocalInterface returns the in-process
        // object when the binder lives in this process, and that object is used directly if it is
        // a wl; otherwise, as for a remote binder, the binder is wrapped in a new vl.
        if (appEventListenerBinder != null) {
            int remoteFlag = ye.h;
            IInterface queryLocalInterface = appEventListenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener2 = queryLocalInterface instanceof wl ? (wl) queryLocalInterface : new vl(appEventListenerBinder);
        }
        appEventListener = appEventListener2;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        int j = i5.DataBindingComponent.j(parcel, 20293);
        boolean flag = this.flag;
        parcel.writeInt(262145);
        parcel.writeInt(flag ? 1 : 0);
        wl appEventListener2 = this.appEventListener;
        // The listener goes out as its binder, or null when none was set, which is the value the
        // creator later passes back as the constructor's second argument.
        i5.DataBindingComponent.c(parcel, 2, appEventListener2 == null ? null : appEventListener2.asBinder(), false);
        i5.DataBindingComponent.c(parcel, 3, binder, false);
        i5.DataBindingComponent.k(parcel, j);
    }
}
