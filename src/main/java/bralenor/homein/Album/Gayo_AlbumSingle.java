/*
 * Full-screen translucent dialog that shows the device's images in a grid for choosing a single
 * one. onCreate starts a Gayo_AlbumSingleList task to fill the grid, and the toolbar's left button
 * runs the cancel listener passed to the constructor.
 */
package bralenor.homein.Album;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import bralenor.homein.R;

//단일 형 앨범 Dialog
public class Gayo_AlbumSingle extends Dialog {
    private Context context    = null;

    private Button toolbar_left_btn = null;

    private GridView list = null; //앨범의 사진들을 표시하는 그리드뷰

    private Gayo_AlbumSingleList gayo_AlbumSingleList = null;

    private View.OnClickListener cancel = null;

    public Gayo_AlbumSingle(Context context, View.OnClickListener cancel)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        list = (GridView) findViewById(R.id.list);

        toolbar_left_btn = (Button) findViewById(R.id.toolbar_left_btn);
        toolbar_left_btn.setOnClickListener(cancel);

        gayo_AlbumSingleList = new Gayo_AlbumSingleList(context, list);
        gayo_AlbumSingleList.execute();
    }

    /**
     * This method and HiddenLoading forward to the loader's adapter. That adapter exists only once
     * a non-empty album has finished loading, so neither method can be called before then.
     */
    public void AlbumViewDismiss()
    {
        gayo_AlbumSingleList.AlbumViewDismiss();
    }

    public void HiddenLoading()
    {
        gayo_AlbumSingleList.HiddenLoading();
    }
}
