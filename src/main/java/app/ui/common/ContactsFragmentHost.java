package app.ui.common;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.o0_2;
import androidx.navigation.NavController;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.AppsFragment;
import com.file.fileshare.ui.fragment.AudiosFragment;
import com.file.fileshare.ui.fragment.BackupFragment;
import com.file.fileshare.ui.fragment.BaseMediaFragment;
import com.file.fileshare.ui.fragment.ContactsFragment;
import com.file.fileshare.ui.fragment.DocumentsFragment;
import com.file.fileshare.ui.fragment.ImagesFragment;
import com.file.fileshare.ui.fragment.VideosFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import encoders.Encoder;
import encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.EncoderConfig;
import json.JsonEncoder;
import json.JsonWriter;

import logging.Logger;

import model.FileItem;

import persistence.EventStore;

import protocol.BatchRequest;
import protocol.JsonParser;
import protocol.ServerResponse;

import transport.CctBackend;

/**
 * One listener serving many roles: kind records which constructor ran and decides how payload is
 * cast. Kinds are 0 NavController, 1 to 7 the fragments in constructor order, 8 CctBackend and 10
 * an SQL string. Calling a callback on an instance of the wrong kind fails with
 * ClassCastException.
 */
public final class ContactsFragmentHost implements BottomNavigationView.OnNavigationItemSelectedListener, o0_2.a_2,
        BaseMediaFragment.ContactSelectionListener, BaseMediaFragment.DocumentSelectionListener,
        EventStore.TransactionTask {
    public final int kind;
    public final Object payload;

    public ContactsFragmentHost(CctBackend backend) {
        this.kind = 8;
        this.payload = backend;
    }

    public ContactsFragmentHost(NavController navController) {
        this.kind = 0;
        this.payload = navController;
    }

    public ContactsFragmentHost(AppsFragment fragment) {
        this.kind = 1;
        this.payload = fragment;
    }

    public ContactsFragmentHost(AudiosFragment fragment) {
        this.kind = 2;
        this.payload = fragment;
    }

    public ContactsFragmentHost(BackupFragment fragment) {
        this.kind = 3;
        this.payload = fragment;
    }

    public ContactsFragmentHost(ContactsFragment fragment) {
        this.kind = 4;
        this.payload = fragment;
    }

    public ContactsFragmentHost(DocumentsFragment fragment) {
        this.kind = 5;
        this.payload = fragment;
    }

    public ContactsFragmentHost(ImagesFragment fragment) {
        this.kind = 6;
        this.payload = fragment;
    }

    public ContactsFragmentHost(VideosFragment fragment) {
        this.kind = 7;
        this.payload = fragment;
    }

    /**
     * Kind 10 holds the SQL that execute runs against the database passed in.
     */
    public ContactsFragmentHost(String sql) {
        this.kind = 10;
        this.payload = sql;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Home and backup items navigate to their matching destinations; any other item id falls
        // through to settings.
        NavController navController = (NavController) this.payload;
        int itemId = menuItem.getItemId();
        int destination = R.id.homeFragment;
        if (itemId != R.id.homeFragment) {
            destination = R.id.backupFragment;
            if (itemId != R.id.backupFragment) {
                navController.navigate(R.id.settingsFragment, null, null);
                return true;
            }
        }
        navController.navigate(destination, null, null);
        return true;
    }

    @Override
    public void onItemChecked(FileItem fileItem, int position, boolean checked) {
        // The bottom sheet gets 5 when the selection is empty and 4 otherwise, and the count is
        // read after the list is updated, so it includes this change.
        int nonEmptyState = 4;
        switch (this.kind) {
            case 5: {
                DocumentsFragment documentsFragment = (DocumentsFragment) this.payload;
                // position indexes the adapter list and must be in range; the item's flag is kept
                // in step with the files list.
                documentsFragment.adapter.items.get(position).selected = checked;
                if (checked) {
                    documentsFragment.files.add(fileItem);
                } else {
                    documentsFragment.files.remove(fileItem);
                }
                MainActivity mainActivity = (MainActivity) documentsFragment.e0();
                int size = documentsFragment.files.size();
                mainActivity.bottomSheetBehavior.A(size == 0 ? 5 : nonEmptyState);
                return;
            }
            case 6: {
                ImagesFragment imagesFragment = (ImagesFragment) this.payload;
                imagesFragment.adapter.items.get(position).selected = checked;
                if (checked) {
                    imagesFragment.files.add(fileItem);
                } else {
                    imagesFragment.files.remove(fileItem);
                }
                MainActivity mainActivity = (MainActivity) imagesFragment.e0();
                int size = imagesFragment.files.size();
                mainActivity.bottomSheetBehavior.A(size == 0 ? 5 : nonEmptyState);
                return;
            }
            // Kind 7, and any kind other than 5 or 6, is treated as VideosFragment.
            default: {
                VideosFragment videosFragment = (VideosFragment) this.payload;
                videosFragment.adapter.items.get(position).selected = checked;
                if (checked) {
                    videosFragment.files.add(fileItem);
                } else {
                    videosFragment.files.remove(fileItem);
                }
                MainActivity mainActivity = (MainActivity) videosFragment.e0();
                int size = videosFragment.files.size();
                mainActivity.bottomSheetBehavior.A(size == 0 ? 5 : nonEmptyState);
                return;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Sort by name passes 1 and any other menu item passes 3. Kinds 1 and 2 select apps and
        // audios; every other kind is treated as BackupFragment.
        switch (this.kind) {
            case 1:
                AppsFragment appsFragment = (AppsFragment) this.payload;
                Objects.requireNonNull(appsFragment);
                appsFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
            case 2:
                AudiosFragment audiosFragment = (AudiosFragment) this.payload;
                Objects.requireNonNull(audiosFragment);
                audiosFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
            default:
                BackupFragment backupFragment = (BackupFragment) this.payload;
                Objects.requireNonNull(backupFragment);
                backupFragment.adapter.sort(menuItem.getItemId() == R.id.sortByName ? 1 : 3);
                return true;
        }
    }

    @Override
    public Object execute(Object obj) {
        // Any Throwable from either branch, including checked exceptions from opening or reading
        // the connection, is rethrown unchanged through sneakyThrow.
        try {
            switch (this.kind) {
                case 8: {
                    CctBackend backend = (CctBackend) this.payload;
                    CctBackend.HttpRequest request = (CctBackend.HttpRequest) obj;
                    Logger.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30000 ms, which is 30 s; the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the code below and
                    // is handed back with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is gzip-compressed below, so this header must match it;
                    // Accept-Encoding lets the reply come back gzipped too.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes its trailer, which
                    // must happen before getResponseCode sends the request.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        Encoder encoder = backend.encoder;
                        BatchRequest requestBody = request.requestBody;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        // The encoder must be a JsonEncoder; any other type throws
                        // ClassCastException, which these catch clauses do not handle.
                        JsonEncoder jsonEncoder = (JsonEncoder) encoder;
                        EncoderConfig config = jsonEncoder.config;
                        JsonWriter jsonWriter = new JsonWriter(writer, config.objectEncoders, config.valueEncoders,
                                config.fallbackEncoder, config.ignoreNullValues);
                        jsonWriter.add(requestBody, false);
                        jsonWriter.finish();
                        // The BufferedWriter is never closed, so this flush is what pushes its
                        // buffered characters into the gzip stream; without it the body would be
                        // cut short.
                        jsonWriter.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logger.debug("CctTransportBackend", "Status Code: " + responseCode);
                    Logger.debug("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logger.debug("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Codes other than 200 and the three redirects return with no body parsed and
                    // a next-request time of 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctBackend.HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            // The parsed value must be a ServerResponse; its nextRequestMillis is
                            // passed back to the caller.
                            long nextRequestMillis = ((ServerResponse) JsonParser.parse(
                                    new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                            return new CctBackend.HttpResponse(responseCode, null, nextRequestMillis);
                        }
                    }
                    // Redirects return the Location header as a URL and 0 for the next-request
                    // time.
                    String location = connection.getHeaderField("Location");
                    return new CctBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                default: {
                    String sql = (String) this.payload;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // The caller's statement runs first and the purge second, so any event at 16
                    // or more attempts after that statement is deleted in the same call.
                    database.compileStatement(sql).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on execute().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the original Throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
