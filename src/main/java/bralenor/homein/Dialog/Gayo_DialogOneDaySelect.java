/*
 * Builds a confirm and cancel dialog whose message is pass_issue_string_1, a space, the given name
 * in color #00ace6 with its commas removed and "님" appended, and then pass_issue_string_2.
 * AddColor applies the color by wrapping the name in a ForegroundColorSpan before it is appended
 * to the TextView.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogOneDaySelect extends Dialog {
    private TextView msg = null;
    private Button confirm = null;
    private Button cancel = null;
    private View.OnClickListener confirmListner = null;
    private View.OnClickListener cancelListner = null;
    private Context context;
    private String name;


    public Gayo_DialogOneDaySelect(Context context, String nameData, View.OnClickListener confirm, View.OnClickListener cancel) {

        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.name = nameData;
        this.confirmListner = confirm;
        this.cancelListner = cancel;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_select);

        // 메세지
        msg = (TextView) findViewById(R.id.msg);

        // 확인버튼
        confirm = (Button) findViewById(R.id.confirm);

        confirm.setOnClickListener(confirmListner);

        // 취소버튼
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(cancelListner);

        // append adds to any text the layout already put in msg. For example, the name "a,b" is
        // shown as "ab님" in the highlight color between the two strings.
        msg.append(context.getString(R.string.pass_issue_string_1) + " ");
        // replaceAll treats "," as a regex, which matches only a literal comma; a null name
        // throws.
        msg.append(AddColor(name.replaceAll(",", "") + "님", Color.parseColor("#00ace6")));
        msg.append(context.getString(R.string.pass_issue_string_2));

    }

    /**
     * Colors the whole string, from 0 to msg.length(), and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted later at either edge uncolored.
     */
    private SpannableStringBuilder AddColor(String msg, int color)
    {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);

        spannableString.setSpan(new ForegroundColorSpan(color), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
