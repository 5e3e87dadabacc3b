/*
 * Mutable row for a house service entry: its sequence, name, column name, fee and explanation as
 * text, a check flag for the list, and an agreement stored as O or X. No constructor sets values,
 * so each field is null or false until its setter runs.
 */
package bralenor.homein.Model;

public class HouseServiceList {
    String seq;
    String serviceName;
    String columnName;
    String fee;
    String explanation;
    String agree;
    boolean checkFlag;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public boolean isAgree() {
        // True only when the stored text is O in either case; X or any other text gives false.
        return agree.equalsIgnoreCase("O");
    }

    public void setAgree(boolean agree) {
        // Stores the flag as "O" or "X" so isAgree reads it back as the same boolean.
        this.agree = agree ? "O" : "X";
    }
}
