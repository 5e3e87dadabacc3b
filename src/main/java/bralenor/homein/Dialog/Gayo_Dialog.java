/*
 * Holds at most one live instance of each of eight dialog kinds and offers a create and dismiss
 * pair for each kind. Each Create method builds its dialog from the given context, texts and
 * listeners, turns off dismissal by back key and outside touch, and shows it. The dialog therefore
 * stays up until the caller's listeners call the matching Dismiss method. Each Dismiss method
 * closes and forgets the stored instance and does nothing when none is stored. The Kakao pair also
 * exposes the checkbox choice of the open dialog.
 */
package bralenor.homein.Dialog;

import android.content.Context;
import android.view.View;

public class Gayo_Dialog {

    /**
     * There is one slot per kind. Create overwrites the slot without dismissing a dialog already
     * held there, so Dismiss reaches only the newest one.
     */
    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    private Gayo_DialogKakao gayo_DialogKakao = null;
    private Gayo_DialogOneDaySelect gayo_dialogOneSelect = null;
    private Gayo_DialogBuild gayo_DialogBuild = null;
    private Gayo_DialogPermission gayo_DialogPermission = null;
    private Gayo_DialogPermissionGuide gayo_DialogPermissionGuide = null;
    private Gayo_DialogGroupSelect gayo_DialogGroupSelect = null;

    public Gayo_Dialog() {

    }

    public void CreateDialogOne(Context context, String msg, String confirmMsg, View.OnClickListener confirm) {
        gayo_DialogOne = new Gayo_DialogOne(context, msg, confirmMsg, confirm);
        // Neither back nor an outside touch closes it, so the confirm listener has to call
        // DismissDialogOne or the dialog remains on screen.
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }

    public void DismissDialogOne() {
        if (gayo_DialogOne != null) {
            gayo_DialogOne.dismiss();
            // Nulling the slot turns a second Dismiss call into a no-op.
            gayo_DialogOne = null;
        }
    }

    public void CreateKakaoDialog(Context context, String nameData, View.OnClickListener confirmEvent, View.OnClickListener cancelEvent) {
        gayo_DialogKakao = new Gayo_DialogKakao(context, nameData, confirmEvent, cancelEvent);
        gayo_DialogKakao.setCancelable(false);
        gayo_DialogKakao.setCanceledOnTouchOutside(false);
        gayo_DialogKakao.show();
    }

    public String GetSelectSns() {
        // Valid only between CreateKakaoDialog and DismissDialogKakao; when the slot is null this
        // throws NullPointerException.
        return gayo_DialogKakao.GetSelectSns();
    }

    public boolean GetSelect() {
        // Same precondition as GetSelectSns; true when either checkbox is checked.
        return gayo_DialogKakao.GetSelect();
    }

    public void DismissDialogKakao() {
        if (gayo_DialogKakao != null) {
            gayo_DialogKakao.dismiss();
            gayo_DialogKakao = null;
        }
    }

    public void CreateDialogTwo(Context context, String title, String leftButton, String rightButton, View.OnClickListener confirm, View.OnClickListener cancel) {
        gayo_DialogTwo = new Gayo_DialogTwo(context, title, leftButton, rightButton, confirm, cancel);
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }

    public void DismissDialogTwo() {
        if (gayo_DialogTwo != null) {
            gayo_DialogTwo.dismiss();
            gayo_DialogTwo = null;
        }
    }

    public void CreateDialogOneDaySelect(Context context, String nameData, View.OnClickListener confirm, View.OnClickListener cancel) {
        // The name is passed through unchanged; Gayo_DialogOneDaySelect removes its commas before
        // display.
        gayo_dialogOneSelect = new Gayo_DialogOneDaySelect(context, nameData, confirm, cancel);
        gayo_dialogOneSelect.setCancelable(false);
        gayo_dialogOneSelect.setCanceledOnTouchOutside(false);
        gayo_dialogOneSelect.show();
    }

    public void DismissDialogOneDaySelect() {
        if (gayo_dialogOneSelect != null) {
            gayo_dialogOneSelect.dismiss();
            gayo_dialogOneSelect = null;
        }
    }

    // 아파트 선택
    public void CreateDialogBuild(Context context, String[] nameData, View.OnClickListener buildCancel) {
        // The name array goes straight to Gayo_DialogBuild together with a single cancel listener.
        gayo_DialogBuild = new Gayo_DialogBuild(context, nameData, buildCancel);
        gayo_DialogBuild.setCancelable(false);
        gayo_DialogBuild.setCanceledOnTouchOutside(false);
        gayo_DialogBuild.show();
    }

    public void DismissDialogBuild() {
        if (gayo_DialogBuild != null) {
            gayo_DialogBuild.dismiss();
            gayo_DialogBuild = null;
        }
    }

    // 권한 요청
    public void CreateDialogPermission(Context context, View.OnClickListener cancel, View.OnClickListener confirm) {
        // Argument order here is cancel before confirm, the reverse of CreateDialogTwo.
        gayo_DialogPermission = new Gayo_DialogPermission(context, cancel, confirm);
        gayo_DialogPermission.setCancelable(false);
        gayo_DialogPermission.setCanceledOnTouchOutside(false);
        gayo_DialogPermission.show();
    }

    public void DismissDialogPermission() {
        if (gayo_DialogPermission != null) {
            gayo_DialogPermission.dismiss();
            gayo_DialogPermission = null;
        }
    }

    // 권한 안내
    public void CreateDialogPermissionGuide(Context context, String msg, String confirmMsg, View.OnClickListener confirm) {
        gayo_DialogPermissionGuide = new Gayo_DialogPermissionGuide(context, msg, confirmMsg, confirm);
        gayo_DialogPermissionGuide.setCancelable(false);
        gayo_DialogPermissionGuide.setCanceledOnTouchOutside(false);
        gayo_DialogPermissionGuide.show();
    }

    public void DismissDialogPermissionGuide() {
        if (gayo_DialogPermissionGuide != null) {
            gayo_DialogPermissionGuide.dismiss();
            gayo_DialogPermissionGuide = null;
        }
    }

    // 그룹 선택
    public void CreateDialogGroupSelect(Context context, int count, String name, View.OnClickListener confirm, View.OnClickListener cancel) {
        // count and name are handed to Gayo_DialogGroupSelect unchanged.
        gayo_DialogGroupSelect = new Gayo_DialogGroupSelect(context, count, name, confirm, cancel);
        gayo_DialogGroupSelect.setCancelable(false);
        gayo_DialogGroupSelect.setCanceledOnTouchOutside(false);
        gayo_DialogGroupSelect.show();
    }

    public void DismissDialogGroupSelect() {
        if (gayo_DialogGroupSelect != null) {
            gayo_DialogGroupSelect.dismiss();
            gayo_DialogGroupSelect = null;
        }
    }
}
