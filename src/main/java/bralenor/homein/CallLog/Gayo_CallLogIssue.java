/*
 * Applies for a one-day pass for a number picked from the call log and announces the outcome by
 * broadcast. Before the request, onPreExecute fixes a window from now to 24 hours later and a use
 * count from the kind code. doInBackground posts these as a form together with the resident number
 * and phone number, and onPostExecute sends a success or error intent. When the kakao argument is
 * X, the success intent also carries the pass details and is limited to this app's package.
 */
package bralenor.homein.CallLog;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.TextHelper;

import java.util.Calendar;

public class Gayo_CallLogIssue extends AsyncTask<String, Integer, String> {

    private Context context = null;

    private String resiNo	 	= null;
    private String StartDate    = null;
    private String StartTime    = null;
    private String EndDate      = null;
    private String EndTime      = null;
    private String count		= null;
    private String number		= null;
    private String weekCode		= null;
    private String kindCode     = null;
    private String kakao        = null;
    private String name			= null;

    private Intent intent       = null;

    private Gayo_Http gayo_Http = null;

    public Gayo_CallLogIssue(Context context, String resiNo, String number, String kakao, String name, String kindCode){

        this.context = context;
        this.resiNo = resiNo;
        this.number = number;
        this.kakao = kakao;
        this.name = name;
        this.kindCode = kindCode;
    }

    /**
     * Runs on the UI thread before doInBackground, so the date, time, week code and count fields
     * are all set when the form is built.
     */
    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        SetOneDate();
        SetUseCount();
    }

    @Override
    protected String doInBackground(String... Console) {
        try{

            // POST 형식으로 발급 신청 후 결과를 받는다.
            String post_name[]	 	= {"srch_resi_no", "st_date", "st_time", "ed_date", "ed_time", "use_counter", "enter_hp", "in_flag", "week_code", "oneday", "title"};
            // Values pair with post_name by index; in_flag A, the literal oneday and an empty
            // title are fixed for every request.
            String post_data[]	 	= {resiNo, StartDate, StartTime, EndDate, EndTime, count, number, "A", weekCode, "oneday", ""};

            gayo_Http = new Gayo_Http();

            return gayo_Http.PostResponse(Gayo_Url.URL_PASS_ISSUE_APPLY, post_name, post_data);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{

            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if(result != null){
            // Only an exact OK counts as success; any other reply, or a null from a failed
            // request, sends the error intent. An intent is broadcast in every case.
            if(result.equals("OK")){
                intent = new Intent("take_calllog_issue_success");
                if(kakao.equals("X")){
                    intent.putExtra("issue_kakao_name", name);
                    intent.putExtra("issue_kakao_number", number);
                    intent.putExtra("issue_kakao_startdate", StartDate);
                    intent.putExtra("issue_kakao_enddate", EndDate);
                    intent.putExtra("issue_kakao_starttime", StartTime);
                    intent.putExtra("issue_kakao_endtime", EndTime);
                    intent.setPackage(context.getPackageName());
                }
            }else{
                intent = new Intent("take_calllog_issue_error");
            }
        }else{
            intent = new Intent("take_calllog_issue_error");
        }

        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    private void SetOneDate(){

        int Year	 	 = 0;
        int Month 	 	 = 0;
        int Day 		 = 0;
        int Hour	 	 = 0;
        int Minute 	 	 = 0;
        int EndYear	 	 = 0;
        int EndMonth 	 = 0;
        int EndDay 		 = 0;
        int EndHour 	 = 0;
        int EndMinute 	 = 0;
        Calendar calendar = null;

        calendar = Calendar.getInstance();

        Year	 	 = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to give 1 to 12.
        Month 		 = (calendar.get(Calendar.MONTH)+1);
        Day 		 = calendar.get(Calendar.DATE);
        Hour 		 = calendar.get(Calendar.HOUR_OF_DAY);
        Minute 	 	 = calendar.get(Calendar.MINUTE);
        weekCode     = Integer.toString(calendar.get(Calendar.DAY_OF_WEEK));

        // Adding 24 hours to the same calendar gives the end of the window, the same clock time
        // one day later, with month and year rolling over as needed.
        calendar.add(Calendar.HOUR_OF_DAY, 24);

        EndYear	 	 = calendar.get(Calendar.YEAR);
        EndMonth 	 = (calendar.get(Calendar.MONTH)+1);
        EndDay 		 = calendar.get(Calendar.DATE);
        EndHour 	 = calendar.get(Calendar.HOUR_OF_DAY);
        EndMinute 	 = calendar.get(Calendar.MINUTE);
        // weekCode names both weekdays with Sunday as 1: a start on Saturday, 7, ends on Sunday,
        // 1, giving 7,1.
        weekCode    += ","+Integer.toString(calendar.get(Calendar.DAY_OF_WEEK));

        // The year is written as plain digits, followed by month and day each passed through
        // TextHelper.replaceNumber; the times are built the same way as hour then minute.
        StartDate 	 = Year+TextHelper.replaceNumber(Month)+TextHelper.replaceNumber(Day);
        EndDate 	 = EndYear+TextHelper.replaceNumber(EndMonth)+TextHelper.replaceNumber(EndDay);
        StartTime 	 = TextHelper.replaceNumber(Hour)+TextHelper.replaceNumber(Minute);
        EndTime 	 = TextHelper.replaceNumber(EndHour)+TextHelper.replaceNumber(EndMinute);
    }

    /**
     * Kind code O allows two uses of the pass, and every other code allows one.
     */
    private void SetUseCount(){
        if(kindCode.equals("O")){
            count = "2";
        }else{
            count = "1";
        }
    }
}
