/*
 * Checks PreferenceHelper against the Robolectric application context. Each typed getter returns
 * its given default for an unset key, and a stored string is read back. Translation status is kept
 * separately for each language code.
 */
package utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedGettersGiveTheirDefaultUntilAValueIsStored() {
        // The default's type picks the getter overload, and each default comes back unchanged
        // while its key is unset.
        assertEquals("none", PreferenceHelper.getSettingsFromPref("key", context, "none"));
        assertEquals(7, PreferenceHelper.getSettingsFromPref("count", context, 7));
        assertTrue(PreferenceHelper.getSettingsFromPref("flag", context, true));
        PreferenceHelper.setSettingsToPref("key", "stored", context);
        assertEquals("stored", PreferenceHelper.getSettingsFromPref("key", context, "none"));
    }

    @Test
    public void translationStatusIsStoredPerLanguage() {
        // Two languages get opposite values, and each is read back with the opposite default, so a
        // match proves the stored value was found.
        PreferenceHelper.SetTransLationLang("gu", context, 0);
        PreferenceHelper.SetTransLationLang("en", context, 1);
        assertEquals(0, PreferenceHelper.getTransStatus("gu", context, 1));
        assertEquals(1, PreferenceHelper.getTransStatus("en", context, 0));
        // "kn" was never set, so its default 1 is returned.
        assertEquals(1, PreferenceHelper.getTransStatus("kn", context, 1));
    }
}
