/*
 * Provides a loading indicator in a dialog with a transparent background, so only the indicator is
 * seen. The one-argument constructor builds an indeterminate spinner in code, tinted with
 * GAYO_guide_color, and blocks cancelling. The two-argument one inflates new_progress, plays an
 * animated GIF into its image view through Glide, and lets the caller decide whether Back cancels
 * it. Neither closes on a touch outside.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import bralenor.homein.R;

import com.bumptech.glide.Glide;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(lparams);

        ProgressBar pBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
        pBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        int color = context.getResources().getColor(R.color.GAYO_guide_color);
        pBar.setIndeterminate(true);
        // MULTIPLY scales each channel of the spinner by the colour, so its white parts take
        // exactly that colour.
        pBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        layout.addView(pBar);
        setContentView(layout);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public ProgressDialog(Context context, boolean cancelAble) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout_ attributes on new_progress's root view are not applied.
        View v = inflater.inflate(R.layout.new_progress, null);
        setContentView(v);

        final ImageView imageViewLoading  = v.findViewById(R.id.loadingImageView);

        Glide.with(context).asGif().load(R.drawable.loding_).into(imageViewLoading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelAble);
        setCanceledOnTouchOutside(false);
    }
}
