/*
 * Posts one reply for a free-board post in the background and keeps the reply list that comes
 * back. doInBackground sends the flag, post key, reply number, text and phone number, then parses
 * the response into reply items and stores them in a field. onPostExecute broadcasts the
 * reply-update action only for a non-null list, and the screen then pulls that list through
 * GetReplyList. The HTTP object is handed to Gayo_HttpDisconnect after the call and on cancel.
 */
package bralenor.homein.BoardFree;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

/**
 * 자유게시판 상세보기 댓글 업로드 AsyncTask
 */
public class Gayo_BoardFreeViewReplyRegister extends AsyncTask<String,Integer,ArrayList<Gayo_BoardFreeReplyItem>> {

    private Context context = null;
    private Gayo_Http gayo_Http = null;
    private String act_flag = null;
    private String idx = null;
    private String seq_no = null;
    private String comment = null;
    private String phone_number = null;
    /**
     * Written by doInBackground and read later through GetReplyList. It is null until the task
     * finishes and is set to null after any failure.
     */
    private ArrayList<Gayo_BoardFreeReplyItem> gayo_BoardFreeReplyList = null;

    /**
     * Gayo_BoardFreeViewReplyRegister 의 생성자
     *
     * @param  c           Context      호출할 Activity context
     * @param  af          String       처리 구분 플래그
     * @param  i           String       게시판 idx
     * @param  sn          String       댓글 번호
     * @param comment      String       댓글 내용
     * @param phone_number String       입주자 전화번호
     */
    public Gayo_BoardFreeViewReplyRegister(Context c,
                                           String af,
                                           String i,
                                           String sn,
                                           String comment,
                                           String phone_number) {
        context = c;
        act_flag = af;
        idx = i;
        seq_no = sn;
        this.comment = comment;
        this.phone_number = phone_number;
    }

    @Override
    protected ArrayList<Gayo_BoardFreeReplyItem> doInBackground(String... strings) {
        try {
            gayo_Http = new Gayo_Http();
            // The keys and values are paired by position, so both arrays must keep the same order.
            String[] key = {"act_flag", "srch_idx", "seq_no", "comment", "srch_resi_hp"};
            String[] value = {act_flag, idx, seq_no, comment, phone_number};

            String json = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_REPLY_UPLOAD, key, value);
            gayo_BoardFreeReplyList = Gayo_Parser.BoardFreeReplyParser(
                    json,
                    "seq_no",
                    "comment",
                    "reg_date",
                    "del_flag",
                    "comment_count"
            );
        } catch (Exception e) {
            // A failure gives null, so no broadcast is sent and the screen keeps its current rows.
            gayo_BoardFreeReplyList = null;
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return gayo_BoardFreeReplyList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_BoardFreeReplyItem> gayo_BoardFreeReplyList) {
        super.onPostExecute(gayo_BoardFreeReplyList);

        // The broadcast carries no data, so receivers must read the list through GetReplyList on
        // this same instance.
        if (gayo_BoardFreeReplyList != null) {
            Intent intent = new Intent("take_board_free_list_view_reply_update");
            context.sendBroadcast(intent);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask skips onPostExecute after a cancel, so a cancelled reply sends no broadcast
        // and only releases the HTTP object here.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    public ArrayList<Gayo_BoardFreeReplyItem> GetReplyList() {
        return gayo_BoardFreeReplyList;
    }
}
