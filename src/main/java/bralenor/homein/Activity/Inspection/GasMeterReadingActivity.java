/*
 * Shows the gas meter self-reading screen: the current month, the reading period, whether this
 * month's reading is already submitted, and a bar chart of past readings. When the intent carries
 * extras, the screen is filled from them and the reading log is fetched. Without extras,
 * checkGasUsing asks the server for the period, then checkGasSubmit asks for the submission state,
 * stores both as extras on this activity's own intent and calls initActivity again so the first
 * branch runs. Every request uses the resident entry at mSelBuild and the stored authorization.
 * The inspect button opens GasSelfMonitoringActivity for a result, and a RESULT_OK reply closes
 * this screen.
 */
package bralenor.homein.Activity.Inspection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.InspectionCheckList;
import bralenor.homein.Model.InspectionLogList;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityInspectionGasMainBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GasMeterReadingActivity extends BaseActivity<ActivityInspectionGasMainBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inspection_gas_main;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // All three callbacks are empty, so the warning dialogs shown by the requests below start
        // no follow-up action from this screen.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean result) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNextStep() {

            }
        });

        //Set Button Listener
        binding.btnInspect.setOnClickListener(view->{
            // Request code 0 is not checked in onActivityResult; only the result code decides
            // whether this screen closes.
            Intent intentGas = new Intent(this, GasSelfMonitoringActivity.class);
            startActivityForResult(intentGas, 0);
        });

        Intent intent = getIntent();
        // Without extras (opened from the main screen's menu row) the period and the submission
        // state are asked of the server first, see checkGasUsing.
        if(intent!=null && intent.getExtras()!=null) {
            // The month label comes from the device clock, not from the server period, zero-padded
            // to two digits, so March shows as "03월". The "from" and "to" extras are shown exactly
            // as received.
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");

            long now = System.currentTimeMillis();
            Date mDate = new Date(now);
            String getMonth = monthFormat.format(mDate);
            binding.tvMonth.setText(getMonth+"월");
            binding.tvDayFrom.setText(getIntent().getStringExtra("from"));
            binding.tvDayTo.setText(getIntent().getStringExtra("to"));
            // A submitted month dims the button to 0.2 alpha and makes it unclickable, so a second
            // reading cannot be started from here.
            if(getIntent().getBooleanExtra("submit_state", false)) {
                binding.tvMainMsg1.setText("당 월 검침을 완료 하셨습니다.");
                binding.tvMainMsg2.setText("가스 자가 검침도 GAYO에서 한번에!");
                binding.btnInspect.setClickable(false);
                binding.btnInspect.setAlpha(0.2f);

            } else {
                binding.tvMainMsg1.setText("앗! 잠시만\n가스 검침이 이루어지지 않았어요!");
                binding.tvMainMsg2.setText("하단 버튼을 통해\n당 월 검침을 완료해 주세요.");
            }

            // The log is fetched only in this branch, so on the no-extras path it is requested
            // after checkGasSubmit has filled the extras and rerun this method.
            getCheckedList();
        } else {
            checkGasUsing();
        }

    }

    /**
     * Shared by checkGasUsing and checkGasSubmit; it reads the resident list at index mSelBuild
     * and adds the account's phone number, which getCheckedList leaves out of its own request.
     */
    private RetrofitInterface.InspectReq getInspectReq() {
        return new RetrofitInterface.InspectReq(
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo(),
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
    }

    //조회 - 가스 검침 사용 여부, 검침 기간
    private void checkGasUsing() {
        showProgress();
        RetrofitInterface.InspectGasUsingInterface.retrofit.create(RetrofitInterface.InspectGasUsingInterface.class).inspectFireSubmitCheck(mPrefGlobal.getAuthorization(), getInspectReq()).enqueue(new Callback<RetrofitInterface.GasCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.GasCheckRes> call, Response<RetrofitInterface.GasCheckRes> response) {
                closeProgress();
                // Only a body whose result is "OK" moves on to the submission check, passing the
                // returned check list that holds the reading period. Otherwise a warning shows the
                // server's message, or the network error text when there is no body.
                if(response.body()!=null && response.body().getResult().equals("OK")) {
                    Log.i(getClass().getName(), "onResponse: checkGasUsing[Success]");
                    checkGasSubmit(response.body().getCheckList());
                } else {
                    Log.e(getClass().getName(), "onResponse: checkGasUsing[Fail]");
                    showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), response.body()!=null ? response.body().getMessage() : getString(R.string.network_status_error),null);
                }
            }
            @Override
            public void onFailure(Call<RetrofitInterface.GasCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: checkGasUsing[Fail]"+t.getMessage());
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
            }
        });
    }

    //조회 - 가스 검침 제출 여부. The replies become the extras this screen reads, and it is set up again.
    private void checkGasSubmit(InspectionCheckList checkList) {
        // A second progress indicator is shown because checkGasUsing closed its own before calling
        // this method.
        showProgress();
        RetrofitInterface.GasSubmitCheckInterface.retrofit.create(RetrofitInterface.GasSubmitCheckInterface.class).inspectGasSubmitCheck(mPrefGlobal.getAuthorization(), getInspectReq()).enqueue(new Callback<RetrofitInterface.GasCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.GasCheckRes> call, Response<RetrofitInterface.GasCheckRes> response) {
                closeProgress();
                if(response.body()!=null) {
                    Log.i(getClass().getName(), "onResponse: checkGasSubmit[Success]");
                    // "OK" means this month's reading is still open.
                    getIntent().putExtra("from", checkList.getGasMeterFrom());
                    getIntent().putExtra("to", checkList.getGasMeterTo());
                    // Any result other than "OK" is stored as submitted, so a reply such as an
                    // error message also dims the inspect button.
                    getIntent().putExtra("submit_state", !response.body().getResult().equals("OK"));
                    // Rerunning initActivity registers the dialog callback and click listener
                    // again; with the extras now present it takes the first branch and loads the
                    // log.
                    initActivity(null);
                } else {
                    Log.e(getClass().getName(), "onResponse: checkGasSubmit[Fail_400]");
                    showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
                }
            }
            @Override
            public void onFailure(Call<RetrofitInterface.GasCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: checkGasSubmit[Fail]"+t.getMessage());
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
            }
        });
    }

    //조회 - 검침 이력
    private void getCheckedList() {
        showProgress();
        // This request uses the three-argument InspectReq, without the phone number that
        // getInspectReq adds.
        String buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        String dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
        String ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();

        RetrofitInterface.InspectGasMeterLog.retrofit.create(RetrofitInterface.InspectGasMeterLog.class).inspectGasMeterLog(mPrefGlobal.getAuthorization(), new RetrofitInterface.InspectReq(buildingCode, dong, ho)).enqueue(new Callback<RetrofitInterface.GasCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.GasCheckRes> call, Response<RetrofitInterface.GasCheckRes> response) {
                closeProgress();
                if(response.body()!=null) {
                    Log.i(getClass().getName(), "onResponse: getCheckedList[Success]");
                    // With "OK" the chart is shown and filled; any other result hides the chart
                    // and shows the server message in its place instead. INVISIBLE keeps the
                    // chart's layout space.
                    if(response.body().getResult().equals("OK")) {
                        binding.chart.setVisibility(View.VISIBLE);
                        barChartSetting(response.body().getLogList());
                        binding.tvChartDataNone.setVisibility(View.GONE);
                    } else {
                        binding.chart.setVisibility(View.INVISIBLE);
                        binding.tvChartDataNone.setVisibility(View.VISIBLE);
                        binding.tvChartDataNone.setText(response.body().getMessage());
                    }
                } else {
                    Log.e(getClass().getName(), "onResponse: getCheckedList[Fail_400]");
                    binding.chart.setVisibility(View.INVISIBLE);
                    binding.tvChartDataNone.setVisibility(View.VISIBLE);
                    binding.tvChartDataNone.setText(getString(R.string.network_status_error));
                }
            }
            @Override
            public void onFailure(Call<RetrofitInterface.GasCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: getCommBuildList[Fail]"+t.getMessage());
                // Unlike a missing body, which only fills the inline text, a failed call opens a
                // warning dialog and leaves the chart area as it was.
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
            }
        });
    }

    /**
     * Builds one bar per log entry at x = index, with the meter value as its height and the month
     * as its label; for example regMonth " 7" becomes "07월 ". A meter or month that is not a whole
     * number makes Integer.parseInt throw NumberFormatException.
     */
    private void barChartSetting(ArrayList<InspectionLogList> list) {
        List<String> xDataDate = new ArrayList<>();
        ArrayList<BarEntry> barList = new ArrayList<>();

        for(int i =0; i< list.size(); i++) {
            barList.add(new BarEntry(i, Integer.parseInt(list.get(i).getMeter())));
            xDataDate.add(String.format("%02d", Integer.parseInt(list.get(i).getRegMonth().trim()))+"월 ");
        }

        BarDataSet barDataSet = new BarDataSet(barList, "");
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setValueTextSize(10);
        barDataSet.setDrawValues(true);
        barDataSet.setDrawIcons(false);
        barDataSet.setColor(Color.parseColor("#91ACDD"));
        // 막대 그래프를 담는다.
        BarData barData = new BarData(barDataSet);
        // 막대의 굵기를 줄인다.

        switch (barList.size()){
            // Bar width is in x-axis units, where bars stand 1 apart, and grows with the number of
            // bars: one bar (or none) gets 0.08, two get 0.16, and six or more get 0.45.
            case 0:
            case 1:
                barData.setBarWidth(0.08f);
                break;
            case 2:
                barData.setBarWidth(0.16f);
                break;
            case 3:
                barData.setBarWidth(0.24f);
                break;
            case 4:
                barData.setBarWidth(0.3f);
                break;
            case 5:
                barData.setBarWidth(0.4f);
                break;
            default:
                barData.setBarWidth(0.45f);
                break;
        }

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setTextSize((float)15);
        xAxis.setTextColor(Color.parseColor("#878787"));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // IndexAxisValueFormatter maps x value i to xDataDate[i], so each label sits under the bar
        // built from the same log entry.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xDataDate));

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0f);
        // Both axes run from 0 to the largest meter value, so the tallest bar reaches the top and
        // the right-axis labels line up with the hidden left axis.
        leftAxis.setAxisMaximum(barData.getYMax());

        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(barData.getYMax());
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGranularity(1f);
        rightAxis.setTextColor(Color.parseColor("#878787"));
        rightAxis.setTextSize(12);

        // A one-element array lets the anonymous formatter keep a count across calls. Even calls
        // return the value and odd calls return "", so labels alternate between shown and blank.
        // Because the count follows calls rather than values, which labels are blank depends on
        // how many times the chart has asked. Example: 12345.7 is cut to 12345 and shown as
        // "12,345".
        int[] formatCnt = {0};
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(formatCnt[0] %2 != 1) {
                    DecimalFormat format = new DecimalFormat("###,###");
                    formatCnt[0]++;
                    return format.format((int)value);
                } else {
                    formatCnt[0]++;
                    return "";
                }
            }
        });

        // invalidate only schedules a redraw on the main thread, so the offsets and renderer set
        // after it still apply to that draw.
        binding.chart.setData(barData);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setTouchEnabled(false);
        binding.chart.invalidate();

        binding.chart.setExtraRightOffset(50f);
        binding.chart.setExtraBottomOffset(30f);

        binding.chart.getLegend().setEnabled(false);
        // The custom renderer gets its buffers initialised and a radius of 10 before it replaces
        // the chart's default renderer.
        CustomBarChartRender renderer = new CustomBarChartRender(binding.chart, binding.chart.getAnimator(), binding.chart.getViewPortHandler());
        renderer.initBuffers();
        renderer.setmRadius(10);
        binding.chart.setRenderer(renderer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GasSelfMonitoringActivity returns RESULT_OK only after a submission has reached the
        // success screen; a plain back press gives the default RESULT_CANCELED and keeps this
        // screen open.
        if(resultCode == RESULT_OK) {
            finish();
        }
    }
}
