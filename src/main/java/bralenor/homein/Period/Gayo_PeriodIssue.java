/*
 * Sends one request that issues a time-limited pass, then broadcasts the outcome. onPreExecute
 * runs on the UI thread first and settles the count and weekday code. doInBackground posts all
 * values to the pass-issue URL and returns the server's reply. onPostExecute then picks one of
 * three result handlers by pass_position, and each handler maps "OK", "E001", "E002", any other
 * reply or null to a broadcast action with its own prefix. The HTTP client is kept in a field so
 * that both the finally block and onCancelled can disconnect it.
 */
package bralenor.homein.Period;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_PeriodIssue extends AsyncTask<String,Integer,String> {
    private Context context = null;
    private String resi_no = null;
    private String StartDate = null;
    private String StartTime = null;
    private String EndDate = null;
    private String EndTime = null;
    private String count = null;
    private String message = null;
    /**
     * Starts empty because SetWeekCode appends to it.
     */
    private String week_code = "";
    /**
     * Index 0 is skipped; each true entry at index i adds i to week_code.
     */
    private boolean[] week_available;
    private String kind_code = null;
    private String kakao = null;
    private String number = null;
    private String name = null;
    /**
     * Chooses the result handler: 0 for friend, 1 for group, 2 for call log. Any other value sends
     * no broadcast.
     */
    private int pass_position = 0;
    /**
     * Shared by every result handler; it holds whichever broadcast was built last.
     */
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_PeriodIssue(Context pContext, String pResi_no, String pStartDate, String pStartTime, String pEndDate, String pEndTime, String pCount, String pNumber, String pMessage, String pName, String pKakao, boolean[] pWeek_available, String pKindCode, int pPosition){
        context = pContext;
        resi_no = pResi_no;
        StartDate = pStartDate;
        StartTime = pStartTime;
        EndDate = pEndDate;
        EndTime = pEndTime;
        count = pCount;
        number = pNumber;
        message = pMessage;
        name = pName;
        kakao = pKakao;
        week_available = pWeek_available;
        kind_code = pKindCode;
        pass_position = pPosition;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Both adjustments must happen here, before doInBackground reads count and week_code.
        SetCount();
        SetWeekCode();
    }

    @Override
    protected String doInBackground(String... strings) {

        try {

            // Names and values are matched by position, so the two arrays must keep the same order
            // and length. in_flag is always sent as "A".
            String[] Params = new String[] {"srch_resi_no", "st_date", "st_time", "ed_date", "ed_time","use_counter","enter_hp", "in_flag", "week_code","title" };
            String[] values = new String[] {resi_no, StartDate, StartTime, EndDate, EndTime, count, number, "A", week_code, message};
            gayo_Http = new Gayo_Http();

            // Returning here still runs the finally block, so the connection is closed after
            // success and after an exception alike.
            return gayo_Http.PostResponse(Gayo_Url.URL_PASS_ISSUE_APPLY, Params, values);

        } catch (Exception e) {

            e.printStackTrace();
        }
        finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        // Reached only after an exception; the null result is then reported as a generic error
        // broadcast.
        return null;
    }

    @Override
    protected void onPostExecute(String pResult) {
        super.onPostExecute(pResult);

        switch(pass_position) {
            case  0://지인허용
                FriendIssueResult(pResult);
                break;
            case  1:
               GroupDuringIssueResult(pResult);
                break;
            case  2:
                CalllogIssueResult(pResult);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        // Cancellation also disconnects the client, just as doInBackground's finally block does.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    private void SetCount(){

        // When kind_code is "O" the count is doubled; for example, "3" becomes "6". A non-numeric
        // count throws NumberFormatException here, and a null kind_code throws before any request
        // is sent.
        if(kind_code.equals("O")) count = Integer.toString(Integer.parseInt(count) * 2);
    }

    private void SetWeekCode(){

        // Builds a comma-terminated list of the true indices from 1 up. For example, {false, true,
        // false, true} gives "1,3,". With no true entry, week_code stays empty.
        for(int i=1; i<week_available.length; i++)
        {
            if(i == 1)
            {
                if (week_available[i]) week_code += Integer.toString(i) + ",";
            }
            else
            {
                if(week_available[i])
                {
                    if(week_code.length() != 0) week_code += Integer.toString(i)  + ",";
                    else week_code += Integer.toString(i)  + ",";
                }
            }
        }
    }

    //지인허용 일시 권한 부여
    private void FriendIssueResult(String pResult){

        // A null reply means the request ended in an exception, and it is handled like an unknown
        // reply.
        if(pResult != null)
        {
            if(pResult.equals("OK")){
                intent = new Intent("take_friend_during_issue_success");
                // Only when kakao is "X" does the success broadcast carry the name, number and
                // start/end date and time, and only then is it limited to this app's package.
                // Otherwise it is sent with no extras and no package.
                if(kakao.equals("X"))
                {
                    intent.putExtra("friend_during_issue_kakao_name",name);
                    intent.putExtra("friend_during_issue_kakao_number",number);
                    intent.putExtra("friend_during_issue_kakao_startdate",StartDate);
                    intent.putExtra("friend_during_issue_kakao_enddate",EndDate);
                    intent.putExtra("friend_during_issue_kakao_starttime",StartTime);
                    intent.putExtra("friend_during_issue_kakao_endtime",EndTime);
                    intent.setPackage(context.getPackageName());
                }
            }
            else if (pResult.equals("E001")){
                intent = new Intent("take_friend_during_issue_send_error");
            }
            else if (pResult.equals("E002")){
                intent = new Intent("take_friend_during_issue_date_error");
            }
            else {
                intent = new Intent("take_friend_during_issue_error");
            }
        }
        else
        {
            intent = new Intent("take_friend_during_issue_error");
        }

        // Sent from onPostExecute on the UI thread, with whichever action was chosen above.
        context.sendBroadcast(intent);
    }

    //통화기록 일시 권한 부여
    private void CalllogIssueResult(String pResult){

        if(pResult != null)
        {
            if(pResult.equals("OK")){
                intent = new Intent("take_calllog_during_issue_success");
                // Same mapping as the friend handler, with calllog-prefixed actions and extra
                // keys.
                if(kakao.equals("X"))
                {
                    intent.putExtra("calllog_during_issue_kakao_name",name);
                    intent.putExtra("calllog_during_issue_kakao_number",number);
                    intent.putExtra("calllog_during_issue_kakao_startdate",StartDate);
                    intent.putExtra("calllog_during_issue_kakao_enddate",EndDate);
                    intent.putExtra("calllog_during_issue_kakao_starttime",StartTime);
                    intent.putExtra("calllog_during_issue_kakao_endtime",EndTime);
                    intent.setPackage(context.getPackageName());
                }
            }
            else if (pResult.equals("E001")){
                intent = new Intent("take_calllog_during_issue_send_error");
            }
            else if (pResult.equals("E002")){
                intent = new Intent("take_calllog_during_issue_date_error");
            }
            else {
                intent = new Intent("take_calllog_during_issue_error");
            }
        }
        else
        {
            intent = new Intent("take_calllog_during_issue_error");
        }

        context.sendBroadcast(intent);
    }

    //임시권한 부여 일시 권한 부여
    private void GroupDuringIssueResult(String pResult){

        if(pResult != null)
        {
            if(pResult.equals("OK")){
                intent = new Intent("take_group_during_issue_success");
                // Same mapping again with the group prefix; only the success path with kakao "X"
                // sets a package.
                if(kakao.equals("X"))
                {
                    intent.putExtra("group_during_issue_kakao_name",name);
                    intent.putExtra("group_during_issue_kakao_number",number);
                    intent.putExtra("group_during_issue_kakao_startdate",StartDate);
                    intent.putExtra("group_during_issue_kakao_enddate",EndDate);
                    intent.putExtra("group_during_issue_kakao_starttime",StartTime);
                    intent.putExtra("group_during_issue_kakao_endtime",EndTime);
                    intent.setPackage(context.getPackageName());
                }
            }
            else if (pResult.equals("E001")){
                intent = new Intent("take_group_during_issue_send_error");
            }
            else if (pResult.equals("E002")){
                intent = new Intent("take_group_during_issue_date_error");
            }
            else {
                intent = new Intent("take_group_during_issue_error");
            }
        }
        else
        {
            intent = new Intent("take_group_during_issue_error");
        }

        // Exactly one of the four take_group_during_issue actions is broadcast per run.
        context.sendBroadcast(intent);
    }
}
