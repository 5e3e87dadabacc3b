/*
 * Holds one payment's details parsed from a JSON object: payment module, registration date, total
 * amount, item name, use flag, TID, user name, cancel date and sequence number, all as strings.
 * Every field has a setter. toString labels each value with its JSON key rather than its Java
 * name. Unlike PaymentHistoryList, it keeps use_flag as raw text and does not turn it into a
 * boolean.
 */
package bralenor.homein.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetail {
    private String payModule;
    private String regDate;
    private String totalAmount;
    private String itemName;
    private String useFlag;
    private String TID;
    private String userName;
    private String cancelDate;
    private String seq;

    /**
     * Each field starts as an empty string, so keys that are never read show "" instead of null in
     * the getters and in toString.
     */
    public PaymentDetail(JSONObject jsonObject) {
        this.payModule = "";
        this.regDate = "";
        this.totalAmount = "";
        this.itemName = "";
        this.useFlag = "";
        this.TID = "";
        this.userName = "";
        this.cancelDate = "";
        this.seq = "";

        // Keys are read in this order and the first missing one throws, so earlier fields keep
        // their parsed values and the rest stay empty. For example, a missing use_flag keeps
        // pay_module through itemname and leaves use_flag, TID, user_name, cancel_date and seq as
        // "". The error is only printed, so the partly filled object is still returned.
        try {
            payModule = jsonObject.getString("pay_module");
            regDate = jsonObject.getString("reg_date");
            totalAmount = jsonObject.getString("totalAmount");
            itemName = jsonObject.getString("itemname");
            useFlag = jsonObject.getString("use_flag");
            TID = jsonObject.getString("TID");
            userName = jsonObject.getString("user_name");
            cancelDate = jsonObject.getString("cancel_date");
            seq = jsonObject.getString("seq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        // Uses the JSON key names, such as pay_module and itemname, as labels, so the output lines
        // up with the keys the constructor reads.
        return "PaymentDetail{" +
                "pay_module='" + payModule + '\'' +
                ", reg_date='" + regDate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", itemname='" + itemName + '\'' +
                ", use_flag='" + useFlag + '\'' +
                ", TID='" + TID + '\'' +
                ", user_name='" + userName + '\'' +
                ", cancel_date='" + cancelDate + '\'' +
                ", seq='" + seq + '\'' +
                '}';
    }
}
