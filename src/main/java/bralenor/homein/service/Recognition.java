/*
 * A speech service that listens briefly for a call keyword after it is created. On Android O and
 * later it runs in the foreground. If audio recording is permitted, music is not playing and
 * recognition is available, it mutes the music stream and starts a SpeechRecognizer for Korean.
 * When a recognized phrase contains a keyword, it wakes the screen and sends the elevator-call
 * broadcast to SystemServiceReceiver. Ten seconds after creation it stops itself. onDestroy then
 * releases the recognizer and restores the music stream, using mMusicMuted to unmute only what it
 * muted.
 */
package bralenor.homein.service;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.service.receive.SystemServiceReceiver;
import bralenor.homein.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * 음성 인식으로 호출어를 감지하여 엘리베이터를 호출하는 서비스
 */
public class Recognition extends RecognitionService {
    private static final String TAG = "Recognition";

    /**
     * Set only when RECORD_AUDIO is granted. Otherwise it stays null, which onDestroy checks.
     */
    private AudioManager mAudioManager;

    /**
     * Created on the first startListening call, reused after that, and destroyed in onDestroy.
     */
    private SpeechRecognizer mSrRecognizer;
    /**
     * Built in onCreate just before startListening passes it to the recognizer.
     */
    private Intent itIntent;
    /**
     * True only while this service has muted the music stream.
     */
    private boolean mMusicMuted;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "----Recognition Service Start----");
        // 오레오 이상 버전에서 Background 서비스를 위한 작업
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getString(R.string.app_name);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID).build();
            // Promotes the service to the foreground with notification id 1.
            startForeground(1, notification);
        }

        try {
            // Without RECORD_AUDIO, or while music plays, nothing starts; the 10-second stop
            // below is still scheduled.
            if(PermissionsHelper.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)){
                mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                if (mAudioManager != null && !mAudioManager.isMusicActive()) { // 현재 음악을 듣고 있지 않으면 수행
                    Log.i(TAG, "----Recognition Service Active----");
                    // Checked on the application context, the same context that creates the
                    // recognizer.
                    if (SpeechRecognizer.isRecognitionAvailable(getApplicationContext())) {
                        itIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        itIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
                        // Locale.KOREAN.toString() is "ko".
                        itIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.KOREAN.toString());
                        // Asks the recognizer for a single hypothesis.
                        itIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

                        startListening();
                    }
                }
            }
        } catch (SecurityException e) {
            // After a SecurityException the delayed stop below is still scheduled.
            e.printStackTrace();
        }
        // The service stops 10 seconds after creation whether or not a keyword was
        // heard. onDestroy then stops listening and unmutes music it muted.
        new Handler().postDelayed(this::stopSelf, 10000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "----Recognition Service Destroy----");
        //음성녹음 종료
        stopListening();
        //객체 해제
        if(mSrRecognizer != null)
            mSrRecognizer.destroy();
        //음소거 해제
        if (mAudioManager != null && mMusicMuted) {
            // ADJUST_UNMUTE exists from API 23. Older versions use setStreamMute.
            if (Build.VERSION.SDK_INT >= 23) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            // Reset so a later unmute is not applied twice.
            mMusicMuted = false;
        }
    }

    //음성 녹음 시작
    public void startListening() {
        // Needs mAudioManager and itIntent set first, as onCreate does. From API 23 the stream is
        // muted only if it isn't muted already, and only then is the flag set. Below 23 it is
        // always muted and flagged.
        if(Build.VERSION.SDK_INT >= 23) {
            if (!mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC)) { // 음소거 if it isn't muted mute it.
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                mMusicMuted = true;
            }
        }else{
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            mMusicMuted = true;
        }

        // The same recognizer and listener are reused across calls.
        if (mSrRecognizer == null) {
            mSrRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
            mSrRecognizer.setRecognitionListener(mClsRecoListener);
        }

        // Results arrive asynchronously in mClsRecoListener.
        mSrRecognizer.startListening(itIntent);
    }

    //음성 녹음 중지
    public void stopListening(){
        // Errors are swallowed, so onDestroy still goes on to destroy the recognizer and unmute.
        try {
            if (mSrRecognizer != null)
                mSrRecognizer.stopListening();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Only onResults and onError act; the other callbacks are empty.
     */
    private RecognitionListener mClsRecoListener = new RecognitionListener() {
        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onResults(Bundle key) { // 결과 반환
            Log.i(TAG, "Key: " + key);

            // Recognition hypotheses; with EXTRA_MAX_RESULTS 1, usually a single string.
            ArrayList<String> mRecognition = key.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String[] results_recognition = new String[mRecognition.size()];
            mRecognition.toArray(results_recognition);
            // Arrays.toString wraps the list, e.g. "[가요 콜]", and each contains check below matches
            // anywhere in that text.
            String strSpeech = Arrays.toString(results_recognition);

            // One keyword anywhere is enough; for example "콜" alone triggers the call. English
            // matches only in all-lower or all-upper case, so "Call" does not match.
            if (strSpeech.contains("가요콜") ||
                strSpeech.contains("가요") ||
                strSpeech.contains("gayo") ||
                strSpeech.contains("GAYO") ||
                strSpeech.contains("콜") ||
                strSpeech.contains("CALL") ||
                strSpeech.contains("call") ||
                strSpeech.contains("가요 콜") ||
                strSpeech.contains("gayo call") ||
                strSpeech.contains("GAYO CALL") ) {

                Log.i(TAG, "----Recognition Service Catch----");
                PowerManager mPM =  (PowerManager) getSystemService(Context.POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
                // ON_AFTER_RELEASE keeps it on briefly after release. Acquiring and releasing at
                // once therefore just wakes the screen.
                PowerManager.WakeLock mWakeLock = mPM.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE|PowerManager.ACQUIRE_CAUSES_WAKEUP, "WAKELOCK");
                mWakeLock.acquire();
                mWakeLock.release();

                Log.i(TAG, "----Recognition Service Success----");
                // Explicit intent aimed at SystemServiceReceiver with action
                // bralenor.action.elevatorCall.
                sendBroadcast(new Intent(Recognition.this, SystemServiceReceiver.class).setAction("bralenor.action.elevatorCall"));
            }
        }

        //녹음 준비가 되었을때
        @Override
        public void onReadyForSpeech(Bundle arg0) {
        }

        //말하기 시작했을 때 호출
        @Override
        public void onBeginningOfSpeech() {

        }

        //입력받는 소리가 변할 때 호출
        @Override
        public void onBufferReceived(byte[] arg0) {

        }

        //말하기를 중지하면 호출
        @Override
        public void onEndOfSpeech() {

        }

        //에러 발생 시 호출
        @Override
        public void onError(int error) {
            // Error codes are the SpeechRecognizer.ERROR_* constants. Listening is not restarted,
            // so the service waits for its scheduled stop.
            Log.e(TAG, "Recognition Service Error: "+error);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }
    };

    @Override
    protected void onCancel(RecognitionService.Callback callback){
        Log.i(TAG, "----Recognition Service Cancel----");
        // A cancel through the RecognitionService interface cancels the recognizer, if one was
        // created.
        if (mSrRecognizer != null)
            mSrRecognizer.cancel();
    }

    /**
     * Requests through the RecognitionService interface start nothing; listening begins only in
     * onCreate.
     */
    @Override
    protected void onStartListening(Intent intent, RecognitionService.Callback callback){

    }

    @Override
    protected void onStopListening(RecognitionService.Callback callback){

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // runs again and schedules a new ten-second stop.
        return START_STICKY;
    }
}
