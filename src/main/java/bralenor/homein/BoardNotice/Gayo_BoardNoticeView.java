/*
 * Screen that shows one notice. It reads the notice idx from the launching intent, as set by the
 * list adapter, and the user's phone number from user_info, then starts Gayo_BoardNoticeViewInfo
 * with this activity and both values. The title_left handler cancels that task if it is still
 * running before it closes the screen.
 */
package bralenor.homein.BoardNotice;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_BoardNoticeView extends Gayo_Activity implements View.OnClickListener
{
    private Gayo_SharedPreferences mPrefsUser = null;

    private Gayo_BoardNoticeViewInfo gayo_BoardNoticeViewInfo   =   null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Some Android versions throw IllegalStateException when a fixed orientation is requested;
        // the catch logs it and lets the screen open without the lock.
        try
        {
            // 폰 세로화면 고정
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch( IllegalStateException iSE )
        {
            iSE        .printStackTrace();
            Log.e( "Gayo_BoardNoticeView", "Android Version 8 Error" );
        }

        setContentView( R.layout.board_notice_view );

        mPrefsUser  =   new Gayo_SharedPreferences( Gayo_BoardNoticeView.this, "user_info" );

        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar_my_apps );
        setSupportActionBar( toolbar );

        if ( getSupportActionBar() != null )
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setDisplayShowTitleEnabled( false );
        }
        toolbar.setNavigationOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                // Closes the screen without cancelling the info task, unlike the title_left
                // handler.
                finish();
            }
        });

        // A missing "idx" extra gives null, and a missing phone number gives "".
        gayo_BoardNoticeViewInfo =   new Gayo_BoardNoticeViewInfo( Gayo_BoardNoticeView.this, getIntent().getStringExtra( "idx" ), mPrefsUser.getString( "user_phone_number", "" ) );
        gayo_BoardNoticeViewInfo .   execute();
    }

    @Override
    public void onClick(View view)
    {
        if( view.getId() == R.id.title_left )
        {
            if( gayo_BoardNoticeViewInfo != null )
            {
                // Cancels the task only if it has not finished, asking it to interrupt a running
                // background step.
                if( gayo_BoardNoticeViewInfo.getStatus() != AsyncTask.Status.FINISHED )
                {
                    gayo_BoardNoticeViewInfo.cancel( true );
                }
            }
            finish();
        }
    }
}
