/*
 * Captures the device log into a temporary file and uploads its text. Both public methods follow
 * the same sequence. dumpLogcat starts the logcat process and returns the target file at once. A
 * main-thread Handler waits, then readLogFile reads and deletes the file, and the text goes to
 * RetrofitApiCall. The delay is the only wait on the process, so it has to cover the dump's run
 * time, or the file is read before logcat has finished writing it.
 */
package bralenor.homein.Util.Helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import bralenor.homein.restApi.retrofit.RetrofitApiCall;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Dumps the device log (logcat) into a file under the app's external files folder ("MyDir") and
 * sends the file's text to the server's device-log endpoints.
 */
public class DeviceLogHelper {
    private static final String TAG = "DeviceLogHelper";

    // testFileLogging 의 로그 파일 읽기 대기 시간
    private static final int TEST_LOG_DELAY = 3000;

    /**
     * Starts a logcat dump and, delayMillis later on the main thread, sends the file's text with
     * RetrofitApiCall.postDeviceLogSend. The result reaches the callback the caller registered
     * with sendDeviceLog. If the dump could not be written, an empty log is sent so that the
     * callback still runs.
     */
    public static void startFileLogging(Context context, int delayMillis) {
        // The dump starts on the caller's thread. Only reading and sending are deferred.
        final File logFile = dumpLogcat(context);
        // exec 는 logcat 종료를 기다리지 않으므로 지정된 시간 후에 파일을 읽는다.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // readLogFile deletes the file it reads, so each dump is sent once and is not left on
            // storage.
            String logText = readLogFile(logFile);
            RetrofitApiCall.getInstance(context).postDeviceLogSend(logText);
        }, delayMillis);
    }

    /**
     * Same dump as startFileLogging, sent to the test log endpoint (postTestLogSend) with the
     * message as its first line. Nothing is sent without a stored account id.
     */
    public static void testFileLogging(Context context, String message) {
        final File logFile = dumpLogcat(context);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            String logText = readLogFile(logFile);
            // The message goes first, followed by a newline. For example, "boot" with a log of
            // "a\nb\n" sends "boot\na\nb\n".
            RetrofitApiCall.getInstance(context).postTestLogSend(message + "\n" + logText);
        }, TEST_LOG_DELAY);
    }

    /**
     * Runs "logcat -d -f FILE": -d dumps the current buffer and exits, -f writes it to the file.
     * Returns the file the dump is written to, or null when the folder or the process could not
     * be made.
     */
    private static File dumpLogcat(Context context) {
        File logFile = null;
        try {
            File dir = new File(context.getExternalFilesDir(null), "MyDir");
            // mkdirs returns false when the folder already exists, so isDirectory is checked too,
            // to accept an existing folder.
            if (dir.mkdirs() || dir.isDirectory()) {
                // The millisecond timestamp gives each dump its own file name, unless two calls
                // land in the same millisecond.
                logFile = new File(dir, "log_" + System.currentTimeMillis() + ".txt");
                // exec returns as soon as the process starts. If logcat never creates the file,
                // opening it later fails with an IOException and readLogFile returns "".
                Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", logFile.getPath()});
            }
        } catch (IOException e) {
            Log.e(TAG, "dumpLogcat: " + e.getMessage());
        }
        return logFile;
    }

    /**
     * Reads the whole file, ending each line with "\n", and deletes it. Returns "" when there is
     * no file or it cannot be read.
     */
    private static String readLogFile(File logFile) {
        if (logFile == null) {
            return "";
        }
        StringBuilder strBuffer = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(logFile)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so every line, the last one included, is rebuilt
                // with "\n".
                strBuffer.append(line).append("\n");
            }
        } catch (IOException e) {
            Log.e(TAG, "readLogFile: " + e.getMessage());
            return "";
        } finally {
            // The finally block deletes the file after a successful read and after a read error
            // alike. The boolean result of delete is ignored.
            logFile.delete();
        }
        return strBuffer.toString();
    }
}
