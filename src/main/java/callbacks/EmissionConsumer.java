package callbacks;

import android.os.Environment;

import io.reactivex.functions.Consumer;
import model.ListItem;
import presenter.ProgressPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The per-app backup work, run on the background thread: copies the app's APK into the backup
 * folder on shared storage as &lt;package&gt;.apk, replacing an older copy.
 */
public final class EmissionConsumer implements Consumer {
    public final ProgressPresenter presenter;

    public EmissionConsumer(ProgressPresenter presenter) {
        this.presenter = presenter;
    }

    /** The one backup folder: the backup list reads what this consumer writes. */
    public static File backupFolder() {
        return new File(Environment.getExternalStorageDirectory(), "AppBackups");
    }

    @Override
    public final void accept(Object item) throws IOException {
        ListItem app = (ListItem) item;
        File folder = backupFolder();
        folder.mkdirs();
        try (InputStream in = new FileInputStream(app.path);
             OutputStream out = new FileOutputStream(new File(folder, app.packageName + ".apk"))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
