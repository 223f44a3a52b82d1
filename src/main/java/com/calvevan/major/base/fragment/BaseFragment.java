package com.calvevan.major.base.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: finds a view of its view, and gives its host activity.
 */
public class BaseFragment extends Fragment {

    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
