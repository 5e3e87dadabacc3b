// Stand-in for the app's resident API servers (the hosts the app builds its Retrofit and Volley
// calls on): accounts and sign-in tokens, residences, applications and household members, gates,
// visitor passes, notices, A/S and QnA, inspections, the main screen's menu rows and images, lobby
// history, guard devices, logs. Every reply is computed from the request and Store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.Account;
import standin.Store.Application;
import standin.Store.Building;
import standin.Store.Gate;
import standin.Store.Household;
import standin.Store.Resident;
import standin.Store.Ticket;

import static standin.StandInServer.o;

final class ResidentApi {
    static final String API = "https://gayoapi.bralenor.co.kr/";

    private ResidentApi() {
    }

    /** Paths that need a signed-in account (the Authorization header's token). */
    private static final Map<String, BiFunction<Req, Account, Res>> SIGNED_IN = new HashMap<>();

    private static void on(BiFunction<Req, Account, Res> handler, String... paths) {
        for (String path : paths) SIGNED_IN.put(path, handler);
    }

    static {
        on((r, me) -> Res.json(account(me)), "GetAccountInfo");
        on(ResidentApi::updateAccount, "UpdateAccount", "apti/update/account");
        on(ResidentApi::updateDetails, "UpdateAccountDetails");
        on((r, me) -> deleteMember(me), "MemberDel");
        on((r, me) -> residences(me, false), "GetResidence");
        on((r, me) -> residences(me, true), "ResidenceInfo");
        on((r, me) -> feeInfoAll(me), "UserFeeInfoAll");
        on((r, me) -> feeInfo(r), "UseFeeInfo");
        on((r, me) -> isHouseholder(r), "GetUserisHouseholder");
        on((r, me) -> interLock(r), "UserInterLockSearch");
        on(ResidentApi::makeApplication, "MakeApplication");
        on(ResidentApi::familyApplication, "MakeFamilyApplication");
        on(ResidentApi::addFamily, "AddFamily");
        on(ResidentApi::cancelApplication, "CancelApplication");
        on(ResidentApi::updateApplication, "UpdateApplication");
        on(ResidentApi::deleteResident, "DeleteApplicationU");
        on((r, me) -> pending(r), "GetPendingApplications");
        on((r, me) -> residentList(r), "GetResidentList");
        on((r, me) -> agreeService(r, r.path.equals("AddFeeUser")), "AddFeeUser", "UserAgree");
        on((r, me) -> houseServices(r), "GetUserServiceInfo");
        on((r, me) -> orderServices(r), "UserServiceAgree");
        on((r, me) -> cancelServices(r), "DelFeeUser");
        on((r, me) -> gates(me, "list"), "GetGates");
        on((r, me) -> gates(me, "info"), "GateList");
        on((r, me) -> gates(me, "parking"), "GetParkingGates");
        on((r, me) -> Res.json(o("beaconRssi", "-80")), "UserRssi");
        on((r, me) -> parkingFloor(r), "parking/floor/check");
        on((r, me) -> elevatorConfig(r), "elvcall/showelvconfig");
        on(ResidentApi::elevatorCall, "HomeElevatorCall");
        on((r, me) -> cards(r), "UserCardInfo");
        on((r, me) -> CommunityApi.doorLocks(me), "doorlock/user/device/list");
        on((r, me) -> guardDevices(r), "guard/device/list");
        on((r, me) -> lobbyHistory(r), "lobbyphone/enthistory");
        on(ResidentApi::issueTicket, "IssueTicket");
        on((r, me) -> tickets(me), "GetAllTickets");
        on(ResidentApi::deleteTicket, "DeleteTicket");
        on((r, me) -> Res.json(remainingTickets(r.s("buildingCode"), r.s("dong"), r.s("ho"))), "RemainParkingTicket");
        on((r, me) -> notices(r), "GetAnnouncmentsList");
        on((r, me) -> notice(r), "GetAnnouncement");
        on((r, me) -> asList(me), "As/UserList");
        on(ResidentApi::asDetail, "As/UserDetail");
        on(ResidentApi::writeAs, "WriteAs");
        on((r, me) -> fireQuestions(), "Inspect/GetQuestions");
        on((r, me) -> inspectCheck(r, me, true), "Inspect/FireCheck");
        on((r, me) -> inspectCheck(r, me, false), "Inspect/GasCheck");
        on((r, me) -> submitCheck(r, true), "Inspect/FireSubmitCheck");
        on((r, me) -> submitCheck(r, false), "Inspect/GasSubmitCheck");
        on((r, me) -> fireSubmit(r), "Inspect/FireSubmit");
        on((r, me) -> gasSubmit(r), "Inspect/GasSubmit");
        on((r, me) -> meterLog(r), "Inspect/GasMeterLog");
        on((r, me) -> menu(r, "recommend"), "Menu/RecommendedList");
        on((r, me) -> menu(r, "apt"), "Menu/ConvenienceList");
        on((r, me) -> menu(r, "community"), "Menu/CommunityList");
        on((r, me) -> o2oIcons(r), "Banner/IconInfoList");
        on((r, me) -> {
            Store.logs.add(Store.now() + " " + me.accountId + " " + r.path + " " + r.body);
            return Res.json(o("result", "OK"));
        }, "SaveDeviceLog", "auto/SaveDeviceLog", "push/log", "AddEnteranceLog/enterance/log",
                "AddEnteranceLog/enterance/elv/log", "AddBeaconEnteranceLog", "enterance/log");
        on(ResidentApi::beaconEntranceLog, "AddBeaconV2EntranceLog");
        on(ResidentApi::bleEntranceLog, "AddEnteranceLog");
    }

    static Res handle(Req r) {
        String p = r.path;
        switch (p) {
            case "LOGIN": return login(r, false);
            case "v2/login": return login(r, true);
            case "CreateAccount": return createAccount(r);
            case "UserExists": return Store.phone(r.s("userHp")).isEmpty() ? Res.error(400, "전화번호가 필요합니다.")
                    : Res.json(o("result", "OK", "existsUser", Store.byPhone(r.s("userHp")) != null ? "O" : "X"));
            case "apti/agree/check": case "apti/agree/prod": return aptITerms(r, p.endsWith("prod"));
            case "Address/RLG": return sido();
            case "Address/BLG": return gugun(r);
            case "GetBuilding/SearchName": return searchBuilding(r);
            case "GetDongList": return dongs(r);
            case "GetHoList": return hos(r);
            case "Menu/ImageList": return Res.json(o("images", menuImages()));
            case "Menu/Image": case "Inspect/Image": case "lobbyphone/snapshot": return image(r);
            case "Qna/List": return qnaList();
            case "As/Category": return asCategories();
            case "google/calendar": return holidays();
            case "Category/O2OCategory": return o2oCategories();
            case "Banner/MainBanner": case "Catogory/LivingCategory": return banners();
            default: break;
        }
        if (p.startsWith("Qna/Detail")) return qnaDetail(p.contains("/Detail/") ? p.substring(p.lastIndexOf('/') + 1) : r.s("seq"));
        BiFunction<Req, Account, Res> handler = SIGNED_IN.get(p);
        if (handler == null) return null;
        Account me = Store.byToken(r.auth);
        return me == null ? Res.error(401, "로그인 정보가 올바르지 않습니다. 다시 로그인해 주세요.") : handler.apply(r, me);
    }

    // ---- accounts and sign-in ----

    static JsonObject account(Account a) {
        return o("accountId", a.accountId, "name", a.name, "email", a.email, "sex", a.sex, "birth", a.birth,
                "phoneNumber", a.phoneNumber, "imsi", a.imsi, "iccId", a.iccId, "carNumber", a.carNumber, "authsms", a.authsms);
    }

    /** LOGIN takes the phone number; v2/login takes it sealed with AES-GCM under the app's key. */
    private static Res login(Req r, boolean sealed) {
        String sent = r.s("phoneNumber");
        String phone = sealed && !sent.matches("[0-9+-]+") ? unseal(sent) : sent;
        Account a = phone == null ? null : Store.byPhone(phone);
        if (a == null) return Res.error(401, "가입되지 않은 사용자입니다. 회원가입을 진행해 주세요.");
        return Res.json(o("authorization", Store.issueToken(a)));
    }

    /** Opens the v2/login payload: Base64(12-byte IV + AES/GCM cipher text), key = SHA-256(key text). */
    static String unseal(String sealed) {
        for (String key : System.getProperty("standin.loginKeys", "ENCRYPTION_KEY_PLACEHOLDER,YOUR_ENCRYPTION_KEY").split(",")) {
            try {
                byte[] in = Base64.getDecoder().decode(sealed);
                byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new GCMParameterSpec(128, in, 0, 12));
                return new String(c.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
            } catch (Exception wrongKey) {
                // try the next key
            }
        }
        return null;
    }

    private static Res createAccount(Req r) {
        String phone = Store.phone(r.s("phoneNumber"));
        if (phone.length() < 10 || r.s("name").isBlank()) return Res.error(400, "이름과 전화번호를 확인해 주세요.");
        if (Store.byPhone(phone) != null) return Res.error(409, "이미 가입된 전화번호입니다.");
        Account a = Store.newAccount(r.s("name").trim(), phone);
        a.email = r.s("email"); a.sex = r.s("sex"); a.birth = r.s("birth").replace("-", "");
        a.imsi = r.s("imsi"); a.iccId = r.s("iccId"); a.carNumber = r.s("carNumber");
        a.authsms = r.s("authsms").isEmpty() ? "O" : r.s("authsms");
        return Res.json(account(a));
    }

    private static Res updateAccount(Req r, Account a) {
        if (!r.s("name").isEmpty()) a.name = r.s("name");
        if (r.json != null && r.json.getAsJsonObject().has("email")) a.email = r.s("email");
        if (!r.s("sex").isEmpty()) a.sex = r.s("sex");
        if (!r.s("birth").isEmpty()) a.birth = r.s("birth").replace("-", "");
        if (!r.s("carNumber").isEmpty()) a.carNumber = r.s("carNumber");
        return Res.empty();
    }

    private static Res updateDetails(Req r, Account a) {
        if (r.json == null || !r.json.isJsonObject()) return Res.error(400, "기기 정보가 없습니다.");
        for (var e : r.json.getAsJsonObject().entrySet())
            a.detail.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        return Res.empty();
    }

    private static Res deleteMember(Account a) {
        Store.residents.removeIf(x -> x.phoneNumber.equals(a.phoneNumber));
        Store.applications.removeIf(x -> a.accountId.equals(x.accountId));
        Store.tickets.removeIf(t -> t.ownerId.equals(a.accountId));
        Store.commUses.removeIf(u -> u.accountId.equals(a.accountId));
        Store.accounts.remove(a.accountId);
        return Res.json(o("result", "OK", "message", "회원 탈퇴가 완료되었습니다."));
    }

    private static Res aptITerms(Req r, boolean agree) {
        String phone = Store.phone(r.s("phonenumber"));
        Account a = Store.byPhone(phone);
        if (a == null) return Res.json(o("result", "FAIL", "errorCode", "E01", "errorMessage", "unknown user",
                "message", "가입되지 않은 사용자입니다.", "phonenumber", phone));
        if (agree) a.aptIAgree = "O";
        return Res.json(o("result", "OK", "aptICheck", a.aptIAgree, "message", agree ? "약관에 동의하였습니다." : "",
                "phonenumber", phone));
    }

    // ---- addresses ----

    private static Res sido() {
        List<JsonObject> out = new ArrayList<>();
        Store.sido.forEach((id, v) -> out.add(o("rlgId", id, "rlgName", v[0])));
        return Res.json(out);
    }

    private static Res gugun(Req r) {
        List<JsonObject> out = new ArrayList<>();
        Store.gugun.forEach((id, v) -> {
            if (v[0].equals(r.s("rlgId"))) out.add(o("blgId", id, "blgName", v[1]));
        });
        return Res.json(out);
    }

    private static Res searchBuilding(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Building b : Store.buildings.values())
            if (b.blgId.equals(r.s("blgId")) && (r.s("name").isBlank() || b.name.contains(r.s("name").trim())))
                out.add(o("code", b.code, "name", b.name));
        return Res.json(out);
    }

    private static Res dongs(Req r) {
        Building b = Store.buildings.get(r.s("buildingCode"));
        if (b == null) return Res.error(404, "단지를 찾을 수 없습니다.");
        List<JsonObject> out = new ArrayList<>();
        for (String d : b.dongs) out.add(o("dong", d));
        return Res.json(out);
    }

    private static Res hos(Req r) {
        Building b = Store.buildings.get(r.s("buildingCode"));
        if (b == null || !b.dongs.contains(Store.num(r.s("dong")))) return Res.error(404, "동을 찾을 수 없습니다.");
        List<JsonObject> out = new ArrayList<>();
        for (int f = 1; f <= b.floors; f++)
            for (int l = 1; l <= b.lines; l++) out.add(o("ho", String.valueOf(f * 100 + l)));
        return Res.json(out);
    }

    // ---- residences and households ----

    /** The account's residences (approved) followed by its pending applications. */
    static List<Object> entries(Account a) {
        List<Object> out = new ArrayList<>(Store.residentsOf(a));
        out.addAll(Store.applicationsOf(a));
        return out;
    }

    private static Res residences(Account a, boolean v2) {
        List<JsonObject> out = new ArrayList<>();
        for (Object e : entries(a)) {
            boolean res = e instanceof Resident;
            Resident rs = res ? (Resident) e : null;
            Application ap = res ? null : (Application) e;
            String code = res ? rs.buildingCode : ap.buildingCode, dong = res ? rs.dong : ap.dong, ho = res ? rs.ho : ap.ho;
            Building b = Store.buildings.get(code);
            Household h = Store.household(code, dong, ho);
            String residentId = res ? rs.residentId : "", applicationId = res ? "" : ap.applicationId;
            String name = res ? rs.name : ap.name, identifier = res ? rs.identifier : "";
            String uuidDong = String.format("%04d", Integer.parseInt(dong)), uuidHo = String.format("%04d", Integer.parseInt(ho));
            if (v2) {
                out.add(o("residentId", residentId, "applicationId", applicationId, "buildingCode", code,
                        "buildingName", b.name, "buildingFee", b.fee, "curPayFee", BillingService.paidFor(code, dong, ho) ? "O" : "X",
                        "isHouseHolder", res && rs.householder ? "O" : "X", "dong", dong, "ho", ho, "uuidDong", uuidDong,
                        "uuidHo", uuidHo, "gateType", b.gateType, "identifier", identifier, "elv", b.elv,
                        "useDoorLock", b.doorLock, "useElvAutoCall", h != null && h.services.contains("2") ? "O" : b.elvAutoCall,
                        "useParkingControl", b.parkingControl, "name", name));
            } else {
                out.add(o("paymoney", b.fee, "applicationId", applicationId, "residentId", residentId, "ticketId", "",
                        "buildingCode", code, "buildingName", b.name, "dong", dong, "ho", ho, "gateType", b.gateType,
                        "identifer", identifier, "imgUrl", "", "parkingService", b.parkingControl,
                        "agree", h == null ? "X" : h.serviceResult, "elv", b.elv, "buil_nickname", b.nickname,
                        "buil_con_fee", b.fee, "o2o_use_check", b.o2o, "useParkingControl", b.parkingControl,
                        "uuidDong", uuidDong, "uuidHo", uuidHo, "doorLockCheck", b.doorLock, "elevatorCallBt", b.elvCallBt,
                        "lobbyPhoneUseFlag", b.lobbyPhone, "name", name));
            }
        }
        return Res.json(out);
    }

    private static String inspected(Household h, boolean fire) {
        return h != null && (fire ? h.fireSubmitted : h.gasSubmitted) != null ? "O" : "X";
    }

    private static Res feeInfoAll(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (Object e : entries(a)) {
            String code = e instanceof Resident ? ((Resident) e).buildingCode : ((Application) e).buildingCode;
            String dong = e instanceof Resident ? ((Resident) e).dong : ((Application) e).dong;
            String ho = e instanceof Resident ? ((Resident) e).ho : ((Application) e).ho;
            Building b = Store.buildings.get(code);
            Household h = Store.household(code, dong, ho);
            out.add(o("buildingCode", code, "dong", dong, "ho", ho,
                    "feeFreeDate", h == null ? Store.today().plusMonths(1).format(Store.DAY) : h.feeFreeDate,
                    "feeResult", feeResult(b, h, code, dong, ho), "serviceResult", h == null ? "X" : h.serviceResult, "feeType", b.feeType,
                    "feeAdUse", h == null ? "X" : h.feeAdUse, "feeAdCheck", h == null ? "X" : h.feeAdCheck,
                    "feePayCheck", BillingService.paidFor(code, dong, ho) ? "O" : "X",
                    "inspectCheck", inspected(h, true), "gasMeterCheck", inspected(h, false)));
        }
        return Res.json(out);
    }

    /** The household's fee record, or an empty body when nobody lives in the unit yet. */
    private static Res feeInfo(Req r) {
        String code = r.s("buil_code"), dong = r.s("buil_dong"), ho = r.s("buil_ho");
        List<Resident> in = Store.residentsIn(code, dong, ho);
        Household h = Store.household(code, dong, ho);
        Building b = Store.buildings.get(code);
        if (b == null || h == null || in.isEmpty()) return Res.empty();
        Resident head = in.stream().filter(x -> x.householder).findFirst().orElse(in.get(0));
        Account ha = Store.byPhone(head.phoneNumber);
        long using = in.stream().filter(x -> Store.byPhone(x.phoneNumber) != null).count();
        return Res.json(o("feeIdx", h.feeIdx, "fee_Date", h.feeFreeDate, "feeResult", feeResult(b, h, code, dong, ho), "feeType", b.feeType,
                "feeFamily", String.valueOf(in.size()), "feeUseMember", String.valueOf(using),
                "service_edate", h.serviceEndDate, "resiName", head.name, "accountId", ha == null ? "null" : ha.accountId,
                "feeAdUse", h.feeAdUse, "feeAdCheck", h.feeAdCheck,
                "feePayCheck", BillingService.paidFor(code, dong, ho) ? "O" : "X", "fee_FreeDate", h.feeFreeDate,
                "inspectCheck", inspected(h, true), "gasMeterCheck", inspected(h, false), "serviceResult", h.serviceResult));
    }

    /**
     * "O" while the household's service is in force: in a paying building (fee type 5) during its free period
     * or once paid, elsewhere until its service end date; the building's own switch comes first.
     */
    private static String feeResult(Building b, Household h, String code, String dong, String ho) {
        if (h == null || !"O".equals(b.feeResult)) return b.feeResult;
        boolean paying = "5".equals(b.feeType);
        LocalDate until = LocalDate.parse(paying ? h.feeFreeDate : h.serviceEndDate, Store.DAY);
        return !Store.today().isAfter(until) || paying && BillingService.paidFor(code, dong, ho) ? "O" : "X";
    }

    private static Resident residentByPhone(String code, String dong, String ho, String phone) {
        for (Resident x : Store.residentsIn(code, dong, ho)) if (x.phoneNumber.equals(Store.phone(phone))) return x;
        return null;
    }

    private static Res isHouseholder(Req r) {
        Resident x = residentByPhone(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho"), r.s("phoneNumber"));
        return Res.json(o("result", "OK", "isHouseholder", x != null && x.householder ? "O" : "X"));
    }

    private static Res interLock(Req r) {
        Resident x = residentByPhone(r.s("buildingCode"), r.s("dong"), r.s("ho"), r.s("phoneNumber"));
        return Res.json(o("isHouseholderck", x == null ? "" : x.householder ? "O" : "X", "resident_id", x == null ? "" : x.residentId));
    }

    /** Applies for a unit; a unit nobody lives in takes the applicant as its householder at once. */
    private static Res makeApplication(Req r, Account me) {
        String code = r.s("buildingCode"), dong = r.s("dong"), ho = r.s("ho");
        if (!Store.unitExists(code, dong, ho)) return Res.error(400, "존재하지 않는 세대입니다.");
        if (residentByPhone(code, dong, ho, me.phoneNumber) != null) return Res.error(409, "이미 등록된 세대입니다.");
        for (Application p : Store.applicationsOf(me))
            if (Store.key(p.buildingCode, p.dong, p.ho).equals(Store.key(code, dong, ho))) return Res.error(409, "이미 신청한 세대입니다.");
        String name = r.s("name").isBlank() ? me.name : r.s("name").trim();
        if (Store.residentsIn(code, dong, ho).isEmpty()) {
            Resident x = Store.addResident(name, me.phoneNumber, code, dong, ho);
            return Res.json(o("residentId", x.residentId, "buildingCode", code, "dong", x.dong, "ho", x.ho,
                    "phoneNumber", me.phoneNumber, "name", name, "accountId", me.accountId));
        }
        Application p = Store.addApplication(me, name, me.phoneNumber, code, dong, ho);
        return Res.json(o("applicationId", p.applicationId, "buildingCode", code, "dong", p.dong, "ho", p.ho,
                "phoneNumber", me.phoneNumber, "name", name, "accountId", me.accountId));
    }

    private static Res familyApplication(Req r, Account me) {
        Application orig = Store.application(r.s("originalApplicationID"));
        if (orig == null || !Store.applicationsOf(me).contains(orig)) return Res.error(404, "신청 내역을 찾을 수 없습니다.");
        String phone = Store.phone(r.s("phoneNumber"));
        if (phone.length() < 10 || r.s("name").isBlank()) return Res.error(400, "이름과 전화번호를 확인해 주세요.");
        Account them = Store.byPhone(phone);
        Store.addApplication(them, r.s("name").trim(), phone, orig.buildingCode, orig.dong, orig.ho);
        return Res.empty();
    }

    /** A resident adds a family member; a pending application from that number is taken up. */
    private static Res addFamily(Req r, Account me) {
        Resident by = Store.resident(r.s("residentId"));
        if (by == null || !by.phoneNumber.equals(me.phoneNumber)) return Res.error(403, "세대원을 추가할 수 있는 세대가 아닙니다.");
        String phone = Store.phone(r.s("phoneNumber"));
        if (phone.length() < 10 || r.s("name").isBlank()) return Res.error(400, "이름과 전화번호를 확인해 주세요.");
        if (residentByPhone(by.buildingCode, by.dong, by.ho, phone) != null) return Res.error(409, "이미 등록된 세대원입니다.");
        String k = Store.key(by.buildingCode, by.dong, by.ho);
        Store.applications.removeIf(p -> p.phoneNumber.equals(phone) && Store.key(p.buildingCode, p.dong, p.ho).equals(k));
        Store.addResident(r.s("name").trim(), phone, by.buildingCode, by.dong, by.ho);
        return Res.empty();
    }

    private static boolean mayManage(Account me, Application p) {
        if (me.accountId.equals(p.accountId) || me.phoneNumber.equals(p.phoneNumber)) return true;
        Resident x = residentByPhone(p.buildingCode, p.dong, p.ho, me.phoneNumber);
        if (x != null) return true;
        for (Application mine : Store.applicationsOf(me))
            if (Store.key(mine.buildingCode, mine.dong, mine.ho).equals(Store.key(p.buildingCode, p.dong, p.ho))) return true;
        return false;
    }

    private static Res cancelApplication(Req r, Account me) {
        Application p = Store.application(r.s("applicationId"));
        if (p == null) return Res.error(404, "신청 내역을 찾을 수 없습니다.");
        if (!mayManage(me, p)) return Res.error(403, "취소할 수 없는 신청입니다.");
        Store.applications.remove(p);
        return Res.empty();
    }

    private static Res updateApplication(Req r, Account me) {
        Application p = Store.application(r.s("applicationId"));
        if (p == null) return Res.error(404, "신청 내역을 찾을 수 없습니다.");
        if (!mayManage(me, p)) return Res.error(403, "수정할 수 없는 신청입니다.");
        if (!r.s("name").isBlank()) p.name = r.s("name").trim();
        if (!r.s("phoneNumber").isBlank()) p.phoneNumber = Store.phone(r.s("phoneNumber"));
        return Res.empty();
    }

    private static Res deleteResident(Req r, Account me) {
        Resident x = Store.resident(r.s("residentId"));
        if (x == null) return Res.json(o("result", "FAIL", "message", "세대원을 찾을 수 없습니다."));
        Resident mine = residentByPhone(x.buildingCode, x.dong, x.ho, me.phoneNumber);
        if (mine == null || (!mine.householder && mine != x)) return Res.json(o("result", "FAIL", "message", "세대주만 삭제할 수 있습니다."));
        Store.residents.remove(x);
        List<Resident> left = Store.residentsIn(x.buildingCode, x.dong, x.ho);
        if (x.householder && !left.isEmpty()) left.get(0).householder = true;
        return Res.json(o("result", "OK", "message", "삭제되었습니다."));
    }

    private static Res pending(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String k = Store.key(r.s("code"), r.s("dong"), r.s("ho"));
        for (Application p : Store.applications)
            if (Store.key(p.buildingCode, p.dong, p.ho).equals(k))
                out.add(o("applicationId", p.applicationId, "name", p.name, "phoneNumber", p.phoneNumber,
                        "buildingCode", p.buildingCode, "dong", p.dong, "ho", p.ho));
        return Res.json(out);
    }

    private static Res residentList(Req r) {
        Resident x = Store.resident(r.s("residentId"));
        if (x == null) return Res.error(404, "입주 정보를 찾을 수 없습니다.");
        List<JsonObject> out = new ArrayList<>();
        for (Resident m : Store.residentsIn(x.buildingCode, x.dong, x.ho))
            out.add(o("residentId", m.residentId, "name", m.name, "phoneNumber", m.phoneNumber, "buildingCode", m.buildingCode,
                    "dong", m.dong, "ho", m.ho, "isHouseHolder", String.valueOf(m.householder)));
        return Res.json(out);
    }

    /** AddFeeUser carries the signed agreement (multipart), UserAgree the resident's consent. */
    private static Res agreeService(Req r, boolean signed) {
        String code = r.s("buil_code"), dong = r.s("buil_dong"), ho = r.s("buil_ho");
        if (!Store.unitExists(code, dong, ho)) return Res.json(o("result", "존재하지 않는 세대입니다."));
        Household h = Store.openHousehold(code, dong, ho);
        if (signed) {
            if (r.files.isEmpty()) return Res.json(o("result", "서명이 필요합니다."));
            h.signature = "signature_" + h.feeIdx;
            Store.uploads.put(h.signature, r.files.values().iterator().next());
        }
        h.serviceResult = "O";
        h.services.add("1");
        h.serviceEndDate = Store.today().plusYears(1).format(Store.DAY);
        return Res.json(o("result", "OK", "message", "서비스 이용에 동의하였습니다."));
    }

    private static Res houseServices(Req r) {
        Household h = Store.household(r.s("builCode"), r.s("builDong"), r.s("builHo"));
        List<JsonObject> out = new ArrayList<>();
        for (String[] s : Store.houseServices)
            out.add(o("seq", s[0], "serviceName", s[1], "columnName", s[2], "fee", s[3], "explanation", s[4],
                    "agree", h != null && h.services.contains(s[0]) ? "O" : "X"));
        return Res.json(out);
    }

    private static Res orderServices(Req r) {
        String code = r.s("builCode"), dong = r.s("builDong"), ho = r.s("builHo");
        if (!Store.unitExists(code, dong, ho)) return Res.json(o("result", "FAIL", "message", "존재하지 않는 세대입니다."));
        Household h = Store.openHousehold(code, dong, ho);
        h.services.clear();
        for (JsonElement e : r.array("seqList"))
            for (String[] s : Store.houseServices) if (s[0].equals(e.getAsString())) h.services.add(s[0]);
        h.serviceResult = h.services.isEmpty() ? "X" : "O";
        return Res.json(o("result", "OK", "message", h.services.size() + "개 서비스를 신청하였습니다."));
    }

    private static Res cancelServices(Req r) {
        Household h = Store.household(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho"));
        if (h == null) return Res.json(o("result", "FAIL", "message", "신청한 서비스가 없습니다."));
        h.services.clear();
        h.serviceResult = "X";
        h.serviceEndDate = Store.today().minusDays(1).format(Store.DAY);
        return Res.json(o("result", "OK", "message", "서비스를 해지하였습니다."));
    }

    // ---- gates, elevators, cards, guard devices, lobby ----

    private static Res gates(Account me, String form) {
        Set<String> codes = new LinkedHashSet<>();
        for (Resident x : Store.residentsOf(me)) codes.add(x.buildingCode);
        List<JsonObject> out = new ArrayList<>();
        for (Gate g : Store.gates) {
            String from = "", until = "", max = "0";
            if (!codes.contains(g.buildingCode)) {
                Ticket t = Store.tickets.stream().filter(x -> x.receiverPhone.equals(me.phoneNumber)
                        && x.buildingCode.equals(g.buildingCode) && active(x)).findFirst().orElse(null);
                if (t == null) continue;
                from = t.from; until = t.to; max = String.valueOf(Math.max(t.parkingTickets, 0));
            }
            if (form.equals("parking") != g.parking) continue;
            if (form.equals("info"))
                out.add(o("buildingCode", g.buildingCode, "name", g.name, "bluetoothName", g.bluetoothName,
                        "bluetoothMacAddress", g.mac, "rssiValue", g.rssi, "beaconUuid", g.uuid, "moduleId", g.moduleId,
                        "isOpen", g.isOpen, "isElvOpen", g.isElvOpen, "moduleType", g.moduleType, "gateType", g.gateType));
            else if (form.equals("parking"))
                out.add(o("name", g.name, "maximumUseCount", max, "useCount", "0", "bluetoothName", g.bluetoothName,
                        "bluetoothMacAddress", g.mac, "rssiValue", String.valueOf(g.rssi), "buildingCode", g.buildingCode,
                        "days", "1111111", "validFrom", from, "validUntil", until));
            else
                out.add(o("buildingCode", g.buildingCode, "dong", g.dong, "ho", "", "name", g.name, "maximumUseCount", max,
                        "useCount", "0", "bluetoothName", g.bluetoothName, "bluetoothMacAddress", g.mac, "rssiValue", g.rssi,
                        "Geofence", 100.0, "beaconUuid", g.uuid, "gateType", g.gateType, "latitude", g.latitude,
                        "longitude", g.longitude, "Elvmodule", "O".equals(g.isElvOpen) ? "O" : "X",
                        "useElevatorCallBt", Store.buildings.get(g.buildingCode).elvCallBt, "days", "1111111",
                        "validFrom", from, "validUntil", until, "builcancel", "O", "gate_beacon_id", beaconId(g)));
        }
        return Res.json(out);
    }

    /** The module number in hex, no leading zeros: the gate's gate_beacon_id and the entrance logs' gateBeaconId. */
    private static String beaconId(Gate g) {
        return Integer.toHexString(Integer.parseInt(g.moduleId));
    }

    /** A beacon gate opened for the account: the gate is found by building code and module number. */
    private static Res beaconEntranceLog(Req r, Account me) {
        for (Gate g : Store.gates)
            if (g.buildingCode.equals(r.s("buildingCode")) && r.s("gateBeaconId").matches("[0-9a-fA-F]+")
                    && Integer.parseInt(g.moduleId) == Integer.parseInt(r.s("gateBeaconId"), 16)) {
                Store.logs.add(Store.now() + " " + me.accountId + " entrance " + g.name);
                return Res.json(o("result", "OK"));
            }
        return Res.error(404, "게이트를 찾을 수 없습니다.");
    }

    /** A gate opened over its plain BLE connection: the gate is found by its bluetooth name. */
    private static Res bleEntranceLog(Req r, Account me) {
        for (Gate g : Store.gates)
            if (g.bluetoothName.equals(r.s("bluetoothName"))) {
                Store.logs.add(Store.now() + " " + me.accountId + " entrance " + g.name);
                return Res.json(o("result", "OK"));
            }
        return Res.error(404, "게이트를 찾을 수 없습니다.");
    }

    private static Res parkingFloor(Req r) {
        for (Gate g : Store.gates)
            if (g.parking && (g.bluetoothName.equals(r.s("bluetoothName")) || beaconId(g).equalsIgnoreCase(r.s("gateBeaconId"))))
                return Res.json(o("parkingFloor", g.parkingFloor));
        return Res.error(404, "주차장 게이트를 찾을 수 없습니다.");
    }

    private static Res elevatorConfig(Req r) {
        Building b = Store.buildings.get(r.s("buil_code"));
        if (b == null) return Res.error(404, "단지를 찾을 수 없습니다.");
        return Res.json(o("result", b.elvFloorSelect, "message", "O".equals(b.elvFloorSelect) ? "층 선택 호출" : "기본 호출"));
    }

    private static Res elevatorCall(Req r, Account me) {
        String code = r.s("buil_code"), dong = r.s("buil_dong"), ho = r.s("buil_ho");
        Building b = Store.buildings.get(code);
        if (b == null || !"O".equals(b.elv) || residentByPhone(code, dong, ho, me.phoneNumber) == null)
            return Res.error(403, "엘리베이터를 호출할 수 없는 세대입니다.");
        Store.logs.add(Store.now() + " elevator " + Store.key(code, dong, ho) + " floor=" + r.s("floor") + " line=" + r.s("line"));
        return Res.json(o("result", "OK", "message", dong + "동 엘리베이터를 호출하였습니다."));
    }

    private static Res cards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Resident x : Store.residentsIn(r.s("buil_code"), r.s("buil_dong"), r.s("buil_ho")))
            out.add(o("buil_code", x.buildingCode, "buil_dong", x.dong, "buil_ho", x.ho, "card_uid", x.identifier.toLowerCase(),
                    "buil_line", String.valueOf(Integer.parseInt(x.ho) % 100), "user_name", x.name));
        return Res.json(out);
    }

    private static Res guardDevices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] d : Store.guardDevices)
            if (d[0].equals(r.s("builCode")))
                out.add(o("facilityName", d[1], "serialCode", d[2], "usage", d[3], "isRepresentative", d[4]));
        return Res.json(out);
    }

    private static Res lobbyHistory(Req r) {
        String from = r.s("stHisDate"), to = r.s("endHistDate");
        int page = Math.max(1, Integer.parseInt("0" + r.s("page").replaceAll("\\D", "")));
        int size = Math.max(1, Integer.parseInt("0" + r.s("pagIngVal").replaceAll("\\D", "")));
        String k = Store.key(r.s("builCode"), r.s("builDong"), r.s("builHo"));
        List<String[]> hits = new ArrayList<>();
        for (String[] e : Store.lobbyHistory) {
            String day = e[4].substring(0, 10);
            if (Store.key(e[1], e[2], e[3]).equals(k) && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)) hits.add(e);
        }
        int pages = (hits.size() + size - 1) / size;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            String[] e = hits.get(i);
            rows.add(o("inRegDate", e[4], "lobbyPhoneName", e[5], "rowNum", Integer.parseInt(e[0]),
                    "snapshotUrl", API + "lobbyphone/snapshot?row=" + e[0]));
        }
        return Res.json(o("page", page, "totalPageCnt", pages, "pageCount", rows.size(), "pagIngVal", size, "entranceHistory", rows));
    }

    private static Res holidays() {
        int y = Store.today().getYear();
        String[][] fixed = {{"01-01", "신정"}, {"03-01", "삼일절"}, {"05-05", "어린이날"}, {"06-06", "현충일"},
                {"08-15", "광복절"}, {"10-03", "개천절"}, {"10-09", "한글날"}, {"12-25", "성탄절"}};
        List<JsonObject> out = new ArrayList<>();
        for (String[] f : fixed)
            out.add(o("holiDayStartDate", y + "-" + f[0], "holiDayEndtDate", y + "-" + f[0], "summary", f[1]));
        return Res.json(out);
    }

    // ---- visitor passes ----

    static boolean active(Ticket t) {
        try {
            return LocalDateTime.parse(t.to.replace(' ', 'T')).isAfter(LocalDateTime.now(Store.ZONE));
        } catch (RuntimeException e) {
            return false;
        }
    }

    static int remainingTickets(String code, String dong, String ho) {
        Building b = Store.buildings.get(code);
        if (b == null) return 0;
        String k = Store.key(code, dong, ho), month = Store.today().toString().substring(0, 7);
        int used = 0;
        for (Ticket t : Store.tickets)
            if (Store.key(t.buildingCode, t.dong, t.ho).equals(k) && t.from.startsWith(month) && t.ticketType != 1)
                used += t.parkingTickets;
        return Math.max(0, b.parkingTickets - used);
    }

    private static Res issueTicket(Req r, Account me) {
        String code = r.s("buildingCode"), dong = r.s("dong"), ho = r.s("ho");
        if (residentByPhone(code, dong, ho, me.phoneNumber) == null) return Res.error(403, "출입증을 발급할 수 없는 세대입니다.");
        String from = r.s("from"), to = r.s("to");
        try {
            if (!LocalDateTime.parse(to.replace(' ', 'T')).isAfter(LocalDateTime.parse(from.replace(' ', 'T'))))
                return Res.error(400, "종료 시간은 시작 시간보다 늦어야 합니다.");
        } catch (RuntimeException e) {
            return Res.error(400, "출입 기간을 확인해 주세요.");
        }
        String phone = Store.phone(r.s("receiverPhoneNumber"));
        if (phone.length() < 10) return Res.error(400, "받는 사람의 전화번호를 확인해 주세요.");
        Ticket t = new Ticket();
        t.ticketType = Integer.parseInt("0" + r.s("ticketType").replaceAll("\\D", ""));
        t.parkingTickets = Integer.parseInt("0" + r.s("parkingTickets").replaceAll("\\D", ""));
        if (t.ticketType != 1 && t.parkingTickets > remainingTickets(code, dong, ho))
            return Res.error(400, "남은 주차권이 부족합니다.");
        t.ticketId = Store.id("T"); t.ownerId = me.accountId; t.buildingCode = code; t.dong = Store.num(dong);
        t.ho = Store.num(ho); t.from = from; t.to = to; t.days = r.s("days"); t.receiverName = r.s("receiverName");
        t.receiverPhone = phone; t.guestCarNum = r.s("guestCarNum");
        Store.tickets.add(t);
        return Res.json(o("ticketId", t.ticketId, "result", "OK", "message", "출입증이 발급되었습니다."));
    }

    private static Res tickets(Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (Ticket t : Store.tickets)
            if (t.ownerId.equals(me.accountId) || t.receiverPhone.equals(me.phoneNumber))
                out.add(o("ticketId", t.ticketId, "receiverName", t.receiverName, "receiverPhoneNumber", t.receiverPhone,
                        "buildingName", Store.buildings.get(t.buildingCode).name, "days", t.days, "from", t.from, "to", t.to,
                        "active", String.valueOf(active(t)),
                        "useParkingControl", t.ticketType != 1 && !t.guestCarNum.isEmpty() ? "1" : "0",
                        "guestCarNum", t.guestCarNum, "parkingTickets", String.valueOf(t.parkingTickets),
                        "ticketType", String.valueOf(t.ticketType)));
        return Res.json(out);
    }

    private static Res deleteTicket(Req r, Account me) {
        for (Iterator<Ticket> it = Store.tickets.iterator(); it.hasNext(); ) {
            Ticket t = it.next();
            if (t.ticketId.equals(r.s("ticketId"))) {
                if (!t.ownerId.equals(me.accountId)) return Res.error(403, "삭제할 수 없는 출입증입니다.");
                it.remove();
                return Res.empty();
            }
        }
        return Res.error(404, "출입증을 찾을 수 없습니다.");
    }

    // ---- notices, A/S, QnA ----

    private static Res notices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Notice n : Store.notices)
            if (n.buildingCode.equals(r.s("buildingCode")))
                out.add(o("announcementId", n.id, "title", n.title, "createdDate", n.date, "view", n.view));
        return Res.json(out);
    }

    private static Res notice(Req r) {
        for (Store.Notice n : Store.notices)
            if (n.id.equals(r.s("announcementId"))) {
                n.view++;
                return Res.json(o("announcementId", n.id, "title", n.title, "content", n.content, "view", n.view, "date", n.date));
            }
        return Res.error(404, "공지사항을 찾을 수 없습니다.");
    }

    private static Res asCategories() {
        List<JsonObject> out = new ArrayList<>();
        Store.asCategories.forEach((seq, name) -> out.add(o("CateName", name, "Seq", seq)));
        return Res.json(out);
    }

    private static Res asList(Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.AsItem a : Store.asItems)
            if (a.accountId.equals(me.accountId))
                out.add(o("AnsCheck", a.answer.isEmpty() ? "X" : "O", "BuilName", Store.buildings.get(a.buildingCode).name,
                        "RegDate", a.regDate, "CateName", a.category, "Seq", a.seq));
        return Res.json(out);
    }

    private static Res asDetail(Req r, Account me) {
        for (Store.AsItem a : Store.asItems)
            if (String.valueOf(a.seq).equals(r.s("Seq")) && a.accountId.equals(me.accountId))
                return Res.json(o("ansContent", a.answer, "regDate", a.regDate, "content", a.content, "title", a.title));
        return Res.error(404, "문의 내역을 찾을 수 없습니다.");
    }

    private static Res writeAs(Req r, Account me) {
        String cate = Store.asCategories.get(Integer.parseInt("0" + r.s("cateseq").replaceAll("\\D", "")));
        if (cate == null || r.s("title").isBlank() || r.s("content").isBlank()) return Res.error(400, "분류와 제목, 내용을 입력해 주세요.");
        Store.AsItem a = new Store.AsItem();
        a.seq = Store.asItems.stream().mapToInt(x -> x.seq).max().orElse(0) + 1;
        a.accountId = me.accountId; a.buildingCode = r.s("buil_code"); a.dong = r.s("buil_dong"); a.ho = r.s("buil_ho");
        a.title = r.s("title"); a.content = r.s("content"); a.category = cate; a.regDate = Store.today().format(Store.DAY);
        if (!Store.buildings.containsKey(a.buildingCode)) return Res.error(400, "단지 정보를 확인해 주세요.");
        Store.asItems.add(a);
        return Res.empty();
    }

    private static Res qnaList() {
        List<JsonObject> out = new ArrayList<>();
        int row = Store.qna.size();
        for (String[] q : Store.qna) out.add(o("seq", Integer.parseInt(q[0]), "row_num", row--, "qnaTitle", q[1]));
        return Res.json(out);
    }

    private static Res qnaDetail(String seq) {
        for (String[] q : Store.qna) if (q[0].equals(seq)) return Res.json(o("qnaTitle", q[1], "qnaContents", q[2]));
        return Res.error(404, "질문을 찾을 수 없습니다.");
    }

    // ---- inspections ----

    private static String periodFrom() {
        return Store.today().withDayOfMonth(1).format(Store.DAY);
    }

    private static String periodTo() {
        LocalDate t = Store.today();
        return t.withDayOfMonth(t.lengthOfMonth()).format(Store.DAY);
    }

    /** A submission made before this month's period began no longer counts. */
    private static boolean submitted(String date) {
        return date != null && date.compareTo(periodFrom()) >= 0;
    }

    private static Res fireQuestions() {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (String[] q : Store.fireQuestions) {
            String seq = String.valueOf(++i);
            out.add(o("answer", "", "images", List.of(o("imageUrl", API + "Inspect/Image?filename=fire_" + seq + ".png",
                            "priority", "1", "questionSeq", seq)), "inspectWay", q[2], "mainCategory", "세대 소방시설 자체점검",
                    "priority", seq, "question", q[1], "regDate", periodFrom(), "seq", seq, "subCategory", q[0]));
        }
        return Res.json(o("result", "OK", "questions", out));
    }

    private static JsonObject checkList(Req r, Account me, Building b) {
        return o("builCode", b.code, "builDong", r.s("BuilDong"), "builHo", r.s("BuilHo"), "userName", me.name,
                "userHp", r.s("UserHp").isEmpty() ? me.phoneNumber : r.s("UserHp"),
                "useFireIns", b.fireInspection ? "O" : "X", "fireInsFrom", periodFrom(), "fireInsTo", periodTo(),
                "useGasMeter", b.gasMeter ? "O" : "X", "gasMeterFrom", periodFrom(), "gasMeterTo", periodTo(),
                "gasMeter", b.gasMeter ? "O" : "X", "inspects", periodFrom() + " ~ " + periodTo());
    }

    private static Res inspectCheck(Req r, Account me, boolean fire) {
        Building b = Store.buildings.get(r.s("BuilCode"));
        if (b == null) return Res.json(o("result", "E01", "message", "단지 정보를 찾을 수 없습니다."));
        boolean uses = fire ? b.fireInspection : b.gasMeter;
        Household h = Store.household(b.code, r.s("BuilDong"), r.s("BuilHo"));
        JsonObject res = o("result", uses ? "OK" : "E01",
                "message", uses ? "점검 기간입니다." : (fire ? "소방 자체점검" : "가스 자가검침") + "을 사용하지 않는 단지입니다.",
                fire ? "fire" : "gas", checkList(r, me, b));
        if (fire) res.addProperty("regDate", h == null || h.fireSubmitted == null ? "" : h.fireSubmitted);
        else res.add("logs", StandInServer.el(logs(h)));
        return Res.json(res);
    }

    private static Res submitCheck(Req r, boolean fire) {
        Household h = Store.household(r.s("BuilCode"), r.s("BuilDong"), r.s("BuilHo"));
        if (h == null) return Res.json(o("result", "E01", "message", "입주 정보를 찾을 수 없습니다."));
        String when = fire ? h.fireSubmitted : h.gasSubmitted;
        if (submitted(when)) return Res.json(o("result", "E02", "message", "이번 점검 기간에 이미 제출하였습니다.", "regDate", when));
        return Res.json(o("result", "OK", "message", "제출할 수 있습니다.", "regDate", ""));
    }

    private static Res fireSubmit(Req r) {
        Household h = Store.household(r.s("BuilCode"), r.s("BuilDong"), r.s("BuilHo"));
        if (h == null) return Res.json(o("result", "E01", "message", "입주 정보를 찾을 수 없습니다."));
        if (submitted(h.fireSubmitted)) return Res.json(o("result", "E02", "message", "이번 점검 기간에 이미 제출하였습니다."));
        JsonArray answers = r.array("Inspects");
        if (answers.size() != Store.fireQuestions.size()) return Res.json(o("result", "E03", "message", "모든 점검 항목에 답해 주세요."));
        List<String[]> kept = new ArrayList<>();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String ans = a.has("Answer") ? a.get("Answer").getAsString() : "";
            if (!ans.matches("[OXZ]")) return Res.json(o("result", "E03", "message", "모든 점검 항목에 답해 주세요."));
            kept.add(new String[]{a.get("SubCategory").getAsString(), a.get("Question").getAsString(), ans});
        }
        if (r.s("Sign").isBlank()) return Res.json(o("result", "E04", "message", "서명이 필요합니다."));
        h.fireAnswers = kept;
        h.fireSubmitted = Store.today().format(Store.DAY);
        return Res.json(o("result", "OK", "message", "소방 자체점검을 제출하였습니다.", "regDate", h.fireSubmitted));
    }

    private static Res gasSubmit(Req r) {
        Household h = Store.household(r.s("BuilCode"), r.s("BuilDong"), r.s("BuilHo"));
        if (h == null) return Res.json(o("result", "E01", "message", "입주 정보를 찾을 수 없습니다."));
        if (submitted(h.gasSubmitted)) return Res.json(o("result", "E02", "message", "이번 검침 기간에 이미 제출하였습니다."));
        String meter = "";
        if (r.json != null && r.json.getAsJsonObject().get("GasMeter") instanceof JsonObject)
            meter = r.json.getAsJsonObject().getAsJsonObject("GasMeter").get("Meter").getAsString().trim();
        if (!meter.matches("\\d{1,7}")) return Res.json(o("result", "E03", "message", "검침값을 숫자로 입력해 주세요."));
        int last = h.meterLog.isEmpty() ? 0 : Integer.parseInt(h.meterLog.get(h.meterLog.size() - 1)[2]);
        if (Integer.parseInt(meter) < last) return Res.json(o("result", "E03", "message", "지난 검침값(" + last + ")보다 작을 수 없습니다."));
        LocalDate t = Store.today();
        h.meterLog.add(new String[]{String.valueOf(t.getYear()), String.valueOf(t.getMonthValue()), String.valueOf(Integer.parseInt(meter)), t.format(Store.DAY)});
        h.gasSubmitted = t.format(Store.DAY);
        return Res.json(o("result", "OK", "message", "가스 검침값을 제출하였습니다.", "logs", logs(h)));
    }

    private static List<JsonObject> logs(Household h) {
        List<JsonObject> out = new ArrayList<>();
        if (h != null) for (String[] m : h.meterLog) out.add(o("regYear", m[0], "regMonth", m[1], "meter", m[2], "regDate", m[3]));
        return out;
    }

    private static Res meterLog(Req r) {
        Household h = Store.household(r.s("BuilCode"), r.s("BuilDong"), r.s("BuilHo"));
        if (h == null || h.meterLog.isEmpty()) return Res.json(o("result", "E01", "message", "검침 기록이 없습니다."));
        return Res.json(o("result", "OK", "message", "", "logs", logs(h)));
    }

    // ---- main screen menus, images, banners, O2O ----

    private static boolean offered(Store.MenuItem m, Building b) {
        switch (m.requires) {
            case "": return true;
            case "elv": return b != null && "O".equals(b.elv);
            case "lobby": return b != null && "O".equals(b.lobbyPhone);
            case "fire": return b != null && b.fireInspection;
            case "gas": return b != null && b.gasMeter;
            case "community": return b != null && Store.facilities.values().stream().anyMatch(f -> f.buildingCode.equals(b.code));
            default: return false;
        }
    }

    private static Res menu(Req r, String row) {
        Building b = Store.buildings.get(r.s("builCode"));
        List<JsonObject> out = new ArrayList<>();
        for (Store.MenuItem m : Store.menu)
            if (m.row.equals(row) && offered(m, b))
                out.add(o("seq", m.seq, "menuTitle", m.title, "viewType", "native", "viewNameAND", m.viewName,
                        "viewNameIOS", "", "webViewUrl", "", "imageName", m.image));
        return Res.json(out);
    }

    private static List<String> menuImages() {
        Set<String> names = new LinkedHashSet<>();
        for (Store.MenuItem m : Store.menu) names.add(m.image);
        return new ArrayList<>(names);
    }

    private static Res image(Req r) {
        String name = !r.s("filename").isEmpty() ? r.s("filename") : "snapshot_" + r.s("row");
        boolean known = menuImages().contains(name) || name.matches("(fire_\\d+|banner_\\d+|o2o_\\d+)\\.png")
                || (name.startsWith("snapshot_") && Store.lobbyHistory.stream().anyMatch(e -> ("snapshot_" + e[0]).equals(name)));
        return known ? Res.png(png(name)) : Res.error(404, "이미지를 찾을 수 없습니다.");
    }

    private static Res banners() {
        List<JsonObject> out = new ArrayList<>();
        for (String[] c : Store.o2oCategories)
            out.add(o("mcategory", c[0], "cate_name", c[1], "cate_url", c[2], "cate_image", API + "Menu/Image?filename=banner_" + c[0] + ".png",
                    "cate_link", c[2]));
        return Res.json(out);
    }

    private static Res o2oCategories() {
        List<JsonObject> out = new ArrayList<>();
        for (String[] c : Store.o2oCategories)
            out.add(o("CateSeq", Integer.parseInt(c[0]), "CateImage", API + "Menu/Image?filename=o2o_" + c[0] + ".png",
                    "CategoryName", c[1], "CateSort", Integer.parseInt(c[0]), "WebViewEnterUrl", c[2]));
        return Res.json(out);
    }

    private static Res o2oIcons(Req r) {
        Building b = Store.buildings.get(r.s("BuildCode"));
        List<JsonObject> out = new ArrayList<>();
        if (b != null && "O".equals(b.o2o))
            for (String[] c : Store.o2oCategories)
                out.add(o("BannerSort", c[0], "BannerType", "W", "BannerName", c[1], "IosName", "", "AndroidName", "o2o.O2OWebViewActivity",
                        "WebViewEnterUrl", c[2] + "?buil_code=" + b.code, "BannerImageUrl", API + "Menu/Image?filename=o2o_" + c[0] + ".png"));
        return Res.json(out);
    }

    /** A 48x48 PNG whose colour comes from the name, with a white ring, so each picture is distinct. */
    static byte[] png(String name) {
        int hash = name.hashCode(), rgb = 0x404040 | (hash & 0x7F7F7F);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 48; x++) {
                double d = Math.hypot(x - 23.5, y - 23.5);
                img.setRGB(x, y, d > 14 && d < 20 ? 0xFFFFFF : rgb);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Pages the app shows in web views (terms, policies, notice board), titled by their path. */
    static Res page(Req r) {
        Building b = Store.buildings.get(r.s("buil_code"));
        return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.path + "</title></head><body><h3>"
                + (b == null ? "서비스 안내" : b.name + " 서비스 이용 약관") + "</h3><p>" + r.host + "/" + r.path
                + " 문서입니다. 서비스 이용 조건과 개인정보 처리 방침을 안내합니다.</p></body></html>");
    }
}
