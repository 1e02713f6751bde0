package utils;

import android.content.Context;
import android.content.Intent;

/**
 * One shareable item. getShareIntent gives the ACTION_SEND Intent with the given text; the caller
 * sets the type and the other extras.
 */
public class ContentItem {

    public final int contentType;
    public final String contentAssetFilePath;

    public ContentItem(int type, String assetFilePath) {
        contentType = type;
        contentAssetFilePath = assetFilePath;
    }

    public Intent getShareIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
