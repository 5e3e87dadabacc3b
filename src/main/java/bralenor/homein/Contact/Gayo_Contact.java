/*
 * Activity that fixes the screen to portrait, picks a layout by screen width and immediately
 * starts sending the address book through Gayo_ContactUpload. Pressing back cancels that task if
 * it is still running.
 */
package bralenor.homein.Contact;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

//사용자 정보 업로드 클래스.
//연락처를 업로드 함.
public class Gayo_Contact extends Gayo_Activity {
	
	//스크린 해상도.
	private int screenWidth = 0;
	
	//사용자 정보 업로드.
	private Gayo_ContactUpload gayo_ContactUpload = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try {
            
        	// If the platform refuses the orientation request with IllegalStateException, the
        	// error is logged and the activity carries on in its default orientation.
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            
        	e.printStackTrace();
            Log.e("Gayo_Contact", "Android Version 8 Error");
        }
        
        LayoutDisplay();
        
        //연락처 업로드.
        gayo_ContactUpload = new Gayo_ContactUpload(Gayo_Contact.this);
        gayo_ContactUpload.execute();
    }
    
    //해상도에 따라, 레이아웃 변경.
    private void LayoutDisplay() {
        
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Only a width of exactly 480 pixels uses contact_480. Any other width, smaller or larger,
        // uses contact.
        if(screenWidth != 480) {
            setContentView(R.layout.contact);
        } else {
            setContentView(R.layout.contact_480);
        }
    }

    //백 버튼.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
            	//연락처 업로드 종료해준다.
                if(gayo_ContactUpload != null) {
                    if(gayo_ContactUpload.getStatus() != AsyncTask.Status.FINISHED){
                        gayo_ContactUpload.cancel(true);
                    }
                }
                break;
            
            default:
                break;
        }
        // The super call still runs after the cancel, so the back key keeps its default handling.
        return super.onKeyUp(keyCode, event);
    }
}
