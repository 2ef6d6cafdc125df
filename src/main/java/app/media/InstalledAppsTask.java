package app.media;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.file.fileshare.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.ListItem;

/**
 * The body of MediaScanLoader's thread: it reads the installed apps into the loader's items, then
 * runs them through the loader's Rx pieces so the callback gets progress and then the list on the
 * main thread.
 */
public final class InstalledAppsTask implements Runnable {
    public final MediaScanLoader loader;

    public InstalledAppsTask(MediaScanLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        MediaScanLoader loader = this.loader;
        CompositeDisposable subscription = loader.subscription;
        PackageManager packageManager = App.appContext.getPackageManager();
        List<ListItem> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Size in MiB of the app's APK file.
            float size = new File(info.sourceDir).length() / 1048576f;
            apps.add(new ListItem(String.valueOf(info.loadLabel(packageManager)), info.packageName,
                    info.sourceDir, size, info.loadIcon(packageManager),
                    (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
        }
        loader.items.addAll(apps);
        subscription.add(Observable.fromCallable(new BackgroundLoader(apps))
                .flatMap(ListToObservableMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ResultHandler(loader, 0))
                .subscribe(new ProgressConsumer(loader, apps), new ResultHandler(loader, 1),
                        new LoadCompleteTask(loader)));
    }
}
