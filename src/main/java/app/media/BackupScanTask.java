package app.media;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.file.fileshare.App;

import callbacks.EmissionConsumer;
import model.ListItem;

import java.io.File;

/**
 * The body of ThreadMediaLoader's thread: lists the backed-up APKs and hands them to the loader's
 * callback on the main thread.
 */
public final class BackupScanTask implements Runnable {
    public final ThreadMediaLoader loader;

    public BackupScanTask(ThreadMediaLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        ThreadMediaLoader loader = this.loader;
        loader.loading = true;
        // Each .apk in the backup folder becomes a row; label, package and icon come from
        // the archive itself, the file name stands in when it cannot be read.
        PackageManager packageManager = App.appContext.getPackageManager();
        File[] files = EmissionConsumer.backupFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().endsWith(".apk")) {
                    continue;
                }
                String path = file.getPath();
                ListItem item = new ListItem(file.getName(), null, path,
                        file.length() / 1048576f, null, false);
                PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
                if (info != null && info.applicationInfo != null) {
                    info.applicationInfo.sourceDir = path;
                    info.applicationInfo.publicSourceDir = path;
                    item.name = String.valueOf(info.applicationInfo.loadLabel(packageManager));
                    item.packageName = info.packageName;
                    item.icon = info.applicationInfo.loadIcon(packageManager);
                }
                loader.items.add(item);
            }
        }
        App.mainHandler.post(() -> {
            loader.loading = false;
            loader.callback.showItems(loader.items);
            loader.callback.hideLoading();
        });
    }
}
