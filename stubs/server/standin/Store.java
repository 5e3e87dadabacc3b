// Stand-in for the app's backend servers: the state they keep (accounts, buildings, residents,
// applications, gates, passes, notices, A/S, QnA, community facilities, inspections, menus, lobby
// history, guard devices), held in memory and seeded with three buildings: one resident's household, two
// in the paying building's free period (one of them may use advertising), one whose service period has
// run out and one in a building whose gates are NFC readers.
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Account {
        String accountId, name, email = "", sex = "", birth = "", phoneNumber, imsi = "", iccId = "",
                carNumber = "", authsms = "O", aptIAgree = "X", token;
        Map<String, String> detail = new LinkedHashMap<>();
        String faceImage;                      // name of the stored face photo, if any
    }

    static final class Building {
        String code, name, nickname, blgId, gateType = "2", feeType = "1", feeResult = "O",
                fee = "0", elv = "O", elvFloorSelect = "O", doorLock = "O", lobbyPhone = "O", o2o = "O",
                elvCallBt = "O", elvAutoCall = "O", parkingControl = "O", officePhone;
        int floors, lines, parkingTickets;
        List<String> dongs = new ArrayList<>();
        boolean fireInspection, gasMeter;
    }

    static final class Resident {
        String residentId, name, phoneNumber, buildingCode, dong, ho, identifier;
        boolean householder;
    }

    static final class Application {
        String applicationId, accountId, name, phoneNumber, buildingCode, dong, ho;
    }

    /** A household's service record: fee state, agreed services, inspections and meter readings. */
    static final class Household {
        String feeIdx, joinDate, serviceResult = "X", feeAdUse = "X", feeAdCheck = "X", feeFreeDate,
                serviceEndDate, signature;
        Set<String> services = new LinkedHashSet<>();
        String fireSubmitted, gasSubmitted;    // submission dates within the current period
        List<String[]> fireAnswers = new ArrayList<>();
        List<String[]> meterLog = new ArrayList<>();   // {year, month, meter, regDate}
    }

    static final class Gate {
        String buildingCode, dong, name, bluetoothName, mac, uuid, gateType, moduleId, isOpen, isElvOpen,
                latitude = "37.4979", longitude = "127.0276";
        int rssi = -75, moduleType, parkingFloor;
        boolean parking;
    }

    static final class Ticket {
        String ticketId, ownerId, buildingCode, dong, ho, from, to, days, receiverName, receiverPhone,
                guestCarNum;
        int parkingTickets, ticketType;
    }

    static final class Notice {
        String id, buildingCode, title, content, date;
        int view;
    }

    static final class AsItem {
        int seq;
        String accountId, buildingCode, dong, ho, title, content, category, regDate, answer = "";
    }

    static final class Facility {
        String serial, buildingCode, name, useType, phone, btName, uuid, useMonths;   // useMonths: choices, e.g. "1,3,6,99" (99: monthly)
        int useFee;
        String[][] week;       // {day, flag, open, close, breakStart, breakEnd}
        List<String[]> holidays = new ArrayList<>();  // {date, title, contents, flag, open, close}
    }

    static final class CommUse {
        String serial, accountId, buildingCode, dong, ho, name, phone, useMonth, state, from, to, deviceId;
    }

    static final class MenuItem {
        String seq, row, title, viewName, image, requires;
        MenuItem(String seq, String row, String title, String viewName, String image, String requires) {
            this.seq = seq; this.row = row; this.title = title; this.viewName = viewName;
            this.image = image; this.requires = requires;
        }
    }

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, Building> buildings = new LinkedHashMap<>();
    static final Map<String, String[]> sido = new LinkedHashMap<>();           // rlgId -> {name}
    static final Map<String, String[]> gugun = new LinkedHashMap<>();          // blgId -> {rlgId, name}
    static final List<Resident> residents = new ArrayList<>();
    static final List<Application> applications = new ArrayList<>();
    static final Map<String, Household> households = new LinkedHashMap<>();
    static final List<Gate> gates = new ArrayList<>();
    static final List<Ticket> tickets = new ArrayList<>();
    static final List<Notice> notices = new ArrayList<>();
    static final List<AsItem> asItems = new ArrayList<>();
    static final Map<Integer, String> asCategories = new LinkedHashMap<>();
    static final List<String[]> qna = new ArrayList<>();                       // {seq, title, contents}
    static final Map<String, Facility> facilities = new LinkedHashMap<>();
    static final List<CommUse> commUses = new ArrayList<>();
    static final Set<String> commTerms = new LinkedHashSet<>();                 // accountId/buildingCode
    static final List<String[]> commNotices = new ArrayList<>();               // {seq, serial, title, content, date}
    static final List<String[]> fireQuestions = new ArrayList<>();             // {equipment, question, how to check}
    static final List<MenuItem> menu = new ArrayList<>();
    static final List<String[]> lobbyHistory = new ArrayList<>();              // {row, code, dong, ho, date, phone}
    static final List<String[]> guardDevices = new ArrayList<>();              // {code, name, serial, usage, representative}
    static final List<String[]> o2oCategories = new ArrayList<>();             // {seq, name, url}
    static final List<String[]> houseServices = new ArrayList<>();             // {seq, name, column, fee, explanation}
    static final List<String> logs = new ArrayList<>();
    static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    static int nextId = 1000;

    static synchronized String id(String prefix) {
        return prefix + (++nextId);
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    static String phone(String p) {
        if (p == null) return "";
        String d = p.replaceAll("[^0-9+]", "");
        return d.startsWith("+82") ? "0" + d.substring(3) : d;
    }

    static String key(String code, String dong, String ho) {
        return code + "/" + num(dong) + "/" + num(ho);
    }

    /** Dong and ho arrive as "101", 101 or "0101"; all mean the same unit. */
    static String num(String s) {
        if (s == null) return "";
        String t = s.trim();
        return t.matches("\\d+") ? String.valueOf(Integer.parseInt(t)) : t;
    }

    static Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String t = token.startsWith("Bearer ") ? token.substring(7) : token;
        for (Account a : accounts.values()) if (t.equals(a.token)) return a;
        return null;
    }

    static Account byPhone(String p) {
        String n = phone(p);
        for (Account a : accounts.values()) if (!n.isEmpty() && n.equals(a.phoneNumber)) return a;
        return null;
    }

    static Account newAccount(String name, String phoneNumber) {
        Account a = new Account();
        a.accountId = String.valueOf(id(""));
        a.name = name;
        a.phoneNumber = phone(phoneNumber);
        accounts.put(a.accountId, a);
        return a;
    }

    static String issueToken(Account a) {
        a.token = "standin." + a.accountId + "." + UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    static List<Resident> residentsOf(Account a) {
        List<Resident> out = new ArrayList<>();
        for (Resident r : residents) if (r.phoneNumber.equals(a.phoneNumber)) out.add(r);
        return out;
    }

    static List<Application> applicationsOf(Account a) {
        List<Application> out = new ArrayList<>();
        for (Application p : applications)
            if (a.accountId.equals(p.accountId) || a.phoneNumber.equals(p.phoneNumber)) out.add(p);
        return out;
    }

    static List<Resident> residentsIn(String code, String dong, String ho) {
        List<Resident> out = new ArrayList<>();
        String k = key(code, dong, ho);
        for (Resident r : residents) if (key(r.buildingCode, r.dong, r.ho).equals(k)) out.add(r);
        return out;
    }

    static Resident resident(String residentId) {
        for (Resident r : residents) if (r.residentId.equals(residentId)) return r;
        return null;
    }

    static Application application(String applicationId) {
        for (Application p : applications) if (p.applicationId.equals(applicationId)) return p;
        return null;
    }

    static Household household(String code, String dong, String ho) {
        return households.get(key(code, dong, ho));
    }

    static Household openHousehold(String code, String dong, String ho) {
        return households.computeIfAbsent(key(code, dong, ho), k -> {
            Household h = new Household();
            h.feeIdx = id("F");
            h.joinDate = today().format(DAY);
            h.feeFreeDate = today().plusMonths(1).format(DAY);
            h.serviceEndDate = today().plusYears(1).format(DAY);
            return h;
        });
    }

    static boolean unitExists(String code, String dong, String ho) {
        Building b = buildings.get(code);
        if (b == null || !b.dongs.contains(num(dong))) return false;
        int h = Integer.parseInt("0" + num(ho).replaceAll("\\D", ""));
        return h / 100 >= 1 && h / 100 <= b.floors && h % 100 >= 1 && h % 100 <= b.lines;
    }

    /** Adds a resident to a unit; the first one of a unit heads the household. */
    static Resident addResident(String name, String phoneNumber, String code, String dong, String ho) {
        Resident r = new Resident();
        r.residentId = id("R");
        r.name = name;
        r.phoneNumber = phone(phoneNumber);
        r.buildingCode = code;
        r.dong = num(dong);
        r.ho = num(ho);
        r.householder = residentsIn(code, dong, ho).isEmpty();
        r.identifier = String.format("%08X", Integer.parseInt(r.residentId.substring(1)) * 7919L % 0xFFFFFFFFL);
        residents.add(r);
        Household h = openHousehold(code, dong, ho);
        if (r.householder) h.joinDate = today().format(DAY);
        return r;
    }

    static Application addApplication(Account a, String name, String phoneNumber, String code, String dong, String ho) {
        Application p = new Application();
        p.applicationId = id("A");
        p.accountId = a == null ? "" : a.accountId;
        p.name = name;
        p.phoneNumber = phone(phoneNumber);
        p.buildingCode = code;
        p.dong = num(dong);
        p.ho = num(ho);
        applications.add(p);
        return p;
    }

    static void seed() {
        accounts.clear(); buildings.clear(); sido.clear(); gugun.clear(); residents.clear();
        applications.clear(); households.clear(); gates.clear(); tickets.clear(); notices.clear();
        asItems.clear(); asCategories.clear(); qna.clear(); facilities.clear(); commUses.clear();
        commTerms.clear(); commNotices.clear(); fireQuestions.clear(); menu.clear(); lobbyHistory.clear();
        guardDevices.clear(); o2oCategories.clear(); houseServices.clear(); logs.clear();
        uploads.clear();
        nextId = 1000;
        LocalDate today = today();

        sido.put("11", new String[]{"서울특별시"});
        sido.put("41", new String[]{"경기도"});
        gugun.put("11680", new String[]{"11", "강남구"});
        gugun.put("11650", new String[]{"11", "서초구"});
        gugun.put("41135", new String[]{"41", "성남시 분당구"});

        Building b = new Building();
        b.code = "2001"; b.name = "스탠드인 아파트"; b.nickname = "스탠드인"; b.blgId = "11680";
        b.floors = 15; b.lines = 4; b.parkingTickets = 20; b.officePhone = "0215881234";
        b.dongs.add("101"); b.dongs.add("102");
        b.fireInspection = true; b.gasMeter = true;
        buildings.put(b.code, b);
        Building t = new Building();
        t.code = "2002"; t.name = "스탠드인 타워"; t.nickname = "타워"; t.blgId = "41135";
        t.floors = 10; t.lines = 2; t.parkingTickets = 10; t.officePhone = "0317001234"; t.feeType = "5";
        t.dongs.add("201");
        buildings.put(t.code, t);

        for (String dong : b.dongs) {
            String d4 = String.format("%04d", Integer.parseInt(dong));
            gate(b.code, dong, dong + "동 공동현관", "BN_" + b.code + "_" + d4, "7222bb00-" + b.code + "-" + d4 + "-0104-00000000", "O", "X", 1);
            gate(b.code, dong, dong + "동 엘리베이터", "BN_" + b.code + "_E" + d4, "7222bb88-" + b.code + "-" + d4 + "-0104-00000000", "X", "O", 2);
        }
        Gate p = gate(b.code, "", "지하주차장 입구", "BN_" + b.code + "_P01", "7222bb66-" + b.code + "-0000-0000-00000000", "X", "X", 3);
        p.parking = true; p.parkingFloor = 2;

        Account a = newAccount("홍길동", "01012345678");
        a.email = "resident@example.com"; a.sex = "male"; a.birth = "19850315"; a.carNumber = "12가3456";
        addResident(a.name, a.phoneNumber, b.code, "101", "1203");
        addResident("홍길순", "01087654321", b.code, "101", "1203");
        Household h = openHousehold(b.code, "101", "1203");
        h.joinDate = today.minusMonths(8).format(DAY);
        h.serviceResult = "O";
        h.feeFreeDate = today.plusDays(30).format(DAY);
        h.services.add("1");
        for (int i = 6; i >= 1; i--) {
            LocalDate m = today.minusMonths(i).withDayOfMonth(5);
            h.meterLog.add(new String[]{String.valueOf(m.getYear()), String.valueOf(m.getMonthValue()),
                    String.valueOf(1200 + (6 - i) * 37 + (i % 2) * 11), m.format(DAY)});
        }

        houseServices.add(new String[]{"1", "공동현관 출입", "gate", "0", "스마트폰으로 공동현관을 출입합니다."});
        houseServices.add(new String[]{"2", "엘리베이터 자동호출", "elv", "550", "공동현관 출입 시 엘리베이터를 호출합니다."});
        houseServices.add(new String[]{"3", "주차 출입", "parking", "1100", "등록 차량의 주차장 출입을 돕습니다."});

        notice(b.code, "승강기 정기 점검 안내", "이번 주 목요일 10시부터 12시까지 101동 승강기 정기 점검이 있습니다.", today.minusDays(2));
        notice(b.code, "소방 시설 자체 점검 안내", "이번 달 말까지 세대별 소방 시설 자체 점검을 앱에서 제출해 주세요.", today.minusDays(9));
        notice(b.code, "분리수거 요일 변경", "다음 달부터 분리수거는 화요일과 토요일에 합니다.", today.minusDays(20));

        asCategories.put(1, "세대 내부 시설");
        asCategories.put(2, "공용 시설");
        asCategories.put(3, "출입 시스템");
        asCategories.put(4, "기타");
        AsItem as = new AsItem();
        as.seq = 1; as.accountId = a.accountId; as.buildingCode = b.code; as.dong = "101"; as.ho = "1203";
        as.title = "공동현관이 열리지 않아요"; as.content = "어제 저녁부터 앱으로 공동현관이 열리지 않습니다.";
        as.category = "출입 시스템"; as.regDate = today.minusDays(3).format(DAY);
        as.answer = "모듈을 재설정했습니다. 계속 문제가 있으면 다시 문의해 주세요.";
        asItems.add(as);

        qna.add(new String[]{"1", "공동현관 출입은 어떻게 하나요?", "블루투스와 위치 권한을 켜고 공동현관에 다가가면 자동으로 문이 열립니다."});
        qna.add(new String[]{"2", "세대원은 어떻게 추가하나요?", "메인 화면의 가족 추가에서 이름과 전화번호를 입력하면 세대원으로 등록됩니다."});
        qna.add(new String[]{"3", "방문객 출입증은 어떻게 보내나요?", "출입증 발급 메뉴에서 기간과 받는 사람을 정해 보내면 됩니다."});
        qna.add(new String[]{"4", "엘리베이터가 자동으로 오지 않아요.", "세대 서비스에서 엘리베이터 자동호출이 신청되어 있는지 확인해 주세요."});

        Facility gym = facility("CF2001001", b.code, "피트니스센터", "D", 30000, "06:00", "23:00");
        facility("CF2001002", b.code, "독서실", "F", 10000, "07:00", "24:00").useMonths = "1,3,6";
        gym.holidays.add(new String[]{today.plusDays(7).format(DAY), "시설 점검", "정기 시설 점검으로 휴관합니다.", "X", "", ""});
        CommUse u = new CommUse();
        u.serial = gym.serial; u.accountId = a.accountId; u.buildingCode = b.code; u.dong = "101"; u.ho = "1203";
        u.name = a.name; u.phone = a.phoneNumber; u.useMonth = "1"; u.state = "Use"; u.deviceId = "DL2001001";
        u.from = today.withDayOfMonth(1).format(DAY); u.to = today.withDayOfMonth(today.lengthOfMonth()).format(DAY);
        commUses.add(u);
        a.faceImage = a.accountId;
        uploads.put("face_" + a.accountId, ResidentApi.png("face_" + a.accountId));
        commNotices.add(new String[]{"1", gym.serial, "피트니스센터 운영 시간 안내", "평일과 주말 모두 06시부터 23시까지 운영합니다.", today.minusDays(5).format(DAY)});
        commNotices.add(new String[]{"2", "CF2001002", "독서실 좌석 정리 안내", "매일 24시에 개인 물품을 정리합니다.", today.minusDays(12).format(DAY)});
        for (int i = 1; i <= 10; i++)
            commNotices.add(new String[]{String.valueOf(2 + i), gym.serial, "피트니스센터 " + i + "월 이용 안내",
                    i + "월 운영 일정과 시설 점검 일정을 안내합니다.", today.minusMonths(i).format(DAY)});

        String[][] fq = {
                {"소화기", "손 쉽게 사용할 수 있는 장소에 설치되어 있는지 확인", "세대 내 보행거리 20m 이내, 바닥에서 1.5m 이하 높이에 두었는지 봅니다."},
                {"소화기", "지시압력계 바늘이 정상 범위에 있는지 확인", "압력계 바늘이 녹색 범위 안에 있어야 합니다."},
                {"소화기", "소화기 몸체의 변형, 손상, 부식 여부 확인", "몸체와 호스가 갈라지거나 녹슬지 않았는지 봅니다."},
                {"소화기", "안전핀과 봉인이 제자리에 있는지 확인", "안전핀이 빠져 있거나 봉인이 떨어지지 않았는지 봅니다."},
                {"소화기", "수동식 분말소화기 내용연수(10년) 적정 여부 확인", "제조연월을 보고 10년이 지났는지 확인합니다."},
                {"자동확산 소화기", "설치상태 및 외형의 변형, 손상, 부식 여부 확인", "천장에 단단히 고정되어 있고 손상이 없는지 봅니다."},
                {"자동확산 소화기", "보일러실 등 화재 위험 장소에 설치되어 있는지 확인", "보일러실, 주방 상부 등 위험 장소에 있는지 봅니다."},
                {"주거용 주방자동 소화장치", "소화약제용기 지시압력계의 정상 여부 확인", "용기 압력계 바늘이 정상 범위에 있는지 봅니다."},
                {"주거용 주방자동 소화장치", "수신부의 전원표시등 정상 점등 여부 확인", "수신부 전원표시등이 켜져 있는지 봅니다."},
                {"스프링클러", "헤드 변형, 손상, 탈락 여부 확인", "천장 헤드가 휘거나 떨어지지 않았는지 봅니다."},
                {"스프링클러", "헤드 주변에 살수를 막는 물건이 없는지 확인", "헤드 아래 60cm 안에 물건을 두지 않았는지 봅니다."},
                {"가스누설 경보기", "가스누설경보기 전원표시등 정상 점등 여부 확인", "전원표시등이 켜져 있는지 봅니다."},
                {"가스누설 경보기", "점검 버튼을 눌러 경보음이 울리는지 확인", "점검 버튼을 누르면 경보음이 나야 합니다."},
                {"완강기", "완강기 외형의 변형, 손상, 부식 여부 확인", "로프와 벨트, 지지대에 손상이 없는지 봅니다."},
                {"완강기", "설치 여부 및 장애물로 인한 피난 지장 여부 확인", "완강기 앞에 물건이 쌓여 있지 않은지 봅니다."},
                {"피난구용 내림식 사다리", "사다리 덮개의 변형, 손상 여부 확인", "덮개가 쉽게 열리고 사다리가 손상되지 않았는지 봅니다."},
                {"피난구용 내림식 사다리", "설치 여부 및 장애물로 인한 피난 지장 여부 확인", "사다리 위아래에 물건이 없는지 봅니다."},
                {"대피공간", "대피공간 출입문이 쉽게 열리는지 확인", "방화문이 잠기지 않고 쉽게 열리는지 봅니다."},
                {"대피공간", "대피공간에 물건을 쌓아 두지 않았는지 확인", "대피공간을 창고로 쓰지 않는지 봅니다."},
                {"경량칸막이", "경량칸막이 위치 표지가 붙어 있는지 확인", "옆 세대와 맞닿은 벽에 표지가 있는지 봅니다."},
                {"경량칸막이", "경량칸막이 앞에 피난을 막는 물건이 없는지 확인", "칸막이 앞에 붙박이장이나 짐이 없는지 봅니다."}};
        for (String[] q : fq) fireQuestions.add(q);

        menu.add(new MenuItem("1", "recommend", "엘리베이터 호출", "elevator.ElevatorCallActivity", "menu_elevator.png", "elv"));
        menu.add(new MenuItem("2", "recommend", "방문객 출입증", "pass.PassManageActivity", "menu_pass.png", ""));
        menu.add(new MenuItem("3", "recommend", "경비실 통화", "webRtcCall.CallChoiceActivity", "menu_call.png", "lobby"));
        menu.add(new MenuItem("4", "recommend", "친구 출입증 발급", "pass.PassIssuedActivity", "menu_pass_friend.png", ""));
        menu.add(new MenuItem("1", "apt", "공지사항", "notice.NoticeListActivity", "menu_notice.png", ""));
        menu.add(new MenuItem("2", "apt", "소방 자체점검", "Inspection.FireSafetyGuideActivity", "menu_fire.png", "fire"));
        menu.add(new MenuItem("3", "apt", "가스 자가검침", "Inspection.GasSelfMonitoringActivity", "menu_gas.png", "gas"));
        menu.add(new MenuItem("4", "apt", "가스 검침 기록", "Inspection.GasMeterReadingActivity", "menu_gas_log.png", "gas"));
        menu.add(new MenuItem("5", "apt", "A/S 센터", "as.ASCenterActivity", "menu_as.png", ""));
        menu.add(new MenuItem("6", "apt", "배터리 절약", "battery.BatterySaveActivity", "menu_battery.png", ""));
        menu.add(new MenuItem("1", "community", "커뮤니티 시설", "doorlock.publicService.CommunityMain", "menu_community.png", "community"));
        menu.add(new MenuItem("2", "community", "로비폰", "webRtcCall.LobbyPhoneActivity", "menu_lobby.png", "lobby"));

        for (int i = 0; i < 12; i++) {
            LocalDateTime at = LocalDateTime.now(ZONE).minusDays(i * 2L).withHour(9 + i % 10).withMinute((i * 17) % 60).withSecond(0);
            lobbyHistory.add(new String[]{String.valueOf(12 - i), b.code, "101", "1203", at.format(TIME), i % 3 == 0 ? "101동 로비폰" : "정문 로비폰"});
        }
        guardDevices.add(new String[]{b.code, "경비실", "GD2001001", "0", "1"});
        guardDevices.add(new String[]{b.code, "관리사무소", "GD2001002", "1", "0"});

        o2oCategories.add(new String[]{"1", "세탁", "https://o2o.test.example/laundry"});
        o2oCategories.add(new String[]{"2", "청소", "https://o2o.test.example/cleaning"});
        o2oCategories.add(new String[]{"3", "반찬", "https://o2o.test.example/food"});

        // A household of the paying building within its free period, unpaid; signed up without the SMS check.
        Account k = newAccount("김민준", "01055556666");
        k.birth = "19900702"; k.sex = "male"; k.authsms = "X";
        addResident(k.name, k.phoneNumber, t.code, "201", "302");
        Household kh = openHousehold(t.code, "201", "302");
        kh.joinDate = today.minusDays(10).format(DAY);
        kh.feeFreeDate = today.plusDays(20).format(DAY);
        kh.serviceResult = "O";
        // A household whose service period has run out.
        Account e = newAccount("이영희", "01077778888");
        e.birth = "19780411"; e.sex = "female";
        addResident(e.name, e.phoneNumber, b.code, "102", "503");
        Household eh = openHousehold(b.code, "102", "503");
        eh.joinDate = today.minusMonths(13).format(DAY);
        eh.serviceEndDate = today.minusDays(1).format(DAY);
        eh.serviceResult = "O";
        eh.services.add("1");
        // A household of the paying building that may use the service with advertising, neither paid nor agreed.
        Account s = newAccount("박서연", "01066667777");
        s.birth = "19920315"; s.sex = "female";
        addResident(s.name, s.phoneNumber, t.code, "201", "303");
        Household ah = openHousehold(t.code, "201", "303");
        ah.joinDate = today.minusDays(10).format(DAY);
        ah.feeFreeDate = today.plusDays(20).format(DAY);
        ah.serviceResult = "O";
        ah.feeAdUse = "O";
        // A household of a building whose gates are NFC readers (gate type 1).
        Building v = new Building();
        v.code = "2003"; v.name = "스탠드인 빌라"; v.nickname = "빌라"; v.blgId = "11650"; v.gateType = "1";
        v.floors = 5; v.lines = 2; v.officePhone = "0234561234";
        v.dongs.add("301");
        buildings.put(v.code, v);
        Account c = newAccount("최지우", "01088889999");
        c.birth = "19880520"; c.sex = "female";
        addResident(c.name, c.phoneNumber, v.code, "301", "201");
        Household ch = openHousehold(v.code, "301", "201");
        ch.serviceResult = "O";
        ch.services.add("1");
    }

    /**
     * A gate module. Its beacon UUID is 7222 bb, the module kind (00 gate, 88 elevator, 66 parking), the
     * building code, dong and line range (BCD), and the module number (10 and up) in its last four hex
     * digits.
     */
    private static Gate gate(String code, String dong, String name, String bt, String uuid, String open, String elvOpen, int type) {
        Gate g = new Gate();
        int n = gates.size() + 1;
        g.buildingCode = code; g.dong = dong; g.name = name; g.bluetoothName = bt;
        g.uuid = uuid + String.format("%04x", n + 9);
        g.isOpen = open; g.isElvOpen = elvOpen; g.moduleType = type; g.gateType = buildings.get(code).gateType;
        g.moduleId = String.format("%04d", n + 9);
        g.mac = String.format("D0:5A:%02X:%02X:00:%02X", Integer.parseInt(code) / 100, Integer.parseInt(code) % 100, n);
        gates.add(g);
        return g;
    }

    private static void notice(String code, String title, String content, LocalDate date) {
        Notice n = new Notice();
        n.id = id("N"); n.buildingCode = code; n.title = title; n.content = content;
        n.date = date.atTime(9, 0).format(TIME); n.view = 3 + notices.size() * 5;
        notices.add(n);
    }

    private static Facility facility(String serial, String code, String name, String useType, int fee, String open, String close) {
        Facility f = new Facility();
        f.serial = serial; f.buildingCode = code; f.name = name; f.useType = useType; f.useFee = fee;
        f.phone = buildings.get(code).officePhone; f.btName = (useType.equals("D") ? "BD_" : "BN_") + serial; f.useMonths = "1,3,6,99";
        f.uuid = (useType.equals("D") ? "00000070-" : "00000077-") + code + "-0000-0000-" + String.format("%012d", Long.parseLong(serial.substring(2)));
        String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        f.week = new String[7][];
        for (int i = 0; i < 7; i++)
            f.week[i] = new String[]{days[i], i == 6 && useType.equals("F") ? "X" : "O", open, close, "12:00", "13:00"};
        facilities.put(serial, f);
        return f;
    }
}
