/*
 * Gives the About tab its view by inflating aknol_fragment; it keeps no state.
 */
package fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.tallebex.bhavanibharati.R;

/**
 * About tab: shows the about text kept in the string resource about_text.
 */
public class AknolFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False: the fragment manager adds the returned view to container itself, and a view may
        // have only one parent.
        return inflater.inflate(R.layout.aknol_fragment, container, false);
    }
}
