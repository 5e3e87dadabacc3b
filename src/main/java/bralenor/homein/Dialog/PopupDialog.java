/*
 * Shows modal popups built from layout resources and routes their button taps to a DialogCallback.
 * The visible popup is a separate AlertDialog held in mDialog: a setDialog variant inflates and
 * shows it, setDisplay widens it, and dismiss closes it and clears the field, while this Dialog
 * lends its inflater and window. The message-only showAlertDialog forms do nothing while a popup
 * is open; the layout forms replace it. Register a callback with onCallBack before showing any
 * popup whose buttons reach onNextStep or onFinish.
 */
package bralenor.homein.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

public class PopupDialog extends Dialog implements View.OnClickListener {
    /**
     * Confirm buttons reach onNextStep or onFinish, depending on the showAlertDialog form. Cancel
     * buttons reach onFinish through onClick.
     */
    public interface DialogCallback {
        void onReturn(boolean isSucess);
        void onFinish();
        void onNextStep();
    }

    private Context mContext;
    /**
     * The popup now on screen, or null when none is open or its creation failed. The message-only
     * forms test it for null before showing a new popup.
     */
    private Dialog mDialog;
    private DialogCallback dialogListener;
    private AlertDialog.Builder mBuilder;

    public PopupDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void onCallBack(DialogCallback callback) {
        this.dialogListener = callback;
    }

    /**
     * If the context's window can no longer host a dialog, show() throws BadTokenException. That
     * is logged and mDialog is not assigned, so callers test it afterwards.
     */
    private void setDialog() {
        try {
            mBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(
                    R.layout.dialog_base, (ViewGroup) findViewById(R.id.dialog_root_lay));
            mBuilder.setView(dialogView).setCancelable(false);
            mDialog = mBuilder.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Log.e(getClass().getName(), "Activity Dead");
        }
    }
    private void setDialog(int resId, int lay_root_id) {
        // A popup still open is closed first, so none is left on screen without its buttons.
        dismiss();
        try {
            mBuilder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(
                    resId, (ViewGroup) findViewById(lay_root_id));
            mBuilder.setView(dialogView).setCancelable(false);
            mDialog = mBuilder.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Log.e(getClass().getName(), "Activity Dead");
        }
    }

    /**
     * Sets the popup's width to 90% of the display width read through this Dialog's window, and
     * leaves the height to the layout. On a 1080-pixel display that is 972 pixels.
     */
    private void setDisplay() {
        if (mDialog != null) {
            Window dialogWindow = mDialog.getWindow();
            Window activityWindow = getWindow();
            if (dialogWindow != null && activityWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                Display display = activityWindow.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                layoutParams.width = (int)(size.x * 0.9f);
                dialogWindow.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Single-button form: confirm is hidden, and cancel, relabelled with R.string.confirm, goes to
     * onClick, which closes the popup and calls onFinish. A null msg hides the message view.
     */
    public void showAlertDialog(String msg) {
        if (mDialog == null) {
            setDialog();
            if (mDialog == null) return;
            setDisplay();
            Button confirmBtn = mDialog.findViewById(R.id.dialog_btn_confirm);
            Button cancelBtn = mDialog.findViewById(R.id.dialog_btn_cancel);
            TextView msgTextView = mDialog.findViewById(R.id.dialog_tv_msg);
            confirmBtn.setVisibility(View.GONE);
            cancelBtn.setText(R.string.confirm);
            cancelBtn.setOnClickListener(this);
            if (msg == null) {
                msgTextView.setVisibility(View.GONE);
            } else {
                msgTextView.setText(msg);
            }
        }
    }

    /**
     * Two-button form: a null confirm hides that button, leaving cancel, which closes the popup
     * and calls onFinish via onClick.
     */
    public void showAlertDialog(String msg, String cancel, String confirm) {
        if (mDialog == null) {
            setDialog();
            if (mDialog == null) return;
            setDisplay();
            Button confirmBtn = mDialog.findViewById(R.id.dialog_btn_confirm);
            Button cancelBtn = mDialog.findViewById(R.id.dialog_btn_cancel);
            TextView msgTextView = mDialog.findViewById(R.id.dialog_tv_msg);
            if (confirm != null) {
                confirmBtn.setText(confirm);
                confirmBtn.setOnClickListener(view -> {
                    // Closing first clears mDialog, so a message-only popup requested inside
                    // onNextStep is not skipped.
                    dismiss();
                    dialogListener.onNextStep();
                });
            } else {
                confirmBtn.setVisibility(View.GONE);
            }
            cancelBtn.setText(cancel);
            cancelBtn.setOnClickListener(this);
            if (msg == null) {
                msgTextView.setVisibility(View.GONE);
            } else {
                msgTextView.setText(msg);
            }
        }
    }

    /**
     * Unlike the message-only forms, this has no open-popup check, so every call closes the popup
     * still open and shows a new one in mDialog.
     */
    public void showAlertDialog(int resId, int lay_root_id, String cancel, String confirm) {
        setDialog(resId, lay_root_id);
        if (mDialog == null) return;
        ImageView closeBtn = mDialog.findViewById(R.id.dialog_img_close);
        Button confirmBtn = mDialog.findViewById(R.id.dialog_btn_confirm);
        Button cancelBtn = mDialog.findViewById(R.id.dialog_btn_cancel);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(view -> dismiss());
        }
        // Buttons that are missing, or whose text is null, keep whatever the layout gives them.
        if (confirmBtn != null && confirm != null) {
            confirmBtn.setText(confirm);
            // This confirm does not close the popup; it stays until the callback, the close image
            // or cancel closes it.
            confirmBtn.setOnClickListener(view -> {
                dialogListener.onNextStep();
            });
        }
        if (cancelBtn != null && cancel != null) {
            // Cancel is forced visible whatever the layout's default.
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(cancel);
            cancelBtn.setOnClickListener(this);
        }
    }

    /**
     * Result form: msg must not be null, because it is compared by exact text with
     * face_recognition_is_fail to choose the failure or success look.
     */
    public void showAlertDialog(int resId, int lay_root_id, String msg) {
        setDialog(resId, lay_root_id);
        if (mDialog == null) return;
        // 백그라운드 투명하게 처리
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView closeBtn = mDialog.findViewById(R.id.dialog_img_close);
        TextView main_content = mDialog.findViewById(R.id.tv_main_content);
        TextView sub_content = mDialog.findViewById(R.id.tv_sub_content);
        Button confirmBtn = mDialog.findViewById(R.id.dialog_btn_confirm);

        main_content.setText(msg);

        // Failure look: sub text shown, fail icon, and confirm moves on to onNextStep. Otherwise:
        // check icon, no sub text, and confirm calls onFinish. Here the close image only changes
        // its icon and gets no click handler.
        if (msg.equals(mContext.getString(R.string.face_recognition_is_fail))) {
            sub_content.setVisibility(View.VISIBLE);
            closeBtn.setImageResource(R.drawable.ic_camera_fail);

            if (confirmBtn != null) {
                confirmBtn.setOnClickListener(view -> {
                    dismiss();
                    dialogListener.onNextStep();
                });
            }
        } else {
            closeBtn.setImageResource(R.drawable.ic_camera_check);
            sub_content.setVisibility(View.GONE);

            if (confirmBtn != null) {
                confirmBtn.setOnClickListener(view -> {
                    dismiss();
                    dialogListener.onFinish();
                });
            }
        }
    }

    /**
     * Custom form: a null main keeps the layout's text and a null sub hides its view. The layout
     * must hold the cancel and sub views, since both are used without null tests.
     */
    public void showAlertDialog(int resId, int lay_root_id, String cancel, String confirm, String main, String sub) {
        setDialog(resId, lay_root_id);
        if (mDialog == null) return;
        ImageView closeBtn = mDialog.findViewById(R.id.dialog_img_close);
        Button confirmBtn = mDialog.findViewById(R.id.dialog_btn_confirm);
        Button cancelBtn = mDialog.findViewById(R.id.dialog_btn_cancel);
        TextView main_content = mDialog.findViewById(R.id.tv_main_content);
        TextView sub_content = mDialog.findViewById(R.id.tv_sub_content);
        // 백그라운드 투명하게 처리
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (closeBtn != null) {
            closeBtn.setOnClickListener(view -> dismiss());
        }
        // With no cancel text, confirm is the only choice and ends with onFinish. With both texts,
        // confirm calls onNextStep.
        if (confirm != null) {
            confirmBtn.setText(confirm);
            if (cancel == null) {
                confirmBtn.setOnClickListener(view -> {
                    dismiss();
                    dialogListener.onFinish();
                });
            } else {
                confirmBtn.setOnClickListener(view -> {
                    dismiss();
                    dialogListener.onNextStep();
                });
            }
        }
        if (cancel != null) {
            cancelBtn.setText(cancel);
            cancelBtn.setOnClickListener(this);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        if (main != null) {
            main_content.setText(main);
        }
        if (sub != null) {
            sub_content.setText(sub);
        } else {
            sub_content.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the popup now shown, or null after dismiss or a failed show.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Overrides Dialog.dismiss to close only the popup in mDialog, not this Dialog's own window.
     * mDialog is cleared only when the popup was still showing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    /**
     * In this class only cancel buttons register this listener, so the cancel branch runs: close,
     * then onFinish.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_btn_confirm || id == R.id.dialog_img_close) {
            dismiss();
        } else if (id == R.id.dialog_btn_cancel) {
            dismiss();
            dialogListener.onFinish();
        }
    }
}
