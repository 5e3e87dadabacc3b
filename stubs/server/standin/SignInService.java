// Stand-in for the sign-in services the app uses: the identity-check web pages (Ready.aspx,
// Success.aspx, Error.ascx, BackURL.aspx) and the Kakao/Naver profile APIs. A plain stand-in: the
// identity page asks for the person's details and hands them back as the real page's result JSON;
// the Kakao/Naver APIs know no access tokens and refuse every profile request.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.StandInServer.Req;
import standin.StandInServer.Res;

import static standin.StandInServer.o;

final class SignInService {
    private SignInService() {
    }

    static Res handle(Req r) {
        if (r.host.equals("kapi.kakao.com"))
            return Res.json(401, o("msg", "this access token does not exist", "code", -401, "message", "카카오 로그인 정보를 확인할 수 없습니다."));
        if (r.host.equals("openapi.naver.com"))
            return Res.json(401, o("resultcode", "024", "message", "Authentication failed (인증에 실패하였습니다.)"));
        switch (r.path) {
            case "Ready.aspx": return ready(r);
            case "Success.aspx": case "Error.ascx": return result(r);
            case "BackURL.aspx": return Res.html("<!DOCTYPE html><html><body><p>본인인증을 취소하였습니다.</p></body></html>");
            default: return null;
        }
    }

    /** The entry page: a form for name, birth date, sex, carrier and phone, sent to Success.aspx. */
    private static Res ready(Req r) {
        String minor = r.s("minorPhone");
        return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>본인인증</title></head><body>"
                + "<h3>" + (minor.isEmpty() ? "휴대폰 본인인증" : "법정대리인 본인인증") + "</h3>"
                + "<form method=\"get\" action=\"/Success.aspx\">"
                + "<input type=\"hidden\" name=\"minorPhone\" value=\"" + minor + "\">"
                + "<p>이름 <input name=\"NAME\"></p><p>생년월일(8자리) <input name=\"DOB\"></p>"
                + "<p>성별 <select name=\"SEX\"><option value=\"male\">남</option><option value=\"female\">여</option></select></p>"
                + "<p>통신사 <select name=\"CARRIER\"><option>SKT</option><option>KT</option><option>LGU+</option>"
                + "<option>SKT_MVNO</option><option>KT_MVNO</option><option>LGU_MVNO</option></select></p>"
                + "<p>휴대폰 번호 <input name=\"PHONE\"></p>"
                + "<button type=\"submit\">인증</button> <a href=\"/BackURL.aspx\">취소</a></form></body></html>");
    }

    /**
     * The result page. Its first {...} is the JSON the app reads through its JS bridge. A person
     * under 14 is marked ISMINOR "O" unless this is already the guardian's check (minorPhone set).
     */
    private static Res result(Req r) {
        String name = clean(r.s("NAME")), dob = r.s("DOB").replaceAll("\\D", ""), sex = r.s("SEX"),
                carrier = clean(r.s("CARRIER")), phone = Store.phone(r.s("PHONE")), minorPhone = Store.phone(r.s("minorPhone"));
        String error = null;
        LocalDate birth = null;
        try {
            birth = LocalDate.parse(dob, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            error = "생년월일을 8자리로 입력해 주세요.";
        }
        if (name.isEmpty()) error = "이름을 입력해 주세요.";
        else if (!phone.matches("01\\d{8,9}")) error = "휴대폰 번호를 확인해 주세요.";
        else if (!sex.equals("male") && !sex.equals("female")) error = "성별을 선택해 주세요.";
        if (error != null && r.path.equals("Success.aspx"))
            return Res.html("<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=/Error.ascx?MESSAGE="
                    + URLEncoder.encode(error, StandardCharsets.UTF_8) + "\"></head><body></body></html>");
        boolean ok = error == null && r.path.equals("Success.aspx");
        boolean minor = ok && minorPhone.isEmpty() && birth.plusYears(14).isAfter(Store.today());
        String json = StandInServer.GSON.toJson(o("RESULT", ok ? "OK" : "FAIL", "NAME", name, "DOB", dob, "SEX", sex,
                "CARRIER", carrier, "PHONE", phone, "MESSAGE", ok ? "본인인증에 성공하였습니다." : clean(r.s("MESSAGE")),
                "ISMINOR", minor ? "O" : "X", "MINORPHONE", minorPhone));
        return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>본인인증 결과</title></head><body><pre>"
                + json + "</pre></body></html>");
    }

    /** Braces would end the app's JSON cut early, so a value never carries one. */
    private static String clean(String s) {
        return s.replaceAll("[{}<>\"]", "").trim();
    }
}
