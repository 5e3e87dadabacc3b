/*
 * Walks the fire-safety inspection and the gas meter screens as the signed-in resident and checks
 * the results against what StandInServer then reports. Each screen is opened from a row of the
 * main screen's apartment-service list. Before each test the resident signs in through
 * SignIn.asResident and the stored authorization is kept. With it, tests also call the server
 * interfaces directly: to read the meter log, to check a submitted inspection, or to submit a
 * period ahead of time. openRow, text and dialogText read the current screen through DeviceUser,
 * and household builds the request naming the seeded resident's home.
 */
package bralenor.homein.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bralenor.homein.Activity.Inspection.FireSafetyGuideActivity;
import bralenor.homein.Activity.Inspection.FireSafetyMonitoringActivity;
import bralenor.homein.Activity.Inspection.GasMeterReadingActivity;
import bralenor.homein.Activity.Inspection.GasSelfMonitoringActivity;
import bralenor.homein.Activity.Inspection.InspectionSuccessActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import standin.StandInServer;

/**
 * The fire-safety inspection and the gas meter reading, opened from the main screen's apartment row that
 * the server names (the program's own place for them), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    private final DeviceUser user = new DeviceUser();
    private Application app;
    /**
     * Read back from the preferences after sign-in; every direct server call in these tests sends
     * it.
     */
    private String authorization;

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // The seeded resident logs in through the app's own route and ends on the main screen.
        SignIn.asResident(user);
        authorization = new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
    }

    /** Taps the apartment-service row the server named with this title. */
    private Activity openRow(String title) {
        RecyclerView row = user.current().findViewById(R.id.rv_apt_service);
        // Only the rows the RecyclerView has laid out are searched, and the first row whose title
        // matches exactly is used.
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tv_service_name)).getText().toString())) {
                item.findViewById(R.id.lay_main).performClick();
                // The click starts a screen; settle lets it come up so current() returns it.
                user.settle();
                return user.current();
            }
        }
        // The message lists the text on screen, which shows what the rows are named instead.
        throw new AssertionError("no row " + title + " on " + user.visibleText());
    }

    private String text(int id) {
        return ((TextView) user.current().findViewById(id)).getText().toString();
    }

    private String dialogText() {
        // Reads the latest dialog's main text, which can still be read while a dialog is left open
        // with tapDialogs off.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_content)).getText().toString();
    }

    private RetrofitInterface.InspectReq household() {
        // The building, dong and ho of the seeded resident, with the phone used for sign-in, so
        // the request names the home that is signed in.
        return new RetrofitInterface.InspectReq("2001", "101", "1203", SignIn.PHONE);
    }

    private List<String> meterLog() throws Exception {
        List<String> meters = new ArrayList<>();
        // Collects the log's meter values in the order the server returns them; the gas test takes
        // the last one as the newest.
        for (bralenor.homein.Model.InspectionLogList log : RetrofitInterface.InspectGasMeterLog.retrofit
                .create(RetrofitInterface.InspectGasMeterLog.class).inspectGasMeterLog(authorization, household())
                .execute().body().getLogList()) meters.add(log.getMeter());
        return meters;
    }

    @Test
    public void fireInspectionIsAnsweredSignedAndSubmitted() throws Exception {
        assertTrue(openRow("소방 자체점검") instanceof FireSafetyGuideActivity);
        Activity screen = user.tap(R.id.btn_inspect);
        assertTrue(screen instanceof FireSafetyMonitoringActivity);
        // The inspection has 21 questions, and the page label is zero-padded to two digits, so
        // question 7 reads 07.
        for (int q = 1; q <= 21; q++) {
            assertEquals(String.format("%02d", q), text(R.id.tv_current_page));
            // Each question is answered before moving on; an unanswered one brings up the reminder
            // instead of the next page.
            user.current().findViewById(R.id.chk_good).performClick();
            if (q == 21) user.tapDialogs = false;    // the signature pad waits for the user
            user.tap(R.id.btn_next);
        }
        SignaturePad pad = ShadowDialog.getLatestDialog().findViewById(R.id.sign_pad);
        // The three events share one down time and draw one stroke from (20,20) to (110,30), so
        // the pad holds a signature when confirm is pressed.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 60, 45, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 110, 30, 0));
        // From here dialogs are tapped again, so the screens after the confirm run through on
        // their own.
        user.tapDialogs = true;
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        user.settle();

        assertTrue(user.current() instanceof InspectionSuccessActivity);
        assertEquals("점검 내용이 성공적으로 전송되었습니다.", text(R.id.tv_inspect_message));
        // The stand-in now holds this period's inspection.
        RetrofitInterface.FireCheckRes check = RetrofitInterface.FireSubmitCheckInterface.retrofit
                .create(RetrofitInterface.FireSubmitCheckInterface.class).inspectFireSubmitCheck(authorization, household()).execute().body();
        assertEquals("E02", check.getResult());
        // Leaving the success screen closes the inspection screens as well.
        assertTrue(user.tap(R.id.btn_exit) instanceof MainRenewalActivity);
    }

    @Test
    public void resumedProgressStaysAfterTheAnswerReminder() {
        openRow("소방 자체점검");
        user.tap(R.id.btn_inspect);
        // Two answered questions leave the progress at question 3, ready to be saved.
        for (int q = 1; q <= 2; q++) {
            user.current().findViewById(R.id.chk_good).performClick();
            user.tap(R.id.btn_next);
        }
        // Back, "예": saved. Opening again, "예": resumed at question 3.
        ((FireSafetyMonitoringActivity) user.current()).getOnBackPressedDispatcher().onBackPressed();
        user.settle();
        user.tap(R.id.btn_inspect);
        assertEquals("03", text(R.id.tv_current_page));
        user.tap(R.id.btn_next);    // unanswered: the reminder, confirmed
        assertEquals("03", text(R.id.tv_current_page));
    }

    @Test
    public void gasReadingShowsTheHistoryAndIsSubmitted() throws Exception {
        Activity screen = openRow("가스 검침 기록");
        assertTrue(screen instanceof GasMeterReadingActivity);
        // The history starts on the first day of a month.
        assertTrue(text(R.id.tv_day_from).matches("\\d{4}-\\d{2}-01"));
        assertEquals("하단 버튼을 통해\n당 월 검침을 완료해 주세요.", text(R.id.tv_main_msg_2));
        BarChart chart = screen.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The history chart is shown with six entries in its first data set.
        assertEquals(6, chart.getBarData().getDataSetByIndex(0).getEntryCount());

        assertTrue(user.tap(R.id.btn_inspect) instanceof GasSelfMonitoringActivity);
        ((TextView) user.current().findViewById(R.id.et_gas_meter)).setText("01450");
        assertTrue(user.tap(R.id.btn_submit) instanceof InspectionSuccessActivity);
        assertEquals("검침 내용이 성공적으로 전송되었습니다.", text(R.id.tv_inspect_message));
        List<String> meters = meterLog();
        // The newest log entry is the last one, and 01450 arrives as 1450.
        assertEquals("1450", meters.get(meters.size() - 1));
        // Exiting the success screen goes straight back to the main screen, past the reading
        // screens.
        assertTrue(user.tap(R.id.btn_exit) instanceof MainRenewalActivity);
    }

    @Test
    public void withoutStoredQuestionsTheInspectionClosesWithAnError() {
        // An empty stored question list leaves the screen nothing to ask, so it reports the
        // network error and closes once the dialog is confirmed.
        new Gayo_SharedPreferences<>(app, "global_info").setFireQuestionsList(new ArrayList<>());
        user.tapDialogs = false;
        Activity screen = user.launch(new Intent(app, FireSafetyMonitoringActivity.class));
        assertEquals(app.getString(R.string.network_status_error), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        // isFinishing shows that the screen closed itself on confirm.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReadingOfZerosIsSentAsZero() throws Exception {
        assertTrue(openRow("가스 자가검침") instanceof GasSelfMonitoringActivity);
        ((TextView) user.current().findViewById(R.id.et_gas_meter)).setText("000");
        // The refusal dialog must stay open so its text can be read.
        user.tapDialogs = false;
        user.tap(R.id.btn_submit);
        // The stand-in got the number 0 (not an empty reading) and refuses it as below the last one.
        assertTrue(dialogText(), dialogText().startsWith("지난 검침값("));
    }

    @Test
    public void withoutAReadingTheSubmitButtonSendsNothing() {
        assertTrue(openRow("가스 자가검침") instanceof GasSelfMonitoringActivity);
        user.tapDialogs = false;
        // A snapshot of the screen's text before the touch, compared with the text after it.
        List<String> seen = user.visibleText();
        user.touch(R.id.btn_submit);
        // No reply of the stand-in's (its refusal of an empty reading) shows: nothing was sent.
        assertEquals(seen, user.visibleText());
    }

    @Test
    public void aSubmittedPeriodIsNotInspectedAgain() throws Exception {
        RetrofitInterface.InspectReq reading = household();
        reading.setGasMeter(new RetrofitInterface.InspectReq.GasMeterInspects("1500"));
        // The gas reading 1500 and a full fire inspection are submitted straight to the server, so
        // the screens below find this period already done.
        assertEquals("OK", RetrofitInterface.GasSubmitInterface.retrofit.create(RetrofitInterface.GasSubmitInterface.class)
                .inspectGasSubmit(authorization, reading).execute().body().getResult());
        ArrayList<RetrofitInterface.InspectReq.FireInspects> answers = new ArrayList<>();
        for (RetrofitInterface.FireQuestionsRes.FireInspectionList q : RetrofitInterface.FireInspectionListInterface.retrofit
                .create(RetrofitInterface.FireInspectionListInterface.class).getFireQuestions(authorization).execute().body().getQuestionsList()) {
            answers.add(new RetrofitInterface.InspectReq.FireInspects(q.getMainCategory(), q.getSubCategory(), q.getQuestion()));
            // Every question the server lists is answered O, keeping its categories and question
            // text.
            answers.get(answers.size() - 1).setAnswer("O");
        }
        RetrofitInterface.InspectReq inspection = household();
        inspection.setInspectsList(answers);
        // The fire submission carries sign data, and a fixed value is sent here.
        inspection.setSignData("c2lnbg==");
        assertEquals("OK", RetrofitInterface.FireSubmitInterface.retrofit.create(RetrofitInterface.FireSubmitInterface.class)
                .inspectFireSubmit(authorization, inspection).execute().body().getResult());
        // From here dialogs stay open so each refusal's text can be read.
        user.tapDialogs = false;

        // Fire: the guide stays and tells the resident.
        openRow("소방 자체점검");
        // The inspect button leaves the resident on the guide screen instead of starting the
        // questions.
        assertTrue(user.tap(R.id.btn_inspect) instanceof FireSafetyGuideActivity);
        assertEquals("이번 점검 기간에 이미 제출하였습니다.", dialogText());
        user.tap(R.id.iv_close_btn);

        // Gas: the reading screen shows the month as done and its button is off.
        Activity screen = openRow("가스 검침 기록");
        assertEquals("당 월 검침을 완료 하셨습니다.", text(R.id.tv_main_msg_1));
        // The button is made not clickable, so a tap starts no reading.
        assertFalse(screen.findViewById(R.id.btn_inspect).isClickable());
        ((GasMeterReadingActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        user.settle();

        // Gas, the self-reading row: the server refuses a second reading.
        openRow("가스 자가검침");
        ((TextView) user.current().findViewById(R.id.et_gas_meter)).setText("1600");
        user.tap(R.id.btn_submit);
        assertEquals("이번 검침 기간에 이미 제출하였습니다.", dialogText());
    }
}
