/*
 * Declares the older REST calls as Retrofit service interfaces, each next to the Gson request or
 * response classes it uses. Every interface builds its own Retrofit from RetrofitURL.BASE_URL, a
 * default GsonConverterFactory and RetrofitOkHttpClient's client, and maps one endpoint. Calls
 * made after sign-up pass a JWT string in the Authorization header. Gson matches JSON keys to
 * field names, so a field's name is its key on the wire.
 */
package bralenor.homein.Gayo_Near.RetrofitInterface;

import bralenor.homein.Gayo_Near.RetrofitURL.RetrofitURL;
import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;
import bralenor.homein.restApi.retrofit.retrofitUtil.RetrofitOkHttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API 정의 (구버전). Each interface carries its own Retrofit built on RetrofitURL.BASE_URL, and
 * each body class is serialized by Gson from its field names.
 */
public class RetrofitInterface {

    /* ==================================================================================
     * SMS 인증
     * ==================================================================================*/
    public interface SendSMSInterface {
        /**
         * A field declared in an interface is implicitly public static final, so this Retrofit is
         * built once, when the interface is first initialized. Retrofit.Builder.baseUrl throws
         * IllegalArgumentException when the URL path does not end in a slash, so a bad BASE_URL
         * fails at that moment.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * With Call<Void>, Retrofit throws the response body away, so success shows only in the
         * response code. Gson writes the body as an object with a phoneNumber key, and a null
         * number drops that key, because a default Gson skips null fields.
         */
        @POST(RetrofitURL.URL_SEND_SMS)
        Call<Void> sendPost(@Body SendPhonNumber sendPhonNumber);
    }

    /**
     * Request body only. Gson writes the private field directly, so serialization does not use the
     * getter.
     */
    public static class SendPhonNumber extends MyGson {
        private String phoneNumber;

        public SendPhonNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public interface ConfirmSMSInterface {
        /**
         * Every interface here has a separate builder, so changing the converter or client for all
         * calls means editing each one.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts the phone number together with the received code in one JSON object; the reply
         * body is discarded.
         */
        @POST(RetrofitURL.URL_CONFIRM_SMS)
        Call<Void> sendPost(@Body ConfirmSMS confirmSMS);
    }

    public static class ConfirmSMS extends MyGson {
        private String phoneNumber;
        private String code;

        public ConfirmSMS(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getCode() {
            return code;
        }
    }

    /* ==================================================================================
     * 로그인 / 계정
     * ==================================================================================*/
    public interface CheckAuthorizationInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts the phone number with the imsi and parses the reply into CheckAuthorization. A
         * reply without an authorization key makes getAuthorization return null rather than making
         * the call fail.
         */
        @POST(RetrofitURL.URL_CHECK_AUTHORIZATION)
        Call<CheckAuthorization> sendPost(@Body CheckLogin checkLogin);
    }

    /**
     * Both values go out as plain strings under the keys phoneNumber and imsi.
     */
    public static class CheckLogin extends MyGson {
        private String phoneNumber;
        private String imsi;

        public CheckLogin(String phoneNumber, String imsi) {
            this.phoneNumber = phoneNumber;
            this.imsi = imsi;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getImsi() {
            return imsi;
        }
    }

    /**
     * Gson can fill this class even though its only constructor takes an argument, because Gson
     * allocates the object without calling a constructor. Fields missing from the JSON then stay
     * null.
     */
    public static class CheckAuthorization extends MyGson {
        private String authorization;

        public CheckAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getAuthorization() {
            return authorization;
        }
    }

    public interface JoinInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Sign-up posts Join and reads the created account back as MyAccount, the same class
         * GetUserDataInterface returns.
         */
        @POST(RetrofitURL.URL_JOIN)
        Call<MyAccount> sendPost(@Body Join join);
    }

    /**
     * Seven strings posted under JSON keys named exactly like the fields; null ones are left out
     * of the body.
     */
    public static class Join extends MyGson {
        private String name;
        private String email;
        private String sex;
        private String birth;
        private String phoneNumber;
        private String imsi;
        private String iccId;

        public Join(String name, String email, String sex, String birth, String phoneNumber, String imsi, String iccId) {
            this.name = name;
            this.email = email;
            this.sex = sex;
            this.birth = birth;
            this.phoneNumber = phoneNumber;
            this.imsi = imsi;
            this.iccId = iccId;
        }
    }

    public interface GetUserDataInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Retrofit sends the jwt argument unchanged as the Authorization header, so any scheme
         * prefix must already be in the string. A null value makes Retrofit leave the header off.
         */
        @GET(RetrofitURL.URL_GET_USER_DATA)
        Call<MyAccount> sendGet(@Header("Authorization") String jwt);
    }

    /**
     * Response-only class with no declared constructor, so Gson uses the default one. Each field
     * stays null when its key is missing from the reply.
     */
    public static class MyAccount extends MyGson {
        private String accountId;
        private String name;
        private String email;
        private String sex;
        private String birth;
        private String phoneNumber;
        private String imsi;
        private String iccId;
        private String authsms;

        public String getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getImsi() {
            return imsi;
        }

        public String getIccId() {
            return iccId;
        }

        public String getAuthsms() {
            return authsms;
        }
    }

    public interface SendPhonebuildInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * PATCH sends only the non-null fields of PhoneBuildInfo, and as with every Call<Void>
         * here the reply body is discarded.
         */
        @PATCH(RetrofitURL.URL_SEND_UPDATE_ACCOUNT_DETAILS)
        Call<Void> sendPatch(@Header("Authorization") String jwt, @Body PhoneBuildInfo phoneBuildInfo);
    }

    /**
     * Seven device strings sent in one body. The JSON keys come from these field names, so
     * renaming a field changes what the server receives.
     */
    public static class PhoneBuildInfo extends MyGson {
        private String imei;
        private String token;
        private String os;
        private String osVersion;
        private String phoneModel;
        private String applicationVersion;
        private String serviceProvider;

        public PhoneBuildInfo(String imei, String token, String os, String osVersion, String phoneModel, String applicationVersion, String serviceProvider) {
            this.imei = imei;
            this.token = token;
            this.os = os;
            this.osVersion = osVersion;
            this.phoneModel = phoneModel;
            this.applicationVersion = applicationVersion;
            this.serviceProvider = serviceProvider;
        }

        public String getImei() {
            return imei;
        }

        public String getToken() {
            return token;
        }

        public String getOs() {
            return os;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }
    }

    /* ==================================================================================
     * 거주지 / 입주 신청
     * ==================================================================================*/
    public interface GetResidentInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * The reply is a JSON array parsed into one Resident per element; an empty array gives an
         * empty list.
         */
        @GET(RetrofitURL.URL_GET_RESIDENT)
        Call<List<Resident>> sendGet(@Header("Authorization") String jwt);
    }

    /**
     * One residence of the user. applicationId is non-empty while the move-in is awaiting
     * approval; residentId and ticketId are set once it is approved.
     */
    public static class Resident extends MyGson {
        private String applicationId;
        private String residentId;
        private String ticketId;
        private String buildingCode;
        private String buildingName;
        private String dong;
        private String ho;
        private String gateType;
        /**
         * identifer and buil_con_fee are the exact keys Gson matches, so changing their spelling
         * would leave them null on every reply.
         */
        private String identifer;
        private String imgUrl;
        private String elv;
        private String buil_con_fee;

        public String getApplicationId() {
            return applicationId;
        }

        public String getResidentId() {
            return residentId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public String getGateType() {
            return gateType;
        }

        public String getIdentifer() {
            return identifer;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getElv() {
            return elv;
        }

        public String getBuil_con_fee() {
            return buil_con_fee;
        }
    }

    public interface JoinTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts the move-in request with the JWT and reads back an applicationId, the same id that
         * CancelTenantFamily, UpdateTenantFamily and Resident carry.
         */
        @POST(RetrofitURL.URL_JOIN_MAKE_APPLICATION)
        Call<MyTenant> sendPost(@Header("Authorization") String jwt, @Body JoinTenant joinTenant);
    }

    public static class JoinTenant extends MyGson {
        private String name;
        private String buildingCode;
        private String dong;
        private String ho;
        private String householderBirth;
        /**
         * isHouseHolder is a String, so it goes out as a JSON string such as "true", not as a
         * boolean.
         */
        private String isHouseHolder;

        public JoinTenant(String name, String buildingCode, String dong, String ho, String householderBirth, String isHouseHolder) {
            this.name = name;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.householderBirth = householderBirth;
            this.isHouseHolder = isHouseHolder;
        }
    }

    /**
     * The default constructor is used and Gson fills applicationId from the reply; a reply without
     * the key leaves it null.
     */
    public static class MyTenant extends MyGson {
        private String applicationId;

        public String getApplicationId() {
            return applicationId;
        }
    }

    public interface CancelTenantFamilyInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Cancel and update both identify the request only by the applicationId in the body, and
         * both discard the reply body.
         */
        @POST(RetrofitURL.URL_CANCEL_TENANT_FAMILY)
        Call<Void> sendPOST(@Header("Authorization") String jwt, @Body CancelTenantFamily cancelTenantFamily);
    }

    public static class CancelTenantFamily extends MyGson {
        private String applicationId;

        public CancelTenantFamily(String applicationId) {
            this.applicationId = applicationId;
        }
    }

    public interface UpdateTenantFamilyInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        @POST(RetrofitURL.URL_UPDATE_TENANT_FAMILY)
        Call<Void> sendPOST(@Header("Authorization") String jwt, @Body UpdateTenantFamily updateTenantFamily);
    }

    /**
     * name and phoneNumber travel with applicationId; a null one is left out of the JSON rather
     * than sent as null.
     */
    public static class UpdateTenantFamily extends MyGson {
        private String applicationId;
        private String name;
        private String phoneNumber;

        public UpdateTenantFamily(String applicationId, String name, String phoneNumber) {
            this.applicationId = applicationId;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }
    }

    /* ==================================================================================
     * 세대원 목록
     * ==================================================================================*/
    public interface GetPendingResidentListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Each argument becomes the code, dong or ho query parameter. Retrofit leaves out a
         * parameter whose argument is null, so a null dong or ho drops that parameter from the
         * URL.
         */
        @GET(RetrofitURL.URL_GET_PENDING_RESIDENT_LIST)
        Call<List<PendingResidentList>> sendGet(@Header("Authorization") String jwt, @Query(value = "code") String code,
                                                @Query(value = "dong") String dong, @Query(value = "ho") String ho);
    }

    /**
     * Pending rows carry applicationId and no residentId or isHouseHolder; otherwise they have the
     * same fields as ResidentList.
     */
    public static class PendingResidentList extends MyGson {
        private String applicationId;
        private String name;
        private String phoneNumber;
        private String buildingCode;
        private String buildingName;
        private String dong;
        private String ho;
        private String gateType;
        private String imgUrl;

        public String getApplicationId() {
            return applicationId;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public String getGateType() {
            return gateType;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public interface GetResidentListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Lists rows by the residentId query, the id Resident carries once a move-in is approved.
         */
        @GET(RetrofitURL.URL_GET_RESIDENT_LIST)
        Call<List<ResidentList>> sendGet(@Header("Authorization") String jwt, @Query(value = "residentId") String residentId);
    }

    /**
     * Unlike PendingResidentList, these rows carry residentId and isHouseHolder, the latter kept
     * as a raw string and read through isHouseholder.
     */
    public static class ResidentList extends MyGson {
        private String residentId;
        private String name;
        private String phoneNumber;
        private String buildingCode;
        private String buildingName;
        private String dong;
        private String ho;
        private String gateType;
        private String imgUrl;
        private String isHouseHolder;

        public String getResidentId() {
            return residentId;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public String getGateType() {
            return gateType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        // "true" 일 때 세대주
        public boolean isHouseholder() {
            // parseBoolean ignores case and never throws: "true" or "TRUE" gives true, while null,
            // "Y" or "1" all give false, so a missing key reads as not householder.
            return Boolean.parseBoolean(isHouseHolder);
        }
    }

    /* ==================================================================================
     * 주소 검색 (시도 > 구군 > 아파트 > 동 > 호)
     * ==================================================================================*/
    public interface SearchSidoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * First step of the address search. It takes no query, and each returned rlgId is what
         * SearchGuGunInterface takes.
         */
        @GET(RetrofitURL.URL_GET_SIDO_LIST)
        Call<List<SearchSido>> sendGet(@Header("Authorization") String jwt);
    }

    public static class SearchSido extends MyGson {
        private String rlgId;
        private String rlgName;

        public String getRlgId() {
            return rlgId;
        }

        public String getRlgName() {
            return rlgName;
        }
    }

    public interface SearchGuGunInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * rlgId comes from a SearchSido row, and each returned blgId is what
         * SearchAptListInterface takes.
         */
        @GET(RetrofitURL.URL_GET_GUGUN_LIST)
        Call<List<SearchGuGun>> sendGet(@Header("Authorization") String jwt, @Query(value = "rlgId") String rlgId);
    }

    public static class SearchGuGun extends MyGson {
        private String blgId;
        private String blgName;

        public String getBlgId() {
            return blgId;
        }

        public String getBlgName() {
            return blgName;
        }
    }

    public interface SearchAptListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * blgId comes from a SearchGuGun row. Each SearchApt's buildingCode is the value the dong
         * and ho searches, JoinTenant and SendPass take.
         */
        @GET(RetrofitURL.URL_GET_APT_LIST)
        Call<List<SearchApt>> sendGet(@Header("Authorization") String jwt, @Query(value = "blgId") String blgId);
    }

    public static class SearchApt extends MyGson {
        private String buildingCode;
        private String buildingName;

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }
    }

    public interface SearchDongListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * buildingCode from a SearchApt row selects the building, and each returned SearchDong
         * holds one dong string for SearchHoListInterface.
         */
        @GET(RetrofitURL.URL_GET_DONG_LIST)
        Call<List<SearchDong>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode);
    }

    public static class SearchDong extends MyGson {
        private String dong;

        public String getDong() {
            return dong;
        }
    }

    public interface SearchHoListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Needs both the buildingCode and a dong from SearchDong; if dong is null, Retrofit drops
         * that parameter.
         */
        @GET(RetrofitURL.URL_GET_HO_LIST)
        Call<List<SearchHo>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode, @Query(value = "dong") String dong);
    }

    /**
     * The last step yields only ho. Together with the buildingCode and dong from the earlier steps
     * it makes up the address that JoinTenant posts.
     */
    public static class SearchHo extends MyGson {
        private String ho;

        public String getHo() {
            return ho;
        }
    }

    /* ==================================================================================
     * 패스
     * ==================================================================================*/
    public interface SendPassInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * The annotation sets the HTTP method, so sendGet here sends a POST with SendPass as the
         * JSON body.
         */
        @POST(RetrofitURL.URL_SEND_PASS)
        Call<Void> sendGet(@Header("Authorization") String jwt, @Body SendPass sendPass);
    }

    /**
     * from, to and days are all strings, so Gson writes them as JSON strings exactly as given;
     * nothing in this class checks their format.
     */
    public static class SendPass extends MyGson {
        private String from;
        private String to;
        private String days;
        private String buildingCode;
        private String receiverName;
        private String receiverPhoneNumber;

        public SendPass(String from, String to, String days, String buildingCode, String receiverName, String receiverPhoneNumber) {
            this.from = from;
            this.to = to;
            this.days = days;
            this.buildingCode = buildingCode;
            this.receiverName = receiverName;
            this.receiverPhoneNumber = receiverPhoneNumber;
        }
    }

    public interface GetPassInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Returns passes as a JSON array; each GetPass.ticketId is the value DeletePassInterface
         * posts to remove that pass.
         */
        @GET(RetrofitURL.URL_GET_PASS_LIST)
        Call<List<GetPass>> sendGet(@Header("Authorization") String jwt);
    }

    /**
     * Response row. from and to come back as strings in whatever form the reply holds and are not
     * parsed here.
     */
    public static class GetPass extends MyGson {
        private String ticketId;
        private String receiverName;
        private String buildingCode;
        private String from;
        private String to;

        public String getTicketId() {
            return ticketId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }

    public interface DeletePassInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Deletion is a POST carrying the ticketId in its body, not an HTTP DELETE, and the reply
         * body is discarded.
         */
        @POST(RetrofitURL.URL_DELETE_PASS_LIST)
        Call<Void> sendPOST(@Header("Authorization") String jwt, @Body DeletePass deletePass);
    }

    public static class DeletePass extends MyGson {
        private String ticketId;

        public DeletePass(String ticketId) {
            this.ticketId = ticketId;
        }
    }

    /* ==================================================================================
     * 아파트 공지
     * ==================================================================================*/
    public interface GetTenantNoticeInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * buildingCode selects the building whose notices come back, and each row's announcementId
         * is the query for GetTenantDetailNoticeInterface.
         */
        @GET(RetrofitURL.URL_GET_TENANT_NOTICE)
        Call<List<TenantNotice>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode);
    }

    public static class TenantNotice extends MyGson {
        private String announcementId;
        private String title;
        private String createdDate;
        /**
         * view is an int, so a missing key reads as 0. A non-numeric value makes Gson throw while
         * parsing, and Retrofit reports that as a call failure.
         */
        private int view;

        public String getAnnouncementId() {
            return announcementId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getView() {
            return view;
        }
    }

    public interface GetTenantDetailNoticeInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitURL.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Returns a single JSON object, not an array, for the one announcementId requested.
         */
        @GET(RetrofitURL.URL_GET_TENANT_DETAIL_NOTICE)
        Call<TenantDetailNotice> sendGet(@Header("Authorization") String jwt, @Query(value = "announcementId") String announcementId);
    }

    public static class TenantDetailNotice extends MyGson {
        private String announcementId;
        private String title;
        private String content;
        /**
         * The detail class reads the key date where the list row reads createdDate, so the two
         * classes take their dates from different JSON keys.
         */
        private int view;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getView() {
            return view;
        }

        public String getDate() {
            return date;
        }
    }
}
