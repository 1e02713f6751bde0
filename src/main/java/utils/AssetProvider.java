/*
 * Exposes files from the app's assets through a content provider, choosing the asset by the URI's
 * last path segment. Only openAssetFile does real work; query, insert, update, delete and getType
 * return zero or null.
 */
package utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetProvider extends ContentProvider {
    public static String CONTENT_URI = "com.example.android.actionbarcompat.shareactionprovider";

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode)
            throws FileNotFoundException {
        // Earlier path segments are ignored, so a URI ending in docs/readme.txt opens the asset
        // readme.txt.
        String path = uri.getLastPathSegment();
        if (TextUtils.isEmpty(path))
            throw new FileNotFoundException();
        try {
            // openFd needs an asset stored uncompressed; otherwise the IOException is printed and
            // the call falls through to the superclass.
            return getContext().getAssets().openFd(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The default provider implementation ends in openFile, which by default throws
        // FileNotFoundException.
        return super.openAssetFile(uri, mode);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded successfully; it has nothing to
        // initialize.
        return true;
    }



    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
