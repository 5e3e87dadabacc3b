/*
 * Lets a user write a free-board post with a subject, content and up to three attached images,
 * then sends it for registration. Images are picked in a Gayo_AlbumMulti dialog created on first
 * use. Its selection events arrive as broadcasts at the inner receiver, which toggles the album's
 * confirm button, shows the limit dialog, or copies the confirmed choice into the three attach
 * slots through SetAttach. The register button validates the input, shows the spinner and starts
 * Gayo_BoardFreeUpload with attach_list. The success and error broadcasts hide the spinner and
 * show a one-button dialog. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package bralenor.homein.BoardFree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bralenor.homein.Album.Gayo_AlbumMulti;
import bralenor.homein.Album.Gayo_AlbumMultiSelectItem;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.ArrayList;

public class Gayo_BoardFreeWrite extends Gayo_Activity implements View.OnClickListener
{
    /**
     * Opened on the build_info store and read only when registering, to look up the selected
     * tenant's code sent with the post.
     */
    private Gayo_SharedPreferences mPrefsBuild = null;

    private EditText    input_subject           =   null;
    private EditText    input_content           =   null;

    /**
     * Its background reflects how many images are attached, from 0 to 3, and tapping it opens the
     * album.
     */
    private Button      attach                  =   null;
    private LinearLayout delete_1_layout        =   null;
    private LinearLayout delete_2_layout        =   null;
    private LinearLayout delete_3_layout        =   null;
    private TextView    attach_1                =   null;
    private TextView    attach_2                =   null;
    private TextView    attach_3                =   null;

    private TextView    delete_1                =   null;
    private TextView    delete_2                =   null;
    private TextView    delete_3                =   null;

    private Button      register                =   null;
    private ProgressBar loading                 =   null;

    /**
     * Created lazily by CreateDialog and reused for every message, so the Confirm and ErrorConfirm
     * listeners dismiss whichever dialog it currently shows.
     */
    private Gayo_Dialog gayo_Dialog             =   null;
    /**
     * Stays null until the attach button is first tapped; register checks for null to decide
     * whether any album selection can exist.
     */
    private Gayo_AlbumMulti gayo_AlbumMulti     =   null;
    private ArrayList<Gayo_AlbumMultiSelectItem> attach_list =   new ArrayList<>(); //첨부 칸에 표시된 이미지
    private Gayo_BoardFreeUpload gayo_BoardFreeUpload   =   null;
    private Gayo_BoardFreeWriteReceiver gayo_BoardFreeWriteReceiver =   null;

    /**
     * Inner class so it can reach this activity's views, dialog and album; it only receives the
     * five actions added in RegisterReceiver.
     */
    private class Gayo_BoardFreeWriteReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Success and error both hide the spinner, but only success uses Confirm, which closes
            // the screen; error keeps the typed post so it can be sent again.
            if( intent.getAction().equals( "take_board_free_register_success" ) )
            {
                loading.setVisibility( View.GONE );
                CreateDialog( "one", getString( R.string.board_free_write_register_success ), getString( R.string.confirm ), Confirm );
            }
            else if( intent.getAction().equals( "take_board_free_register_error" ) )
            {
                loading.setVisibility( View.GONE );
                CreateDialog( "one", getString( R.string.network_status_error ), getString( R.string.confirm ), ErrorConfirm );
            }
            else if( intent.getAction().equals( "take_board_free_album_select" ) )
            {
                // With nothing selected the album's confirm button is hidden, and with any
                // selection it is shown; the list is redrawn in both cases so the new selection
                // marks appear.
                if( gayo_AlbumMulti.GetSelectCount() == 0 )
                {
                    gayo_AlbumMulti.HiddenConfirm();
                }
                else
                {
                    gayo_AlbumMulti.ShowConfirm();
                }
                gayo_AlbumMulti.ListUpdate();
            }
            else if( intent.getAction().equals( "take_board_free_album_select_max" ) )
            {
                CreateDialog( "one", getString( R.string.board_free_write_attach_three_max ), getString( R.string.confirm ), ErrorConfirm );
            }
            else if( intent.getAction().equals( "take_board_free_album_select_confirm" ) )
            {
                // Slots are refreshed before the album is dismissed; this and the three delete
                // handlers are the only places attach_list changes.
                SetAttach( gayo_AlbumMulti.GetSelectCount() );
                gayo_AlbumMulti.dismiss();
            }
        }

        public void RegisterReceiver()
        {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction( "take_board_free_register_success" );
            intentFilter.addAction( "take_board_free_register_error" );
            intentFilter.addAction( "take_board_free_album_select" );
            intentFilter.addAction( "take_board_free_album_select_max" );
            intentFilter.addAction( "take_board_free_album_select_confirm" );
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; it registers the
            // field, so the field must be assigned first, as onCreate does.
            ContextCompat.registerReceiver( Gayo_BoardFreeWrite.this, gayo_BoardFreeWriteReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED );
        }

        public void UnregisterReceiver()
        {
            // Pairs with the single registration in onCreate; unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            unregisterReceiver( gayo_BoardFreeWriteReceiver );
        }
    }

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
            Log.e( "Gayo_BoardFreeWrite", "Android Version 8 Error" );
        }

        setContentView( R.layout.board_free_write );

        gayo_BoardFreeWriteReceiver =   new Gayo_BoardFreeWriteReceiver();
        gayo_BoardFreeWriteReceiver .RegisterReceiver();

        mPrefsBuild   = new Gayo_SharedPreferences( Gayo_BoardFreeWrite.this, "build_info" );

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
                // Leaves without setting a result, unlike the Confirm listener after a successful
                // post.
                finish();
            }
        });

        input_subject   =   findViewById( R.id.input_subject );
        input_content   =   findViewById( R.id.input_content );

        attach          =   findViewById( R.id.attach );
        attach          .   setOnClickListener( this );

        delete_1_layout    =   findViewById( R.id.delete_1_layout );
        delete_2_layout    =   findViewById( R.id.delete_2_layout );
        delete_3_layout    =   findViewById( R.id.delete_3_layout );

        attach_1        =   findViewById( R.id.attach_1 );
        attach_2        =   findViewById( R.id.attach_2 );
        attach_3        =   findViewById( R.id.attach_3 );

        delete_1        =   findViewById( R.id.delete_1 );
        delete_1        .   setOnClickListener( this );
        delete_2        =   findViewById( R.id.delete_2 );
        delete_2        .   setOnClickListener( this );
        delete_3        =   findViewById( R.id.delete_3 );
        delete_3        .   setOnClickListener( this );

        register        =   findViewById( R.id.btn_register );
        register        .   setOnClickListener( this );
        loading         =   findViewById( R.id.loading );
    }

    /**
     * Only type "one" builds a dialog; any other type string leaves the screen unchanged.
     */
    private void CreateDialog( String type, String msg, String btn_str, View.OnClickListener onClickListener )
    {
        if( gayo_Dialog == null )
        {
            gayo_Dialog =   new Gayo_Dialog();
        }

        if( type.equals( "one" ) )
        {
            gayo_Dialog .   CreateDialogOne( Gayo_BoardFreeWrite.this, msg, btn_str, onClickListener);
        }
    }

    /**
     * Checks only for zero length, so a subject or content of spaces passes; the subject is
     * checked first, so at most one warning shows per tap.
     */
    private boolean InputCheck()
    {
        if( input_subject.length() == 0 )
        {
            CreateDialog( "one", getString( R.string.board_free_write_subject_empty ), getString( R.string.confirm ), ErrorConfirm );
            return false;
        }

        if( input_content.length() == 0 )
        {
            CreateDialog( "one", getString( R.string.board_free_write_contents_empty ), getString( R.string.confirm ), ErrorConfirm );
            return false;
        }

        return true;
    }

    /**
     * Redraws all three slots from scratch for the given count and snapshots the album's selection
     * into attach_list; gayo_AlbumMulti must already exist.
     */
    private void SetAttach( int count )
    {
        // A count above 3 matches no branch and keeps the previous background.
        if( count == 0 )
        {
            attach      .   setBackgroundResource( R.drawable.att );
        }
        else if( count == 1 )
        {
            attach      .   setBackgroundResource( R.drawable.att1 );
        }
        else if( count == 2 )
        {
            attach      .   setBackgroundResource( R.drawable.att2 );
        }
        else if( count == 3 )
        {
            attach      .   setBackgroundResource( R.drawable.att3 );
        }

        // Clearing every slot first means a smaller count leaves no stale name behind; for
        // example, going from 3 to 2 hides the third delete layout.
        delete_1_layout.setVisibility( View.INVISIBLE );
        delete_2_layout.setVisibility( View.INVISIBLE );
        delete_3_layout.setVisibility( View.INVISIBLE );

        attach_1        .   setText( "" );
        attach_2        .   setText( "" );
        attach_3        .   setText( "" );

        // What the slots show is what register uploads; a later change in the album that is not
        // confirmed does not reach the post.
        attach_list     =   new ArrayList<>( gayo_AlbumMulti.GetSelectList() );

        // Fills slots in order from index 0, and only the first three indexes have a slot, so
        // extra selections are not shown.
        for( int i = 0; i < count; i++ )
        {
            if( i == 0 )
            {
                attach_1        .   setText( gayo_AlbumMulti.GetSelectName( i ) );

                delete_1_layout .   setVisibility( View.VISIBLE );
            }
            else if( i == 1 )
            {
                attach_2        .   setText( gayo_AlbumMulti.GetSelectName( i ) );

                delete_2_layout .   setVisibility( View.VISIBLE );
            }
            else if( i == 2 )
            {
                attach_3        .   setText( gayo_AlbumMulti.GetSelectName( i ) );

                delete_3_layout .   setVisibility( View.VISIBLE );
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        gayo_BoardFreeWriteReceiver .UnregisterReceiver();
    }

    @Override
    public void onClick( View view )
    {
        switch( view.getId() )
        {
            case R.id.attach:
            {
                // Built once and reused, so the album keeps its selection between openings.
                if( gayo_AlbumMulti == null )
                {
                    gayo_AlbumMulti =   new Gayo_AlbumMulti( Gayo_BoardFreeWrite.this, AlbumCancel );
                    // Back can close the album, while a touch outside it does not.
                    gayo_AlbumMulti.setCancelable( true );
                    gayo_AlbumMulti.setCanceledOnTouchOutside( false );
                }
                gayo_AlbumMulti.show();
            }
            break;

            case R.id.btn_register :
            {
                // A failed check shows its dialog and does not start the spinner or the upload.
                if( InputCheck() )
                {
                    loading .   setVisibility( View.VISIBLE );

                    // If the album was never opened, an empty list is sent; attach_list also stays
                    // empty until a selection is confirmed.
                    if( gayo_AlbumMulti == null )
                    {
                        // The tenant key is built from the selected code; for example, a
                        // tenant_select_code of "2" reads "tenant_code_2", and if nothing is
                        // selected it reads "tenant_code_0", with "" when that key is missing.
                        gayo_BoardFreeUpload    =   new Gayo_BoardFreeUpload( Gayo_BoardFreeWrite.this, input_subject.getText().toString(), input_content.getText().toString(), "B", "reg", mPrefsBuild.getString( "tenant_code_" + mPrefsBuild.getString( "tenant_select_code", "0" ), "" ), new ArrayList<>() );
                    }
                    else
                    {
                        gayo_BoardFreeUpload    =   new Gayo_BoardFreeUpload( Gayo_BoardFreeWrite.this, input_subject.getText().toString(), input_content.getText().toString(), "B", "reg", mPrefsBuild.getString( "tenant_code_" + mPrefsBuild.getString( "tenant_select_code", "0" ), "" ), attach_list );
                    }

                    // Each tap builds a new upload object and replaces the field; the spinner
                    // stays until a success or error broadcast arrives.
                    gayo_BoardFreeUpload    .   execute( );
                }
            }
            break;

            case R.id.delete_1:
            {
                // Removes the selection whose name this slot shows, then refills the slots from
                // index 0, so with three images, deleting the first moves the other two up into
                // slots 1 and 2.
                gayo_AlbumMulti.RemoveSelect( attach_1.getText().toString() );
                gayo_AlbumMulti.ListUpdate();
                SetAttach( gayo_AlbumMulti.GetSelectCount() );
            }
            break;

            case R.id.delete_2:
            {
                gayo_AlbumMulti.RemoveSelect( attach_2.getText().toString() );
                gayo_AlbumMulti.ListUpdate();
                SetAttach( gayo_AlbumMulti.GetSelectCount() );
            }
            break;

            case R.id.delete_3:
            {
                gayo_AlbumMulti.RemoveSelect( attach_3.getText().toString() );
                gayo_AlbumMulti.ListUpdate();
                SetAttach( gayo_AlbumMulti.GetSelectCount() );
            }
            break;

            case R.id.title_left:
            {
                finish();
            }
            break;
        }
    }

    /**
     * Used only for the register-success dialog; the caller gets RESULT_OK with this screen's
     * launching intent.
     */
    private View.OnClickListener Confirm    =   new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            gayo_Dialog .   DismissDialogOne();

            Intent intent = getIntent();     // 값을 되돌려 주고 부른 곳으로 돌아감
            setResult( RESULT_OK, intent );  // RESULT_OK: 확인 버튼을 눌렀을 때 사용
            finish();
        }
    };

    /**
     * Passed to the album when it is built; it only closes the album, so the slots and attach_list
     * keep their last confirmed state.
     */
    private View.OnClickListener AlbumCancel   =   new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            gayo_AlbumMulti .   dismiss();
        }
    };

    /**
     * Shared by the validation, network error and limit dialogs; it only closes the dialog, so the
     * user stays on the form.
     */
    private View.OnClickListener ErrorConfirm   =   new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            gayo_Dialog .   DismissDialogOne();
        }
    };
}
