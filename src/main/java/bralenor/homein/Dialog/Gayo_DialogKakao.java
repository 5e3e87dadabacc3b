/*
 * Asks the user to choose SMS or KakaoTalk with two checkboxes, shown under a line that joins the
 * given name with the kakao_desc string. The dialog listens to both boxes itself, and checking one
 * unchecks the other; both may still end up unchecked. The confirm and cancel buttons run the
 * caller's listeners, which read the choice through GetSelect and GetSelectSns.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import bralenor.homein.R;

@SuppressWarnings("ALL")
public class Gayo_DialogKakao extends Dialog implements CompoundButton.OnCheckedChangeListener {

    private TextView name = null;
    private CheckBox sms = null;
    private CheckBox kakao = null;
    private Button cancel = null;
    private Button confirm = null;
    private Context context;
    private String nameData;
    private View.OnClickListener confirmEvent;
    private View.OnClickListener cancelEvent;

    public Gayo_DialogKakao(Context context, String nameData, View.OnClickListener confirmEvent, View.OnClickListener cancelEvent) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;
        this.nameData = nameData;
        this.confirmEvent = confirmEvent;
        this.cancelEvent = cancelEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kakao);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // 이름 등록
        name = (TextView) findViewById(R.id.name);
        // nameData is placed directly before the description string, so any spacing has to come
        // from one of the two.
        name.setText(nameData + context.getString(R.string.kakao_desc));

        // 체크박스 온체크리스너
        sms = (CheckBox) findViewById(R.id.sms);
        sms.setOnCheckedChangeListener(this);
        kakao = (CheckBox) findViewById(R.id.kakao);
        kakao.setOnCheckedChangeListener(this);

        // 확인버튼
        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(confirmEvent);

        // 취소버튼
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(cancelEvent);
    }

    // 체크된게 sms 혹인 카카오톡인지 확인
    public String GetSelectSns()
    {
        // Returns "kakao" whenever sms is unchecked, including when neither box is checked; use
        // GetSelect to tell that case apart.
        if(sms.isChecked())
            return "sms";
        else
            return "kakao";
    }

    public boolean GetSelect()
    {
        // True when at least one box is checked; false means no channel was picked.
        if(sms.isChecked())
            return true;
        else if(kakao.isChecked())
            return true;
        else
            return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        switch(compoundButton.getId())
        {
            case R.id.sms :

                // Unchecking kakao fires this listener again for kakao with b false, which does
                // nothing, so the two handlers do not call each other in a loop.
                if(b)
                    kakao.setChecked(false);

                break;
            case R.id.kakao :

                if(b)
                    sms.setChecked(false);

                break;
            default :
                break;
        }

    }
}
