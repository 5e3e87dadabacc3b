/*
 * Shows a QnA entry's title and contents taken from the intent extras, and shows an error popup
 * and finishes if either value is missing.
 */
package bralenor.homein.Activity.as;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityAsQnaDetailBinding;

/*
 * QnA 상세화면 Activity
 */
public class QnAListDetailActivity extends BaseActivity<ActivityAsQnaDetailBinding> {

    private String qnaTitle, qnaContents;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_as_qna_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        qnaTitle = intent.getStringExtra("qnaTitle");
        qnaContents = intent.getStringExtra("qnaContents");

        // Both extras must be non-null and non-empty; finish() does not return, so the texts below
        // are still set.
        if(qnaTitle == null || qnaTitle.isEmpty() || qnaContents == null || qnaContents.isEmpty()){
            showPopupDialog(getString(R.string.as_error_input_data));
            finish();
        }

        binding.tvQnaTitle.setText(qnaTitle);
        binding.tvQnaContent.setText(qnaContents);
    }
}
