/*
 * Full-screen translucent dialog that shows the device's images in a grid so several can be picked
 * at once. onCreate starts a Gayo_AlbumMultiList task that loads the grid, and the adapter of that
 * task keeps the selection; the public methods here only forward to it. The dialog signals its
 * host through the "take_board_free_album_select_confirm" broadcast. The host reads the chosen
 * images back with GetSelectList or GetSelectName.
 */
package bralenor.homein.Album;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.R;

import java.util.ArrayList;

//멀티 형 앨범 Dialog
public class Gayo_AlbumMulti extends Dialog {
    private Context context    = null;

    private Button title_right = null;

    private GridView list = null; //앨범의 사진들을 표시하는 그리드뷰

    private Gayo_AlbumMultiList gayo_AlbumMultiList   = null;

    private View.OnClickListener cancel = null;

    public Gayo_AlbumMulti(Context context, View.OnClickListener cancel)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_multi);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_my_apps);
        // The back arrow does not dismiss the dialog. It sends the same confirm broadcast as the
        // title button and leaves dismissal to whoever receives it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent("take_board_free_album_select_confirm");
                context.sendBroadcast(i);
            }
        });

        // Shown only while at least one image is selected; it confirms the selection like the
        // navigation button.
        title_right = (Button) findViewById(R.id.title_right);
        title_right.setOnClickListener(view -> context.sendBroadcast(new Intent("take_board_free_album_select_confirm")));

        list = (GridView) findViewById(R.id.list);

        // The task's adapter exists only after loading finishes with at least one image, so the
        // selection methods below work only after that point.
        gayo_AlbumMultiList = new Gayo_AlbumMultiList(context, list);
        gayo_AlbumMultiList.execute();
    }

    //선택시 완료 버튼 안 보이는 기능
    public void HiddenConfirm()
    {
        title_right.setVisibility(View.GONE);
    }

    //선택시 완료 버튼 보이는 기능
    public void ShowConfirm()
    {
        title_right.setVisibility(View.VISIBLE);
    }

    public int GetSelectCount()
    {
        return gayo_AlbumMultiList.GetSelectCount();
    }

    public String GetSelectName(int select_idx)
    {
        return gayo_AlbumMultiList.GetSelectName(select_idx);
    }

    public void RemoveSelect(String name)
    {
        gayo_AlbumMultiList.RemoveSelect(name);
    }

    public ArrayList<Gayo_AlbumMultiSelectItem> GetSelectList()
    {
        return gayo_AlbumMultiList.GetSelectList();
    }

    /**
     * Redraws the grid, for example after RemoveSelect, so the check boxes match the cleared
     * selection flags.
     */
    public void ListUpdate()
    {
        gayo_AlbumMultiList.ListUpdate();
    }
}
