/*
 * Drives the paying building's subscription flow end to end. paymentScreen() signs in, runs the
 * fee check, passes the identity check and keeps the resulting ServicePaymentActivity in pay.
 * payBy() chooses card or phone and completes that form; fillCard() and keypad() type digits
 * through the on-screen keypad. Tests choose the outcome by calling StandInServer.setPaid(true),
 * or not calling it, before paying. They then check three things: the result layouts on pay, the
 * stored fee flag through feePayCheck(), and the server's record through
 * Household.api("Pay/PaymentCheck", UNIT).
 */
package bralenor.homein.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.Activity.payment.CardPaymentActivity;
import bralenor.homein.Activity.payment.PaymentDetailActivity;
import bralenor.homein.Activity.payment.SelectServicePaymentActivity;
import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import standin.StandInServer;

/**
 * Subscribing to the paying building's service (fee type 5, its free period running, unpaid): the free-period
 * guide's payment button, card and phone registration, payment-method change, the history, its detail and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The household's building code, dong and ho, sent as the body of every Pay/PaymentCheck
     * query.
     */
    private static final String UNIT = "{\"buil_code\":\"2002\",\"buil_dong\":\"201\",\"buil_ho\":\"302\"}";
    private final DeviceUser user = new DeviceUser();
    /**
     * Set by paymentScreen(). Tests read result layouts from it, so it must run first; after a
     * recreate it still points at the old instance.
     */
    private ServicePaymentActivity pay;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        Household.device();
    }

    /**
     * Signs in as the paying building's resident; the free-period guide opens on the main screen: its payment
     * button leads, as his account has no SMS check yet, through the identity check (type payment).
     */
    private void paymentScreen() throws Exception {
        SignIn.as(user, "김민준", "19900702", "male", "01055556666");
        Household.feeCheck(user);
        // The guide's payment button opens the identity-check web view, not the payment screen.
        assertTrue(user.tap(R.id.linearLayoutServicePayment) instanceof CertifiedWebViewActivity);
        SignIn.passIdentityCheck(user, "김민준", "19900702", "male", "01055556666");
        // The cast fails the test if the identity check ended anywhere but the payment screen.
        pay = (ServicePaymentActivity) user.current();
    }

    /** A payment through the service choice (the building has the elevator-call service) and the card or phone form. */
    private void payBy(int method) {
        // method is the view id of the card or phone option. The first btn_payment opens that
        // method's form.
        user.tap(method);
        user.tap(R.id.btn_payment);
        // The screen that opened decides the branch: the card form gets filled in, while the phone
        // form only needs a carrier, tv_SKT.
        if (user.current() instanceof CardPaymentActivity) fillCard(user.current());
        else user.current().findViewById(R.id.tv_SKT).performClick();
        // The second btn_payment submits the form and starts the payment.
        user.tap(R.id.btn_payment);
    }

    /** The card form as a person fills it: card numbers and password digits through the scrambled keypad. */
    private static void fillCard(Activity card) {
        // Personal card is chosen before the fields are filled.
        card.findViewById(R.id.tv_personal_card).performClick();
        ((EditText) card.findViewById(R.id.edit_owner_name)).setText("김민준");
        // The card number is entered in four groups of four digits, each group in its own field
        // through the keypad.
        keypad(card, R.id.lay_card_number_1, "4111");
        keypad(card, R.id.lay_card_number_2, "1111");
        keypad(card, R.id.lay_card_number_3, "1111");
        keypad(card, R.id.lay_card_number_4, "1111");
        ((EditText) card.findViewById(R.id.edit_expiration_period_month)).setText("12");
        ((EditText) card.findViewById(R.id.edit_expiration_period_year)).setText("29");
        // Each of the two password digits goes into its own field.
        keypad(card, R.id.lay_card_password_1, "1");
        keypad(card, R.id.lay_card_password_2, "2");
        card.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Opens the keypad for field, then for each digit searches every row of tableLayout for the
     * Button whose label equals it. Searching by label copes with a scrambled key order. A digit
     * with no matching key is skipped without error, and a row child that is not a Button throws
     * ClassCastException. For example, "41" clicks the key labelled 4 and then the key labelled 1,
     * wherever they sit.
     */
    private static void keypad(Activity screen, int field, String digits) {
        screen.findViewById(field).performClick();
        ViewGroup table = screen.findViewById(R.id.tableLayout);
        for (char d : digits.toCharArray())
            for (int r = 0; r < table.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) table.getChildAt(r);
                for (int i = 0; i < row.getChildCount(); i++) {
                    Button key = (Button) row.getChildAt(i);
                    if (key.getText().toString().equals(String.valueOf(d))) key.performClick();
                }
            }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** What the app's fee check now holds for the household. */
    private static String feePayCheck() {
        // Reads the user_fee_info JSON stored by the fee check, or an empty string if it is
        // absent. In these tests getFeePayCheck reads "O" after a payment and "X" after a cancel.
        String fee = new Gayo_SharedPreferences<>(RuntimeEnvironment.getApplication(), "user_info").getString("user_fee_info", "");
        return new RetrofitInterface.UserFeeInfoRes(fee).getFeePayCheck();
    }

    /** The history tab, and its first row opened. */
    private PaymentDetailActivity openFirstPayment() {
        user.tap(R.id.tv_payment_history);
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        // Opens row 0 of the history list. settle lets the detail screen start before the cast
        // below.
        list.getChildAt(0).findViewById(R.id.lay_main).performClick();
        user.settle();
        return (PaymentDetailActivity) user.current();
    }

    @Test
    public void cardRegistrationFailsWhileTheBillingServiceAnswersUnpaid() throws Exception {
        paymentScreen();
        // Before any payment, the screen shows the free-period popup.
        assertTrue(shown(pay, R.id.lay_popup));
        assertTrue(text(pay, R.id.tv_popup_content).contains("무료 사용기간"));

        // Without setPaid, billing answers unpaid, so registration must fail and the server keeps
        // result X.
        payBy(R.id.lay_payment_card);

        assertTrue(shown(pay, R.id.lay_payment_result_fail));
        assertEquals("( 결제 서비스에 연결할 수 없어 결제 수단을 등록하지 못했습니다. )", text(pay, R.id.tv_fail_msg));
        assertTrue(Household.api("Pay/PaymentCheck", UNIT).contains("\"result\":\"X\""));
    }

    @Test
    public void aHouseholdThatMayUseAdvertisingChoosesPaymentOnTheServiceChoice() throws Exception {
        assertTrue(SignIn.as(user, "박서연", "19920315", "female", "01066667777") instanceof SelectServicePaymentActivity);
        Household.feeCheck(user);

        // This account lands on the service choice, whose no-advertising option leads to the
        // payment screen.
        assertTrue(user.tap(R.id.linearLayoutNoAD) instanceof ServicePaymentActivity);
    }

    @Test
    public void cardRegistrationGoesThroughOnceTheBillingServiceTakesPayments() throws Exception {
        paymentScreen();
        // Called before paying, so the billing service takes this payment.
        StandInServer.setPaid(true);

        payBy(R.id.lay_payment_card);

        assertTrue(shown(pay, R.id.lay_payment_result_success));
        // The fee check stores its result asynchronously after payment, so the test waits for "O"
        // before asserting it.
        Household.until(user, () -> "O".equals(feePayCheck()));
        assertEquals("O", feePayCheck());
        assertTrue(Household.api("Pay/PaymentCheck", UNIT).contains("\"pay_module\":\"C\""));
    }

    @Test
    public void phoneBillingGoesThroughOnceTheBillingServiceTakesPayments() throws Exception {
        paymentScreen();
        StandInServer.setPaid(true);

        payBy(R.id.lay_payment_phone);

        assertTrue(shown(pay, R.id.lay_payment_result_success));
        Household.until(user, () -> "O".equals(feePayCheck()));
        assertEquals("O", feePayCheck());
        assertTrue(Household.api("Pay/PaymentCheck", UNIT).contains("\"pay_module\":\"H\""));
    }

    @Test
    public void thePaymentMethodChangesFromCardToPhone() throws Exception {
        paymentScreen();
        StandInServer.setPaid(true);
        payBy(R.id.lay_payment_card);

        // With tapDialogs off, the change dialog stays open so its buttons can be driven. It is
        // turned back on after confirm so the next dialogs are handled by settle.
        user.tapDialogs = false;
        user.tap(R.id.lay_payment_change);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("카드 결제", ((TextView) change.findViewById(R.id.dialog_tv_payment_state)).getText().toString());
        change.findViewById(R.id.dialog_img_payment_change_phone).performClick();
        change.findViewById(R.id.dialog_btn_confirm).performClick();
        user.tapDialogs = true;
        user.settle();
        // Switching to phone opens the phone form, which needs a carrier and submit just as in
        // payBy.
        user.current().findViewById(R.id.tv_SKT).performClick();
        user.tap(R.id.btn_payment);

        assertTrue(Household.api("Pay/PaymentCheck", UNIT).contains("\"pay_module\":\"H\""));
    }

    /** Turned while open, the screen is recreated; the kept service list opens its change dialog on the new one. */
    @Test
    public void afterTurningTheScreenThePaymentChangeOpensOnIt() throws Exception {
        paymentScreen();
        StandInServer.setPaid(true);
        payBy(R.id.lay_payment_card);
        // recreate replaces the activity as a configuration change would. pay then refers to the
        // old instance, so the new one is looked up among the RESUMED activities.
        pay.recreate();
        user.settle();
        ServicePaymentActivity again = null;
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (a instanceof ServicePaymentActivity) again = (ServicePaymentActivity) a;
        user.tapDialogs = false;
        // If no resumed ServicePaymentActivity was found, again is null and this line fails with a
        // NullPointerException.
        again.findViewById(R.id.lay_payment_change).performClick();
        user.settle();
        // The dialog that opened must be the one held by the new activity's popupDialog.
        assertTrue(again.popupDialog.getDialog() == ShadowDialog.getLatestDialog());
    }

    @Test
    public void theHistoryShowsThePaymentAndItsDetailCancelsIt() throws Exception {
        paymentScreen();
        StandInServer.setPaid(true);
        payBy(R.id.lay_payment_phone);

        PaymentDetailActivity detail = openFirstPayment();
        assertEquals("승인", text(detail, R.id.tv_payment_state));
        assertEquals("휴대폰", text(detail, R.id.tv_payment_module));
        assertEquals("0", text(detail, R.id.tv_total_amount));
        // Cancelling from the detail screen returns to pay, which shows
        // lay_payment_cancel_success.
        user.tap(R.id.lay_payment_cancel);

        assertTrue(shown(pay, R.id.lay_payment_cancel_success));
        // Waits for the stored flag to turn "X" after the cancel.
        Household.until(user, () -> "X".equals(feePayCheck()));
        assertEquals("X", feePayCheck());
        assertTrue(Household.api("Pay/PaymentCheck", UNIT).contains("\"result\":\"X\""));
    }

    @Test
    public void theHistorysOwnCancelCancelsTheLatestPayment() throws Exception {
        paymentScreen();
        StandInServer.setPaid(true);
        payBy(R.id.lay_payment_card);
        // Only the history tab is opened, with no row selected; its own cancel button targets the
        // latest payment.
        user.tap(R.id.tv_payment_history);

        user.tap(R.id.lay_payment_cancel);

        assertTrue(shown(pay, R.id.lay_payment_cancel_success));
        Household.until(user, () -> "X".equals(feePayCheck()));
        assertEquals("X", feePayCheck());
    }
}
