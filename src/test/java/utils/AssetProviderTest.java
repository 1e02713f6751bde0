/*
 * Checks under Robolectric that the content provider for AssetProvider.CONTENT_URI is registered.
 * It also checks that opening a URI that names no asset, or names one that does not exist, fails
 * with FileNotFoundException.
 */
package utils;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AssetProviderTest {

    @Test
    public void uriWithoutAnAssetNameOrNamingNoAssetIsNotFound() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Asserting a client first means the expected exception below comes from the provider
        // itself, not from an unknown authority.
        assertNotNull(resolver.acquireContentProviderClient(AssetProvider.CONTENT_URI));
        for (String uri : new String[]{"content://" + AssetProvider.CONTENT_URI, "content://" + AssetProvider.CONTENT_URI + "/no-such-asset.txt"}) {
            try {
                resolver.openAssetFileDescriptor(Uri.parse(uri), "r");
                // This is reached only if opening succeeded, and the offending URI becomes the
                // failure message.
                fail(uri);
            } catch (FileNotFoundException expected) {
            }
        }
    }
}
