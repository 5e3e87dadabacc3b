/*
 * Sends a request to issue a pass for one number at `Gayo_Url.URL_PASS_ISSUE_APPLY`, then
 * announces the outcome by broadcast. `onPreExecute` runs first on the main thread and fills in
 * the time window, week code and use count. `doInBackground` posts those fields as form values.
 * `onPostExecute` turns the response into a "take_friend_issue_success" or
 * "take_friend_issue_error" intent. The HTTP connection is released both after the request and on
 * cancellation.
 */
package bralenor.homein.Friend;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.TextHelper;

import java.util.Calendar;

public class Gayo_FriendIssue extends AsyncTask<String, Integer, String> {

	private Context context = null;

	private String resiNo = null;
	private String StartDate = null;
	private String StartTime = null;
	private String EndDate = null;
	private String EndTime = null;
	private String count = null;
	private String number = null;
	private String weekCode = null;
	private String kindCode = null;
	private String kakao = null;
	private String name = null;

	private Intent intent = null;

	private Gayo_Http gayo_Http = null;

	public Gayo_FriendIssue(Context context, String resiNo, String number, String kakao, String name, String kindCode) {
		this.context = context;
		this.resiNo = resiNo;
		this.number = number;
		this.kakao = kakao;
		this.name = name;
		this.kindCode = kindCode;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		SetOneDate();
		SetUseCount();
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			String resulst = null;
			// Keys and values are matched by position. Both arrays hold 11 entries, so any new
			// field must be added at the same index in each.
			String[] key = { "srch_resi_no", "st_date", "st_time", "ed_date", "ed_time", "use_counter",
					"enter_hp", "in_flag", "week_code", "oneday", "title" };
			String[] value = { resiNo, StartDate, StartTime, EndDate, EndTime, count, number, "A", weekCode, "oneday", "" };

			gayo_Http = new Gayo_Http();
			resulst = gayo_Http.PostResponse(Gayo_Url.URL_PASS_ISSUE_APPLY, key, value);
			return resulst;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (result != null) {
			// Only a response body exactly equal to "OK" counts as success.
			if (result.equals("OK")) {
				intent = new Intent("take_friend_issue_success");
				// Only when `kakao` is "X` does the success intent carry the name, number and time
				// window and get limited to this app's package. Otherwise it goes out with no
				// extras. `kakao` must not be null here.
				if (kakao.equals("X")) {
					intent.putExtra("issue_kakao_name", name);
					intent.putExtra("issue_kakao_number", number);
					intent.putExtra("issue_kakao_startdate", StartDate);
					intent.putExtra("issue_kakao_enddate", EndDate);
					intent.putExtra("issue_kakao_starttime", StartTime);
					intent.putExtra("issue_kakao_endtime", EndTime);
					intent.setPackage(context.getPackageName());
				}
			} else {
				intent = new Intent("take_friend_issue_error");
			}
		} else {
			intent = new Intent("take_friend_issue_error");
		}
		context.sendBroadcast(intent);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Gayo_HttpDisconnect.Disconnect(gayo_Http);
	}

	// Pass runs from now until the same time 24 hours later
	private void SetOneDate() {
		// Computes a window from the current moment to the same clock time 24 hours later.
		Calendar cal = Calendar.getInstance();

		int st_year = cal.get(Calendar.YEAR);
		// `Calendar.MONTH` counts from 0, so 1 is added to give January as 1.
		int st_month = cal.get(Calendar.MONTH) + 1;
		int st_day = cal.get(Calendar.DAY_OF_MONTH);
		int st_hour = cal.get(Calendar.HOUR_OF_DAY);
		int st_minute = cal.get(Calendar.MINUTE);

		// `weekCode` collects the `DAY_OF_WEEK` of both the start and the end. For example,
		// starting on a Saturday (7) gives "7,1", because the end falls on Sunday (1).
		weekCode = Integer.toString(cal.get(Calendar.DAY_OF_WEEK));
		// Adding 24 to `HOUR_OF_DAY` rolls the day, month and year over as needed. A start at
		// 23:30 on a month's last day therefore ends at 23:30 on the 1st of the next month.
		cal.add(Calendar.HOUR_OF_DAY, 24);

		int ed_year = cal.get(Calendar.YEAR);
		int ed_month = cal.get(Calendar.MONTH) + 1;
		int ed_day = cal.get(Calendar.DAY_OF_MONTH);
		int ed_hour = cal.get(Calendar.HOUR_OF_DAY);
		int ed_minute = cal.get(Calendar.MINUTE);

		weekCode += "," + Integer.toString(cal.get(Calendar.DAY_OF_WEEK));

		// The year int is concatenated with the `String` results of `replaceNumber`, giving year,
		// month and day in one string.
		StartDate = st_year + TextHelper.replaceNumber(st_month) + TextHelper.replaceNumber(st_day);
		EndDate = ed_year + TextHelper.replaceNumber(ed_month) + TextHelper.replaceNumber(ed_day);
		StartTime = TextHelper.replaceNumber(st_hour) + TextHelper.replaceNumber(st_minute);
		EndTime = TextHelper.replaceNumber(ed_hour) + TextHelper.replaceNumber(ed_minute);

	}

	private void SetUseCount() {
		// A `kindCode` of "O" allows 2 uses, and any other value allows 1. A null `kindCode`
		// throws here, before the request is sent.
		if (kindCode.equals("O")) {
			count = "2";
		} else {
			count = "1";
		}
	}

}
