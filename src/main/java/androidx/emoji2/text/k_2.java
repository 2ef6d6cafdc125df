package androidx.emoji2.text;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.activity.SplashActivity;

import app.media.ThreadMediaLoader;
import callbacks.EmissionConsumer;
import model.ListItem;

import java.io.File;

/**
 * The app's own Runnable (not an emoji2 library class). kind records which constructor ran:
 * 0 the backup loader's thread body (ThreadMediaLoader), 1 the splash timer (SplashActivity).
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(ThreadMediaLoader loader) {
        this.kind = 0;
        this.target = loader;
    }

    public k_2(SplashActivity splashActivity) {
        this.kind = 1;
        this.target = splashActivity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ThreadMediaLoader loader = (ThreadMediaLoader) this.target;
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
                return;
            }
            default: {
                // The timer ends the splash the same way as the Start button.
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            }
        }
    }
}
