/*
 * Stateless text and image utilities: Korean initial-consonant search, fee, digit and phone
 * formatting, colored spans, dp conversion, resource lookup, URL encoding and Base64 image
 * conversion. The search path is matchString, which slides the pattern over the text. For pattern
 * characters listed in Gayo_Preferences.INITIAL_SOUND it uses isUTF_8 and getInitialSound to
 * compare only the initial consonant of a Hangul syllable. The remaining methods stand alone.
 */
package bralenor.homein.Util.Helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;

import bralenor.homein.preference.Gayo_Preferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

public class TextHelper {
    // ===== Korean Syllable Constants =====
    private static final int KOREAN_SYLLABLE_BASE = 0xAC00; // '가'

    // 초성 문자인지 확인
    private static boolean isInitialSound(char c) {
        for (char initialSound : Gayo_Preferences.INITIAL_SOUND) {
            if(initialSound == c) { return true;}
        }
        return false;
    }

    // 한글 음절은 초성 순서대로 (중성 21 * 종성 28)개씩 배열되어 있으므로, '가'로부터의 거리를 588로 나누면 초성 인덱스가 된다.
    private static char getInitialSound(char c) {
        // Example: '나' is U+B098, 1176 above U+AC00, and 1176 / 588 gives index 2. Callers check
        // isUTF_8 first so the offset stays inside the syllable block.
        int hanBegin = (c - KOREAN_SYLLABLE_BASE); // Korean Unicode Start Index: '가'
        int index = hanBegin / 588; // 21 * 28(중성 * 종성)
        return Gayo_Preferences.INITIAL_SOUND[index];
    }
    private static boolean isUTF_8(char c){
        int code = (int) c; // 한글 음절 시작 : '가'
        int end = 0xD7A3; // 한글 음절 끝 : '힣'
        // True only for the precomposed Hangul syllable block U+AC00 to U+D7A3; compatibility jamo
        // such as a lone consonant fall outside it.
        if(KOREAN_SYLLABLE_BASE <= code && code <= end){
            return true;
        } else{
            return false;
        }
    }
    public static String formatFeeString(String feeStr){
        // Commas are stripped before parsing, so "1,000" and "1000" both give "1,000", and
        // "1234567" gives "1,234,567". Non-digit text or a value beyond int range throws
        // NumberFormatException.
        String replaceFee = feeStr.replace(",", "");
        DecimalFormat decFormat = new DecimalFormat("###,###");
        String formatFee = decFormat.format(Integer.parseInt(replaceFee));
        return formatFee;
    }

    // 초( ㄱ ~ ㅎ)성과 일반 음절 패턴 검출
    public static boolean matchString(String origin, String pattern){
        int originLen = origin.length();
        int patternLen = pattern.length();
        // end is the last start index at which the pattern still fits. An empty pattern matches at
        // index 0, and a pattern longer than the text never matches.
        int end = originLen - patternLen;
        if(end < 0){
            return false;
        }
        for(int i=0; i <= end; i++){
            int j = 0;
            while(j < patternLen){
                char modPatt = pattern.charAt(j);
                // An initial-consonant pattern char matches any syllable with that initial. For
                // example, the consonant returned by getInitialSound('나') also matches '날' and
                // '눈'.
                if(isInitialSound(modPatt)){
                    char modOri = origin.charAt(i + j);
                    if(isUTF_8(modOri)){
                        if(getInitialSound(modOri) == modPatt){
                            j++;
                            continue;
                        }
                        break;
                    }
                }
                // Reached when the pattern char is not an initial consonant or the text char is
                // not a syllable, so the two are compared literally.
                if(origin.charAt(i + j) != pattern.charAt(j)){
                    break;
                }
                j++;
            }
            if(j == patternLen){
                return true;
            }
        }
        return false;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
     * unrecognized strings.
     */
    public static SpannableStringBuilder addColor(String target, String color){
        SpannableStringBuilder styledStr = new SpannableStringBuilder(target);
        styledStr.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)),
                0,
                target.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledStr;
    }

    public static SpannableStringBuilder addColor(String target, String f_span, String color){
        // Only the first occurrence of f_span is colored, and f_span must occur in target for the
        // span indices to be valid.
        int start = target.indexOf(f_span);
        int end = start + f_span.length();
        SpannableStringBuilder styledStr = new SpannableStringBuilder(target);
        styledStr.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledStr;
    }

    // 한 자릿수의 숫자 앞에 "0"을 붙여 두 자리 문자열로 변환하는 메소드
    public static String replaceNumber(int number){
        String num;
        // Example: 7 gives "07", while 12 gives "12".
        if(number >= 10){
            num = String.valueOf(number);
        } else{
            num = String.format("0%s", number);
        }
        return num;
    }

    // dp를 pixel로 변환
    public static int dpToPx(Resources res, int dp) {
        // The dp value is scaled by the display density and truncated, so 10 dp at density 2.625
        // gives 26 px.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
        return pixel;
    }

    // 리소스 아이디 얻기
    public static int getResourceID(Context context, String resName, String resType){
        Resources res = context.getResources();
        // Returns 0 when no resource with that name and type exists in the package.
        return res.getIdentifier("@" + resType + "/" + resName, resType, context.getPackageName());
    }

    // UrlEncoding 설정
    public static String urlEncoder(String s){
        String returnS = "";
        try {
            // Spaces become "+" and non-ASCII characters become UTF-8 percent escapes. On failure
            // the empty string is returned.
            returnS = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return returnS;
    }

    public static String formatPhoneNumber(String phoneNumber) {
        int phoneNumberLen = phoneNumber.length();
        String formatPhone = phoneNumber;
        // Lengths other than 10, 11 or 12 are returned unchanged, and the characters are not
        // checked to be digits.
        if(phoneNumberLen == 11){   // 010 1234 5678
            String areaCode = phoneNumber.substring(0,3);
            String centralOfficeNum = phoneNumber.substring(3,7);
            String subscriberNum = phoneNumber.substring(7);
            formatPhone =  areaCode + " - " + centralOfficeNum + " - " + subscriberNum; // 010 - 1234 - 5678
        } else if(phoneNumberLen == 10){   // 010 123 5678
            String areaCode = phoneNumber.substring(0,3);
            String centralOfficeNum = phoneNumber.substring(3,6);
            String subscriberNum = phoneNumber.substring(6);
            formatPhone =  areaCode + " - " + centralOfficeNum + " - " + subscriberNum; // 010 - 123 - 5678
        } else if (phoneNumberLen == 12) { // 0505 1234 5678
            String areaCode = phoneNumber.substring(0, 4);
            String centralOfficeNum = phoneNumber.substring(4, 8);
            String subscriberNum = phoneNumber.substring(8);
            formatPhone = areaCode + " - " + centralOfficeNum + " - " + subscriberNum; // 0505 - 1234 - 5678
        }
        return formatPhone;
    }

    // 전화번호 포멧을 위한 문자열 치환(regex 활용) 메서드
    public static String phoneFormat(String phone){
        // The pattern is not anchored, so digit runs inside longer text are reformatted too. The
        // greedy \d{3,4} splits 11 digits as 3-4-4 and 10 digits as 3-3-4.
        String phoneRe = phone.replaceAll("(\\d{3})(\\d{3,4})(\\d{4})", "$1-$2-$3");
        return phoneRe;
    }

    public static String replaceStringGap(String a, String replaceRegex){
        // replaceRegex is a regular expression, so a character such as "." must be escaped to be
        // removed literally.
        String replaceA = a.replaceAll(replaceRegex, "");
        return replaceA;
    }

    public static String imgFile2Str(ResponseBody responseBody){
        // Returns null when the body does not decode as an image. Otherwise the image is
        // re-encoded as full-quality PNG, so the bytes may differ from the download, and
        // Base64.DEFAULT inserts line breaks.
        Bitmap imgByte = BitmapFactory.decodeStream(responseBody.byteStream());
        if (imgByte == null) {
            return null;
        }
        ByteArrayOutputStream byteArrOStr = new ByteArrayOutputStream();
        imgByte.compress(Bitmap.CompressFormat.PNG, 100, byteArrOStr);
        return Base64.encodeToString(byteArrOStr.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap str2Bitmap(String strImg){
        // Everything up to the first comma is dropped, which strips a prefix such as
        // "data:image/png;base64,". Without a comma, indexOf gives -1 and the whole string is
        // decoded. Invalid Base64 throws IllegalArgumentException, and undecodable image bytes
        // yield null.
        String encImg = strImg.substring(strImg.indexOf(",") + 1);
        ByteArrayInputStream byteArrayStr = new ByteArrayInputStream(Base64.decode(encImg.getBytes(), Base64.DEFAULT));
        return BitmapFactory.decodeStream(byteArrayStr);
    }

}
