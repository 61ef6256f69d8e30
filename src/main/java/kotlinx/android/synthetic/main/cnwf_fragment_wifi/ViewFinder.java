package kotlinx.android.synthetic.main.cnwf_fragment_wifi;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks a view up in a fragment's view; null while the fragment has no view.
 */
public class ViewFinder {
    public static <T extends View> T find(Fragment fragment, int id) {
        // getView() is null before onCreateView returns a view and after onDestroyView. The lookup
        // is repeated on every call.
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
