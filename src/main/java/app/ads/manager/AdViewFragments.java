package app.ads.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows an ad's view, for callers that host ads as fragments.
 */
public class AdViewFragments extends Fragment {
    public View view;

    public static AdViewFragments newFragment(View view) {
        AdViewFragments fragment = new AdViewFragments();
        fragment.view = view;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) AdUtils.detach(view);
        return view;
    }
}
