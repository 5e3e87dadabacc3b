/*
 * Substring search for Korean text in which a search character may be a bare initial consonant. A
 * character listed in INITIAL_SOUND matches any Hangul syllable in the value that starts with that
 * consonant. Any other character must match exactly. MatchString drives the loop and uses
 * IsInitialSound, IsHangul and GetInitialSound to decide each character.
 */
package bralenor.homein.Search;

import bralenor.homein.Preferences.Gayo_Preferences;

public class Gayo_Search {

    // 초성 체크
    private static boolean IsInitialSound(char c) {
        // Linear scan over INITIAL_SOUND.
        for (char sound : Gayo_Preferences.INITIAL_SOUND) {
            if (sound == c)
                return true;
        }

        return false;
    }

    // 글자의 초성만 추출
    private static char GetInitialSound(char c) {
        // Unicode lays out Hangul syllables in blocks of 588 per initial consonant (21 vowels × 28
        // finals). For example, '한' (0xD55C) gives 10588 / 588 = 18, so index 18 is used. Callers
        // check IsHangul first so the index stays in range.
        int index = (c - 0xAC00) / 588;
        return Gayo_Preferences.INITIAL_SOUND[index];
    }

    // 문자열 검색
    public static boolean MatchString(String value, String search){
        int t = 0;
        int slen = value.length();
        int len = search.length();

        // A search longer than the value returns false. An empty search matches at t = 0 and
        // returns true.
        if (slen - len < 0) //범위가 초과하면 종료
            return false;

        // Tries every start position t. r counts the search characters matched from t, and a
        // mismatch breaks out to the next t.
        while (t <= slen - len) {
            int r = 0;
            while (r < len) {
                if (IsInitialSound(search.charAt(r))) { // search char의 초성여부 확인
                    // A consonant in the search compares with the syllable's initial, unless the
                    // value character is not a syllable.
                    if (IsHangul(value.charAt(t+r))) { // value char의 한글여부 확인
                        if (GetInitialSound(value.charAt(t+r)) == search.charAt(r))
                            r++;
                        else
                            break;
                    }else {
                        if (value.charAt(t+r) == search.charAt(r))
                            r++;
                        else
                            break;
                    }
                }else {
                    if (value.charAt(t+r) == search.charAt(r))
                        r++;
                    else
                        break;
                }
            }

            if (r == len)
                return true;
            t++;
        }
        return false;
    }

    // 한글 체크(한글 가~힣 AC00~D7A3)
    private static boolean IsHangul(char c) {
        // Only precomposed syllables fall in this range. Standalone jamo in the value are compared
        // by plain equality.
        if(0xAC00<=c && c<=0xD7A3)
            return true;
        else
            return false;
    }
}
