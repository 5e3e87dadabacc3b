package bralenor.homein.Gayo_Near.pass_fragment;

import android.app.Fragment;

/**
 * Uses the platform android.app.Fragment, unlike the androidx fragments in the same package.
 */
public class ContactFragment extends Fragment {

    public ContactFragment() {
        // Required empty public constructor
    }

}
