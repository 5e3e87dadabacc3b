/*
 * Serves images to one TextView for Html-rendered text: getDrawable returns an empty UrlDrawable
 * at once and starts a Glide bitmap load into a BitmapTarget. When the bitmap arrives, the target
 * posts a task to the TextView that scales the image to the view's width, installs it in the
 * placeholder and sets the text again so the layout is measured anew. The targets list keeps every
 * target created, for the parser's lifetime.
 */
package bralenor.homein.Gayo_Near.RetrofitUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class URLImageParser implements Html.ImageGetter {
    Context mContext;
    final TextView mTextView;
    ArrayList<Target> targets;
    public URLImageParser(Context mContext, TextView textView) {
        this.mTextView = textView;
        this.mContext = mContext;
        targets = new ArrayList<>();
    }
    @Override
    public Drawable getDrawable(String urlString) {
        // Returned empty, with zero bounds, so the text lays out with no room for the image until
        // the load finishes.
        UrlDrawable urlDrawable = new UrlDrawable();
        final GenericRequestBuilder load = Glide.with(mContext)
                .load(urlString)
                .asBitmap();
        BitmapTarget target = new BitmapTarget(urlDrawable);
        targets.add(target);
        load.into(target);

        return urlDrawable;
    }
    class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @SuppressWarnings("deprecation")
        public UrlDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        public Drawable getDrawable() {
            return drawable;
        }
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }
    private class BitmapTarget extends SimpleTarget<Bitmap> {

        private final UrlDrawable mUrlDrawable;
        Drawable drawable;

        public BitmapTarget(UrlDrawable mDrawable) {
            mUrlDrawable = mDrawable;
        }
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

            drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    int width = mTextView.getWidth();
                    // Scales the height to keep the aspect ratio at full view width, in int
                    // arithmetic before the float conversion: a 400x300 bitmap in a 1000-pixel
                    // view gives 300*1000/400 = 750.
                    float mRatio = drawable.getIntrinsicHeight() * width /
                            drawable.getIntrinsicWidth();
                    Rect rect = new Rect(0, 0, width, (int)mRatio);
                    drawable.setBounds(rect);
                    mUrlDrawable.setBounds(rect);
                    mUrlDrawable.setDrawable(drawable);
                    // Setting the same text again makes the TextView measure its image spans
                    // again, now with the new placeholder bounds.
                    mTextView.setText(mTextView.getText());
                    mTextView.invalidate();
                }
            });
        }
    };
}
