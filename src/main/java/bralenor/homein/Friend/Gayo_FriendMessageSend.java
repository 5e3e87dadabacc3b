/*
 * Posts one message to the send-message URL on a background thread and reports the outcome as a
 * broadcast. The receive flag picks the action family: "take_receive_send_message_*" when true,
 * and "take_friend_send_message_*" otherwise, which is the four-argument constructor's default. A
 * response of exactly "O" maps to success; any other text, or a null returned after an exception,
 * maps to error.
 */
package bralenor.homein.Friend;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_FriendMessageSend extends AsyncTask<String, Integer, String> {

    private Context context = null;
    private String number = null;
    private String myNumber = null;
    private String message = null;

    private boolean receive = false;
    private Intent intent = null;

    private Gayo_Http gayo_Http = null;

    public Gayo_FriendMessageSend(Context context, String number, String myNumber, String message) {

        this.context = context;
        this.number = number;
        this.myNumber = myNumber;
        this.message = message;

    }

    public Gayo_FriendMessageSend(Context context, String number, String myNumber, String message, boolean receive) {

        this.context = context;
        this.number = number;
        this.myNumber = myNumber;
        this.message = message;
        this.receive = receive;

    }

    @Override
    protected String doInBackground(String... params) {

        try {

            // Keys and values are paired by index, and the params passed to execute are not used.
            String[] key = new String[] {"srch_post_hp", "srch_send_hp", "srch_post_msg"};
            String[] value = new String[] {number, myNumber, message};

            this.gayo_Http = new Gayo_Http();

            return this.gayo_Http.PostResponse(Gayo_Url.URL_SEND_MESSAGE, key, value);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            // The connection is disconnected on success and on failure alike, after the response
            // string has been produced.
            Gayo_HttpDisconnect.Disconnect(this.gayo_Http);

        }

        return null;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (receive) {

            if (result != null) {

                if (result.equals("O")) {

                    intent = new Intent("take_receive_send_message_success");

                } else {

                    intent = new Intent("take_receive_send_message_error");

                }

            } else {

                intent = new Intent("take_receive_send_message_error");

            }

        } else {

            if (result != null) {

                if (result.equals("O")) {

                    intent = new Intent("take_friend_send_message_success");

                } else {

                    intent = new Intent("take_friend_send_message_error");

                }

            } else {

                intent = new Intent("take_friend_send_message_error");

            }

        }

        context.sendBroadcast(intent);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        // Cancelling disconnects the same connection; a cancelled AsyncTask does not reach
        // onPostExecute, so no broadcast is sent.
        Gayo_HttpDisconnect.Disconnect(this.gayo_Http);

    }

}
