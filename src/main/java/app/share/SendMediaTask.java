/*
 * Runnable that shares a list of FileItem paths through an ACTION_SEND_MULTIPLE chooser, and
 * taskType decides how each path becomes a URI. 0 wraps files with the app's FileProvider; 1, 2
 * and any other value look the path up in the external MediaStore audio, video and image
 * collections. When viaBluetooth is set, each branch limits the intent to the Bluetooth package.
 * The constructor only stores its arguments and run does all the work.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.file.fileshare.App;

import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SendMediaTask implements Runnable {

    /**
     * Raw list whose elements run casts to FileItem, so an element of any other type fails with
     * ClassCastException when the task runs.
     */
    public final List files;

    public final Context context;

    public final boolean viaBluetooth;
    /**
     * Any value other than 0, 1 or 2, negatives included, takes the image branch in run.
     */
    public final int taskType;

    public SendMediaTask(List list, Context currentContext, boolean isViaBluetooth, int taskType) {
        this.taskType = taskType;
        // Every branch stores the same three values, so taskType only changes behaviour in run.
        switch (taskType) {
            case 1:
                files = list;
                context = currentContext;
                viaBluetooth = isViaBluetooth;
                break;
            case 2:
                files = list;
                context = currentContext;
                viaBluetooth = isViaBluetooth;
                break;
            default:
                files = list;
                context = currentContext;
                viaBluetooth = isViaBluetooth;
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {//files through the app's FileProvider
                List pairs = files;
                Context context = this.context;
                boolean viaBluetooth = this.viaBluetooth;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.setType("text/plain");
                ArrayList<Uri> uris = new ArrayList<>();
                for (Object pair : pairs) {
                    File file = new File(((FileItem) pair).path);
                    // The authority is the package name plus .provider. FileProvider.getUriForFile
                    // throws IllegalArgumentException for a file outside the provider's configured
                    // paths, and that exception propagates out of run.
                    uris.add(FileProvider.getUriForFile(context, App.instance.getPackageName() + ".provider", file));
                }
                if (viaBluetooth) {
                    sendIntent.setPackage("com.android.bluetooth");
                }
                // The grants let the receiving app open the FileProvider URIs, which otherwise
                // only this app can read.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                try {
                    // If no activity handles the chooser, the exception is swallowed and the share
                    // simply does not happen.
                    context.startActivity(Intent.createChooser(sendIntent, "Send via:"));
                } catch (ActivityNotFoundException e) {

                }
                break;
            }
            case 1: {//audio
                List pairs = files;
                Context context = this.context;
                boolean viaBluetooth = this.viaBluetooth;
                // Holds content URIs only for matched rows; if no path matched, the intent is
                // still sent with an empty list.
                List arrayList = new ArrayList();
                for (Object pair : pairs) {
                    long mAudioFileId = -1;
                    final ContentResolver contentResolver = context.getContentResolver();
                    final String path = ((FileItem) pair).path;
                    Uri mAudioUri = MediaStore.Audio.Media.getContentUri("external");

                    // Finds the audio row whose DATA column equals the path. A file the media
                    // store has not indexed has no row and is left out of the share.
                    Cursor mAudioCursor = contentResolver.query(mAudioUri,
                            new String[]{MediaStore.Audio.Media._ID},
                            MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
                    // Only the first matching row counts. Its _ID is appended to the collection
                    // URI, so id 42 yields the audio collection URI followed by /42, while -1
                    // marks a path with no row.
                    mAudioFileId = mAudioCursor.moveToFirst() ? mAudioCursor.getLong(mAudioCursor.getColumnIndex(MediaStore.Audio.Media._ID)) : -1;
                    // Each file opens its own cursor, and closing it inside the loop keeps one
                    // cursor per file from staying open.
                    mAudioCursor.close();
                    if (mAudioFileId != -1) {
                        arrayList.add(Uri.parse(mAudioUri.toString() + "/" + mAudioFileId));
                    }
                }

                // The wildcard MIME type puts no type limit on which share targets the chooser
                // lists.
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("*/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList) arrayList);
                if (viaBluetooth) {
                    intent.setPackage("com.android.bluetooth");
                }
                try {
                    context.startActivity(Intent.createChooser(intent, "Upload sounds via:"));
                } catch (ActivityNotFoundException e) {

                }
                break;
            }
            case 2: {//video
                List pairs = files;
                Context context = this.context;
                boolean viaBluetooth = this.viaBluetooth;
                List arrayList = new ArrayList();
                for (Object pair : pairs) {
                    long mVideoFileId = -1;
                    final String path = ((FileItem) pair).path;
                    final ContentResolver contentResolver = context.getContentResolver();
                    Uri mVideoUri = MediaStore.Video.Media.getContentUri("external");

                    // Same lookup as the audio branch, but against the video collection: an exact
                    // DATA match gives the row id, and any other path is dropped from the share.
                    Cursor mVideoCursor = contentResolver.query(mVideoUri,
                            new String[]{MediaStore.Video.Media._ID},
                            MediaStore.Video.Media.DATA + " = ?", new String[]{path}, null);
                    mVideoFileId = mVideoCursor.moveToFirst() ? mVideoCursor.getLong(mVideoCursor.getColumnIndex(MediaStore.Video.Media._ID)) : -1;
                    mVideoCursor.close();
                    if (mVideoFileId != -1) {
                        arrayList.add(Uri.parse(mVideoUri.toString() + "/" + mVideoFileId));
                    }
                }
                Intent intent1 = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent1.setType("*/*");
                intent1.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList) arrayList);
                if (viaBluetooth) {
                    intent1.setPackage("com.android.bluetooth");
                }
                try {
                    context.startActivity(Intent.createChooser(intent1, "Upload video via:"));
                } catch (ActivityNotFoundException e) {

                }
                break;
            }
            default: {//images
                List pairs = files;
                Context context = this.context;
                boolean viaBluetooth = this.viaBluetooth;
                List arrayList = new ArrayList();
                // Declared outside the loop but reassigned for every path before it is read, so no
                // id carries over from one file to the next.
                long mImageFileId = -1;
                for (Object pair: pairs) {
                    final String path = ((FileItem) pair).path;
                    final ContentResolver contentResolver = context.getContentResolver();
                    Uri mImagesUri = MediaStore.Images.Media.getContentUri("external");
                    // Follows the audio pattern against the image collection, so an image the
                    // media store has not indexed adds no URI.
                    Cursor mImageCursor = contentResolver.query(mImagesUri,
                            new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
                    mImageFileId = mImageCursor.moveToFirst() ? mImageCursor.getLong(mImageCursor.getColumnIndex(MediaStore.Images.Media._ID)) : -1;
                    mImageCursor.close();
                    if (mImageFileId != -1) {
                        arrayList.add(Uri.parse(mImagesUri.toString() + "/" + mImageFileId));
                    }
                }
                Intent intent2 = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent2.setType("*/*");
                intent2.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList) arrayList);
                if (viaBluetooth) {
                    intent2.setPackage("com.android.bluetooth");
                }
                try {
                    context.startActivity(Intent.createChooser(intent2, "Upload images via:"));
                } catch (ActivityNotFoundException e) {

                }
            }
        }

    }

}
