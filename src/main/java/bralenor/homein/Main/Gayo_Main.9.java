package bralenor.homein.Main;
import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import bralenor.homein.Certified.CertifiedWebViewActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Helper.PermissionsHelper;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.Payment.SelectServicePaymentActivity;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Tenant.Gayo_Tenant;
import bralenor.homein.User.Gayo_UserAgreement;
import com.bumptech.glide.Glide;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private Gayo_SharedPreferences mPrefsUser = null;
	Intent intent = null;
	int buildCount = 0;
	private String dong = null;
	private String ho = null;
	private String buildingName = null;
	int sel = 0;
	private Map<Integer, Boolean> mBuildElvCallState;
	private boolean mIsHouseholder = false;

	/**
	 * Cards for the user's registered buildings. When the list is empty, a single registration
	 * prompt is shown instead.
	 */
	class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder> {

		private List<RetrofitInterface.Resident> mList;
		private boolean isFirst = true;

		/**
		 * Rebinds every view and listener on each call, because holders are reused between
		 * positions.
		 */
		@Override
		public void onBindViewHolder(final MainCardHolder holder, int position) {
			// isFirst stays true until binding ends. A recycled holder still carries the switch
			// listener from its last bind, and the setChecked calls below must not open the
			// permission dialog or stop an elevator call.
			isFirst = true;

			holder.linearLayoutMainCard.setVisibility(View.VISIBLE);
			holder.linearLayoutParent.setBackgroundResource(R.drawable.card_background);

			int adapterIndex;

			if (mList.size() > 0) {
				// The modulo maps any position into the list. With 3 residents, position 7 binds
				// index 1.
				adapterIndex = position % mList.size();

				RetrofitInterface.Resident resident = mList.get(adapterIndex);

				Glide.with(getApplicationContext()).load(resident.getImgUrl()).into(holder.imageViewAptLogo);

				holder.textViewAptName.setMaxWidth(dpToPx(235));
				holder.textViewAptName.setText(resident.getBuildingName());
				holder.linearLayoutAptDongHo.setVisibility(View.VISIBLE);
				holder.linearLayoutCreateApt.setVisibility(View.GONE);

				// Pending approval is judged from the globally selected building, not from this
				// card's resident. A non-empty applicationId means approval is still pending.
				if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
						.getApplicationId().equals("")
				) {
					// 가입 대기 중일 때
					holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">입주 승인 대기 중</font> 입니다."));
					holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
				} else {
					holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
				}

				if (resident.getDong() != null && !resident.getDong().isEmpty()) {

					// 9999일 때 세대정보를 불러오지 않음.
					if (resident.getDong().equalsIgnoreCase("9999") || resident.getDong().equalsIgnoreCase("관리자")) {
						holder.textViewAptDong.setText("관리자");
						holder.textViewAptHo.setText("");
					} else {
						// Non-manager dong and ho must be numeric, or parseInt throws. Leading
						// zeros are dropped: "0101" shows as "101동".
						holder.textViewAptDong.setText(Integer.parseInt(resident.getDong()) + "동");

						if (resident.getHo() != null && !resident.getHo().isEmpty()) {
							holder.textViewAptHo.setText(Integer.parseInt(resident.getHo()) + "호");
						}
					}
				}

				// Fee info is a JSON string in preferences. Empty means no fee record, which is
				// handled in the else branch below.
				String strFeeInfo = mPrefsUser.GetString("user_fee_info", "");

				if (!strFeeInfo.isEmpty()) {

					try {
						// getString throws if any of these twelve keys is missing. The empty catch
						// then leaves the state text and button exactly as set earlier in this
						// bind.
						JSONObject jObjFeeInfo = new JSONObject(strFeeInfo);

						String strFeeDate = jObjFeeInfo.getString("fee_Date");
						String strFeeResult = jObjFeeInfo.getString("feeResult");
						String strFeeType = jObjFeeInfo.getString("feeType");
						String strFeeFamily = jObjFeeInfo.getString("feeFamily");
						String strFeeUseMember = jObjFeeInfo.getString("feeUseMember");
						String strServiceEdate = jObjFeeInfo.getString("service_edate");
						String strFeeFreeDate = jObjFeeInfo.getString("fee_FreeDate");
						String strFeeResiName = jObjFeeInfo.getString("resiName");
						String strFeeAccountId = jObjFeeInfo.getString("accountId");
						String strFeeAdUse = jObjFeeInfo.getString("feeAdUse");
						String strFeeAdCheck = jObjFeeInfo.getString("feeAdCheck");
						String strFeePayCheck = jObjFeeInfo.getString("feePayCheck");

						// Fee types 0, 2, 3 and 4 only show "in use" with no service button. Types
						// 1 and 5 branch further, and any other type changes nothing.
						if (!strFeeType.equalsIgnoreCase("0") && !strFeeType.equalsIgnoreCase("2")
								&& !strFeeType.equalsIgnoreCase("3") && !strFeeType.equalsIgnoreCase("4")) {

							if (strFeeType.equalsIgnoreCase("1")) {

								if (strFeeResult.equalsIgnoreCase("O")) {

									if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
											.getApplicationId().equals("")) {
										holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));;
									}

									if (strFeeAdUse.equalsIgnoreCase("O")) {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
												.getApplicationId().equals("")) {
											holder.textViewChangeService.setText("서비스변경신청");
											holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
										}
									} else {
										holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
									}
								} else {

									if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
											.getApplicationId().equals("")) {
									} else {
										holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 신청</font>을 해주세요."));;
									}

									if (strFeeAdUse.equalsIgnoreCase("O")) {
										holder.textViewChangeService.setText("서비스변경신청");
									} else {
										holder.textViewChangeService.setText("서비스신청");
									}

									if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
											.getApplicationId().equals("")) {
										holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
									}
								}
							} else if (strFeeType.equalsIgnoreCase("5")) {

								if (strFeeAdUse.equalsIgnoreCase("O")) {
									holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
									holder.textViewChangeService.setText("서비스변경신청");
								} else {

									// With no ad use, feePayCheck "O" means payment is registered.
									// Anything else prompts for a payment method.
									if (strFeePayCheck.equalsIgnoreCase("O")) {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
												.getApplicationId().equals("")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));;
										}

										holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
									} else {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
												.getApplicationId().equals("")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">결제수단</font>을 등록해주세요."));
										}

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
												.getApplicationId().equals("")) {
											holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
											holder.textViewChangeService.setText("서비스결제");
										}
									}

									// 9999일 때 세대정보를 불러오지 않음.
									if (resident.getDong() != null && !resident.getDong().isEmpty()) {
										if (resident.getDong().equalsIgnoreCase("9999") || resident.getDong().equalsIgnoreCase("관리자")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
											holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
										}
									}
								}
							}
						} else {
							if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
									.getApplicationId().equals("")) {
								holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
								holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
							}
						}
					} catch (JSONException e) {
					}
				} else {

					// 9999일 때 세대정보를 불러오지 않음.
					if (resident.getDong() != null && !resident.getDong().isEmpty()) {
						if (!resident.getDong().equalsIgnoreCase("9999") && !resident.getDong().equalsIgnoreCase("관리자")) {

							if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
									.getApplicationId().equals("")) {
							} else {
								holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 신청</font>을 해주세요."));
								holder.textViewChangeService.setText("서비스신청");
								holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
							}
						} else {
							holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
							holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				// With no residents the card shows the registration prompt, and adapterIndex falls
				// back to 0.
				holder.textViewAptState.setVisibility(View.INVISIBLE);
				holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
				holder.textViewAptName.setText("등록된 아파트가 없습니다.");
				holder.linearLayoutAptDongHo.setVisibility(View.GONE);
				holder.linearLayoutCreateApt.setVisibility(View.VISIBLE);
				holder.textViewCreateApt.setText(Html.fromHtml("<u>클릭</u>하여 등록해주세요."));
				adapterIndex = 0;
			}

			// Clicks are dispatched on the button's current label. Each label must match the text
			// set in setText above exactly.
			holder.linearLayoutChangeService.setOnClickListener(view -> {

				// dong is the activity field, not this card's resident. It must be non-null by the
				// time the button is clicked.
				if (dong.equals("관리자")) {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}

				if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스해지")) {
					AlertDialog.Builder alert = new AlertDialog.Builder(Gayo_Main.this);
					alert.setTitle(R.string.app_name);
					alert.setMessage("GAYO 서비스를 정말로 해지하시겠습니까?\n해지 시 현재 날짜까지 사용된 요금이 아파트 관리비 고지서로 청구됩니다.");
					alert.setNegativeButton("취소", (dialog, which) -> {

					});
					alert.setPositiveButton("확인", (dialog, which) -> {
						httpDeleteFeeUser();
					});
					alert.setCancelable(false);
					alert.show();

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스신청")) {

					if (buildCount > 0) {

						if (!mIsHouseholder) {
							CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
							return;
						}

						Intent intent = new Intent(Gayo_Main.this, Gayo_UserAgreement.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// When the resident list is null or empty, an empty building code is sent
						// instead of indexing it.
						intent.putExtra("buildingCode", Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
								? Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode() : "");
						intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
						intent.putExtra("dong", dong == null ? "" : dong);
						intent.putExtra("ho", ho == null ? "" : ho);
						startActivity(intent);
					}
				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스결제")) {

					if (buildCount > 0) {
						// Payment requires SMS authentication marked "O". Otherwise the user goes
						// to certification with type "payment".
						if (Gayo_Pref.gayo_new_user.getAuthsms() == null || !Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O")) {
							// 인증 창으로 Here
							Intent intent = new Intent(Gayo_Main.this, CertifiedWebViewActivity.class);
							intent.putExtra("type", "payment");
							startActivity(intent);
						} else {
							/**
							 * Payment Information
							 */
							Intent intent = new Intent(Gayo_Main.this, ServicePaymentActivity.class);
							startActivity(intent);
						}
					}

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스결제취소")) {

					if (buildCount > 0) {
						/**
						 * Payment Information
						 */
						Intent intent = new Intent(Gayo_Main.this, ServicePaymentActivity.class);
						startActivity(intent);
					}

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스변경신청")) {

					if (buildCount > 0) {
						String strFeeInfo = mPrefsUser.GetString("user_fee_info", "");
						boolean isNeedToCancelIt = false;

						if (!strFeeInfo.isEmpty()) {
							UserFeeInfo mUserFeeInfo = new UserFeeInfo(strFeeInfo);

							// A change request opens payment selection only while feePayCheck is
							// not "O". If fee info is empty or paid, the click does nothing.
							if (!mUserFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
								isNeedToCancelIt = true;
							}
						}

						if (isNeedToCancelIt) {
							// 결제 페이지로 바로 이동
							Intent mIntent = new Intent(Gayo_Main.this, SelectServicePaymentActivity.class);
							mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(mIntent);
						}
					}

				}
			});

			holder.linearLayoutCreateApt.setOnClickListener(view -> {
				Intent intent = new Intent(Gayo_Main.this, Gayo_Tenant.class);
				intent.putExtra("buildCount", buildCount);
				// Request code 5 identifies the result of tenant registration.
				startActivityForResult(intent, 5);
			});

			/**
			 * 엘리베이터 콜 On/Off 세팅.
			 */
			if (buildCount > 0 && Gayo_Pref.gayo_new_building_info.residentList.get(sel).getElv() != null) {

				// "X" disables elevator call for the building, and its saved state is reset to
				// off.
				if (!Gayo_Pref.gayo_new_building_info.residentList.get(sel).getElv().trim().equalsIgnoreCase("X")) {

					holder.linearLayoutElevatorCall.setVisibility(View.VISIBLE);

					// The map is unboxed directly, so it needs an entry for every adapterIndex.
					// Reads use adapterIndex, while writes in this method use sel.
					if (mBuildElvCallState.get(adapterIndex)) { // 지금 Check 상태
						holder.switchElevatorCallOnOff.setChecked(true);
					} else {
						holder.switchElevatorCallOnOff.setChecked(false);
					}

					// The name is narrowed from 235dp to 150dp and ellipsized to make room for the
					// elevator controls.
					holder.textViewAptName.setMaxWidth(dpToPx(150));
					holder.textViewAptName.setEllipsize(TextUtils.TruncateAt.END);
				} else {
					holder.linearLayoutElevatorCall.setVisibility(View.GONE);
					setBuildElvCallState(sel, false);
				}
			}

			isFirst = false;

			/**
			 * 엘리베이터 콜 On/Off : 스위치 클릭 처리.
			 */
			holder.linearLayoutElevatorCallButton.setOnClickListener(view -> {

				// Tapping the row flips the switch. When turning on, state is saved as true before
				// the toggle, and a failed permission check unchecks it again.
				if (holder.switchElevatorCallOnOff.isChecked()) {
					holder.switchElevatorCallOnOff.toggle();
				} else {
					setBuildElvCallState(sel, true);
					holder.switchElevatorCallOnOff.toggle();
				}
			});

			/**
			 * 엘리베이터 콜 On/Off : 스위치 On/Off 변경 시 처리.
			 */
			holder.switchElevatorCallOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (!isFirst) {
					if (isChecked) {

						AlertDialog.Builder alert = new AlertDialog.Builder(Gayo_Main.this);
						alert.setTitle(R.string.app_name);
						alert.setMessage(R.string.elevator_call_comment);
						// Both buttons run the same RECORD_AUDIO check. State stays on only if
						// permission is granted.
						alert.setNegativeButton("확인", (dialog, which) -> {
							// Callback method 를 이용한 권한 획득
							PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionsHelper.resultCallback() {
								@Override
								public void onSuccess() {
									setBuildElvCallState(sel, true);
								}

								@Override
								public void onFail() {
									// Unchecking here fires the switch listener again with
									// isChecked false, which clears the saved state and stops any
									// running elevator call.
									holder.switchElevatorCallOnOff.setChecked(false);
								}
							}, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
						});
						alert.setPositiveButton("변경하러 가기", (dialog, which) -> {
							// Callback method 를 이용한 권한 획득
							PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionsHelper.resultCallback() {
								@Override
								public void onSuccess() {
									setBuildElvCallState(sel, true);
								}

								@Override
								public void onFail() {
									holder.switchElevatorCallOnOff.setChecked(false);
								}
							}, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
						});
						alert.setCancelable(false);
						alert.show();
					} else {
						// Turning off saves the state and stops both the active call and its
						// scheduled alarm.
						setBuildElvCallState(sel, false);

						((GlobalApplication)getApplication()).stopElevatorCall();
						((GlobalApplication)getApplication()).cancelElevatorCallServiceAlarm();
					}
				}
			});

			/**
			 * 출입증 발급 클릭.
			 */
			holder.imageViewPass.setOnClickListener(v -> {
				if (buildCount > 0) {

					// Passes are issued only when the selected building is not awaiting approval.
					if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
							.getApplicationId().equals("")) {

						if (mList.size() < 1) {
							CreateDialog("one", "등록된 아파트가 없습니다.\n아파트 등록 후 사용해주세요.", null, getString(R.string.confirm));
							return;
						}

						if (isManagerNotAvailable()) return;

						try {
							// This also sets the dong field that the service button and the pass
							// intent read. A null dong throws here and shows the not-registered
							// dialog.
							dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
						} catch (Exception e) {
							CreateDialog("one", getString(R.string.tenant_not_apt), null,
									getString(R.string.confirm));
							return;
						}

						if (dong.equals("관리자")) {
							CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
						} else {
							// Without a stored flag the service counts as unavailable.
							if (!mPrefsUser.GetBoolean("is_service_available", false)) {
								CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
								return;
							}

							PermissionsHelper.checkPermissions(Gayo_Main.this, new PermissionsHelper.resultCallback() {
								@Override
								public void onSuccess() {
									Intent intent = new Intent(Gayo_Main.this, Gayo_Pass.class); // 출입/방문신청하기
									intent.putExtra("dong",			dong);
									intent.putExtra("ho",			ho);
									intent.putExtra("buildingName", buildingName);
									startActivity(intent);
								}

								@Override
								public void onFail() {
								}
							}, "출입증 발급을 위하여 권한 허용이 필요합니다.", Gayo_Permission.CONTACTS_PERMISSION);
						}
					} else {
						CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					}
				} else {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}
			});

			holder.imageViewAddFamily.setOnClickListener(v -> {
				if (buildCount < 1) {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}

				if (mList.size() < 1) {
					CreateDialog("one", "등록된 아파트가 없습니다.\n아파트 등록 후 사용해주세요.", null, getString(R.string.confirm));
					return;
				}

				if (isManagerNotAvailable()) return;

				getPendingResidentList(v);
			});

			holder.imageViewParking.setOnClickListener(v ->
					CreateDialog("one", "서비스 예정 입니다.", null, getString(R.string.confirm)));
		}
	}
}
