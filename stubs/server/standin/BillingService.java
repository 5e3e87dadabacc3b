// Stand-in for the app's billing service (card/phone payment registration, orders, cancels,
// payment-method changes, the Danal payment pages, payment checks and payment history). A plain
// stand-in: it answers unpaid and refuses registrations and orders, unless a test's own call to
// StandInServer.setPaid(true) lets payments go through.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Req;
import standin.StandInServer.Res;

import static standin.StandInServer.o;

final class BillingService {
    static volatile boolean paid;

    static final class Payment {
        String tid, seq, code, dong, ho, phone, module, item, amount, regDate, userName, memberId, payState,
                cancelDate = "";
        boolean elv, used = true;
    }

    /** Registered payment methods: memberId -> {module C/H, phone, code, dong, ho, name, elv}. */
    static final Map<String, String[]> members = new LinkedHashMap<>();
    static final List<Payment> payments = new ArrayList<>();

    private BillingService() {
    }

    static void reset() {
        paid = false;
        members.clear();
        payments.clear();
    }

    static boolean paidFor(String code, String dong, String ho) {
        String k = Store.key(code, dong, ho);
        for (Payment p : payments) if (entrance(p) && Store.key(p.code, p.dong, p.ho).equals(k)) return true;
        return false;
    }

    /**
     * A payment in force for the entrance service: a plain one, or one of the elevator-service building's for
     * the gate ("G") or for both services ("P"); "C" alone is the elevator call.
     */
    private static boolean entrance(Payment p) {
        return p.used && (!p.elv || !"C".equals(p.payState));
    }

    /** The pay module as the history and detail replies name it. */
    private static String moduleName(String module) {
        return "C".equals(module) ? "카드" : "휴대폰";
    }

    private static Res result(boolean ok, String message) {
        return Res.json(o("Result", ok ? "OK" : "FAIL", "message", message));
    }

    /** Requests to the billing hosts. */
    static Res handle(Req r) {
        String p = r.path;
        boolean elv = p.startsWith("elv/") || p.contains("/elv/");
        String tail = p.substring(p.lastIndexOf('/') + 1);
        if (p.startsWith("danal/")) return page("결제 안내", "결제는 카드 또는 휴대폰으로 할 수 있습니다.", null);
        switch (tail) {
            case "Ready.aspx": case "Card_Ready.aspx": case "M_Ready.aspx": return readyPage(r);
            case "Success.aspx": return page("결제 완료", "결제가 완료되었습니다.", null);
            case "Cancel.aspx": return page("결제 취소", "결제가 진행되지 않았습니다. " + r.s("message"), null);
            case "BillCancel.aspx": case "M_BillCancel.aspx": return billCancel(r);
            case "MemberProd": return register(r, p.contains("HP") ? "H" : "C", elv);
            case "CardOrder": case "FreeCardOrder": case "HPOrder": case "FreeHPOrder": return order(r, tail.contains("HP") ? "H" : "C", elv, tail.startsWith("Free"));
            case "CardOrderCancel": case "HPOrderCancel": case "cancel": return cancel(r);
            case "delete": return delete(r);
            case "DanalAccountDetail": return detail(r);
            default: break;
        }
        if (p.startsWith("ChangePayment/")) return change(r, tail.equals("HP") ? "H" : "C", elv);
        return null;
    }

    /** Billing requests that the app sends to the resident API hosts. */
    static Res handleOnApiHost(Req r) {
        switch (r.path) {
            case "Pay/PaymentCheck": return paymentCheck(r);
            case "Pay/ChangePaymentCheck": return changeCheck(r);
            case "DanalAccountList": case "DanalAccountList/v2": return Res.json(history(r, false));
            case "DanalAccountList/v3": return elvHistory(r);
            case "DanalAccountDetail": return detail(r);
            case "elvCall/payList": return payList(r);
            default: return null;
        }
    }

    private static Res register(Req r, String module, boolean elv) {
        if (!paid) return result(false, "결제 서비스에 연결할 수 없어 결제 수단을 등록하지 못했습니다.");
        if (r.s("phone").isEmpty() || r.s("buil_code").isEmpty()) return result(false, "결제 정보를 확인해 주세요.");
        String memberId = Store.id("M");
        members.put(memberId, new String[]{module, Store.phone(r.s("phone")), r.s("buil_code"), Store.num(r.s("buil_dong")),
                Store.num(r.s("buil_ho")), r.s("memberName"), String.valueOf(elv)});
        return result(true, memberId);
    }

    private static Res order(Req r, String module, boolean elv, boolean free) {
        if (!paid) return result(false, "결제 서비스에 연결할 수 없어 결제하지 못했습니다.");
        String[] m = members.get(r.s("memberId"));
        if (m == null) return result(false, "등록된 결제 수단이 없습니다.");
        Payment p = new Payment();
        p.seq = Store.id("");
        p.tid = r.s("ORDERID").isEmpty() ? "TID" + p.seq : r.s("ORDERID");
        p.code = m[2]; p.dong = m[3]; p.ho = m[4]; p.phone = m[1]; p.userName = m[5]; p.module = module;
        p.memberId = r.s("memberId"); p.elv = elv; p.amount = free ? "0" : r.s("Amount");
        p.payState = r.s("PayState").isEmpty() ? (elv ? "G" : "") : r.s("PayState");
        p.item = elv ? "엘리베이터 자동호출 서비스" : "출입 서비스 이용료";
        p.regDate = Store.today().format(Store.DAY);
        payments.add(p);
        return result(true, p.tid);
    }

    private static Payment find(Req r) {
        for (Payment p : payments)
            if (p.tid.equals(r.s("ORDERID", "TID", "orderid")) || p.seq.equals(r.s("seq"))) return p;
        return null;
    }

    private static Res cancel(Req r) {
        Payment p = find(r);
        if (p == null || !p.used) return result(false, "취소할 결제 내역이 없습니다.");
        p.used = false;
        p.cancelDate = Store.today().format(Store.DAY);
        return result(true, "결제가 취소되었습니다.");
    }

    private static Res billCancel(Req r) {
        Payment p = find(r);
        if (p == null || !p.used) return Res.json(o("result", "FAIL", "message", "취소할 결제 내역이 없습니다."));
        p.used = false;
        p.cancelDate = Store.today().format(Store.DAY);
        return Res.json(o("result", "OK", "message", "결제가 취소되었습니다."));
    }

    private static Res delete(Req r) {
        if (members.remove(r.s("memberId")) == null) return result(false, "등록된 결제 수단이 없습니다.");
        return result(true, "결제 수단을 삭제하였습니다.");
    }

    private static Res change(Req r, String module, boolean elv) {
        if (!paid) return result(false, "결제 서비스에 연결할 수 없어 결제 수단을 변경하지 못했습니다.");
        String phone = Store.phone(r.s("phone"));
        for (Map.Entry<String, String[]> e : members.entrySet())
            if (e.getValue()[1].equals(phone) && e.getValue()[6].equals(String.valueOf(elv))) {
                e.getValue()[0] = module;
                return result(true, e.getKey());
            }
        return result(false, "등록된 결제 수단이 없습니다.");
    }

    /** The household's payment method now: its paying member's, which a payment-method change switches. */
    private static String moduleOf(String code, String dong, String ho) {
        String k = Store.key(code, dong, ho), module = "";
        for (Payment p : payments)
            if (entrance(p) && Store.key(p.code, p.dong, p.ho).equals(k))
                module = members.containsKey(p.memberId) ? members.get(p.memberId)[0] : p.module;
        return module;
    }

    private static Res paymentCheck(Req r) {
        String code = r.s("buil_code"), dong = r.s("buil_dong"), ho = r.s("buil_ho");
        boolean ok = paidFor(code, dong, ho);
        return Res.json(o("pay_company", "FMS", "pay_module", moduleOf(code, dong, ho), "result", ok ? "O" : "X"));
    }

    private static Res changeCheck(Req r) {
        boolean ok = paidFor(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho"));
        return result(ok, ok ? "결제 수단을 변경할 수 있습니다." : "결제 내역이 없어 결제 수단을 변경할 수 없습니다.");
    }

    private static List<JsonObject> history(Req r, boolean elv) {
        String k = Store.key(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho"));
        List<JsonObject> out = new ArrayList<>();
        for (Payment p : payments)
            if (p.elv == elv && Store.key(p.code, p.dong, p.ho).equals(k))
                out.add(o("pay_module", moduleName(p.module), "reg_date", p.regDate, "totalAmount", p.amount, "itemname", p.item,
                        "userName", p.userName, "TID", p.tid, "pay_company", "FMS", "seq", p.seq,
                        "cancelSeq", p.used ? p.seq : "0", "use_flag", p.used ? "O" : "X", "changePayment", "X",
                        "PayState", p.payState));
        return out;
    }

    private static Res elvHistory(Req r) {
        String memberId = "";
        int seq = 0;
        for (Payment p : payments)
            if (p.elv && p.used && Store.key(p.code, p.dong, p.ho).equals(Store.key(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho")))) {
                memberId = p.memberId;
                seq = Integer.parseInt(p.seq);
            }
        return Res.json(o("elevatorCallBtSeq", seq, "elevatorCallBtmemberId", memberId, "paymentList", history(r, true)));
    }

    private static Res detail(Req r) {
        Payment p = find(r);
        if (p == null) return Res.error(404, "결제 내역을 찾을 수 없습니다.");
        return Res.json(o("pay_module", moduleName(p.module), "reg_date", p.regDate, "totalAmount", p.amount, "itemname", p.item,
                "use_flag", p.used ? "O" : "X", "TID", p.tid, "user_name", p.userName, "cancel_date", p.cancelDate, "seq", p.seq));
    }

    private static Res payList(Req r) {
        String k = Store.key(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho"));
        String[][] items = {{"G", "출입 서비스", "공동현관 출입", "1100"}, {"C", "엘리베이터 자동호출", "출입 시 엘리베이터 호출", "550"}};
        List<JsonObject> out = new ArrayList<>();
        for (String[] it : items) {
            boolean using = false;
            for (Payment p : payments)
                if (p.used && Store.key(p.code, p.dong, p.ho).equals(k) && (p.payState.contains(it[0]) || "P".equals(p.payState))) using = true;
            out.add(o("payTitle", it[1], "paySubTitle", it[2], "payState", it[0], "fee", it[3], "payFlag", using ? "O" : "X",
                    "useFlag", using ? "O" : "X", "message", "", "result", "OK"));
        }
        return Res.json(out);
    }

    /** The Danal entry page: with payments off it sends the web view on to the cancel page. */
    private static Res readyPage(Req r) {
        String next;
        if (!paid) next = "Cancel.aspx?message=" + java.net.URLEncoder.encode("결제 서비스에 연결할 수 없습니다.", java.nio.charset.StandardCharsets.UTF_8);
        else {
            Payment p = new Payment();
            p.seq = Store.id("");
            p.tid = r.s("orderid").isEmpty() ? "TID" + p.seq : r.s("orderid");
            p.code = r.s("buil_code"); p.dong = Store.num(r.s("buil_dong")); p.ho = Store.num(r.s("buil_ho"));
            p.phone = Store.phone(r.s("userphone")); p.userName = r.s("username"); p.memberId = r.s("userid");
            p.module = r.path.contains("Card") ? "C" : "H"; p.amount = r.s("AMOUNT"); p.item = r.s("itemname");
            p.payState = ""; p.regDate = Store.today().format(Store.DAY);
            payments.add(p);
            next = "Success.aspx?orderid=" + p.tid;
        }
        return page("결제 진행", "결제를 진행합니다.", "/" + next);
    }

    private static Res page(String title, String text, String redirect) {
        return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + (redirect == null ? "" : "<meta http-equiv=\"refresh\" content=\"0;url=" + redirect + "\">")
                + "</head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>");
    }
}
