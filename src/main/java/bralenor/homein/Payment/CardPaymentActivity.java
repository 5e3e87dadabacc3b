/*
 * A payment form screen that registers a card payer and then places a card order. It prefills the
 * form from the shared Gayo_Pref user and building state and shows the monthly fee. It types card
 * digits through an in-app keypad whose digit order is shuffled each time it opens. Pressing pay
 * validates the form and posts a member registration. If that succeeds, its returned id is stored
 * in preferences and a second order request follows. The outcome goes back to the calling screen
 * as a result intent, and the activity then finishes.
 */
package bralenor.homein.Payment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityCardPaymentBinding;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is split across fields: AMOUNT is fixed at setup, mCurrentFocusEditText follows the keypad
 * target, and isFeeFree carries the start-date decision from the registration step to the order
 * step.
 */
public class CardPaymentActivity extends BaseActivity<ActivityCardPaymentBinding> {

	private static final String TAG = "CardPaymentActivity";

	/**
	 * Holds the custom keypad. Child 1 with VISIBLE shows it, and child 0 with GONE hides it;
	 * every handler changes both together.
	 */
	@BindView(R.id.viewFlipper)
	ViewFlipper flipper;
	/**
	 * Rows of keypad Buttons. reOrderKeyboard relabels only the buttons that have no view id.
	 */
	@BindView(R.id.tableLayout)
	TableLayout tableLayout;

	/**
	 * Payer type choice. The checked-change handlers keep at most one box checked, and the checked
	 * box decides where payerNumber comes from.
	 */
	@BindView(R.id.checkBoxPersonal)
	CheckBox mCheckBoxPersonal;
	@BindView(R.id.checkBoxIncorporated)
	CheckBox mCheckBoxIncorporated;

	@BindView(R.id.textViewPersonal)
	TextView mTextViewPersonal;
	@BindView(R.id.textViewIncorporated)
	TextView mTextViewIncorporated;

	@BindView(R.id.textViewFee)
	TextView mTextViewFee;

	@BindView(R.id.editTextName)
	EditText mEditTextName;
	@BindView(R.id.editTextPhoneNumber1)
	EditText mEditTextPhoneNumber1;
	@BindView(R.id.editTextPhoneNumber2)
	EditText mEditTextPhoneNumber2;
	@BindView(R.id.editTextPhoneNumber3)
	EditText mEditTextPhoneNumber3;
	@BindView(R.id.editTextEmail)
	EditText mEditTextEmail;

	/**
	 * Birth row, shown when the personal type is chosen by its label.
	 */
	@BindView(R.id.linearLayoutBirth)
	LinearLayout mLinearLayoutBirth;
	@BindView(R.id.textViewBirth)
	TextView mTextViewBirth;

	/**
	 * Company-number row, shown instead of the birth row when the incorporated type is chosen.
	 */
	@BindView(R.id.linearLayoutCompanyNumber)
	LinearLayout mLinearLayoutCompanyNumber;
	@BindView(R.id.editTextCompanyNumber1)
	EditText mEditTextCompanyNumber1;
	@BindView(R.id.editTextCompanyNumber2)
	EditText mEditTextCompanyNumber2;
	@BindView(R.id.editTextCompanyNumber3)
	EditText mEditTextCompanyNumber3;

	@BindView(R.id.editTextCardOwnerName)
	EditText mEditTextCardOwnerName;
	@BindView(R.id.editTextCardNumber1)
	EditText mEditTextCardNumber1;
	@BindView(R.id.editTextCardNumber2)
	EditText mEditTextCardNumber2;
	@BindView(R.id.editTextCardNumber3)
	EditText mEditTextCardNumber3;
	@BindView(R.id.editTextCardNumber4)
	EditText mEditTextCardNumber4;

	@BindView(R.id.editTextCardMonth)
	EditText mEditTextCardMonth;
	@BindView(R.id.editTextCardYear)
	EditText mEditTextCardYear;

	/**
	 * The two password fields are joined into one string for the request.
	 */
	@BindView(R.id.editTextCardPassword1)
	EditText mEditTextCardPassword1;
	@BindView(R.id.editTextCardPassword2)
	EditText mEditTextCardPassword2;

	@BindView(R.id.buttonPayment)
	Button mBtnPayment;

	@BindView(R.id.progressBarLoading)
	ProgressBar mProgressBarLoading;

	/**
	 * Fee sent as defaultAmount and Amount. initActivity replaces it with the selected building's
	 * fee and strips commas, so it is a plain digit string from then on.
	 */
	private String AMOUNT = "1100";

	/**
	 * Set by reOrderKeyboard. The keypad cancel key deletes from it, and that key does nothing
	 * while it is still null.
	 */
	private EditText mCurrentFocusEditText;	//현재 포커스된 EditText

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_card_payment;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		// Must run first, because every bound field used below is null until binding.
		ButterKnife.bind(this);

		// If the user, authorization or building info is missing, the whole prefill is skipped and
		// the fee label and form keep their layout contents.
		if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
				&& Gayo_Pref.gayo_new_building_info != null) {

			// Index into the resident list. It is assumed to be in range.
			int sel = Gayo_Pref.gayo_user_building_sel;
			if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuil_con_fee() != null) {
				AMOUNT = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuil_con_fee();
			}

			// For example, "12,000" becomes "12000", parses to 12000, and is shown again as
			// "12,000". AMOUNT must hold only digits after this step, because parseInt throws
			// NumberFormatException otherwise.
			AMOUNT = AMOUNT.replace(",", "");	//, 콤마있으면 먼저 제거
			DecimalFormat df = new DecimalFormat("###,###");
			int amount = Integer.parseInt(AMOUNT);			//AMOUNT 문자열로 변환후 자동관리비 콤마처리
			String chageAmount = df.format(amount);
			mTextViewFee.setText(chageAmount);

			String name = Gayo_Pref.gayo_new_user.getName();

			String number = Gayo_Pref.gayo_new_user.getPhoneNumber();
			// For example, "010-1234-5678" becomes "01012345678", which splits into "010", "1234"
			// and "5678".
			number = number.replace("-", "");	//하이픈있으면 먼저 제거
			String phone_number1 = "";
			String phone_number2 = "";
			String phone_number3 = "";
			// A 10-digit number "0101234567" splits into "010", "1234" and "567". A number shorter
			// than 10 digits leaves all three fields blank.
			if(number.length() >= 10) {
				phone_number1 = number.substring(0, 3);
				phone_number2 = number.substring(3, 7);
				phone_number3 = number.substring(7, number.length());
			}

			String birth = Gayo_Pref.gayo_new_user.getBirth();

			String email = Gayo_Pref.gayo_new_user.getEmail();

			mEditTextName.setText(name);
			// Puts the cursor after the prefilled name.
			mEditTextName.setSelection(mEditTextName.getText().length());
			mEditTextPhoneNumber1.setText(phone_number1);
			mEditTextPhoneNumber2.setText(phone_number2);
			mEditTextPhoneNumber3.setText(phone_number3);
			mTextViewBirth.setText(birth);
			mEditTextEmail.setText(email);
		}
	}

	@OnCheckedChanged(R.id.checkBoxPersonal)
	void onCheckedChangedPersonal() {
		// Only the newly checked box acts. Unchecking the other box calls its handler again, but
		// that handler does nothing because its box is no longer checked.
		if(mCheckBoxPersonal.isChecked()) {
			mCheckBoxIncorporated.setChecked(false);

			mTextViewPersonal.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
			mTextViewPersonal.setTextColor(Color.parseColor("#4d4d4d"));
			mTextViewIncorporated.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
			mTextViewIncorporated.setTextColor(Color.parseColor("#999999"));
		}
	}

	@OnCheckedChanged(R.id.checkBoxIncorporated)
	void onCheckedChangedIncorporated() {
		if(mCheckBoxIncorporated.isChecked()) {
			mCheckBoxPersonal.setChecked(false);

			mTextViewPersonal.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
			mTextViewPersonal.setTextColor(Color.parseColor("#999999"));
			mTextViewIncorporated.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
			mTextViewIncorporated.setTextColor(Color.parseColor("#4d4d4d"));
		}
	}

	@OnClick(R.id.textViewPersonal)
	void onClickPersonal() {
		// A label tap checks its box, which triggers the restyling handler, and switches the birth
		// and company-number rows.
		mCheckBoxPersonal.setChecked(true);

		mLinearLayoutBirth.setVisibility(View.VISIBLE);
		mLinearLayoutCompanyNumber.setVisibility(View.GONE);
	}

	@OnClick(R.id.textViewIncorporated)
	void onClickIncorporated() {
		mCheckBoxIncorporated.setChecked(true);

		mLinearLayoutBirth.setVisibility(View.GONE);
		mLinearLayoutCompanyNumber.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.linear_layout_birth)
	void onClickBirth() {
	}

	@OnClick(R.id.buttonPayment)
	void onClickPayment() {
		// Starts the two-request chain; httpCardOrder runs only after this request succeeds.
		httpCardMemberProd();
	}

	//카드번호1
	@OnClick(2131296642)
	void onClickCardNumber1() {
		// Opens the shuffled keypad for the first card-number piece: hides the system keyboard,
		// redraws the digit buttons, points the keypad at this field, then shows the flipper.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardNumber1);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		// Also focuses the field and records it as the keypad target, so key presses land here.
		reOrderKeyboard(width, mEditTextCardNumber1);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardNumber1)
	void onFocusChangeCardNumber1() {
		// Closes the keypad when this field loses focus, so it never stays open for a field it no
		// longer targets.
		if(!mEditTextCardNumber1.hasFocus()) {
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//카드번호2
	@OnClick(2131296643)
	void onClickCardNumber2() {
		// Same steps as the first piece, targeting the second card-number field.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardNumber2);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		reOrderKeyboard(width, mEditTextCardNumber2);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardNumber2)
	void onFocusChangeCardNumber2() {
		if(!mEditTextCardNumber2.hasFocus()) {
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//카드번호3
	@OnClick(2131296644)
	void onClickCardNumber3() {
		// Same steps, targeting the third card-number field.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardNumber3);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		reOrderKeyboard(width, mEditTextCardNumber3);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardNumber3)
	void onFocusChangeCardNumber3() {
		if(!mEditTextCardNumber3.hasFocus()) {
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//카드번호4
	@OnClick(2131296645)
	void onClickCardNumber4() {
		// Same steps, targeting the fourth card-number field.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardNumber4);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		reOrderKeyboard(width, mEditTextCardNumber4);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardNumber4)
	void onFocusChangeCardNumber4() {
		if(!mEditTextCardNumber4.hasFocus()) {
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//카드비밀번호1
	@OnClick(2131296678)
	void onClickPassword1() {
		// Same steps for the first password field. reOrderKeyboard switches its input type to
		// TYPE_NULL while the keypad is open.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardPassword1);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		reOrderKeyboard(width, mEditTextCardPassword1);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardPassword1)
	void onFocusChangeCardPassword1() {
		if(!mEditTextCardPassword1.hasFocus()) {
			// Puts back the numeric password input type that reOrderKeyboard cleared, so the
			// digits are masked again.
			mEditTextCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//카드비밀번호2
	@OnClick(2131296679)
	void onClickPassword2() {
		// Same steps, targeting the second password field.
		KeyboardHelper.hiddenKeyboard(getApplicationContext(), mEditTextCardPassword2);	//기본키패드 숨김 처리

		//키패드 재정렬
		int width = getBtnWidth();
		reOrderKeyboard(width, mEditTextCardPassword2);

		//키패드 나타나기
		flipper.setVisibility(View.VISIBLE);
		flipper.setDisplayedChild(1);	//visible 숫자변경 1:visible 0:invisible
	}

	@OnFocusChange(R.id.editTextCardPassword2)
	void onFocusChangeCardPassword2() {
		if(!mEditTextCardPassword2.hasFocus()) {
			// Restores the masked numeric input type, as for the first password field.
			mEditTextCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			if(flipper.getVisibility() == View.VISIBLE) {
				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			}
		}
	}

	//키패드 확인버튼
	@OnClick(R.id.payment_btn_ok)
	void onClickKeyboardOK() {
		// Only acts while the keypad is open. Both password fields get their masked type back; the
		// card-number fields keep TYPE_NULL.
		if(flipper.getVisibility() == View.VISIBLE) {
			flipper.setDisplayedChild(0);	//숨기기
			flipper.setVisibility(View.GONE);

			mEditTextCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			mEditTextCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		}
	}

	//키패드 취소
	@OnClick(R.id.payment_btn_cancel)
	void onClickKeyboardCancel() {
		// Works as backspace on the current target. For example, "1234" becomes "123". The text is
		// trimmed first, so trailing spaces go as well, and an empty field is left unchanged.
		if(mCurrentFocusEditText != null) {
			String inputStr = mCurrentFocusEditText.getText().toString().trim();
			if (inputStr.length() > 0) {
				inputStr = inputStr.substring(0, inputStr.length() - 1);
				mCurrentFocusEditText.setText(inputStr);
			}
		}
	}

	//키패드로 뒤로가기 비활성화 처리
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the keypad open only closes it and remasks the passwords. With the keypad
		// closed, the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(flipper.getVisibility() == View.VISIBLE) {
				mEditTextCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				mEditTextCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

				flipper.setDisplayedChild(0);	//숨기기
				flipper.setVisibility(View.GONE);
			} else {
				super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return true;
	}

	//버튼가로길이 측정
	private int getBtnWidth(){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each keypad button gets a third of the screen width; 1080 pixels gives 360.
		int devideWidth = metrics.widthPixels / 3;
		return devideWidth;
	}

	//커스텀 키패드 재정렬
	private void reOrderKeyboard(int width, final EditText e) {
		// Records the target before anything else, so the cancel key and the new listeners act on
		// the same field.
		mCurrentFocusEditText = e;
		// TYPE_NULL stops the system keyboard from opening when the field takes focus next.
		e.setInputType(InputType.TYPE_NULL);
		e.requestFocus();

		// Show a random number order on keyboard per prompt
		List<String> list = new ArrayList<>();
		// Pool of the ten digits "0" through "9". Each digit is drawn at most once.
		for (int i = 0; i < 10; i++) {
			list.add(String.valueOf(i));
		}
		// SecureRandom makes the digit order hard to predict, and a new order is drawn each time
		// the keypad opens.
		Random random = new SecureRandom();

		for (int i = 0; i < tableLayout.getChildCount(); i++) {
			TableRow row = (TableRow) tableLayout.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				final Button btn = (Button) row.getChildAt(j);
				// Only buttons without an id (View.NO_ID, -1) are digit keys; buttons with ids,
				// such as OK and cancel, keep their labels. Each draw removes one digit from the
				// pool, so there must be no more than ten id-less buttons, because nextInt(0)
				// throws.
				if (btn.getId() == -1) {
					int value = random.nextInt(list.size());
					btn.setText(list.get(value));
					btn.setWidth(width);
					list.remove(value);

					// 키패드 버튼 리스너
					final String strBtn = btn.getText().toString();
					btn.setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View view) {
									e.setText(e.getText().toString().trim() + strBtn);
								}
							}
					);
				}
			}
		}
	}

	//생년월일 다이얼로그
	private void showBirthDialog(){
		// The dialog opens on today's date.
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog =
				new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						String añoCompleto, dia, mes;

						añoCompleto = String.format("%04d", year);
						// DatePicker months count from 0, so month 0 becomes "01". Zero padding
						// gives a fixed 8-character yyyyMMdd string.
						mes = String.format("%02d", month + 1);
						dia = String.format("%02d", dayOfMonth);

						mTextViewBirth.setText(añoCompleto + mes + dia);    //yyyyMMdd 형식, 결제 요청시 앞 두자리 제외하고 넘어감
					}
				}, year, month, day);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    //DatePickerDialog 배경 투명처리
		dialog.show();
	}

	/**
	 * Written by httpCardMemberProd from the saved fee date and read by httpCardOrder to choose
	 * the order endpoint. The parse path updates it and the order step reads it later, so the two
	 * requests share it.
	 */
	boolean isFeeFree = false;

	/**
	 * Builds the registration request from the form and saved preferences. It validates the
	 * fields, posts the request, and on success chains httpCardOrder. Every early return leaves
	 * the screen unchanged.
	 */
	private void httpCardMemberProd() {

		if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null) {
			if(Gayo_Pref.gayo_new_building_info != null) {
				List<RetrofitInterface.Resident> resi_list = Gayo_Pref.gayo_new_building_info.getResidentList();
				// With no user, building info or resident, nothing happens and no message is
				// shown.
				if(resi_list != null && resi_list.size() >= 1) {
					int sel = Gayo_Pref.gayo_user_building_sel;

					JSONObject body = new JSONObject();
					String buil_code = "";  //빌딩코드
					String dong_ = "";    //동
					String ho_ = "";    //호
					String memberName = ""; //이름
					String phone_number = ""; //전화번호
					String email_ = ""; //이메일
					String payerName = ""; //카드 소유자명
					String paymentNumber = ""; // 카드번호
					String payerNumber = ""; // 생년월일 또는 사업자번호
					String validMonth = ""; //유효기간 (월) MM
					String validYear = "";  //유효기간 (년) yy
					String cardPwd = ""; //카드비밀번호
					String paymentStartDate = "";    //등록일
					String paymentDay = ""; //결제일 (등록일의 일자)

					buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
					dong_ = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
					ho_ = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();

					//관리자 동호 9999처리
					if(dong_.equalsIgnoreCase("관리자")) {
						dong_ = "9999";
						ho_ = "9999";
					}

					// A missing building code, dong or ho ends the call silently, with no toast.
					if (buil_code.isEmpty() || dong_.isEmpty() || ho_.isEmpty()) {
						return;
					}

					String user_feeDate = "";
					// user_fee_info 저장된 XML 관리비 정보 JSONObject 생성
					String strJson = mPrefUser.getString("user_fee_info", "");
					if (!strJson.isEmpty()) {
						try {
							JSONObject jo = new JSONObject(strJson);
							user_feeDate = jo.getString("fee_Date");
							String user_feeResult = jo.getString("feeResult");
							String user_feeType = jo.getString("feeType");
							String user_feeFamily = jo.getString("feeFamily");
							String user_feeUseMember = jo.getString("feeUseMember");
							String user_service_edate = jo.getString("service_edate");
							String user_fee_FreeDate = jo.getString("fee_FreeDate");
							String user_resiName = jo.getString("resiName");
							String user_accountId = jo.getString("accountId");
							String user_feeAdUse = jo.getString("feeAdUse");
							String user_feeAdCheck = jo.getString("feeAdCheck");
							String user_feePayCheck = jo.getString("feePayCheck");
						} catch (JSONException e) {
						}
					}

					//이름
					memberName = mEditTextName.getText().toString().trim();
					//전화번호
					phone_number = mEditTextPhoneNumber1.getText().toString().trim()
							+ mEditTextPhoneNumber2.getText().toString().trim()
							+ mEditTextPhoneNumber3.getText().toString().trim();
					//이메일
					email_ = mEditTextEmail.getText().toString().trim();

					//카드 소유자명
					payerName = mEditTextCardOwnerName.getText().toString().trim();
					//카드번호
					paymentNumber = mEditTextCardNumber1.getText().toString().trim()
							+ mEditTextCardNumber2.getText().toString().trim()
							+ mEditTextCardNumber3.getText().toString().trim()
							+ mEditTextCardNumber4.getText().toString().trim();

					// Personal payers send birth as yyMMdd, because dropping the first two
					// characters of yyyyMMdd removes the century. Incorporated payers send the
					// three company-number pieces joined, for example "123" + "45" + "67890" gives
					// "1234567890".
					if(mCheckBoxPersonal.isChecked()) {
						payerNumber = mTextViewBirth.getText().toString().trim();
						if(!payerNumber.isEmpty() && payerNumber.length() > 2) {
							payerNumber = payerNumber.substring(2, payerNumber.length());

						}
					} else if(mCheckBoxIncorporated.isChecked()) {
						payerNumber = mEditTextCompanyNumber1.getText().toString().trim()
								+ mEditTextCompanyNumber2.getText().toString().trim()
								+ mEditTextCompanyNumber3.getText().toString().trim();
					}

					//생년월일 또는 사업자번호 형식 제어
					payerNumber = payerNumber.replace("-", "");

					//유효기간 (월)
					validMonth = mEditTextCardMonth.getText().toString().trim();
					//유효기간 (년)
					validYear = mEditTextCardYear.getText().toString().trim();
					//카드비밀번호
					cardPwd = mEditTextCardPassword1.getText().toString().trim()
							+ mEditTextCardPassword2.getText().toString().trim();

					// Both dates go through the same yyyy-MM-dd format, so the comparison below
					// counts whole days only and ignores the time.
					SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

					long now = System.currentTimeMillis();
					Date date = new Date(now);
					String todayStr = sf.format(date);

					try {
						// An empty or malformed fee date throws ParseException here.
						// paymentStartDate and paymentDay then stay "", and isFeeFree keeps its
						// previous value.
						Date date_feeDate = sf.parse(user_feeDate);
						Date date_today = sf.parse(todayStr);

						Calendar cal = Calendar.getInstance();
						// A fee date of today or later starts billing the day after it and marks
						// the order as fee-free. A fee date in the past starts billing today.
						if (date_feeDate.after(date_today) || date_feeDate.equals(date_today)) {    //이후 또는 같을때 서버에서 준 날짜의 다음날부터
							cal.setTime(date_feeDate);
							cal.add(Calendar.DATE, 1);
							isFeeFree = true;
						} else {
							cal.setTime(date_today);

							isFeeFree = false;
						}

						String calStr = sf.format(cal.getTime());

						// Removing the hyphens gives yyyyMMdd.
						calStr = calStr.replace("-", "");

						paymentStartDate = calStr;

						// Characters 6 onward are the two-digit day; for example, day 5 gives
						// "05".
						if(paymentStartDate.length() > 6) {
							paymentDay = paymentStartDate.substring(6, paymentStartDate.length());
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

					//이름
					if(memberName.isEmpty()) {
						mEditTextName.requestFocus();
						Toast.makeText(this, "성명을 입력해주세요.", Toast.LENGTH_SHORT).show();
						return;
					}
					//전화번호 1
					if (mEditTextPhoneNumber1.getText().toString().trim().isEmpty()) {
						mEditTextPhoneNumber1.requestFocus();
						Toast.makeText(this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
						return;
					}
					//전화번호 2
					if (mEditTextPhoneNumber2.getText().toString().trim().isEmpty()) {
						mEditTextPhoneNumber2.requestFocus();
						Toast.makeText(this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
						return;
					}
					//전화번호 3
					if (mEditTextPhoneNumber3.getText().toString().trim().isEmpty()) {
						mEditTextPhoneNumber3.requestFocus();
						Toast.makeText(this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
						return;
					}

					//카드구분
					if(!mCheckBoxPersonal.isChecked() && !mCheckBoxIncorporated.isChecked()) {
						Toast.makeText(this, "카드구분을 선택해주세요.", Toast.LENGTH_SHORT).show();
						return;
					}

					// Birth is chosen only through the dialog, so there is no field to focus and
					// only a toast is shown.
					if(mCheckBoxPersonal.isChecked()) {		//본인선택시
						//생년월일
						if (mTextViewBirth.getText().toString().trim().isEmpty()) {
							Toast.makeText(this, "생년월일을 선택해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
					}

					// The incorporated branch checks the company number. The else branch, reached
					// when incorporated is not checked, checks the card owner, all four number
					// pieces, the expiry and both passwords.
					if(mCheckBoxIncorporated.isChecked()) {	//법인선택시
						//사업자번호1
						if (mEditTextCompanyNumber1.getText().toString().trim().isEmpty()) {
							mEditTextCompanyNumber1.requestFocus();
							Toast.makeText(this, "사업자 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//사업자번호2
						if (mEditTextCompanyNumber2.getText().toString().trim().isEmpty()) {
							mEditTextCompanyNumber2.requestFocus();
							Toast.makeText(this, "사업자 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//사업자번호3
						if (mEditTextCompanyNumber3.getText().toString().trim().isEmpty()) {
							mEditTextCompanyNumber3.requestFocus();
							Toast.makeText(this, "사업자 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						//카드 소유자명
						if (payerName.isEmpty()) {
							mEditTextCardOwnerName.requestFocus();
							Toast.makeText(this, "카드 소유자명을 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//카드번호1
						if (mEditTextCardNumber1.getText().toString().trim().isEmpty()) {
							mEditTextCardNumber1.requestFocus();
							Toast.makeText(this, "카드 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//카드번호2
						if (mEditTextCardNumber2.getText().toString().trim().isEmpty()) {
							mEditTextCardNumber2.requestFocus();
							Toast.makeText(this, "카드 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//카드번호3
						if (mEditTextCardNumber3.getText().toString().trim().isEmpty()) {
							mEditTextCardNumber3.requestFocus();
							Toast.makeText(this, "카드 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//카드번호4
						if (mEditTextCardNumber4.getText().toString().trim().isEmpty()) {
							mEditTextCardNumber4.requestFocus();
							Toast.makeText(this, "카드 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}

						if (validMonth.isEmpty()) {
							mEditTextCardMonth.requestFocus();
							Toast.makeText(this, "카드 유효 기간을 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						if (validYear.isEmpty()) {
							mEditTextCardYear.requestFocus();
							Toast.makeText(this, "카드 유효 기간을 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}

						//카드유효기간 글자 길이 제어
						if(validMonth.length() < 2) {
							mEditTextCardMonth.requestFocus();
							Toast.makeText(this, "카드 유효 기간을 정확히 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						if(validYear.length() < 2) {
							mEditTextCardYear.requestFocus();
							Toast.makeText(this, "카드 유효 기간을 정확히 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}

						//카드비밀번호1
						if (mEditTextCardPassword1.getText().toString().trim().isEmpty()) {
							mEditTextCardPassword1.requestFocus();
							Toast.makeText(this, "카드 비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
						//카드비밀번호2
						if (mEditTextCardPassword2.getText().toString().trim().isEmpty()) {
							mEditTextCardPassword2.requestFocus();
							Toast.makeText(this, "카드 비밀번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
							return;
						}
					}

					// dong and ho go out as integers. Integer.valueOf throws NumberFormatException
					// on non-digits, and this catch block does not handle that.
					try {
						body.put("memberName", memberName);
						body.put("phone", phone_number);
						body.put("email", email_);
						body.put("paymentStartDate", paymentStartDate);
						body.put("paymentDay", paymentDay);
						body.put("defaultAmount", AMOUNT);
						body.put("paymentKind", "CARD");
						body.put("paymentNumber", paymentNumber);
						body.put("payerName", payerName);
						body.put("payerNumber", payerNumber);
						body.put("validYear", validYear);
						body.put("validMonth", validMonth);
						body.put("password", cardPwd);
						body.put("buil_code", buil_code);
						body.put("buil_dong", Integer.valueOf(dong_));
						body.put("buil_ho", Integer.valueOf(ho_));
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The progress indicator and the disabled button block a second submission.
					// Only the failure callbacks turn the button back on.
					showProgress();

					mBtnPayment.setClickable(false);

					new VolleyRequestHelper.Builder(this, "https://payment.example/Card/MemberProd")
							.method(Request.Method.POST)
							.authorization(Gayo_Pref.gayo_new_user.getAuthorization())
							.body(body.toString())
							.responseListener(
									new VolleyRequestHelper.ResponseListener() {
										@Override
										public void onSuccess(String response) {
											Log.e(TAG, "onSuccess: " + response);

											try {
												JSONObject jo = new JSONObject(response);
												String resultStr = jo.getString("Result");
												String resultMessage = jo.getString("message");

												if(resultStr.equalsIgnoreCase("OK")) {
													mPrefUser.putString("gayo_fms_card_user_id", resultMessage);

													httpCardOrder();
												} else {
													closeProgress();

													Intent intent = new Intent();
													intent.putExtra("result", "fail");
													intent.putExtra("message", resultMessage);
													setResult(RESULT_OK, intent);
													finish();
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailure(VolleyError error) {
											Log.e(TAG, "onFailure: " + error.getMessage());

											mBtnPayment.setClickable(true);

											closeProgress();
										}

										@Override
										public void onEnded() {

										}
									}
							)
							.build()
							.request();
				}
			}
		}
	}

	/**
	 * Second step of the chain. It posts an order for the stored payer id and the fee, choosing
	 * the endpoint from isFeeFree. It must run after httpCardMemberProd, which sets both the id
	 * and isFeeFree.
	 */
	private void httpCardOrder() {

		if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null) {
			if(Gayo_Pref.gayo_new_building_info != null) {
				List<RetrofitInterface.Resident> resi_list = Gayo_Pref.gayo_new_building_info.getResidentList();
				if(resi_list != null && resi_list.size() >= 1) {
					int sel = Gayo_Pref.gayo_user_building_sel;

					JSONObject body = new JSONObject();
					String buil_code = "";	//빌딩코드
					String dong_ = "";	//동
					String ho_ = "";	//호
					String ORDERID = "";	//주문번호
					String memberId = "";	//결제계정ID
					String phone = "";	//전화번호

					buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
					dong_ = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
					ho_ = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();

					//관리자 동호 9999처리
					if(dong_.equalsIgnoreCase("관리자")) {
						dong_ = "9999";
						ho_ = "9999";
					}

					if (buil_code.isEmpty() || dong_.isEmpty() || ho_.isEmpty()) {
						return;
					}

					//ORDERID
					long now = System.currentTimeMillis();
					Date date = new Date(now);
					SimpleDateFormat sf = new SimpleDateFormat("yyMMddHHmm");
					String dateStr = sf.format(date);
					ORDERID = "C" + dateStr;
					ORDERID += buil_code;
					ORDERID += dong_;
					ORDERID += ho_;

					//phone
					phone = mEditTextPhoneNumber1.getText().toString().trim()
							+ mEditTextPhoneNumber2.getText().toString().trim()
							+ mEditTextPhoneNumber3.getText().toString().trim();

					//memberId
					memberId = mPrefUser.getString("gayo_fms_card_user_id", "");

					//발급된 사용자 ID
					String accountId = Gayo_Pref.gayo_new_user.getAccountId();

					try {
						body.put("buil_code", buil_code);
						body.put("ORDERID", ORDERID);
						body.put("memberId", memberId);
						body.put("Amount", AMOUNT);
						body.put("phone", phone);
						body.put("buil_dong", Integer.valueOf(dong_));
						body.put("buil_ho", Integer.valueOf(ho_));
						body.put("USERID", accountId);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					showProgress();

					String url = "";
					// isFeeFree comes from the start-date calculation in the registration step and
					// picks the fee-free order endpoint.
					if(isFeeFree) {
						url = "https://payment.example/Card/FreeCardOrder";
					} else {
						url = "https://payment.example/Card/CardOrder";
					}

					new VolleyRequestHelper.Builder(this, url)
							.method(Request.Method.POST)
							.authorization(Gayo_Pref.gayo_new_user.getAuthorization())
							.body(body.toString())
							.responseListener(
									new VolleyRequestHelper.ResponseListener() {
										@Override
										public void onSuccess(String response) {
											Log.e(TAG, "onSuccess: " + response);

											// The progress indicator closes before parsing the
											// response. The result is sent with RESULT_OK either
											// way: "result" is "ok" on success, or "fail" together
											// with the message otherwise.
											closeProgress();

											try {
												JSONObject jo = new JSONObject(response);
												String resultStr = jo.getString("Result");
												String resultMessage = jo.getString("message");

												Intent intent = new Intent();
												if(resultStr.equalsIgnoreCase("OK")) {
													intent.putExtra("result", "ok");
												} else {
													intent.putExtra("result", "fail");
													intent.putExtra("message", resultMessage);
												}
												setResult(RESULT_OK, intent);
												finish();
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailure(VolleyError error) {
											// A network failure re-enables the pay button. The
											// registration has already succeeded at this point, so
											// pressing pay again sends both requests again.
											Log.e(TAG, "onFailure: " + error.getMessage());

											mBtnPayment.setClickable(true);

											closeProgress();
										}

										@Override
										public void onEnded() {

										}
									}
							)
							.build()
							.request();
				}
			}
		}
	}
}
