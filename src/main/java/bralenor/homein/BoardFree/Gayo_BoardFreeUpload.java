/*
 * Sends a new free-board post with up to three attached images to the board upload URL in the
 * background and reports the outcome by broadcast. The constructor only stores the inputs.
 * onPreExecute copies the first three selected images into fixed name, path and rotation slots,
 * and doInBackground posts all fields in one upload call. onPostExecute turns the returned code
 * into a success or an error broadcast on the given context. The upload object is handed to
 * Gayo_HttpDisconnect both after the call and on cancel.
 */
package bralenor.homein.BoardFree;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Album.Gayo_AlbumMultiSelectItem;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Http.Gayo_HttpUpload;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

/**
 * 자유게시판 등록 AsyncTask
 */
public class Gayo_BoardFreeUpload extends AsyncTask<String,Integer,String> {

    private Context context = null;
    private Gayo_HttpUpload gayo_HttpUpload = null;
    private String title = null;
    private String content = null;
    private String board_code = null;
    private String act_flag = null;
    private String resi_no = null;
    /**
     * The image slots default to empty strings, so an unused slot is passed to the upload as ""
     * rather than null.
     */
    private String img_file1_rota = "";
    private String img_file2_rota = "";
    private String img_file3_rota = "";
    private String img_file1_name = "";
    private String img_file2_name = "";
    private String img_file3_name = "";
    private String img_file1_path = "";
    private String img_file2_path = "";
    private String img_file3_path = "";
    private ArrayList<Gayo_AlbumMultiSelectItem> select_items = null;

    /**
     * Gayo_BoardFreeUpload 의 생성자
     *
     * @param  c           Context      호출할 Activity context
     * @param  t           String       게시판 타이틀
     * @param  co          String       게시판 내용
     * @param  bc          String       게시판 코드
     * @param  af          String       처리 구분 플래그
     * @param  rn          String       입주자 식별번호
     * @param  select_imgs ArrayList    선택한 이미지 리스트
     */
    public Gayo_BoardFreeUpload(Context c,
                                String t,
                                String co,
                                String bc,
                                String af,
                                String rn,
                                ArrayList<Gayo_AlbumMultiSelectItem> select_imgs) {
        context = c;
        title = t;
        content = co;
        board_code = bc;
        act_flag = af;
        resi_no = rn;
        select_items = select_imgs;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the image slots are filled before
        // the background upload reads them.
        SelectImageCheck();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Stays null if the upload throws, and onPostExecute reports a null code as an error.
        String return_errorcode = null;
        try {
            gayo_HttpUpload = new Gayo_HttpUpload();
            return_errorcode = gayo_HttpUpload.PostResponseFileUpload(
                    Gayo_Url.URL_BOARD_UPLOAD,
                    title,
                    content,
                    img_file1_name,
                    img_file1_path,
                    img_file2_name,
                    img_file2_path,
                    img_file3_name,
                    img_file3_path,
                    board_code,
                    act_flag,
                    resi_no,
                    img_file1_rota,
                    img_file2_rota,
                    img_file3_rota);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on exception alike, so the upload object is always passed to
            // Gayo_HttpDisconnect before the result returns to the UI thread.
            Gayo_HttpDisconnect.Disconnect(gayo_HttpUpload);
        }
        return return_errorcode;
    }

    @Override
    protected void onPostExecute(String errorcode) {
        super.onPostExecute(errorcode);

        Intent intent;
        // Success needs a non-null code that contains "O" anywhere. A null code, which comes from
        // an exception, and any other text both lead to the error action, so listeners get exactly
        // one of the two actions.
        if (errorcode != null) {
            if (errorcode.contains("O")) {
                intent = new Intent("take_board_free_register_success");
            } else {
                intent = new Intent("take_board_free_register_error");
            }
        } else {
            intent = new Intent("take_board_free_register_error");
        }
        // Sent through the context given to the constructor. AsyncTask does not call onPostExecute
        // after a cancel, so a cancelled upload sends no broadcast at all.
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancelling skips onPostExecute, so this is where the upload object is handed to
        // Gayo_HttpDisconnect in that case.
        Gayo_HttpDisconnect.Disconnect(gayo_HttpUpload);
    }

    /**
     * Maps the selection list by position: item 0 fills slot 1, item 1 fills slot 2 and item 2
     * fills slot 3, while any further items fall to default and are dropped. A null or empty list
     * leaves every slot at "". For example, with two selected images slots 1 and 2 are filled and
     * slot 3 stays empty.
     */
    private void SelectImageCheck() {
        if (select_items != null) {
            if (select_items.size() > 0) {
                for (int i = 0; i < select_items.size(); i++) {
                    switch (i) {
                        case 0: {
                            img_file1_name = select_items.get(i).getName();
                            img_file1_path = select_items.get(i).getPath();
                            img_file1_rota = select_items.get(i).getRotation();
                            break;
                        }
                        case 1: {
                            img_file2_name = select_items.get(i).getName();
                            img_file2_path = select_items.get(i).getPath();
                            img_file2_rota = select_items.get(i).getRotation();
                            break;
                        }
                        case 2: {
                            img_file3_name = select_items.get(i).getName();
                            img_file3_path = select_items.get(i).getPath();
                            img_file3_rota = select_items.get(i).getRotation();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }
}
