/*
 * Uploads a profile picture, with the phone number, email and rotation given at construction, to
 * the profile-update URL on a background thread, then acts on the result on the UI thread. Any
 * non-null response other than "X" starts a Gayo_UserLogin task. A null result, which comes from
 * any exception, and the response "X" both broadcast "take_user_register_profile_error".
 * Cancelling disconnects the upload helper and also cancels the login task if one was started and
 * has not finished.
 */
package bralenor.homein.User;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Http.Gayo_HttpUpload;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_UserProfileUpload extends AsyncTask<String, Integer, String>
{
    private Context context = null;

    private String phoneNumber = null;
    private String email = null;
    private String fileName = null;
    private String filePath = null;
    private String rotation = null;

    private Intent intent = null;

    private Gayo_HttpUpload gayo_HttpUpload = null;
    private Gayo_UserLogin gayo_UserLogin = null;

    public Gayo_UserProfileUpload(Context context, String phoneNumber, String email, String fileName, String filePath, String rotation)
    {
        this.context = context;

        this.phoneNumber = phoneNumber;
        this.email = email;
        this.fileName = fileName;
        this.filePath = filePath;
        this.rotation = rotation;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String results;

        try{
            gayo_HttpUpload = new Gayo_HttpUpload();
            results = gayo_HttpUpload.PostResponseFileUpload(Gayo_Url.URL_USER_PROFILE_UPDATE, fileName, filePath, phoneNumber, email, rotation);

        }catch(Exception e){
            e.printStackTrace();
            // Returning null here sends onPostExecute to its error-broadcast branch; the finally
            // block still runs before this return completes.
            return null;

        }finally{
            // This is reached on both the success path and the exception path, so the connection
            // is released either way.
            Gayo_HttpDisconnect.Disconnect(gayo_HttpUpload);
        }

        return results;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        if(result != null)
        {
            // The literal response "X" is the only non-null value treated as a failed upload;
            // every other string counts as success.
            if(!result.equals("X"))
            {
                // 프로파일 사진 서버에 등록 성공
                gayo_UserLogin = new Gayo_UserLogin(context);
                gayo_UserLogin.execute();
            }
            else
            {
                // 프로파일 사진 서버에 등록 실패
                intent = new Intent("take_user_register_profile_error");
                context.sendBroadcast(intent);
            }
        }
        else
        {
            // 프로파일 사진 서버에 등록 실패
            intent = new Intent("take_user_register_profile_error");
            context.sendBroadcast(intent);
        }
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_HttpUpload);

        // gayo_UserLogin is assigned only in the success branch of onPostExecute, so null here
        // means no login task was started.
        if(gayo_UserLogin != null)
        {
            if(gayo_UserLogin.getStatus() != AsyncTask.Status.FINISHED)
                gayo_UserLogin.cancel(true);
        }
    }
}
