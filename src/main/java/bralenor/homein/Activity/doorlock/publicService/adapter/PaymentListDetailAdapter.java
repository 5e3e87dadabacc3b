/*
 * Shows the per-facility charges inside one payment record, each row giving the charge date,
 * facility name and formatted fee. ArrayAdapter supplies the count and item lookup from the same
 * list. getView inflates its own row layout and reformats the server date through the static
 * convertDateFormat.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 입주민 커뮤니티 - 관리비 상세정보 보여주는 리스트 아답터
 */
public class PaymentListDetailAdapter extends ArrayAdapter {
    private List<RetrofitInterface.PaymentResBody.AccountCommInfo> itemsList;
    private Context context;

    public PaymentListDetailAdapter(Context context, List itemsList) {
        // The resource id 0 is never used because getView inflates the row layout itself. The list
        // is also kept in itemsList for typed access.
        super(context, 0, itemsList);
        this.itemsList = itemsList;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_payment_detail, parent, false);
        }

        TextView date = convertView.findViewById(R.id.payment_month_item_date);
        TextView name = convertView.findViewById(R.id.payment_month_item_name);
        TextView useFee = convertView.findViewById(R.id.payment_month_item_use_fee);

        // The account month goes through convertDateFormat, so a row shows the month and day only.
        date.setText(convertDateFormat(itemsList.get(position).getAccountMonth()));
        name.setText(itemsList.get(position).getFacilityName());
        useFee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(position).getUseFee())));

        return convertView;
    }

    // 서버에서 가저온 날짜를 클라이언트 기준 날짜 형식으로 변경
    public static String convertDateFormat(String date) {
        // The date is read as yyyy-MM-dd and written as "MM. dd", so an input with month 03 and
        // day 05 becomes "03. 05". Parsing reads only the leading date, so trailing text such as a
        // time part is ignored.
        try {
            // 입력된 날짜 문자열을 파싱하는 포맷
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // 출력할 날짜 문자열의 포맷
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM. dd", Locale.getDefault());

            // 입력된 날짜 문자열을 Date 객체로 파싱
            Date parsedDate = inputDateFormat.parse(date);

            // Date 객체를 원하는 포맷의 문자열로 변환하여 반환
            return outputDateFormat.format(parsedDate);
        } catch (ParseException e) {
            // 파싱 중 오류가 발생한 경우 예외 처리
            e.printStackTrace();
            // The row then displays this literal text in place of a date.
            return "Invalid date format";
        }
    }
}
