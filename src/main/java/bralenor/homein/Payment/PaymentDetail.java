/*
 * Holds a detailed payment record parsed from JSON. It shares six keys with Payment, lacks
 * pay_company, and adds use_flag, user_name and cancel_date. Fields default to empty strings and
 * are exposed through getters and setters named after the JSON keys, and toString prints all nine.
 */
package bralenor.homein.Payment;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetail {
    private String pay_module = "";
    private String reg_date = "";
    private String totalAmount = "";
    private String itemname = "";
    private String use_flag = "";
    private String TID = "";
    private String user_name = "";
    private String cancel_date = "";
    private String seq = "";

    /**
     * All nine keys are required, in the order they are read. The first missing key raises
     * JSONException, which is printed and swallowed, leaving that field and every later one empty.
     * For example, a record without cancel_date keeps the first seven fields and leaves
     * cancel_date and seq empty. The object is still returned, so callers cannot tell a partial
     * parse from a full one.
     */
    public PaymentDetail(JSONObject object) {
        try {
            pay_module = object.getString("pay_module");
            reg_date = object.getString("reg_date");
            totalAmount = object.getString("totalAmount");
            itemname = object.getString("itemname");
            use_flag = object.getString("use_flag");
            TID = object.getString("TID");
            user_name = object.getString("user_name");
            cancel_date = object.getString("cancel_date");
            seq = object.getString("seq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PaymentDetail() {
    }

    public String getPay_module() {
        return pay_module;
    }

    public void setPay_module(String pay_module) {
        this.pay_module = pay_module;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getUse_flag() {
        return use_flag;
    }

    public void setUse_flag(String use_flag) {
        this.use_flag = use_flag;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order with its value in single quotes, such as seq='3';
        // empty fields appear as ''.
        return "PaymentDetail{" +
                "pay_module='" + pay_module + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", itemname='" + itemname + '\'' +
                ", use_flag='" + use_flag + '\'' +
                ", TID='" + TID + '\'' +
                ", user_name='" + user_name + '\'' +
                ", cancel_date='" + cancel_date + '\'' +
                ", seq='" + seq + '\'' +
                '}';
    }
}
