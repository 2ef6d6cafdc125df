package app.media;

import android.os.Environment;

import com.file.fileshare.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.DocumentItem;
import view.LoadingView;

/**
 * Finds the documents the rows have icons for (doc, docx, pdf, rar, txt, xls, xlsx, zip) on
 * external storage on its own thread, then hands them to the callback on the main thread. It
 * needs no initialize() call.
 */
public class DocumentsPresenter implements Loader<DocumentItem> {
    public static final String[] EXTENSIONS = {"doc", "docx", "pdf", "rar", "txt", "xls", "xlsx", "zip"};
    public final List<DocumentItem> items = new ArrayList<>();
    public final Thread thread;
    public LoadingView<DocumentItem> callback;

    public DocumentsPresenter() {
        this.thread = new Thread(this::scan);
    }

    public void scan() {
        find(Environment.getExternalStorageDirectory());
        // Delivered on the main thread; a callback dropped by onDestroy gets nothing.
        App.mainHandler.post(() -> {
            if (callback != null) {
                callback.showItems(items);
                callback.hideLoading();
            }
        });
    }

    public void find(File dir) {
        File[] files = dir.listFiles();
        if (files == null || thread.isInterrupted()) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                find(file);
                continue;
            }
            String name = file.getName();
            for (String extension : EXTENSIONS) {
                if (name.toLowerCase().endsWith("." + extension)) {
                    // Bytes to MiB, as in the other sources.
                    items.add(new DocumentItem(file.getPath(), name, (float) ((file.length() / 1.0f / 1024.0f) / 1024.0f)));
                    break;
                }
            }
        }
    }

    @Override
    public List<DocumentItem> getItems() {
        return items;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void start() {
        thread.start();
    }

    @Override
    public void setCallback(LoadingView<DocumentItem> callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        thread.interrupt();
        callback = null;
    }
}
