/*
 * Sends a like request for one board post in the background and reports the server's reply as a
 * broadcast. The two constructors differ only in the list position. Without one, position stays -1
 * and the reply goes out under one action. With one, it goes out under another action with the
 * position attached, so a receiver can update that row.
 */
package bralenor.homein.BoardFree;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_BoardFreeLike extends AsyncTask<String, Integer, String> {
    private Context context = null;
    private String idx = null;
    private int position = -1;
    private Intent intent = null;
    private String phone_number = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_BoardFreeLike(Context context, String idx, String phone_number) {
        this.context = context;
        this.idx = idx;
        this.phone_number = phone_number;
    }

    public Gayo_BoardFreeLike(Context context, String idx, int position, String phone_number) {
        this.context = context;
        this.idx = idx;
        this.position = position;
        this.phone_number = phone_number;
    }

    @Override
    protected String doInBackground(String... arg) {
        String result = null;

        try {
            String fields[] = {"srch_idx", "srch_resi_hp"};
            String params[] = {idx, phone_number};
            gayo_Http = new Gayo_Http();
            // The response body is taken as the new like count and passed on unchanged as the
            // like_count extra.
            result = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_LIKE, fields, params);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the connection is closed even when PostResponse
            // throws; the result then stays null.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // A null result, from any failure, sends no broadcast at all.
        if(result != null) {
            if(position == -1) {
                intent = new Intent("take_board_free_list_view_like_update");
            } else {
                intent = new Intent("take_board_free_list_like_update");
                intent.putExtra("position", position);
            }

            intent.putExtra("like_count", result);
            context.sendBroadcast(intent);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Also disconnects on cancel, because onPostExecute is skipped once the task has been
        // cancelled.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
