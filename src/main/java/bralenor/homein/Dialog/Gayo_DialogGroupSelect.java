/*
 * Builds a confirmation dialog naming who a pass is issued to. The message is two string resources
 * joined around a colored name or headcount, and for more than one person a grid lists each name.
 * The caller supplies the count, a comma-separated name string and both button listeners. onCreate
 * only attaches the listeners, so closing the dialog is left to them.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import bralenor.homein.Group.Gayo_GroupSelectAdapter;
import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_DialogGroupSelect extends Dialog {
    private Context                         context = null;

    private GridView list                           = null;
    private TextView msg                            = null;
    private Button confirm                          = null;
    private Button cancel                           = null;

    private int count                               = 0;
    private String name                             = null;

    private View.OnClickListener groupConfirm       = null;
    private View.OnClickListener groupCancel        = null;

    private Gayo_GroupSelectAdapter gayo_GroupSelectAdapter = null;

    /**
     * count and name are stored separately, so the headcount shown is the given count, not the
     * number of names in the string.
     */
    public Gayo_DialogGroupSelect(Context context, int count, String name, View.OnClickListener confirm, View.OnClickListener cancel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.count = count;
        this.name = name;
        this.groupConfirm = confirm;
        this.groupCancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_select);

        msg = (TextView)findViewById(R.id.msg);
        confirm = (Button)findViewById(R.id.confirm);
        confirm.setOnClickListener(groupConfirm);
        cancel = (Button)findViewById(R.id.cancel);
        cancel.setOnClickListener(groupCancel);

        // The message is built by appending in order: first resource, then the colored part, then
        // the second resource, so reordering these calls changes the sentence.
        msg.append(context.getString(R.string.pass_issue_string_1)+ " ");
        if (count == 1) {
            // Single person: commas are stripped and the honorific suffix is added, so "A," shows
            // as "A님", and the grid is not made visible.
            msg.append(AddColor(name.replaceAll(",", "")+"님", Color.parseColor("#00ace6")));
        } else {
            // Several people: for example count 3 with "A,B,C" shows "3명" in a second color and
            // hands the grid adapter the three names.
            msg.append(AddColor(count+"명", Color.parseColor("#FF5C5C")));
            list = (GridView) findViewById(R.id.list);
            gayo_GroupSelectAdapter = new Gayo_GroupSelectAdapter(context, R.layout.dialog_group_select_row, name.split(","));
            list.setAdapter(gayo_GroupSelectAdapter);
            list.setVisibility(View.VISIBLE);
        }
        msg.append(context.getString(R.string.pass_issue_string_2));
    }

    /**
     * Splits the name string on commas into a new list; String.split drops trailing empty pieces,
     * so "A,B," yields two entries.
     */
    private ArrayList<String> GetSelectName() {
        String[] names =  name.split(",");
        ArrayList<String> temp = new ArrayList<>();
        for(int i = 0 ; i < names.length ; i++) {
            temp.add(names[i]);
        }
        return temp;
    }

    private SpannableStringBuilder AddColor(String name, int color, int start, int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder(name);
        sb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Colors the whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it in the
     * default color.
     */
    private SpannableStringBuilder AddColor(String name, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(name);
        sb.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

}
