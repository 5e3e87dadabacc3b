/*
 * Shows an info page in a WebView above three payment choices, and reports each choice's outcome
 * in a success or failure panel. Each choice starts its own activity for a result under a distinct
 * request code, and onActivityResult routes the returned outcome by that code. The success panel's
 * history link moves the host's pager to page 1, hides the panel and asks the host to reload its
 * payment list. Every view field is assigned in onCreateView, so the click and result handlers
 * depend on it having run first.
 */
package bralenor.homein.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Payment.CardPaymentActivity;
import bralenor.homein.Payment.PaymentWebViewActivity;
import bralenor.homein.Payment.PhonePaymentActivity;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.R;

/**
 * Payment-method screen that is always hosted by ServicePaymentActivity. The handlers cast
 * getActivity() to that class, so any other host throws ClassCastException.
 */
public class ServiceItemListFragment extends androidx.fragment.app.Fragment
{
    private WebView mWebViewPayment;
    private RelativeLayout mRelativeLayoutPaymentMonth;
    private RelativeLayout mRelativeLayoutPaymentCard;
    private RelativeLayout mRelativeLayoutPaymentPhone;

    private LinearLayout mLinearLayoutSuccessPayment;
    private TextView mTextViewPaymentHistory;

    private LinearLayout mLinearLayoutFailedPayment;
    private TextView mTextViewClose;
    private TextView mTextViewFailMessage;



    private Gayo_Dialog mGayoDialog;

    /**
     * onActivityResult tells the launched screens apart only by these codes, so they must stay
     * distinct from each other.
     */
    private static final int REQUEST_CODE_CARD_PAYMENT = 1;
    private static final int REQUEST_CODE_PHONE_PAYMENT = 2;
    private static final int REQUEST_CODE_MONTH = 3;

    public ServiceItemListFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_service_item, container, false);

        mRelativeLayoutPaymentMonth = (RelativeLayout)view.findViewById(R.id.relativeLayoutPaymentMonth);

        mRelativeLayoutPaymentCard = (RelativeLayout)view.findViewById(R.id.relativeLayoutPaymentCard);
        mRelativeLayoutPaymentPhone = (RelativeLayout)view.findViewById(R.id.relativeLayoutPaymentPhone);
        mWebViewPayment = (WebView)view.findViewById(R.id.webViewPayment);

        mLinearLayoutSuccessPayment = (LinearLayout)view.findViewById(R.id.linearLayoutSuccessPayment);
        mTextViewPaymentHistory = (TextView)view.findViewById(R.id.textViewPaymentHistory);

        mLinearLayoutFailedPayment = (LinearLayout)view.findViewById(R.id.linearLayoutFailedPayment);
        mTextViewFailMessage = (TextView)view.findViewById(R.id.textViewFailMessage);
        mTextViewClose = (TextView)view.findViewById(R.id.textViewClose);


        mWebViewPayment.getSettings().setJavaScriptEnabled(true);
        mWebViewPayment.getSettings().setLoadWithOverviewMode(true);

        // History, cache (including disk files, because of the true argument) and saved form data
        // are wiped each time the view is built, so the info page loads fresh.
        mWebViewPayment.clearHistory();
        mWebViewPayment.clearCache(true);
        mWebViewPayment.clearFormData();

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebViewPayment.setWebViewClient(new WebViewClient());
        mWebViewPayment.setWebChromeClient(new WebChromeClient());
        // Pins text at 100 percent so the page layout does not follow the system font-size
        // setting.
        mWebViewPayment.getSettings().setTextZoom(100);
        mWebViewPayment.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebViewPayment.loadUrl("https://app.example/danal/danal_info.html");

        mRelativeLayoutPaymentMonth.setOnClickListener(v ->
        {
            // The month option shares PaymentWebViewActivity with other flows, so the "item" extra
            // tells that screen which payment to run.
            Intent intentPayment = new Intent(getContext(), PaymentWebViewActivity.class);
            intentPayment.putExtra("item", "month");
            startActivityForResult(intentPayment, REQUEST_CODE_MONTH);

        });
        mRelativeLayoutPaymentCard.setOnClickListener(v ->
        {
            Intent intentCardPayment = new Intent(getContext(), CardPaymentActivity.class);
            startActivityForResult(intentCardPayment, REQUEST_CODE_CARD_PAYMENT);
        });

        mRelativeLayoutPaymentPhone.setOnClickListener(v ->
        {
            Intent intentPhonePayment = new Intent(getContext(), PhonePaymentActivity.class);
            startActivityForResult(intentPhonePayment, REQUEST_CODE_PHONE_PAYMENT);
        });

        // Switches the host's pager to page 1, hides the success panel and refreshes the host's
        // list, so the history page shows the new payment.
        mTextViewPaymentHistory.setOnClickListener(v ->
        {
            ((ServicePaymentActivity)getActivity()).getViewPagerMain().setCurrentItem(1);
            mLinearLayoutSuccessPayment.setVisibility(View.GONE);

            ((ServicePaymentActivity)getActivity()).getPaymentList();
        });

        // Only hides the panel; the old message stays in mTextViewFailMessage until the next
        // failure overwrites it.
        mTextViewClose.setOnClickListener(v -> mLinearLayoutFailedPayment.setVisibility(View.GONE));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CARD_PAYMENT)
        {
            // Card and phone results are acted on only for RESULT_OK with a non-null intent; a
            // cancel or any other code leaves both panels as they were.
            if (resultCode == Activity.RESULT_OK)
            {
                if (data == null) {
                    return;
                }

                // The match ignores case, so "OK" or "Ok" also counts as success; any other value
                // takes the failure branch.
                if (data.getStringExtra("result").equalsIgnoreCase("ok"))
                {
                    mLinearLayoutSuccessPayment.setVisibility(View.VISIBLE);
                    ((ServicePaymentActivity)getActivity()).successPayment();
                }
                else
                {
                    String resultFail = data.getStringExtra("message");

                    mLinearLayoutFailedPayment.setVisibility(View.VISIBLE);
                    // The message is wrapped in parentheses, so "limit exceeded" shows as "( limit
                    // exceeded )"; a missing extra shows as "( null )".
                    mTextViewFailMessage.setText("( " + resultFail + " )");
                }
            }
        }
        else if (requestCode == REQUEST_CODE_PHONE_PAYMENT)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data == null) {
                    return;
                }

                if (data.getStringExtra("result").equalsIgnoreCase("ok"))
                {
                    // Unlike the card branch, phone success refreshes the host's list instead of
                    // calling successPayment.
                    mLinearLayoutSuccessPayment.setVisibility(View.VISIBLE);
                    ((ServicePaymentActivity)getActivity()).getPaymentList();

                }
                else
                {
                    String resultFail = data.getStringExtra("message");

                    mLinearLayoutFailedPayment.setVisibility(View.VISIBLE);
                    mTextViewFailMessage.setText("( " + resultFail + " )");
                }
            }
        }
        else if(requestCode == REQUEST_CODE_MONTH)
        {
            // The month branch never reads the returned intent: RESULT_OK shows success,
            // RESULT_CANCELED shows nothing, and any other code shows the failure panel without
            // setting a new message.
            if(resultCode == Activity.RESULT_OK)
            {
                mLinearLayoutSuccessPayment.setVisibility(View.VISIBLE);
            }
            else if(resultCode != Activity.RESULT_CANCELED)
            {
                mLinearLayoutFailedPayment.setVisibility(View.VISIBLE);
            }
        }
    }
}
