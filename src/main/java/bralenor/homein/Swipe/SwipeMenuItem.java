/*
 * Describes one swipe button as plain values: public setters fill it, and package-private getters
 * let code in this package read it back.
 */
package bralenor.homein.Swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a SwipeMenu: its background, width in pixels, and a title and/or icon.
 * The title size is in sp.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    /**
     * width and titleSize stay 0, and title and icon stay null, until their setters run.
     */
    private int width;
    private String title;
    private int titleSize;
    private int titleColor;
    private Drawable icon;

    /**
     * The context is kept so setTitle and setIcon can resolve resource ids at the moment they are
     * called.
     */
    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The string is resolved immediately, so a later locale change does not update a title already
     * set.
     */
    public void setTitle(int resId) {
        this.title = mContext.getString(resId);
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setIcon(int resId) {
        this.icon = ContextCompat.getDrawable(mContext, resId);
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    Drawable getIcon() {
        return icon;
    }
}
