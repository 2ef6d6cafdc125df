/*
 * Asks a list of image header parsers in order for an image's orientation (a) or type (b), all
 * reading from the same stream, which is rewound after each parser. A stream without mark support
 * is first wrapped in a RewindableInputStream that uses the given array pool. The first known
 * answer is returned. A null stream, an empty list, or no parser knowing the answer gives -1 or
 * UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import bitmappool.ArrayPool;
import imagestreams.RewindableInputStream;

public final class d_2 {

    public static int a(List<ImageHeaderParser> parsers, InputStream is,
            ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }
        // Up to 5 MiB may be read before the stream is reset.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int result = parser.getOrientation(is, byteArrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // This runs in finally, so the stream is rewound even when a parser throws or
                // returns an answer, and each parser starts at the marked position.
                is.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is,
            final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }
        // Up to 5 MiB may be read before the stream is reset.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
