/*
 * Binds a fixed array of names to rows: the layout passed as resource is inflated for each row,
 * and R.id.name inside it shows one String.
 */
package bralenor.homein.Group;

import android.content.Context;
import android.widget.ArrayAdapter;

import bralenor.homein.R;

/**
 * Grid of the selected names in the group-select dialog: each row shows one name in its name
 * text view.
 */
public class Gayo_GroupSelectAdapter extends ArrayAdapter<String> {

    public Gayo_GroupSelectAdapter(Context context, int resource, String[] names) {
        super(context, resource, R.id.name, names);
    }
}
