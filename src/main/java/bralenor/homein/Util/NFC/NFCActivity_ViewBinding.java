/*
 * Connects an NFCActivity's confirm view to its onClickConfirm handler and later disconnects it.
 * The constructor finds the required view and attaches a debouncing click listener, and unbind
 * detaches that listener and drops both references.
 */
package bralenor.homein.Util.NFC;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NFCActivity_ViewBinding implements Unbinder {
    private NFCActivity target;

    private View view7f0800dc;

    @UiThread
    public NFCActivity_ViewBinding(NFCActivity target) {
        // Uses the window's decor view as the root for finding the confirm view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NFCActivity_ViewBinding(final NFCActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickConfirm'");
        view7f0800dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching the
        // cleared view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0800dc.setOnClickListener(null);
        view7f0800dc = null;
    }
}
