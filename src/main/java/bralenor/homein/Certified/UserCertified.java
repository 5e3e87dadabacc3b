/*
 * Carries five identity-check strings that the constructor sets once and the getters only read.
 */
package bralenor.homein.Certified;

import java.io.Serializable;

/**
 * The identity-check result (name, date of birth, sex, carrier, phone) handed from
 * CertifiedWebViewActivity to the sign-up form as the "UserCertified" extra.
 */
public class UserCertified implements Serializable {

    /**
     * Implementing Serializable lets the object travel in an Intent extra. Every field must stay
     * serializable, as these Strings are, or putting it into the extra fails at runtime.
     */
    private String name;
    private String dob;
    private String sex;
    private String carrier;
    private String phone;

    public UserCertified(String name, String dob, String sex, String carrier, String phone) {
        this.name = name;
        this.dob = dob;
        this.sex = sex;
        this.carrier = carrier;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public String getSex() {
        return sex;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getPhone() {
        return phone;
    }
}
