// Stand-in for the app's community-facility (door-lock) server under "comm/": facilities and
// their schedules, terms, applications and use periods, monthly fees, notices, door-lock devices
// and face-recognition sign-up. Replies are computed from the request and Store.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.Account;
import standin.Store.Building;
import standin.Store.CommUse;
import standin.Store.Facility;

import static standin.StandInServer.o;

final class CommunityApi {
    private CommunityApi() {
    }

    static Res handle(Req r) {
        String p = r.path.substring("comm/".length());
        if (p.equals("agree/list")) return ResidentApi.page(r);
        if (p.startsWith("facetech/image/")) {
            byte[] img = Store.uploads.get("face_" + p.substring("facetech/image/".length()));
            return img == null ? Res.error(404, "사진이 없습니다.") : new Res(200, "image/jpeg", img);
        }
        Account me = Store.byToken(r.auth);
        if (me == null) return Res.error(401, "로그인 정보가 올바르지 않습니다. 다시 로그인해 주세요.");
        if (p.startsWith("notice/") && !p.equals("notice/search")) return noticeDetail(p.substring(7));
        switch (p) {
            case "buil/list": return facilities(r, me);
            case "deviceInfo": case "deviceInfo/for/scheduler": return info(r, null);
            case "mycommunity": return myList(r, me);
            case "mycommunity/info": case "mycommunity/info/for/scheduler": return info(r, use(me, r.s("SerialCode")));
            case "agree/user/insert": return agree(r, me);
            case "user/apply": case "user/apply/for/faceTech": return apply(r, me, p.endsWith("faceTech"));
            case "user/apply/cancel": return cancel(r, me, "Apply");
            case "user/service/cancel": return cancel(r, me, "Use");
            case "usedate/ext": return extend(r, me);
            case "can/use/month/flag/check": return monthFlag(r);
            case "account/list": return fees(r, me, null);
            case "account/month": return fees(r, me, r.s("payMonth"));
            case "notice": case "notice/search": return notices(r);
            case "facetech/check/target/build": return faceTarget(r);
            case "facetech/user/image/info": return faceImage(me);
            case "facetech/user/image/change": return changeFace(r, me);
            case "doorlock/device/entrance/time/info": return entranceTimes(me);
            default: return null;
        }
    }

    static CommUse use(Account me, String serial) {
        for (CommUse u : Store.commUses) if (u.accountId.equals(me.accountId) && u.serial.equals(serial)) return u;
        return null;
    }

    private static Res facilities(Req r, Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (Facility f : Store.facilities.values())
            if (f.buildingCode.equals(r.s("builCode")))
                out.add(o("facilityName", f.name, "imageFlag", "X", "registeredFlag", use(me, f.serial) == null ? "X" : "O",
                        "serialCode", f.serial, "useFee", f.useFee, "useType", f.useType));
        return Res.json(out);
    }

    private static JsonObject hours(String open, String close) {
        return o("openTime", open, "closeTime", close);
    }

    /**
     * Facility schedule and its use-month choices; with the user's own use, its period too. A missing
     * "result" means success.
     */
    private static Res info(Req r, CommUse u) {
        Facility f = Store.facilities.get(r.s("SerialCode"));
        if (f == null) return Res.json(o("result", "E01", "message", "시설을 찾을 수 없습니다."));
        List<JsonObject> week = new ArrayList<>();
        for (String[] d : f.week)
            week.add(o("day", d[0], "hours_set_flag", d[1], "result", hours(d[2], d[3]),
                    "breakTimes", List.of(o("startTime", d[4], "endTime", d[5]))));
        List<JsonObject> off = new ArrayList<>();
        for (String[] h : f.holidays)
            off.add(o("date", h[0], "title", h[1], "contents", h[2], "hours_set_flag", h[3],
                    "result", h[3].equals("O") ? hours(h[4], h[5]) : null, "breakTimes", List.of()));
        JsonObject res = o("builCode", f.buildingCode, "facilityName", f.name, "phoneNumber", f.phone, "serialCode", f.serial,
                "useFee", f.useFee, "useMonth", f.useMonths, "weekDays", week, "nonWorkingDays", off);
        if (u != null) {
            res.addProperty("builDong", u.dong);
            res.addProperty("builHo", u.ho);
            res.addProperty("useDateFrom", u.from);
            res.addProperty("useDateTo", u.to);
        }
        return Res.json(res);
    }

    private static Res myList(Req r, Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (CommUse u : Store.commUses)
            if (u.accountId.equals(me.accountId) && u.buildingCode.equals(r.s("builCode"))) {
                Facility f = Store.facilities.get(u.serial);
                String days = "0000";
                if (u.state.equals("Use") && !u.useMonth.equals("0"))
                    days = String.valueOf(Math.max(0, LocalDate.parse(u.to).toEpochDay() - Store.today().toEpochDay()));
                out.add(o("asUseState", u.state, "builDong", u.dong, "builHo", u.ho, "facilityName", f.name,
                        "serialCode", u.serial, "useDateFrom", u.from == null ? "" : u.from, "useDateTo", u.to == null ? "" : u.to,
                        "useday", days));
            }
        return Res.json(out);
    }

    /** The building's facility terms (the terms page names the building, not a facility). */
    private static Res agree(Req r, Account me) {
        Building b = Store.buildings.get(r.s("builCode"));
        if (b == null) return Res.json(o("result", "E02", "message", "단지를 찾을 수 없습니다."));
        if (!me.accountId.equals(r.s("UserIdx"))) return Res.json(o("result", "E01", "message", "사용자 정보가 일치하지 않습니다."));
        if (!Store.commTerms.add(me.accountId + "/" + b.code))
            return Res.json(o("result", "E03", "message", "이미 이용 약관에 동의하였습니다."));
        return Res.json(o("result", "OK", "message", b.name + " 편의시설 이용 약관에 동의하였습니다."));
    }

    private static Res apply(Req r, Account me, boolean face) {
        Facility f = Store.facilities.get(r.s("SerialCode"));
        if (f == null) return Res.json(o("result", "E01", "message", "시설을 찾을 수 없습니다."));
        if (use(me, f.serial) != null) return Res.json(o("result", "E02", "message", "이미 신청한 시설입니다."));
        if (!Store.commTerms.contains(me.accountId + "/" + f.buildingCode))
            return Res.json(o("result", face ? "E05" : "E04", "message", "시설 이용 약관에 동의한 뒤 신청할 수 있습니다."));
        if (face) {
            byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (img == null && me.faceImage == null) return Res.json(o("result", "E51", "message", "얼굴 사진이 필요합니다.\n사진을 촬영해 주세요."));
            if (img != null) saveFace(me, img);
        }
        CommUse u = new CommUse();
        u.serial = f.serial; u.accountId = me.accountId; u.buildingCode = f.buildingCode;
        u.dong = Store.num(r.s("BuilDong")); u.ho = Store.num(r.s("BuilHo"));
        u.name = r.s("UserName"); u.phone = Store.phone(r.s("UserPhone"));
        u.useMonth = r.s("UseMonth").isEmpty() ? "1" : r.s("UseMonth"); u.state = "Apply"; u.deviceId = "";
        Store.commUses.add(u);
        return Res.json(o("result", "OK", "message", f.name + " 이용 신청이 접수되었습니다.", "state", u.state));
    }

    private static Res cancel(Req r, Account me, String state) {
        CommUse u = use(me, r.s("SerialCode"));
        if (u == null || !u.state.equals(state))
            return Res.json(o("result", state.equals("Use") ? "E04" : "E02", "message", "취소할 신청 내역이 없습니다."));
        Store.commUses.remove(u);
        return Res.json(o("result", "OK", "message", "취소되었습니다.", "state", "Cancel"));
    }

    private static Res extend(Req r, Account me) {
        CommUse u = use(me, r.s("SerialCode"));
        if (u == null || !u.state.equals("Use")) return Res.json(o("result", "E02", "message", "이용 중인 시설이 아닙니다."));
        if (!u.deviceId.equals(r.s("DeviceId"))) return Res.json(o("result", "E04", "message", "도어락 정보가 일치하지 않습니다."));
        int months = Integer.parseInt("0" + r.s("UseMonth").replaceAll("\\D", ""));
        if (months < 1 || months > 12) return Res.json(o("result", "E03", "message", "연장 기간은 1~12개월입니다."));
        LocalDate to = LocalDate.parse(u.to).plusMonths(months);
        u.to = to.withDayOfMonth(to.lengthOfMonth()).format(Store.DAY);
        u.useMonth = String.valueOf(Integer.parseInt("0" + u.useMonth) + months);
        return Res.json(o("result", "OK", "message", "이용 기간이 " + u.to + "까지 연장되었습니다.", "state", u.state));
    }

    private static Res monthFlag(Req r) {
        Facility f = Store.facilities.get(r.s("SerialCode"));
        if (f == null) return Res.json(o("result", "E01", "canSetUseMonthFlag", ""));
        return Res.json(o("result", "OK", "canSetUseMonthFlag", f.useMonths.isEmpty() ? "X" : "O"));
    }

    /** Monthly community fees of the user's facilities in use, per month of use. */
    private static Res fees(Req r, Account me, String month) {
        Map<String, List<JsonObject>> byMonth = new LinkedHashMap<>();
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (CommUse u : Store.commUses) {
            if (!u.accountId.equals(me.accountId) || !u.state.equals("Use") || !u.buildingCode.equals(r.s("BuilCode"))) continue;
            Facility f = Store.facilities.get(u.serial);
            for (LocalDate m = LocalDate.parse(u.from).withDayOfMonth(1); !m.isAfter(LocalDate.parse(u.to)); m = m.plusMonths(1)) {
                String ym = m.toString().substring(0, 7);
                String charged = (m.isBefore(LocalDate.parse(u.from)) ? LocalDate.parse(u.from) : m).format(Store.DAY);
                byMonth.computeIfAbsent(ym, k -> new ArrayList<>()).add(o("AccountMonth", charged, "FacilityName", f.name, "UseFee", f.useFee));
                totals.merge(ym, f.useFee, Integer::sum);
            }
        }
        // The month arrives as year-month without padding, e.g. "2024-3".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(month == null ? "" : month);
        String wanted = m.matches() ? m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2))) : null;
        List<JsonObject> out = new ArrayList<>();
        for (String ym : byMonth.keySet()) {
            if (month != null && !ym.equals(wanted)) continue;
            out.add(o("accountCommMonthList", byMonth.get(ym), "payMonth", ym.substring(5), "payYear", ym.substring(0, 4),
                    "totalMoney", totals.get(ym), "useFee", totals.get(ym)));
        }
        if (month == null) return Res.json(out);
        return out.isEmpty() ? Res.json(o("accountCommMonthList", List.of(), "payMonth", month, "payYear", "", "totalMoney", 0, "useFee", 0))
                : Res.json(out.get(0));
    }

    private static Res notices(Req r) {
        String facility = r.s("FacilityName"), word = r.s("SearchKeyWord");
        int page = Math.max(1, Integer.parseInt("0" + r.s("Page").replaceAll("\\D", "")));
        List<JsonObject> hits = new ArrayList<>();
        for (String[] n : Store.commNotices) {
            Facility f = Store.facilities.get(n[1]);
            if (!f.buildingCode.equals(r.s("BuilCode"))) continue;
            if (!facility.isEmpty() && !facility.equals("전체") && !facility.equals(f.name)) continue;
            if (!word.isEmpty() && !n[2].contains(word) && !n[3].contains(word)) continue;
            hits.add(o("facilityName", f.name, "noticeTitle", n[2], "regDate", n[4], "seq", Integer.parseInt(n[0])));
        }
        int size = 10, pages = Math.max(1, (hits.size() + size - 1) / size);
        List<JsonObject> rows = hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size));
        return Res.json(o("communityNotice", rows, "page", page, "totalPage", pages));
    }

    private static Res noticeDetail(String seq) {
        for (String[] n : Store.commNotices)
            if (n[0].equals(seq))
                return Res.json(o("facilityName", Store.facilities.get(n[1]).name, "noticeTitle", n[2], "noticeContent", n[3], "regDate", n[4]));
        return Res.error(404, "공지사항을 찾을 수 없습니다.");
    }

    private static Res faceTarget(Req r) {
        boolean has = Store.facilities.values().stream().anyMatch(f -> f.buildingCode.equals(r.s("builCode")) && f.useType.equals("F"));
        return Res.json(has ? o("result", "OK", "message", "얼굴 인식 시설이 있는 단지입니다.")
                : o("result", "E01", "message", "얼굴 인식 시설이 없는 단지입니다."));
    }

    private static void saveFace(Account me, byte[] img) {
        me.faceImage = me.accountId;
        Store.uploads.put("face_" + me.accountId, img);
    }

    private static String faceUrl(Account me) {
        return "https://doorlock.bralenor.co.kr/comm/facetech/image/" + me.accountId;
    }

    private static Res faceImage(Account me) {
        if (me.faceImage == null) return Res.json(o("result", "OK", "message", "등록된 사진이 없습니다.", "imgUrl", ""));
        return Res.json(o("result", "OK", "message", "", "imgUrl", faceUrl(me)));
    }

    private static Res changeFace(Req r, Account me) {
        if (r.files.isEmpty()) return Res.json(o("result", "E03", "message", "사진이 필요합니다."));
        saveFace(me, r.files.values().iterator().next());
        return Res.json(o("result", "OK", "message", "사진을 변경하였습니다.", "imgUrl", faceUrl(me)));
    }

    /** Door-lock facilities the user may open, with the device data the app scans for. */
    static Res doorLocks(Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (CommUse u : Store.commUses) {
            Facility f = Store.facilities.get(u.serial);
            if (!u.accountId.equals(me.accountId) || !u.state.equals("Use") || !f.useType.equals("D")) continue;
            String[] today = f.week[Store.today().getDayOfWeek().getValue() - 1];
            out.add(o("btName", f.btName, "btdec", "-70", "uuid", f.uuid, "builCode", f.buildingCode, "serialCode", f.serial,
                    "facilityName", f.name, "userIdx", me.accountId, "deviceId", u.deviceId, "startTime", today[2],
                    "endTime", today[3], "useDateFrom", u.from, "useDateTo", u.to, "useFee", f.useFee, "deviceOwner", "O",
                    "phoneNumber", me.phoneNumber));
        }
        return Res.json(out);
    }

    private static Res entranceTimes(Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (CommUse u : Store.commUses) {
            Facility f = Store.facilities.get(u.serial);
            if (!u.accountId.equals(me.accountId) || !u.state.equals("Use") || !f.useType.equals("D")) continue;
            List<JsonObject> days = new ArrayList<>();
            for (String[] d : f.week)
                days.add(o("day", d[0], "hours_set_flag", d[1], "result",
                        List.of(hours(d[2], d[4]), hours(d[5], d[3]))));
            out.add(o("serialCode", f.serial, "results", days));
        }
        return Res.json(out);
    }
}
