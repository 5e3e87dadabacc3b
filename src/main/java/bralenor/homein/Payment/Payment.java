/*
 * Holds one payment record as strings read from a JSON object. Every field starts as an empty
 * string, so a getter returns null only if a setter stored null. Built either empty and filled
 * through the setters, or from JSON by the second constructor.
 */
package bralenor.homein.Payment;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {
    private String payModule = "";
    private String regDate = "";
    private String totalAmount = "";
    private String itemName = "";
    private String TID = "";
    private String payCompany = "";
    private String seq = "";

    public Payment() {
    }

    /**
     * Keys are read in order with getString, which throws JSONException for a missing key. The
     * catch stops at the first failure, so earlier fields keep their values and later ones stay
     * empty. If "TID" is absent, payModule through itemName are set, while TID, payCompany and seq
     * stay empty. Numeric values come back as text, so 15000 becomes "15000".
     */
    public Payment(JSONObject object) {
        try {
            payModule = object.getString("pay_module");
            regDate = object.getString("reg_date");
            totalAmount = object.getString("totalAmount");
            itemName = object.getString("itemname");
            TID = object.getString("TID");
            payCompany = object.getString("pay_company");
            seq = object.getString("seq");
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
}
