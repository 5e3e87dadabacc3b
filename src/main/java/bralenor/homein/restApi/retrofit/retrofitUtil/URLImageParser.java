/*
 * Supplies images for HTML text shown in a TextView. Each image source gets an empty placeholder
 * drawable at once, while Glide loads the bitmap in the background. When the bitmap arrives, its
 * target wraps it and scales it to the TextView's width, keeping the aspect ratio. It then hands
 * it to the placeholder and re-sets the text so the layout picks up the new size.
 */
package bralenor.homein.restApi.retrofit.retrofitUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class URLImageParser implements Html.ImageGetter {
    Context mContext;
    final TextView mTextView;
    ArrayList<CustomTarget<Bitmap>> targets;

    public URLImageParser(Context mContext, TextView mTextView) {
        this.mTextView = mTextView;
        this.mContext = mContext;
        targets = new ArrayList<>();
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable drawable = new UrlDrawable();

        BitmapTarget target = new BitmapTarget(drawable);
        // Keeps a reference to every target for as long as this parser lives; entries are never
        // removed.
        targets.add(target);

        Glide.with(mContext)
                .asBitmap()
                .load(source)
                .into(target);

        // Returned with empty bounds, so the image takes no room and draws nothing until its
        // bitmap is loaded.
        return drawable;
    }

    /**
     * Drawable을 상속받는 UrlDrawblae
     */
    class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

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

    /**
     * CustomTarget을 상속받는 BitmapTarget
     */
    private class BitmapTarget extends CustomTarget<Bitmap> {
        private final UrlDrawable urlDrawable;
        Drawable drawable;

        public BitmapTarget(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
            drawable = new BitmapDrawable(mContext.getResources(), resource);

            mTextView.post(() -> {
                int w = mTextView.getWidth();
                // Height keeps the bitmap's aspect ratio using integer division; for example, a
                // 400x300 image in a 600-pixel-wide view gets 600*300/400 = 450.
                int h = (w * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
                Rect rect = new Rect(0, 0, w, h);

                drawable.setBounds(rect);
                // Both drawables get the same bounds, because the text layout measures the
                // placeholder while drawing is delegated to the inner drawable.
                urlDrawable.setBounds(rect);
                urlDrawable.setDrawable(drawable);

                // Setting the same text again makes the TextView lay out its image spans with the
                // new bounds.
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            });
        }
    }
}
