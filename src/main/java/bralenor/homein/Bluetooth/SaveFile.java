/*
 * Appends one timestamped line to a per-name text log under "Gayo/Log" on external storage, doing
 * the file work off the UI thread. The constructor stores the name. onPreExecute records the
 * current hour, minute and second on the UI thread, and doInBackground builds the line from them
 * and passes it to AppendLog. The time fields are shared state, written before the background step
 * and read during it, so the code relies on AsyncTask running onPreExecute first.
 */
package bralenor.homein.Bluetooth;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class SaveFile extends AsyncTask<String, Integer, Void> {
	private String fileName;

	public SaveFile(String _fileName) {
		fileName = _fileName;
	}

	/*
	 * doInBackground Method 를 실행하기 전에 처리될 내용을 구현한다. UI Thread에 의해 호출된다.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		setDate();
	}
	
	@Override
	protected Void doInBackground(String... params) {
		// Numbers are not zero-padded, so 9:05:07 becomes "9:5:7".
		String strTime = Integer.toString(mStartHour) + ":"
				+ Integer.toString(mStartMinute) + ":"
				+ Integer.toString(mStartSecond);
		
		// For example, name "abc" at 14:03:20 appends the line "14:3:20-----abc".
		AppendLog(strTime + "-----" + fileName);
		
		return null;
	}
	
      private Calendar c = null;

      private int mStartHour = 0;
      private int mStartMinute = 0;
      private int mStartSecond = 0;
      
      private void setDate(){
            c = Calendar.getInstance();
            // HOUR_OF_DAY gives 0 to 23, so the log uses 24-hour times.
            mStartHour = c.get(Calendar.HOUR_OF_DAY);
            mStartMinute = c.get(Calendar.MINUTE);
            mStartSecond = c.get(Calendar.SECOND);
      }


	private void AppendLog(String text) {
		// The path is built one level at a time because mkdir creates only the last directory of a
		// path.
		String gayoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gayo";
		File dir = new File(gayoPath);
		if(!dir.exists())
		{
			dir.mkdir();
		}
		
		gayoPath += "/Log";
		dir = new File(gayoPath);
		if(!dir.exists())
		{
			dir.mkdir();
		}
		
		// The log file is the constructor's name followed by "_Log.txt".
		File logFile = new File(gayoPath + "/" + fileName + "_Log.txt");
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				// A failure here only prints a stack trace, and the write below is still
				// attempted.
				e.printStackTrace();
			}
		}

		try {
			//BufferedWriter for performance, true to set append to file flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
			buf.append(text);
			buf.newLine();
			// Closing flushes the buffered line to the file.
			buf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
