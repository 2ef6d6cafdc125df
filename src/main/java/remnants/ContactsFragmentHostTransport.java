/*
 * Runs one of two tasks picked by the constructor. Kind 8 posts a batch request as gzip-compressed
 * JSON and turns the reply into an HttpResponse: a redirect with its Location, a bare status code,
 * or a 200 carrying the server's next-request wait. Kind 10 runs the given SQL and then deletes
 * events that have 16 or more attempts. The object passed to execute must match the kind: an
 * HttpRequest for 8, an SQLiteDatabase otherwise. Checked exceptions leave execute unchecked.
 */
package remnants;

import android.database.sqlite.SQLiteDatabase;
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
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import json.EncoderConfig;
import json.JsonEncoder;
import json.JsonWriter;

import logging.Logger;
import persistence.EventStore;

import protocol.BatchRequest;
import protocol.JsonParser;
import protocol.ServerResponse;

import transport.CctBackend;

/**
 * Google datatransport internals (an HTTP upload and an SQL purge) that stood in
 * app.ui.common.ContactsFragmentHost as its kinds 8 and 10. Nothing in the app constructs or calls them; they are kept
 * here unchanged and left out of the compile with the other remnants (see README).
 */
final class ContactsFragmentHost implements EventStore.TransactionTask {
    /**
     * Selects the branch in execute: 8 for the upload, and any other value, which only the SQL
     * constructor sets, for the database branch.
     */
    private final int kind;
    /**
     * Holds the CctBackend or the SQL string; execute casts it back according to kind.
     */
    private final Object payload;

    public ContactsFragmentHost(CctBackend backend) {
        this.kind = 8;
        this.payload = backend;
    }

    public ContactsFragmentHost(String sql) {
        this.kind = 10;
        this.payload = sql;
    }

    /**
     * A wrong type of obj for the kind fails with a ClassCastException, which the outer catch
     * rethrows.
     */
    @Override
    public Object execute(Object obj) {
        try {
            switch (this.kind) {
                case 8: {
                    CctBackend backend = (CctBackend) this.payload;
                    CctBackend.HttpRequest request = (CctBackend.HttpRequest) obj;
                    Logger.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the status check
                    // below and is returned with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The GZIP stream closes before the connection stream, so the gzip trailer is
                    // written before the body ends, matching the Content-Encoding header.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        Encoder encoder = backend.encoder;
                        BatchRequest requestBody = request.requestBody;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        JsonEncoder jsonEncoder = (JsonEncoder) encoder;
                        EncoderConfig config = jsonEncoder.config;
                        JsonWriter jsonWriter = new JsonWriter(writer, config.objectEncoders, config.valueEncoders,
                                config.fallbackEncoder, config.ignoreNullValues);
                        jsonWriter.add(requestBody, false);
                        jsonWriter.finish();
                        // The BufferedWriter is never closed itself, so without this flush the
                        // buffered JSON would not reach the gzip stream.
                        jsonWriter.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.HttpResponse(400, null, 0L);
                    }
                    // Reading the status completes the exchange; an IOException here is not caught
                    // locally but goes to the outer catch.
                    int responseCode = connection.getResponseCode();
                    Logger.debug("CctTransportBackend", "Status Code: " + responseCode);
                    Logger.debug("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logger.debug("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // For example, 503 returns at once with no body read and a zero wait, and only
                    // 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the reply says it is gzip, otherwise
                        // it is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            // Only nextRequestMillis is taken from the parsed reply.
                            long nextRequestMillis = ((ServerResponse) JsonParser.parse(
                                    new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                            return new CctBackend.HttpResponse(responseCode, null, nextRequestMillis);
                        }
                    }
                    // If the redirect has no Location, new URL(null) throws MalformedURLException,
                    // which reaches sneakyThrow.
                    String location = connection.getHeaderField("Location");
                    return new CctBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                default: {
                    String sql = (String) this.payload;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // The given statement runs first, then the purge, both on the same database
                    // handle.
                    database.compileStatement(sql).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here is never reached and only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on execute().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
