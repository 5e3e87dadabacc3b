/*
 * Wraps the contact type used by the phone-book list; the outer class has no members of its own
 * and serves only as a namespace for PhoneBook.
 */
package bralenor.homein.Model;

import java.io.Serializable;

/**
 * 사용자 폰 주소록
 */
public class PrefUserPhoneBookList {

    /**
     * 주소록 연락처 한 건. selectFlag is list-selection state ("true"/"false") and starts "false".
     */
    public static class PhoneBook implements Serializable {
        /**
         * userName and userPhoneNumber start null, unlike selectFlag, so callers must set them
         * before reading or handle null.
         */
        private String userName; //이름
        private String userPhoneNumber; //휴대폰 번호
        private String selectFlag = "false"; //선택 여부

        public PhoneBook() {
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(String selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
