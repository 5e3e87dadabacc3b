/*
 * Represents one payment history entry, built from a JSON object and passed between Android
 * components as a Parcelable. It keeps the module, date, amount, item name, payer name, TID, pay
 * company, sequence, cancel sequence and pay state as strings, and turns the use_flag and
 * changePayment O/X values into booleans. Every field has a setter. The Parcel constructor and
 * writeToParcel carry all twelve fields in one fixed order.
 */
package bralenor.homein.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryList implements Parcelable {
    private String payModule;
    private String regDate;
    private String totalAmount;
    private String itemName;
    private String payerName;
    private String TID;
    private String payCompany;
    private String seq;
    private String cancelSeq;
    private String payState;
    private boolean useFlag;
    private boolean changePayment;

    public PaymentHistoryList(JSONObject jsonObject) {
        // Fields have no defaults, so any key not reached stays null or false. Keys are read in
        // this order and the first missing one throws: a missing changePayment leaves
        // changePayment false and payState null even when PayState is present. The error is only
        // printed.
        try {
            payModule = jsonObject.getString("pay_module");
            regDate = jsonObject.getString("reg_date");
            totalAmount = jsonObject.getString("totalAmount");
            itemName = jsonObject.getString("itemname");
            // The payer name comes from the userName key.
            payerName = jsonObject.getString("userName");
            TID = jsonObject.getString("TID");
            payCompany = jsonObject.getString("pay_company");
            seq = jsonObject.getString("seq");
            cancelSeq = jsonObject.getString("cancelSeq");
            // True only for O in either case; X, an empty string or any other text gives false.
            useFlag = jsonObject.getString("use_flag").equalsIgnoreCase("O");
            changePayment = jsonObject.getString("changePayment").equalsIgnoreCase("O");
            payState = jsonObject.getString("PayState");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayModule() {
        return payModule;
    }

    public void setPayModule(String payModule) {
        this.payModule = payModule;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getPayCompany() {
        return payCompany;
    }

    public void setPayCompany(String payCompany) {
        this.payCompany = payCompany;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public boolean isUseFlag() {
        return useFlag;
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag;
    }

    public boolean isChangePayment() {
        return changePayment;
    }

    public void setChangePayment(boolean changePayment) {
        this.changePayment = changePayment;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCancelSeq() {
        return cancelSeq;
    }

    public void setCancelSeq(String cancelSeq) {
        this.cancelSeq = cancelSeq;
    }

    public PaymentHistoryList(Parcel in) {
        // Reads the ten strings and then the two boolean bytes in the order writeToParcel writes
        // them. payState comes right after cancelSeq here, not last as in the JSON parse, so the
        // two parcel methods must match each other rather than the JSON order.
        payModule = in.readString();
        regDate = in.readString();
        totalAmount = in.readString();
        itemName = in.readString();
        payerName = in.readString();
        TID = in.readString();
        payCompany = in.readString();
        seq = in.readString();
        cancelSeq = in.readString();
        payState = in.readString();
        // Each boolean is one byte, 1 for true and 0 for false; any non-zero byte reads as true.
        useFlag = in.readByte() != 0;
        changePayment = in.readByte() != 0;
    }

    /**
     * Android calls this to recreate entries, and arrays of entries, from a parcel.
     */
    public static final Creator<PaymentHistoryList> CREATOR = new Creator<PaymentHistoryList>() {
        @Override
        public PaymentHistoryList createFromParcel(Parcel in) {
            return new PaymentHistoryList(in);
        }

        @Override
        public PaymentHistoryList[] newArray(int size) {
            return new PaymentHistoryList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and bytes are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payModule);
        dest.writeString(regDate);
        dest.writeString(totalAmount);
        dest.writeString(itemName);
        dest.writeString(payerName);
        dest.writeString(TID);
        dest.writeString(payCompany);
        dest.writeString(seq);
        dest.writeString(cancelSeq);
        dest.writeString(payState);
        dest.writeByte((byte) (useFlag ? 1 : 0));
        dest.writeByte((byte) (changePayment ? 1 : 0));
    }
}
