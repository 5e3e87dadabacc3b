/*
 * Parses one fee-status JSON object into read-only string fields. Both constructors end in
 * setFields, the String one after parsing the text, so they differ only in where a parse failure
 * is handled: the String constructor prints it and keeps the defaults, while the JSONObject one
 * takes an already parsed object.
 */
package bralenor.homein.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 사용자 요금 정보 (UseFeeInfo 응답). Kept in the "user_fee_info" preference as the JSON text
 * of the response. Every field starts as "" so a missing key never leaves a null behind.
 */
public class UserFeeInfo {
    private String fee_Date = "";       // 요금 기준일 (yyyy-MM-dd)
    private String feeResult = "";      // "O" 무료 이용, "X" 유료 이용
    private String feeType = "";        // 요금 유형
    private String service_edate = "";  // 서비스 종료일
    private String fee_FreeDate = "";   // 무료 이용 기간
    private String accountId = "";
    private String feeAdUse = "";       // 애드앤비 이용 "O"/"X"
    private String feeAdCheck = "";     // 애드앤비 확인 "O"/"X"
    private String feePayCheck = "";    // 결제 여부 "O"/"X"

    /**
     * Text that is not a JSON object leaves every field "" and the error is only printed.
     */
    public UserFeeInfo(String jsonText) {
        try {
            setFields(new JSONObject(jsonText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonObject must not be null; setFields reads from it directly without a check.
     */
    public UserFeeInfo(JSONObject jsonObject) {
        setFields(jsonObject);
    }

    private void setFields(JSONObject jsonObject) {
        // optString returns the fallback "" for a missing key, so an absent field never throws and
        // never becomes null; a non-string value is stored as its text, e.g. true becomes "true".
        fee_Date = jsonObject.optString("fee_Date", "");
        feeResult = jsonObject.optString("feeResult", "");
        feeType = jsonObject.optString("feeType", "");
        service_edate = jsonObject.optString("service_edate", "");
        fee_FreeDate = jsonObject.optString("fee_FreeDate", "");
        accountId = jsonObject.optString("accountId", "");
        feeAdUse = jsonObject.optString("feeAdUse", "");
        feeAdCheck = jsonObject.optString("feeAdCheck", "");
        feePayCheck = jsonObject.optString("feePayCheck", "");
    }

    public String getFee_Date() {
        return fee_Date;
    }

    public String getFeeResult() {
        return feeResult;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getService_edate() {
        return service_edate;
    }

    public String getFee_FreeDate() {
        return fee_FreeDate;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFeeAdUse() {
        return feeAdUse;
    }

    public String getFeeAdCheck() {
        return feeAdCheck;
    }

    public String getFeePayCheck() {
        return feePayCheck;
    }
}
