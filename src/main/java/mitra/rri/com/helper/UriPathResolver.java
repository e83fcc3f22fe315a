/*
 * Turns a picked image Uri into a file path. Every entry point ends in queryDataColumn. The API 19
 * variant first maps a media-provider document Uri to a selection on the external images table,
 * while Api10 and Api11To18 run the same query on the Uri as given.
 */
package mitra.rri.com.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Gives the file path of an image Uri picked through ImagePicker: a file:// Uri gives its own path,
 * a content:// Uri the MediaStore DATA column of its row. Null when no row or path is found.
 */
public class UriPathResolver {

    public static String getRealPathFromUriApi10(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    public static String getRealPathFromUriApi11To18(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * From API 19 the picker may hand out a media document Uri whose id ("image:42") names the
     * row among the external images.
     */
    public static String getRealPathFromUriApi19(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The row id is the part after the last colon: "image:42" splits into image and 42,
            // and 42 becomes the _ID argument; an id with no colon is used whole.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
        }
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // A file Uri is answered from its own path without touching the ContentResolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and no rows gives null. A result without the DATA column
            // makes getColumnIndexOrThrow throw, and finally still closes the cursor in that case.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
