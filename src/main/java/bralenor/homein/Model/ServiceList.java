/*
 * Carries one paid-service entry that Gson fills from JSON keys such as payTitle and fee, with pay
 * and use flags stored as the strings "O" or "X" and exposed as booleans, plus an unannotated
 * checkFlag.
 */
package bralenor.homein.Model;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;

import com.google.gson.annotations.SerializedName;

public class ServiceList extends MyGson{

    @SerializedName("payTitle")
    String title;
    @SerializedName("paySubTitle")
    String comment;
    @SerializedName("payState")
    String payState;
    @SerializedName("fee")
    String serviceFee;
    @SerializedName("payFlag")
    String payFlag;
    @SerializedName("useFlag")
    String useFlag;
    @SerializedName("message")
    String message;
    @SerializedName("result")
    String result;
    boolean checkFlag;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * True only when the stored text equals "O" in any letter case, so "X" or any other value
     * gives false; a null field, such as payFlag missing from the JSON, throws
     * NullPointerException.
     */
    public boolean isPayFlag() {
        return payFlag.equalsIgnoreCase("O");
    }

    /**
     * Writes "O" or "X" so isPayFlag reads back the same boolean; setUseFlag and isUseFlag follow
     * the same rule.
     */
    public void setPayFlag(boolean payFlag) {
        this.payFlag = payFlag?"O":"X";
    }

    public boolean isUseFlag() {
        return useFlag.equalsIgnoreCase("O");
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag?"O":"X";
    }
}
