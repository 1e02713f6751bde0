package fragment;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;
import org.tallebex.bhavanibharati.Screens;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void htmlWithoutTheBodyTagLeavesThePageAsItWas() {
        MainActivityBottom activity = Screens.launchBottom();
        WebView page = activity.findViewById(R.id.txtdescript);
        String introduction = shadowOf(page).getLastLoadDataWithBaseURL().data;

        ((HomeFragment) Screens.shown(activity)).ShowData("<html><body><p>Other text</p></body></html>");
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(introduction, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
