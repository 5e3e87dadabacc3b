/*
 * Shows one A/S request from string extras: subject, question content and date, which are
 * required, and an answer, which is optional. If a required value is missing, an error popup is
 * shown and the activity finishes.
 */
package bralenor.homein.Activity.as;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityAsDetailBinding;

/*
 * A/S 상세화면(A/S 내역 클릭시)
 */
public class ASListDetailActivity extends BaseActivity<ActivityAsDetailBinding> {
    // 받은 데이터
    private String subject, qsContent, date, ansContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_as_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        subject = intent.getStringExtra("subject");
        qsContent = intent.getStringExtra("qsContent");
        date = intent.getStringExtra("date");
        ansContent = intent.getStringExtra("ansContent");

        // mIsFinish is set true so that closing the popup ends the screen. finish() is also called
        // at once, and the binding below still runs with the values received.
        if(subject == null || subject.isEmpty() || qsContent == null || qsContent.isEmpty() || date == null || date.isEmpty()){
            mIsFinish = true;
            showPopupDialog(getString(R.string.as_error_input_data));
            finish();
        }

        binding.tvSubject.setText(subject);
        binding.tvQsContent.setText(qsContent);
        binding.tvDate.setText(date);

        // With no answer yet, the whole answer section is hidden instead of showing an empty text.
        if(ansContent != null && !ansContent.isEmpty())
            binding.tvAnsContent.setText(ansContent);
        else
            binding.layAnswer.setVisibility(View.GONE);
    }

}
