/*
 * Declares the app's HTTP API as nested Retrofit service interfaces, each paired with Gson classes
 * for its request and response bodies. Every service interface builds its own Retrofit instance in
 * an implicit static final field. That instance uses one of several base URLs, a fresh
 * GsonConverterFactory and the OkHttp client from RetrofitOkHttpClient. Callers get an
 * implementation with retrofit.create(TheInterface.class), as AuthService does. Gson serializes
 * request classes: @SerializedName values, or bare field names where absent, become JSON keys, and
 * null fields are left out. Response classes are filled reflectively by Gson. A few classes can
 * also rebuild themselves from stored JSON strings through org.json constructors.
 */
package bralenor.homein.restApi.retrofit;

import android.graphics.Bitmap;

import bralenor.homein.Model.HouseServiceList;
import bralenor.homein.Model.InspectionCheckList;
import bralenor.homein.Model.InspectionLogList;
import bralenor.homein.Model.O2OServiceList;
import bralenor.homein.Model.ServiceList;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;
import bralenor.homein.restApi.retrofit.retrofitUtil.RetrofitOkHttpClient;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Holds no state or behaviour of its own, so it only serves as a namespace. Every member is a
 * static nested class or an implicitly static nested interface, reached as RetrofitInterface.Name.
 */
public class RetrofitInterface {

    /** 커뮤니티 목록 등록 */
    public interface SetCommunityServiceList {
        /**
         * Fields declared in an interface are implicitly public static final. This Retrofit is
         * therefore built once, when the interface is first initialized by a read of the field,
         * and every service created from it shares it. The base URL ends in a slash, which
         * Retrofit requires before it will accept relative paths.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts BuildingInfo as JSON with the keys builCode, builDong and builHo, and expects a
         * JSON array that Gson maps to ServiceItem objects. SetAptServiceList and
         * SetRecommendServiceList use the same body and result types and differ only in path.
         */
        @POST("Menu/CommunityList")
        Call<List<ServiceItem>> sendPost(@Header("Authorization") String jwt, @Body BuildingInfo info);
    }

    /** 아파트 편의시설 목록 등록 */
    public interface SetAptServiceList {
        /**
         * Same base URL and converter setup as SetCommunityServiceList. The interface still gets
         * its own Retrofit object, because each interface initializes its own field independently.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Takes the same jwt header and BuildingInfo body as the community list call. The response
         * array uses the same ServiceItem keys, so one adapter can show the results of any of the
         * three menu calls.
         */
        @POST("Menu/ConvenienceList")
        Call<List<ServiceItem>> sendPost(@Header("Authorization") String jwt, @Body BuildingInfo info);
    }

    /** 추천 서비스 목록 등록 */
    public interface SetRecommendServiceList {
        /**
         * A third Retrofit instance with the same configuration. Its field is initialized only
         * when this interface is first touched, so an app that never requests recommendations
         * never builds it.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * A path-only variant of the two calls above. If the body or result type changes here, the
         * matching declarations in the other two interfaces change separately.
         */
        @POST("Menu/RecommendedList")
        Call<List<ServiceItem>> sendPost(@Header("Authorization") String jwt, @Body BuildingInfo info);
    }

    /** 아파트정보 */
    public static class BuildingInfo extends MyGson {
        /**
         * These keys use the builCode/builDong/builHo spelling. Other request classes in this
         * namespace carry the same location under buil_code, BuilCode or buildingCode, so swapping
         * body classes between endpoints changes the keys the server receives.
         */
        @SerializedName("builCode")
        String buildingCode;
        @SerializedName("builDong")
        String buildingDong;
        @SerializedName("builHo")
        String buildingHo;

        /**
         * Stores the three values as given. Under Gson's default settings a null argument is
         * dropped from the JSON entirely rather than sent as a null value.
         */
        public BuildingInfo(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    /** 아파트서비스 리스트 */
    public static class ServiceItem extends MyGson {
        /**
         * Has no constructor, so Gson creates instances without running one and sets the annotated
         * fields directly. Any key missing from a menu entry leaves its field null.
         */
        @SerializedName("seq")
        private String seq;                 // 고유번호
        @SerializedName("menuTitle")
        private String menuTitle;           // 메뉴 이름
        @SerializedName("viewType")
        private String viewType;            // 화면 종류
        @SerializedName("viewNameAND")
        private String viewNameAND;         // 안드로이드 Activity name
        @SerializedName("viewNameIOS")
        private String viewNameIOS;         // 아이폰 리소스 이름
        @SerializedName("webViewUrl")
        private String webViewUrl;          // 웹뷰 url 주소
        @SerializedName("imageName")
        private String imageName;           // 이미지 이름
        /**
         * Not annotated, so Gson would look for a key literally named imgBitmap. The setter below
         * is the only code here that assigns it.
         */
        private Bitmap imgBitmap;           // 이미지 Bitmap

        public String getSeq() {
            return seq;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public String getViewType() {
            return viewType;
        }

        public String getViewNameAND() {
            return viewNameAND;
        }

        public String getViewNameIOS() {
            return viewNameIOS;
        }

        public String getWebViewUrl() {
            return webViewUrl;
        }

        public String getImageName() {
            return imageName;
        }

        public Bitmap getImgBitmap() {
            return imgBitmap;
        }

        /**
         * Mutates this item in place. An item already held in a list shows the image through
         * getImgBitmap without the list being rebuilt.
         */
        public void setImgBitmap(Bitmap bitmap) {
            this.imgBitmap = bitmap;
        }
    }

    /** 아파트서비스 이미지 리스트 */
    public static class ServiceImgList extends MyGson {
        /**
         * Reads the images array of the ImageList response as plain strings. The field is null,
         * not an empty list, when the key is absent.
         */
        @SerializedName("images")
        private List<String> imgName;

        public List<String> getImgName() {
            return imgName;
        }
    }


    /** 아파트서비스 이미지 가져오기*/
    public interface ServiceImgLoad {
        /**
         * Built like the menu interfaces above, on the same base URL. The image download it serves
         * is described on the method below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        @Streaming
        @GET("Menu/Image")
        Call<ResponseBody> sendGet(@Header("Authorization") String jwt, @Query("filename") String fileName);
    }

    /** 아파트서비스 이미지 리스트 조회*/
    public interface GetServiceImgList {
        /**
         * Another independent Retrofit instance on the same base URL. It is used only for fetching
         * the image list below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * A GET with only the Authorization header and no body. Retrofit skips a null header
         * value, so a null jwt sends the request with no Authorization header at all.
         */
        @GET("Menu/ImageList")
        Call<ServiceImgList> sendGet(@Header("Authorization") String jwt);
    }

    /** 경비실 전화 등록된 단말 리스트 */
    public static class GuardDeviceListRes extends MyGson {
        /**
         *  facilityName : 단말 식별 이름
         *  serialCode : 단말 시리얼 코드
         *  usage : 등록된 단말 종류
         *  isRepresentative : 대표 단말 여부
         */

        @SerializedName("facilityName")
        String deviceName;
        /**
         * The fields are package-private with no annotations beyond their key names. Gson fills
         * them reflectively, and the getters below convert two of them to int.
         */
        @SerializedName("serialCode")
        String serialCode;
        @SerializedName("usage")
        String deviceType;
        @SerializedName("isRepresentative")
        String rePreDevice;

        /**
         * Returns the raw serialCode string exactly as the server sent it, without conversion.
         */
        public String getSerialCode() {
            return serialCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Parses the usage string on every call with Integer.parseInt. "2" yields 2, while a null
         * or non-numeric value throws NumberFormatException, so callers handling odd records must
         * catch it.
         */
        public int getDeviceType() {
            return Integer.parseInt(deviceType);
        }

        /**
         * Same conversion as getDeviceType, applied to isRepresentative. "1" yields 1, and a
         * missing key throws NumberFormatException instead of returning 0.
         */
        public int getRePreDevice() {
            return Integer.parseInt(rePreDevice);
        }
    }

    /** 경비실 전화 등록된 단말 리스트 요청 */
    public static class GuardDeviceListReq extends MyGson {
        /**
         *  builCode : 아파트 목록 조회했을시 받은 코드 그대로
         */

        @SerializedName("builCode")
        String buildingCode;

        /**
         * The only field is builCode. The body therefore serializes as a single-key object, such
         * as {"builCode":"B1"}.
         */
        public GuardDeviceListReq(String buildingCode) {
            this.buildingCode = buildingCode;
        }
    }

    /** 경비실 전화 등록된 단말 리스트 요청 */
    public interface GuardDeviceListInterface {
        /**
         * Uses a different base URL from the menu interfaces above. Calls to this interface go to
         * another host even though the client setup is identical.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts the building code and expects a JSON array. Each element is parsed into
         * GuardDeviceListRes, with the usage and representative flags kept as strings until read
         * through the getters.
         */
        @POST("guard/device/list")
        Call<List<GuardDeviceListRes>> sendPost(@Header("Authorization") String jwt, @Body GuardDeviceListReq guardDeviceListReq);
    }

    // 경비실 전화 통화 기록
    public static class EntranceRes extends MyGson {
        // page:페이지 번호, totalPageCnt:토탈 페이징 수, pagIngVal:한페이지당 값, entranceHistory:날짜정보리스트(inRegDate:등록 일자, lobbyPhoneName: 경비실 이름, rowNum : 고유번호, snapshotUrl: url)
        @SerializedName("page")
        int currPageNum;
        /**
         * Primitive int fields stay 0 when their key is missing, because Gson only writes fields
         * whose keys appear. A 0 here can mean either an absent key or a real zero.
         */
        @SerializedName("totalPageCnt")
        int totalPageNum;
        @SerializedName("pageCount")
        int pageCount;
        @SerializedName("pagIngVal")
        int pageDataCount;
        /**
         * Null rather than empty when entranceHistory is absent, so callers iterating it must
         * check for null first.
         */
        @SerializedName("entranceHistory")
        List<Entrance> entranceList;

        public int getCurrPageNum() {
            return currPageNum;
        }

        public int getTotalPageNum() {
            return totalPageNum;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageDataCount() {
            return pageDataCount;
        }

        public List<Entrance> getEntranceList() {
            return entranceList;
        }

        /**
         * A plain static nested class without the MyGson base. Gson still fills it through the
         * List<Entrance> field type of the enclosing response.
         */
        public static class Entrance {
            @SerializedName("inRegDate")
            String dateNTime;
            @SerializedName("lobbyPhoneName")
            String lobbyPhoneName;
            @SerializedName("rowNum")
            int rowNum;
            @SerializedName("snapshotUrl")
            String snapShotUrl;

            /**
             * rowNum is an int, so a missing key reads as 0 rather than null.
             */
            public int getRowNum() {
                return rowNum;
            }

            public String getDateNTime() {
                return dateNTime;
            }

            public String getLobbyPhoneName() {
                return lobbyPhoneName;
            }

            public String getSnapShotUrl() {
                return snapShotUrl;
            }
        }
    }

    // 경비실 전화 통화 기록 요청
    public static class EntranceReq extends MyGson {
        // 아파트 code, 동, 호, page : 페이지 번호, pagIngVal : 한페이지당 값(10), stHisDate : 시작 날짜, endHistDate : 종료 날짜
        @SerializedName("builCode")
        String buildingCode;
        @SerializedName("builDong")
        String buildingDong;
        @SerializedName("builHo")
        String buildingHo;
        @SerializedName("page")
        int page;
        @SerializedName("pagIngVal")
        int pageDataCount;
        @SerializedName("stHisDate")
        String startDate;
        @SerializedName("endHistDate")
        String endDate;

        /**
         * The constructor takes no page size. The size is set inside the constructor so that no
         * caller can pass a different one.
         */
        public EntranceReq(String buildingCode, String buildingDong, String buildingHo, int page, String startDate, String endDate) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.page = page;
            this.startDate = startDate;
            this.endDate = endDate;
            // Every request built here asks for 10 rows per page. For example, page 3 sends page 3
            // with pagIngVal 10, and the response's paging fields are read against that size.
            pageDataCount = 10;
        }

    }

    // 경비실 전화 통화 기록 요청
    public interface LobbyEntranceListInterface {
        /**
         * Same base URL as GuardDeviceListInterface. It serves the call-history query below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts EntranceReq and parses a single EntranceRes object. The object carries paging
         * counters and the entranceHistory list, not a bare array.
         */
        @POST("lobbyphone/enthistory")
        Call<EntranceRes> sendPost(@Header("Authorization") String jwt, @Body EntranceReq entranceReq);
    }

    // 약관 동의 확인 및 등록
    public interface TermsInterface {
        /**
         * One Retrofit instance shared by both terms methods below. The two methods differ in
         * whether they send the Authorization header.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The same TermsBody type travels in both directions. The caller fills only phonenumber
         * through the constructor, and the reply fills aptICheck, result, message and the error
         * fields of a new instance.
         */
        @POST("apti/agree/check")
        Call<TermsBody> checkTermsAgree(@Header("Authorization") String jwt, @Body TermsBody termsBody);

        /**
         * Unlike checkTermsAgree, this call carries no Authorization header. It can be made before
         * the caller holds a token.
         */
        @POST("apti/agree/prod")
        Call<TermsBody> sendTermsAgree(@Body TermsBody termsBody);
    }

    // 약관 동의 요청 및 응답
    public static class TermsBody extends MyGson {
        /**
         * A request built with the constructor below leaves this field and the four fields after
         * it null, so Gson omits them and only phonenumber goes out.
         */
        @SerializedName("aptICheck")
        private String aptICheck;
        @SerializedName("errorCode")
        private String errorCode;
        @SerializedName("errorMessage")
        private String errorMessage;
        @SerializedName("message")
        private String message;
        @SerializedName("result")
        private String result;
        @SerializedName("phonenumber")
        private String phoneNumber;

        /**
         * Sets just the phone number. Serialized, the request is a one-key object such as
         * {"phonenumber":"01000000000"}.
         */
        public TermsBody(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getResult() {
            return result;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getAptICheck() {
            return aptICheck;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    // 얼굴 인식 응답
    public static class FaceRecognitionResBody extends MyGson {
        /**
         * All four values are strings read from the face-recognition replies. result and message
         * are the ones the shown getters expose for status.
         */
        @SerializedName("devMessage")
        private String devMessage;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("message")
        private String message;
        @SerializedName("result")
        private String result;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResult() {
            return result;
        }

        public String getDevMessage() {
            return devMessage;
        }

        public String getMessage() {
            return message;
        }
    }

    // 얼굴 인식 요청
    public static class FaceRecognitionReqBody extends MyGson {
        @SerializedName("userIdx")
        private String userIdx;
        @SerializedName("builCode")
        private String buildingCode;

        /**
         * Leaves buildingCode null, so Gson omits builCode and the body carries only userIdx.
         */
        public FaceRecognitionReqBody(String userIdx) {
            this.userIdx = userIdx;
        }

        /**
         * Sends both userIdx and builCode. Use this form when the endpoint needs the building,
         * since the one-argument form drops that key.
         */
        public FaceRecognitionReqBody(String userIdx, String buildingCode) {
            this.userIdx = userIdx;
            this.buildingCode = buildingCode;
        }
    }

    // 얼굴 인식 신청, 이미지 변경 및 상태 조회
    public interface FaceRecognitionApi {
        /**
         * This base URL carries a path segment after the host. The relative paths below have no
         * leading slash, so they resolve beneath that segment, while a path starting with a slash
         * would replace it.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        @Multipart
        @POST("user/apply/for/faceTech")
        Call<FaceRecognitionResBody> applyWithFaceImage(@Header("Authorization") String jwt,
                                                        @Part("UserIdx") RequestBody userIdx, @Part("UserPhone") RequestBody userPhone,
                                                        @Part("UserName") RequestBody userName, @Part("BuilCode") RequestBody buildingCode,
                                                        @Part("SerialCode") RequestBody serialCode, @Part("BuilDong") RequestBody buildingDong,
                                                        @Part("Builho") RequestBody buildingHo, @Part("UseMonth") RequestBody useMonth,
                                                        @Part MultipartBody.Part faceImage);

        /**
         * Posts to the same path with the same eight named parts but no file part. Choosing this
         * method over applyWithFaceImage is how a caller applies without a face image.
         */
        @Multipart
        @POST("user/apply/for/faceTech")
        Call<FaceRecognitionResBody> applyWithNoImage(@Header("Authorization") String jwt,
                                                      @Part("UserIdx") RequestBody userIdx, @Part("UserPhone") RequestBody userPhone,
                                                      @Part("UserName") RequestBody userName, @Part("BuilCode") RequestBody buildingCode,
                                                      @Part("SerialCode") RequestBody serialCode, @Part("BuilDong") RequestBody buildingDong,
                                                      @Part("Builho") RequestBody buildingHo, @Part("UseMonth") RequestBody useMonth);

        /**
         * A smaller multipart call: only the UserIdx part and the file part are sent, so every
         * other identifying field must already be known to the server.
         */
        @Multipart
        @POST("facetech/user/image/change")
        Call<FaceRecognitionResBody> changeImage(@Header("Authorization") String jwt, @Part("UserIdx") RequestBody userIdx,
                                                 @Part MultipartBody.Part faceImage);

        /**
         * A JSON call, not multipart. The FaceRecognitionReqBody constructor chosen decides
         * whether builCode is included.
         */
        @POST("facetech/check/target/build")
        Call<FaceRecognitionResBody> checkUserStatus(@Header("Authorization") String jwt, @Body FaceRecognitionReqBody body);

        /**
         * Uses the same request and response types as checkUserStatus. The imgUrl field of the
         * reply is the one this call's result is read from.
         */
        @POST("facetech/user/image/info")
        Call<FaceRecognitionResBody> getSavedUserImage(@Header("Authorization") String jwt, @Body FaceRecognitionReqBody body);
    }

    // 소방 점검 질문 목록
    public interface FireInspectionListInterface {
        /**
         * Same base URL as the guard and terms interfaces. It serves only the question-list GET
         * below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * A GET with only the Authorization header. The reply object wraps the question array
         * under questions together with a result string.
         */
        @GET("Inspect/GetQuestions")
        Call<FireQuestionsRes> getFireQuestions(@Header("Authorization") String jwt);
    }

    // 소방 점검 질문 목록 응답
    public static class FireQuestionsRes extends MyGson {
        /**
         * Null when the questions key is absent, since Gson only assigns keys that are present.
         */
        @SerializedName("questions")
        private ArrayList<FireInspectionList> questionsList;
        @SerializedName("result")
        private String result;

        public String getResult() {
            return result;
        }

        /**
         * Returns the same list instance as getQuestionsList. Both read questionsList, so a change
         * made through one is seen through the other.
         */
        public ArrayList<FireInspectionList> getBlockUserLibList() {
            return questionsList;
        }

        public ArrayList<FireInspectionList> getQuestionsList() {
            return questionsList;
        }

        /**
         * Each question carries its own nested images array. The list arrives already grouped per
         * question, with no client-side join needed.
         */
        public static class FireInspectionList extends MyGson {
            @SerializedName("answer")
            private String answer;
            /**
             * Null rather than empty for a question that has no images key.
             */
            @SerializedName("images")
            private ArrayList<FireInspectImg> imageList;
            @SerializedName("inspectWay")
            private String inspectWay;
            @SerializedName("mainCategory")
            private String mainCategory;
            @SerializedName("priority")
            private String priority;
            @SerializedName("question")
            private String question;
            @SerializedName("regDate")
            private String regDate;
            @SerializedName("seq")
            private String seq;
            @SerializedName("subCategory")
            private String subCategory;

            public String getInspectWay() {
                return inspectWay;
            }

            public String getSeq() {
                return seq;
            }

            public String getMainCategory() {
                return mainCategory;
            }

            public String getSubCategory() {
                return subCategory;
            }

            public String getQuestion() {
                return question;
            }

            public ArrayList<FireInspectImg> getImageList() {
                return imageList;
            }

            public String getPriority() {
                return priority;
            }

            public String getAnswer() {
                return answer;
            }

            public String getRegDate() {
                return regDate;
            }

            /**
             * Gson builds these only as elements of the enclosing question's images array.
             * questionSeq repeats the owning question's seq as a string.
             */
            public static class FireInspectImg extends MyGson {
                @SerializedName("imageUrl")
                private String imageUrl;
                @SerializedName("priority")
                private String priority;
                @SerializedName("questionSeq")
                private String questionSeq;

                public String getQuestionSeq() {
                    return questionSeq;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getPriority() {
                    return priority;
                }
            }
        }
    }

    // 가스 검침 기록
    public interface InspectGasMeterLog {
        /**
         * Six inspection interfaces follow, each with its own Retrofit instance on the same base
         * URL. They differ in path and in whether the reply is read as GasCheckRes or
         * FireCheckRes.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sends InspectReq and reads GasCheckRes. That reply carries the gas check list plus a
         * logs array.
         */
        @POST("Inspect/GasMeterLog")
        Call<GasCheckRes> inspectGasMeterLog(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 가스 검침 제출 여부 확인
    public interface GasSubmitCheckInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same body and reply types as the log call, on the GasSubmitCheck path.
         */
        @POST("Inspect/GasSubmitCheck")
        Call<GasCheckRes> inspectGasSubmitCheck(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 가스 검침 제출
    public interface GasSubmitInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same types again on the GasSubmit path. For a gas submission the caller normally fills
         * GasMeter and Sign through the InspectReq setters before sending.
         */
        @POST("Inspect/GasSubmit")
        Call<GasCheckRes> inspectGasSubmit(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 가스 검침 사용 확인
    public interface InspectGasUsingInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts to Inspect/GasCheck and parses GasCheckRes, whatever the Java method name
         * suggests. Callers reach it by the name inspectFireSubmitCheck.
         */
        @POST("Inspect/GasCheck")
        Call<GasCheckRes> inspectFireSubmitCheck(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 소방 점검 제출 여부 확인
    public interface FireSubmitCheckInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The fire counterpart of the gas submit check. The reply is FireCheckRes, whose list sits
         * under the fire key.
         */
        @POST("Inspect/FireSubmitCheck")
        Call<FireCheckRes> inspectFireSubmitCheck(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 소방 점검 제출
    public interface FireSubmitInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sends the full InspectReq. For fire submissions the Inspects list is filled through
         * setInspectsList, with each entry answered through setAnswer.
         */
        @POST("Inspect/FireSubmit")
        Call<FireCheckRes> inspectFireSubmit(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 소방 점검 사용 확인
    public interface InspectFireUsingInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same types as the other fire calls, on the FireCheck path.
         */
        @POST("Inspect/FireCheck")
        Call<FireCheckRes> inspectFireCheck(@Header("Authorization") String jwt, @Body InspectReq inspectReq);
    }

    // 가스 점검 응답
    public static class GasCheckRes extends MyGson {
        /**
         * Read from the gas key. FireCheckRes reads the same type from the fire key, so neither
         * class parses the other's payload.
         */
        @SerializedName("gas")
        private InspectionCheckList checkList;
        /**
         * Only gas responses have a logs array. It is null when the key is absent.
         */
        @SerializedName("logs")
        private ArrayList<InspectionLogList> logList;
        @SerializedName("message")
        private String message;
        @SerializedName("result")
        private String result;

        public String getMessage() {
            return message;
        }

        public ArrayList<InspectionLogList> getLogList() {
            return logList;
        }

        public String getResult() {
            return result;
        }

        public InspectionCheckList getCheckList() {
            return checkList;
        }
    }

    // 소방 점검 응답
    public static class FireCheckRes extends MyGson {
        /**
         * Same InspectionCheckList type as GasCheckRes.checkList, but taken from the fire key.
         */
        @SerializedName("fire")
        private InspectionCheckList checkList;
        @SerializedName("message")
        private String message;
        @SerializedName("regDate")
        private String regDate;
        @SerializedName("result")
        private String result;

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }

        public InspectionCheckList getCheckList() {
            return checkList;
        }
    }

    // 소방 / 가스 점검 요청
    public static class InspectReq extends MyGson {
        /**
         * The keys are capitalized here, unlike the lowercase builCode style of most other bodies.
         * The server receives Inspects, GasMeter, Sign, BuilCode, BuilDong, BuilHo and UserHp.
         */
        @SerializedName("Inspects")
        private ArrayList<FireInspects> fireInspectsList;
        @SerializedName("GasMeter")
        private GasMeterInspects gasMeterInspects;
        @SerializedName("Sign")
        private String signData;
        @SerializedName("BuilCode")
        private String buildingCode;
        @SerializedName("BuilDong")
        private String buildingDong;
        @SerializedName("BuilHo")
        private String buildingHo;
        @SerializedName("UserHp")
        private String userHp;

        /**
         * Adds the Sign key to the next serialization. It stays absent until this is called.
         */
        public void setSignData(String signData) {
            this.signData = signData;
        }

        /**
         * Attaches the nested GasMeter object. Passing null removes the key again.
         */
        public void setGasMeter(GasMeterInspects gasMeterInspects) {
            this.gasMeterInspects = gasMeterInspects;
        }

        /**
         * Stores the list reference as given. Entries added to that list before serialization are
         * included.
         */
        public void setInspectsList(ArrayList<FireInspects> fireInspectsList) {
            this.fireInspectsList = fireInspectsList;
        }

        /**
         * The constructor chosen sets which location keys are sent. This one sends only BuilCode.
         * new InspectReq("B1","101","1001") followed by setGasMeter(new GasMeterInspects("1234"))
         * serializes BuilCode, BuilDong, BuilHo and GasMeter:{"Meter":"1234"}, with Inspects, Sign
         * and UserHp omitted.
         */
        public InspectReq(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        /**
         * The only constructor that sets UserHp.
         */
        public InspectReq(String buildingCode, String buildingDong, String buildingHo, String userHp) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.userHp = userHp;
        }

        /**
         * Sends the full building location without UserHp.
         */
        public InspectReq(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }

        /**
         * Serialized as a nested object under the parent's GasMeter key.
         */
        public static class GasMeterInspects extends MyGson {
            @SerializedName("Meter")
            private String meter;

            /**
             * The meter reading is kept as a string and sent exactly as typed, with no numeric
             * parsing.
             */
            public GasMeterInspects(String meter) {
                this.meter = meter;
            }

            public void setMeter(String meter) {
                this.meter = meter;
            }
        }

        /**
         * Answer is omitted from the JSON until setAnswer is called, so an unanswered question
         * goes out with only its categories and question text.
         */
        public static class FireInspects extends MyGson {
            @SerializedName("Answer")
            private String answer;
            @SerializedName("MainCategory")
            private String mainCategory;
            @SerializedName("SubCategory")
            private String subCategory;
            @SerializedName("Question")
            private String question;

            /**
             * Copies the three descriptive fields. These mirror the mainCategory, subCategory and
             * question values of a parsed FireInspectionList, under capitalized keys.
             */
            public FireInspects(String mainCategory, String subCategory, String question) {
                this.mainCategory = mainCategory;
                this.subCategory = subCategory;
                this.question = question;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }

    // 주차 층 확인
    public interface ParkFloorCheckInterface {
        /**
         * Same base URL as the inspection interfaces. It serves the parking-floor check below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts ParkFloorReq and reads a ParkFloorRes containing only parkingFloor.
         */
        @POST("parking/floor/check")
        Call<ParkFloorRes> sendPost(@Header("Authorization") String jwt, @Body ParkFloorReq parkFloorReq);
    }

    // 주차 층 응답
    public static class ParkFloorRes extends MyGson {
        /**
         * An int, so a reply without the key reads as floor 0.
         */
        @SerializedName("parkingFloor")
        private int parkingFloor;

        public int getParkingFloor() {
            return parkingFloor;
        }
    }

    // 주차 층 요청
    public static class ParkFloorReq extends MyGson {
        /**
         * No constructor sets this primitive. Gson writes primitives even at their default, so
         * every request carries parkingFloor 0.
         */
        @SerializedName("parkingFloor")
        private int parkingFloor;
        @SerializedName("bluetoothName")
        private String bluetoothName;
        @SerializedName("gateBeaconId")
        private String gateBeaconId;
        @SerializedName("buildingCode")
        private String buildingCode;

        /**
         * The Java field is buildingCode, and here the JSON key is also buildingCode, unlike the
         * builCode keys elsewhere.
         */
        public ParkFloorReq(String bluetoothName, String gateBeaconId, String buildingCode) {
            this.bluetoothName = bluetoothName;
            this.gateBeaconId = gateBeaconId;
            this.buildingCode = buildingCode;
        }

        /**
         * Returns the request's own field, which stays 0 for any object made by the constructor.
         */
        public int getParkingFloor() {
            return parkingFloor;
        }
    }

    // 공휴일 달력 조회
    public interface CalendarInterface {
        /**
         * Same base URL as the surrounding interfaces. It serves only the holiday calendar GET.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Parses a JSON array of CalendarRes. Entries built this way get their holiday fields from
         * Gson, and the String constructor below is never run for them.
         */
        @GET("google/calendar")
        Call<List<CalendarRes>> sendGet(@Header("Authorization") String jwt);
    }

    // 공휴일 달력 데이터
    public static class CalendarRes extends MyGson {
        /**
         * The key is spelled holiDayEndtDate, and Gson matches keys exactly, so the annotation
         * must keep that spelling.
         */
        @SerializedName("holiDayEndtDate")
        private String holidayEndDate;
        @SerializedName("holiDayStartDate")
        private String holidayStartDate;
        @SerializedName("summary")
        private String summary;
        /**
         * Not annotated. Only the String constructor assigns it, so instances parsed by Gson
         * normally leave it null.
         */
        private JSONArray itemList;

        public JSONArray getItemList() {
            return itemList;
        }

        /**
         * Parses a JSON array string into itemList with org.json. Gson never calls this
         * constructor, so it is only for building an instance from a string the caller already
         * has.
         */
        public CalendarRes(String json) {
            try {
                // An empty string returns early and leaves itemList null. A null argument throws
                // NullPointerException from isEmpty, which the JSONException handler does not
                // catch.
                if (json.isEmpty()) {
                    return;
                }
                // Malformed text makes the JSONArray constructor throw JSONException. The
                // exception is only printed, and itemList stays null.
                itemList = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 경비실 전화 미동기화 등록 디바이스 리스트
    public static class ValidDoorLockListRes extends MyGson {
        /**
         * uuid : 비콘 UUID
         * userIdx : 유저 Idx
         * deviceId : 폰 자체 디바이스 Id
         * deviceOwner : 소유자 단말 여부
         */

        @SerializedName("btName")
        private String deviceName;
        /**
         * The btdec value stays a string here and is converted only inside getRssiValue.
         */
        @SerializedName("btdec")
        private String rssiValue;
        @SerializedName("uuid")
        private String beaconUuid;
        @SerializedName("builCode")
        private String buildingCode;
        @SerializedName("serialCode")
        private String serialCode;
        @SerializedName("facilityName")
        private String facilityName;
        @SerializedName("userIdx")
        private String accountId;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("startTime")
        private String stTime;
        @SerializedName("endTime")
        private String edTime;
        @SerializedName("useDateFrom")
        private String useDateFrom;
        @SerializedName("useDateTo")
        private String useDateTo;
        /**
         * An int, so a reply without useFee reads as a fee of 0.
         */
        @SerializedName("useFee")
        private int fee;
        @SerializedName("deviceOwner")
        private String deviceOwner;
        @SerializedName("phoneNumber")
        private String phoneNumber;


        public String getFacilityName() {
            return facilityName;
        }

        /**
         * Parses btdec on each call. "-70" yields -70, while null or non-numeric text throws
         * NumberFormatException.
         */
        public int getRssiValue() {
            return Integer.parseInt(rssiValue);
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getBeaconUuid() {
            return beaconUuid;
        }

        /**
         * Returns the deviceId string exactly as delivered, with no conversion.
         */
        public String getDeviceId() { return deviceId; }
    }

    // 경비실 전화 미동기화 등록 디바이스 리스트 요청
    public static class DeviceListReq extends MyGson {
        @SerializedName("UserIdx")
        private String accountId;
        @SerializedName("UserName")
        private String name;
        @SerializedName("UserPhone")
        private String phoneNumber;

        /**
         * The keys are capitalized: UserIdx, UserName, UserPhone. The accountId argument is sent
         * under UserIdx.
         */
        public DeviceListReq(String accountId, String name, String phoneNumber) {
            this.accountId = accountId;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }
    }

    // 경비실 전화 미동기화 등록 디바이스 리스트 요청
    public interface ValidDeviceListInterface {
        /**
         * Same base URL as the other gayo-style interfaces. It serves the device-list POST below.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns a JSON array of ValidDoorLockListRes. Each element keeps its RSSI reading as
         * text until getRssiValue is called.
         */
        @POST("doorlock/user/device/list")
        Call<List<ValidDoorLockListRes>> sendPost(@Header("Authorization") String jwt, @Body DeviceListReq deviceListReq);
    }

    // 경비실 전화 미동기화 등록 디바이스 데이터 리스트 (호출 이전 데이터 유지용)
    public static class ValidDoorLockListInfo {

        /**
         * A plain holder, not a Gson type. It keeps the reference it was given, so later changes
         * to that list show through getDoorLockList.
         */
        private List<ValidDoorLockListRes> validList;

        // Getter Methods
        public List<ValidDoorLockListRes> getDoorLockList() {
            return validList;
        }

        // Setter Methods
        public void setDoorLockList(List<ValidDoorLockListRes> doorLockList) {
            this.validList = doorLockList;
        }
    }

    // 커뮤니티 사용 기간 설정 가능 여부 확인
    public interface CommUsePeriodCheckInterface {
        /**
         * This base URL carries an extra path segment. The relative path below has no leading
         * slash and so resolves under that segment.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sends serial code and building code. The reply returns whether a usage period can be
         * set, as the flag string plus result.
         */
        @POST("can/use/month/flag/check")
        Call<UsePeriodCkRes> sendPost(@Header("Authorization") String jwt, @Body UsePeriodCkReq usePeriodCkReq);
    }

    // 커뮤니티 사용 기간 설정 가능 여부 응답
    public static class UsePeriodCkRes extends MyGson {
        /**
         * Kept as the server's string. The code does no boolean conversion, so callers compare the
         * text themselves.
         */
        @SerializedName("canSetUseMonthFlag")
        private String flag;
        @SerializedName("result")
        private String result;

        public String getResult() {
            return result;
        }

        public String getFlag() {
            return flag;
        }
    }

    // 커뮤니티 사용 기간 설정 가능 여부 요청
    public static class UsePeriodCkReq extends MyGson {
        @SerializedName("SerialCode")
        private String serialCode;
        @SerializedName("BuilCode")
        private String buildingCode;

        /**
         * Puts serialCode first and buildingCode second. Mixing up the two String arguments sends
         * each value under the other key without any error.
         */
        public UsePeriodCkReq(String serialCode, String buildingCode) {
            this.serialCode = serialCode;
            this.buildingCode = buildingCode;
        }
    }

    // 커뮤니티 약관 동의 등록
    public interface CommUserTermsInterface {
        /**
         * One of several interfaces on this base URL. Each one keeps its own Retrofit instance.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns CommunityInfo, the same type as CommUsageInfoInterface and
         * CommApplyInfoInterface. Callers read its result and message fields.
         */
        @POST("agree/user/insert")
        Call<CommunityInfo> sendPost(@Header("Authorization") String jwt, @Body UserDataReqBody userDataReqBody);
    }

    // 내 커뮤니티 이용 정보
    public interface CommUsageInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same request body as the terms call. Here the reply's useDateFrom, useDateTo and day
         * lists describe the user's current usage.
         */
        @POST("mycommunity/info/for/scheduler")
        Call<CommunityInfo> sendPost(@Header("Authorization") String jwt, @Body UserDataReqBody userDataReqBody);
    }

    // 내 커뮤니티 목록
    public interface CommMyPageListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of MyPageResBody entries, one per facility the user is linked to.
         */
        @POST("mycommunity")
        Call<List<MyPageResBody>> sendPost(@Header("Authorization") String jwt, @Body UserDataReqBody userDataReqBody);
    }

    // 커뮤니티 사용자 정보 요청
    public static class UserDataReqBody extends MyGson {
        @SerializedName("builCode")
        private String buildingCode;
        @SerializedName("UserIdx")
        private String userId;
        @SerializedName("SerialCode")
        private String serialCode;

        /**
         * Leaves serialCode null, so the body has no SerialCode key.
         */
        public UserDataReqBody(String buildingCode, String userId) {
            this.buildingCode = buildingCode;
            this.userId = userId;
        }

        /**
         * Adds SerialCode for calls about one particular facility.
         */
        public UserDataReqBody(String buildingCode, String userId, String serialCode) {
            this.buildingCode = buildingCode;
            this.userId = userId;
            this.serialCode = serialCode;
        }

        public String getUserId() {
            return userId;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getBuildingCode() {
            return buildingCode;
        }
    }

    // 내 커뮤니티 목록 데이터
    public static class MyPageResBody extends MyGson implements Serializable {
        /**
         * Implements Serializable so instances can go through Java serialization. All of its own
         * fields are Strings.
         */
        @SerializedName("asUseState")
        private String asUseState;
        @SerializedName("builDong")
        private String buildingDong;
        @SerializedName("builHo")
        private String buildingHo;
        @SerializedName("facilityName")
        private String facilityName;
        @SerializedName("serialCode")
        private String serialCode;
        @SerializedName("useDateFrom")
        private String useDateFrom;
        @SerializedName("useDateTo")
        private String useDateTo;
        @SerializedName("useday")
        private String useDay;

        public String getUseDay() {
            return useDay;
        }

        public String getAsUseState() {
            return asUseState;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getUseDateFrom() {
            return useDateFrom;
        }

        public String getUseDateTo() {
            return useDateTo;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }
    }

    // 커뮤니티 월별 결제 내역
    public interface CommPaymentListMonth {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Reads a single PaymentResBody, the month view, while CommPaymentListInterface reads an
         * array of the same type.
         */
        @POST("account/month")
        Call<PaymentResBody> sendPost(@Header("Authorization") String jwt, @Body PaymentReqBody paymentReqBody);
    }

    // 커뮤니티 결제 내역 목록
    public interface CommPaymentListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same path prefix and body as the month call. The reply is a JSON array of
         * PaymentResBody.
         */
        @POST("account/list")
        Call<List<PaymentResBody>> sendPost(@Header("Authorization") String jwt, @Body PaymentReqBody paymentReqBody);
    }

    // 커뮤니티 결제 내역 요청
    public static class PaymentReqBody extends MyGson {
        @SerializedName("BuilCode")
        private String buildingCode;
        @SerializedName("UserIdx")
        private String userId;
        @SerializedName("payMonth")
        private String payMonth;

        /**
         * Leaves payMonth null, so the key is omitted. Use this form when no month is given.
         */
        public PaymentReqBody(String buildingCode, String userId) {
            this.buildingCode = buildingCode;
            this.userId = userId;
        }

        /**
         * Adds payMonth as a string in whatever format the caller supplies. No formatting is
         * applied here.
         */
        public PaymentReqBody(String buildingCode, String userId, String payMonth) {
            this.buildingCode = buildingCode;
            this.userId = userId;
            this.payMonth = payMonth;
        }

        public String getPayMonth() {
            return payMonth;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getUserId() {
            return userId;
        }
    }

    // 커뮤니티 결제 내역 데이터
    public static class PaymentResBody extends MyGson {
        /**
         * Null when the month list key is missing. totalMoney and useFee are ints and default to
         * 0.
         */
        @SerializedName("accountCommMonthList")
        private ArrayList<AccountCommInfo> accountCommMonthList;
        @SerializedName("payMonth")
        private String payMonth;
        @SerializedName("payYear")
        private String payYear;
        @SerializedName("totalMoney")
        private int totalMoney;
        @SerializedName("useFee")
        private int useFee;

        public String getPayYear() {
            return payYear;
        }

        public String getPayMonth() {
            return payMonth;
        }

        public int getUseFee() {
            return useFee;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public ArrayList<AccountCommInfo> getAccountCommMonthList() {
            return accountCommMonthList;
        }

        /**
         * Its keys are capitalized, unlike the camelCase keys of the enclosing response.
         */
        public static class AccountCommInfo {
            @SerializedName("AccountMonth")
            private String accountMonth;
            @SerializedName("FacilityName")
            private String facilityName;
            @SerializedName("UseFee")
            private int useFee;

            public String getFacilityName() {
                return facilityName;
            }

            public String getAccountMonth() {
                return accountMonth;
            }

            public int getUseFee() {
                return useFee;
            }
        }
    }

    // 커뮤니티 이용 신청
    public interface CommApplyInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sends the full UserApplyReqBody and reads MyCommunityResBody. That reply type is shared
         * with the cancel and extend calls.
         */
        @POST("user/apply")
        Call<MyCommunityResBody> sendPost(@Header("Authorization") String jwt, @Body UserApplyReqBody userApplyReqBody);
    }

    // 커뮤니티 신청 / 취소 / 연장 응답
    public static class MyCommunityResBody extends MyGson {
        @SerializedName("message")
        private String message;
        @SerializedName("result")
        private String result;
        /**
         * state is a separate string from result, and neither is converted here.
         */
        @SerializedName("state")
        private String state;

        public String getState() {
            return state;
        }

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }

    // 커뮤니티 이용 신청 요청
    public static class UserApplyReqBody extends MyGson implements Serializable {
        /**
         * Implements Serializable like MyPageResBody, so a filled application can be handed along
         * before it is posted.
         */
        @SerializedName("SerialCode")
        private String serialCode;
        @SerializedName("UserIdx")
        private String userIdx;
        @SerializedName("UserName")
        private String userName;
        @SerializedName("UserPhone")
        private String userPhone;
        @SerializedName("BuilCode")
        private String buildingCode;
        @SerializedName("BuilDong")
        private String buildingDong;
        @SerializedName("BuilHo")
        private String buildingHo;
        @SerializedName("UseMonth")
        private String useMonth;

        /**
         * Eight positional String parameters, all stored unchanged. Two swapped arguments go out
         * under each other's keys with no error.
         */
        public UserApplyReqBody(String serialCode, String userIdx, String userName, String userPhone,
                                String buildingCode, String buildingDong, String buildingHo, String useMonth) {
            this.serialCode = serialCode;
            this.userIdx = userIdx;
            this.userName = userName;
            this.userPhone = userPhone;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.useMonth = useMonth;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getUserIdx() {
            return userIdx;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }

        public String getUseMonth() {
            return useMonth;
        }
    }

    // 커뮤니티 시설 운영 정보
    public interface CommApplyInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts ApplyRequestBody and reads CommunityInfo. Its weekDays and nonWorkingDays lists
         * carry the facility's operating hours.
         */
        @POST("deviceInfo/for/scheduler")
        Call<CommunityInfo> sendPost(@Header("Authorization") String jwt, @Body ApplyRequestBody applyRequestBody);
    }

    // 커뮤니티 시설 운영 정보 데이터
    public static class CommunityInfo extends MyGson {
        @SerializedName("builCode")
        private String buildingCode;
        @SerializedName("builDong")
        private String buildingDong;
        @SerializedName("builHo")
        private String buildingHo;
        @SerializedName("facilityName")
        private String facilityName;
        /**
         * The key nonWorkingDays holds DayInfo entries. Those entries are keyed by date and title,
         * while weekday entries are keyed by day.
         */
        @SerializedName("nonWorkingDays")
        private List<DayInfo> holidaysInfoList;
        @SerializedName("message")
        private String message;
        @SerializedName("phoneNumber")
        private String phoneNumber;
        @SerializedName("result")
        private String result;
        @SerializedName("serialCode")
        private String serialCode;
        @SerializedName("useDateFrom")
        private String useDateFrom;
        @SerializedName("useDateTo")
        private String useDateTo;
        /**
         * An int, so a missing fee reads as 0.
         */
        @SerializedName("useFee")
        private int useFee;
        @SerializedName("useMonth")
        private String useMonth;
        /**
         * Null when weekDays is absent. Callers iterating it must check for null first.
         */
        @SerializedName("weekDays")
        private List<DayInfo> weekDaysInfoList;

        public List<DayInfo> getWeekDaysInfoList() {
            return weekDaysInfoList;
        }

        public List<DayInfo> getHolidaysInfoList() {
            return holidaysInfoList;
        }

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        public String getUseDateFrom() {
            return useDateFrom;
        }

        public String getUseDateTo() {
            return useDateTo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getUseFee() {
            return useFee;
        }

        public String getUseMonth() {
            return useMonth;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getFacilityName() {
            return facilityName;
        }

        /**
         * Holds two pairs, startTime/endTime and openTime/closeTime. Which pair is filled depends
         * on the JSON or on the constructor used.
         */
        public static class TimeInfo extends MyGson {
            @SerializedName("startTime")
            private String startTime;
            @SerializedName("endTime")
            private String endTime;
            @SerializedName("openTime")
            private String openTime;
            @SerializedName("closeTime")
            private String closeTime;

            /**
             * A no-argument constructor that leaves all four times null. With it, Gson can create
             * instances by calling a real constructor.
             */
            public TimeInfo() {
            }

            /**
             * Fills only the start and end pair, leaving open and close null.
             */
            public TimeInfo(String startTime, String endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
            }

            // 첫 번째 인자는 사용하지 않음
            public TimeInfo(String label, String openTime, String closeTime) {
                // endTime is set to an empty string while startTime stays null. getEndTime returns
                // "", getStartTime returns null, and the open and close values carry the data.
                endTime = "";
                this.openTime = openTime;
                this.closeTime = closeTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getCloseTime() {
                return closeTime;
            }
        }

        /**
         * businessHours reads the key result as one TimeInfo object, while
         * EntranceTimeListRes.DayList reads the same key as a list. The two day types can't parse
         * each other's JSON.
         */
        public static class DayInfo extends MyGson {
            @SerializedName("date")
            private String date;
            @SerializedName("title")
            private String title;
            @SerializedName("contents")
            private String message;
            @SerializedName("hours_set_flag")
            private String openFlag;
            @SerializedName("result")
            private TimeInfo businessHours;
            @SerializedName("breakTimes")
            private List<TimeInfo> breaktimes;
            @SerializedName("day")
            private String day;

            /**
             * The weekday form, identified by day, leaves date, title and message null.
             */
            public DayInfo(String day, List<TimeInfo> breaktimes, TimeInfo businessHours, String openFlag) {
                this.day = day;
                this.breaktimes = breaktimes;
                this.businessHours = businessHours;
                this.openFlag = openFlag;
            }

            /**
             * The dated form, used for entries with a date and title, leaves day null.
             */
            public DayInfo(String date, String title, String message, String openFlag, TimeInfo businessHours,
                           List<TimeInfo> breaktimes) {
                this.date = date;
                this.title = title;
                this.message = message;
                this.openFlag = openFlag;
                this.businessHours = businessHours;
                this.breaktimes = breaktimes;
            }

            public String getDay() {
                return day;
            }

            public String getDate() {
                return date;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getOpenFlag() {
                return openFlag;
            }

            public List<TimeInfo> getBreaktimes() {
                return breaktimes;
            }

            public TimeInfo getBusinessHours() {
                return businessHours;
            }
        }
    }

    // 커뮤니티 시설 운영 정보 요청
    public static class ApplyRequestBody extends MyGson {
        /**
         * The building key is the lowercase builCode, while the other two keys are capitalized.
         * That mix matches the server's request shape as written.
         */
        @SerializedName("builCode")
        private String buildingCode;
        @SerializedName("SerialCode")
        private String serialCode;
        @SerializedName("UserIdx")
        private String userId;

        /**
         * Omits UserIdx, because userId stays null.
         */
        public ApplyRequestBody(String buildingCode, String serialCode) {
            this.buildingCode = buildingCode;
            this.serialCode = serialCode;
        }

        /**
         * Argument order is (buildingCode, userId, serialCode), which differs from the
         * two-argument form's (buildingCode, serialCode).
         */
        public ApplyRequestBody(String buildingCode, String userId, String serialCode) {
            this.buildingCode = buildingCode;
            this.userId = userId;
            this.serialCode = serialCode;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getSerialCode() {
            return serialCode;
        }
    }

    // 아파트 커뮤니티 시설 목록
    public interface DoorLockCommListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts CommReqBody with only builCode, and parses an array of CommBuildListRes.
         */
        @POST("buil/list")
        Call<List<CommBuildListRes>> sendPost(@Header("Authorization") String jwt, @Body CommReqBody commReqBody);
    }

    // 아파트 커뮤니티 시설 데이터
    public static class CommBuildListRes extends MyGson implements Serializable {
        /**
         * Serializable like the other community list types. useFee is an int that reads 0 when
         * missing.
         */
        @SerializedName("facilityName")
        private String facilityName;
        @SerializedName("imageFlag")
        private String imageFlag;
        @SerializedName("registeredFlag")
        private String registeredFlag;
        @SerializedName("serialCode")
        private String serialCode;
        @SerializedName("useFee")
        private int useFee;
        @SerializedName("useType")
        private String useType;

        public String getRegisteredFlag() {
            return registeredFlag;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public int getUseFee() {
            return useFee;
        }

        public String getUseType() {
            return useType;
        }

        public String getImageFlag() {
            return imageFlag;
        }
    }

    /**
     * Has no constructor or setters, so its values can only come from Gson. It shares three keys
     * with CommBuildListRes.
     */
    public static class CommBuildListReqBody extends MyGson {
        @SerializedName("facilityName")
        private String facilityName;
        @SerializedName("serialCode")
        private String serialCode;
        @SerializedName("useFee")
        private int useFee;

        public String getSerialCode() {
            return serialCode;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public int getUseFee() {
            return useFee;
        }
    }

    // 아파트 커뮤니티 시설 목록 요청
    public static class CommReqBody extends MyGson {
        @SerializedName("builCode")
        private String buildingCode;

        /**
         * Sends a single builCode key.
         */
        public CommReqBody(String buildingCode) {
            this.buildingCode = buildingCode;
        }
    }

    // 커뮤니티 공지사항 검색
    public interface CommNoticeSearchListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Search and list take the same NoticeReqBody and return the same paged result. Only the
         * path and the optional SearchKeyWord key differ.
         */
        @POST("notice/search")
        Call<NoticeListReqBody> sendPost(@Header("Authorization") String jwt, @Body NoticeReqBody noticeReqBody);
    }

    // 커뮤니티 공지사항 목록
    public interface CommNoticeListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same request and reply types as the search call, on the plain notice path.
         */
        @POST("notice")
        Call<NoticeListReqBody> sendPost(@Header("Authorization") String jwt, @Body NoticeReqBody noticeReqBody);
    }

    // 커뮤니티 공지사항 목록 데이터
    public static class NoticeListReqBody extends MyGson {
        /**
         * This is the reply type of both notice calls. The notice array is null when
         * communityNotice is absent.
         */
        @SerializedName("communityNotice")
        private ArrayList<CommunityNotice> communityNoticeList;
        @SerializedName("page")
        private int page;
        /**
         * page and totalPage are ints that default to 0, so a reply without them reads as page 0
         * of 0.
         */
        @SerializedName("totalPage")
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public int getPage() {
            return page;
        }

        public ArrayList<CommunityNotice> getCommunityNoticeList() {
            return communityNoticeList;
        }

        public static class CommunityNotice {
            @SerializedName("facilityName")
            private String facilityName;
            @SerializedName("noticeTitle")
            private String noticeTitle;
            @SerializedName("regDate")
            private String regDate;
            @SerializedName("seq")
            private int seq;

            public int getSeq() {
                return seq;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getFacilityName() {
                return facilityName;
            }

            public String getRegDate() {
                return regDate;
            }
        }
    }

    // 커뮤니티 공지사항 요청
    public static class NoticeReqBody extends MyGson {
        @SerializedName("BuilCode")
        private String buildingCode;
        @SerializedName("UserIdx")
        private String accountId;
        @SerializedName("FacilityName")
        private String facilityName;
        @SerializedName("Page")
        private int page;
        @SerializedName("SearchKeyWord")
        private String searchKeyWord;

        /**
         * page is a primitive and is always serialized. This constructor leaves searchKeyWord
         * null, so the body has no SearchKeyWord key.
         */
        public NoticeReqBody(String buildingCode, String accountId, String facilityName, int page) {
            this.buildingCode = buildingCode;
            this.accountId = accountId;
            this.facilityName = facilityName;
            this.page = page;
        }

        /**
         * Adds SearchKeyWord. Note that page moves to the last parameter.
         */
        public NoticeReqBody(String buildingCode, String accountId, String facilityName, String searchKeyWord, int page) {
            this.buildingCode = buildingCode;
            this.accountId = accountId;
            this.facilityName = facilityName;
            this.searchKeyWord = searchKeyWord;
            this.page = page;
        }
    }

    // 커뮤니티 신청 취소 / 서비스 취소 / 사용 기간 연장
    public interface CommunityInterface {
        /**
         * One Retrofit instance backs three actions that share request and reply types.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Cancels an application, sending MyCommunityReqBody under its capitalized keys.
         */
        @POST("user/apply/cancel")
        Call<MyCommunityResBody> postCancelApply(@Header("Authorization") String jwt, @Body MyCommunityReqBody body);

        /**
         * Same body type as the application cancel, for cancelling a running service.
         */
        @POST("user/service/cancel")
        Call<MyCommunityResBody> postCancelService(@Header("Authorization") String jwt, @Body MyCommunityReqBody body);

        /**
         * The extend call. It is normally sent with UseMonth set, through the five-argument
         * constructor.
         */
        @POST("usedate/ext")
        Call<MyCommunityResBody> postExtend(@Header("Authorization") String jwt, @Body MyCommunityReqBody body);
    }

    // 커뮤니티 신청 취소 / 서비스 취소 / 사용 기간 연장 요청
    public static class MyCommunityReqBody extends MyGson {
        @SerializedName("UserIdx")
        private String userIdx;
        @SerializedName("SerialCode")
        private String serialCode;
        @SerializedName("BuilCode")
        private String buildingCode;
        @SerializedName("UseMonth")
        private String useMonth;
        @SerializedName("DeviceId")
        private String deviceId;

        /**
         * Sends only UserIdx.
         */
        public MyCommunityReqBody(String userIdx) {
            this.userIdx = userIdx;
        }

        /**
         * Takes userIdx first and serialCode second.
         */
        public MyCommunityReqBody(String userIdx, String serialCode) {
            this.userIdx = userIdx;
            this.serialCode = serialCode;
        }

        /**
         * Takes serialCode first and userIdx second, the reverse of the two-argument form.
         * Swapping them sends each value under the other key.
         */
        public MyCommunityReqBody(String serialCode, String userIdx, String buildingCode, String useMonth,
                                  String deviceId) {
            this.serialCode = serialCode;
            this.userIdx = userIdx;
            this.buildingCode = buildingCode;
            this.useMonth = useMonth;
            this.deviceId = deviceId;
        }
    }

    // 경비실 전화 도어락 리스트 요청
    public static class EntranceTimeListReq extends MyGson {
        @SerializedName("UserIdx")
        String userIdx;

        /**
         * Serializes to a single UserIdx key.
         */
        public EntranceTimeListReq(String userIdx) {
            this.userIdx = userIdx;
        }
    }

    // 경비실 전화 도어락 리스트
    public static class EntranceTimeListRes extends MyGson {

        /**
        {
          "serialCode": "SampleString",
          "results": [
            {
              "day": "",
              "hours_set_flag": "Y",
              "result": [
                {
                  "openTime": "13:00",
                  "closeTime": "15:25"
                }
              ]
            } ...
        */
        @SerializedName("serialCode")
        private String serialCode;
        /**
         * Null when the results array is missing.
         */
        @SerializedName("results")
        private List<DayList> dayList;

        public String getSerialCode() {
            return serialCode;
        }

        public List<DayList> getDayList() {
            return dayList;
        }

        /**
         * Reads day, hours_set_flag and a list under result. Compare CommunityInfo.DayInfo, which
         * reads result as one object.
         */
        public static class DayList extends MyGson {
            @SerializedName("day")
            private String day;
            @SerializedName("hours_set_flag")
            private String timeSetFlag;
            /**
             * A list of open/close pairs, so one day can have several opening windows.
             */
            @SerializedName("result")
            private List<TimeList> timeList;

            public String getDay() {
                return day;
            }

            public String getTimeSetFlag() {
                return timeSetFlag;
            }

            public List<TimeList> getTimeList() {
                return timeList;
            }

            public static class TimeList extends MyGson {
                @SerializedName("openTime")
                private String openTime;
                @SerializedName("closeTime")
                private String closeTime;

                public String getOpenTime() {
                    return openTime;
                }

                public String getCloseTime() {
                    return closeTime;
                }
            }
        }

    }

    // 경비실 전화 도어락 리스트
    public static class DoorLockTimeListInfo {

        /**
         * A plain holder. It keeps the list reference it was given, and changes to that list show
         * through getEntranceList.
         */
        private List<EntranceTimeListRes> entranceList;

        // Getter Methods
        public List<EntranceTimeListRes> getEntranceList() {
            return entranceList;
        }

        // Setter Methods
        public void setEntranceList(List<EntranceTimeListRes> entranceList) {
            this.entranceList = entranceList;
        }
    }

    // 경비실 전화 도어락 리스트
    public interface EntranceTimeListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://doorlock.bralenor.co.kr/comm/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of EntranceTimeListRes, one per serialCode, each with its own day
         * schedule.
         */
        @POST("doorlock/device/entrance/time/info")
        Call<List<EntranceTimeListRes>> sendPost(@Header("Authorization") String jwt, @Body EntranceTimeListReq entranceTimeListReq);
    }

    // 디바이스 로그 전송
    public static class DeviceLogBody extends MyGson {
        @SerializedName("deviceLog")
        private String deviceLog;
        @SerializedName("userIdx")
        private String userIdx;

        /**
         * Leaves userIdx null, so only deviceLog is sent.
         */
        public DeviceLogBody(String deviceLog) {
            this.deviceLog = deviceLog;
        }
        /**
         * Sends both the log text and userIdx.
         */
        public DeviceLogBody(String deviceLog, String userIdx) {
            this.deviceLog = deviceLog;
            this.userIdx = userIdx;
        }
    }

    // 디바이스 로그 전송
    public interface DeviceLogInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns Call<Void>. Retrofit's built-in converter discards the reply body, and only the
         * HTTP status shows success.
         */
        @POST("SaveDeviceLog")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body DeviceLogBody deviceLogBody);
    }

    // 디바이스 로그 전송 (테스트용)
    public interface TestLogInterface {
        /**
         * This base URL carries its own path segment. The same relative path as DeviceLogInterface
         * goes to a different host and prefix.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-devicelog.bralenor.co.kr/auto/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Identical signature to DeviceLogInterface.sendPost. Which interface the caller creates
         * decides where the log goes.
         */
        @POST("SaveDeviceLog")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body DeviceLogBody deviceLogBody);
    }

    // 푸시로그 전송
    public static class PushLogBody extends MyGson {
        @SerializedName("builCode")
        private String buildingCode;
        @SerializedName("builDong")
        private String buildingDong;
        @SerializedName("builHo")
        private String buildingHo;
        @SerializedName("pushState")
        private String pushState;

        /**
         * Four positional strings, stored unchanged. pushState is sent as given.
         */
        public PushLogBody(String buildingCode, String buildingDong, String buildingHo, String pushState) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.pushState = pushState;
        }
    }

    // 푸시로그 전송
    public interface PushLogInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns Void, so only the status code is available to the caller.
         */
        @POST("push/log")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body PushLogBody pushLogBody);
    }

    // NFC카드 정보 요청
    public interface NFCCardInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts NFCCardBody and reads an array of NFCCardInfo. Both use snake_case keys.
         */
        @POST("UserCardInfo")
        Call<List<NFCCardInfo>> sendPost(@Header("Authorization") String jwt, @Body NFCCardBody nfcCardBody);
    }

    // NFC카드 정보
    public static class NFCCardInfo extends MyGson {
        /**
         * card_uid : 카드UID
         * buil_code : 등록된 카드 아파트 코드
         * buil_dong : 등록된 카드 사용자 동
         * buil_ho : 등록된 카드 사용자 호
         * buil_line : 등록된 카드 사용자가 선택한 호선
         * user_name : 사용자 이름
         */
        @SerializedName("buil_code")
        private String buildingCode;
        /**
         * Keys here use underscores, such as buil_dong, unlike the builDong spelling of other
         * responses.
         */
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;
        @SerializedName("card_uid")
        private String cardUid;
        @SerializedName("buil_line")
        private String buildingLine;
        @SerializedName("user_name")
        private String userName;

        /**
         * Returns the card_uid string as delivered, with no conversion.
         */
        public String getCardUid() { return cardUid; }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }

        public String getBuildingLine() {
            return buildingLine;
        }

        public String getUserName() { return userName; }
    }

    // NFC카드 정보 요청
    public static class NFCCardBody extends MyGson {
        @SerializedName("buil_code")
        private String buildingCode;
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;

        /**
         * Serializes the three location values under buil_code, buil_dong and buil_ho.
         */
        public NFCCardBody(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    // 엘리베이터 호출
    public interface ElevatorCallInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns Void, so success shows only through the HTTP status.
         */
        @POST("HomeElevatorCall")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body ElevatorCallReq elevatorCallReq);
    }

    // 엘리베이터 호출
    public static class ElevatorCallReq extends MyGson {
        /**
         * buil_code : 아파트 코드
         * buil_dong : 아파트::동
         * buil_ho : 아파트::동::호
         * floor : 이동 층정보
         * line : 이동 호선 정보
         */
        @SerializedName("buil_code")
        private String buildingCode;
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;
        @SerializedName("floor")
        private String floor;
        @SerializedName("line")
        private String line;

        /**
         * floor and line are strings and are sent as given. For example, floor "5" and line "2" go
         * out as {"floor":"5","line":"2"}, along with the location keys.
         */
        public ElevatorCallReq(String buildingCode, String buildingDong, String buildingHo, String floor, String line) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.floor = floor;
            this.line = line;
        }
    }

    // 엘리베이터 기종 확인
    public interface ElevatorCallShowInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Replies with BasicRes, the shared result/message pair.
         */
        @POST("elvcall/showelvconfig")
        Call<BasicRes> sendPost(@Header("Authorization") String jwt, @Body ElevatorCallShowReq elevatorCallShowReq);
    }

    // 엘리베이터 기종 확인
    public static class ElevatorCallShowReq extends MyGson {
        /**
         * buil_code : 아파트 코드
         * buil_dong : 동
         * buil_ho : 호
         * line : 호선
         */
        @SerializedName("buil_code")
        private String buildingCode;
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;
        @SerializedName("line")
        private String line;

        /**
         * Like ElevatorCallReq without the floor field.
         */
        public ElevatorCallShowReq(String buildingCode, String buildingDong, String buildingHo, String line) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.line = line;
        }
    }

    // 비콘 감지 거리 요청
    public interface BeaconRssiInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * A GET with only the header. The reply object is BeaconRssi.
         */
        @GET("UserRssi")
        Call<BeaconRssi> sendGet(@Header("Authorization") String jwt);
    }

    // 비콘 감지 거리 데이터
    public static class BeaconRssi extends MyGson {
        /**
         * beaconRssi : 비콘 감지 RSSI 기준값
         */
        private String beaconRssi;
        public String getBeaconRssi() {
            return beaconRssi;
        }

        @Override
        public String toString() {
            // Delegates to MyGson's toString.
            return super.toString();
        }
    }

    // 주차장 게이트 스캔 데이터
    public static class BTParkGateList extends MyGson {
        /**
         * name : 디바이스 이름
         * maximumUseCount : 최대 사용 가능 횟수
         * useCount : 현재 사용 횟수
         * bluetoothName : 비콘 이름
         * bluetoothMacAddress : MAC주소
         * rssiValue : RSSI 값
         * days : 사용 가능 요일
         * validFrom : 사용 가능 최소 일자
         * validUntil : 사용 가능 최대 일자
         */
        @SerializedName("name")
        private String name;
        /**
         * Gson fills these private fields reflectively. The counts are kept as strings.
         */
        @SerializedName("maximumUseCount")
        private String maximumUseCount;
        @SerializedName("useCount")
        private String useCount;
        @SerializedName("bluetoothName")
        private String bluetoothName;
        @SerializedName("bluetoothMacAddress")
        private String bluetoothMacAddress;
        @SerializedName("rssiValue")
        private String rssiValue;
        @SerializedName("buildingCode")
        private String buildingCode;
        @SerializedName("days")
        private String days;
        @SerializedName("validFrom")
        private String validFrom;
        @SerializedName("validUntil")
        private String validUntil;
    }

    // 주차장 게이트 스캔 데이터
    public interface ParkGateScanListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of BTParkGateList.
         */
        @GET("GetParkingGates")
        Call<List<BTParkGateList>> sendGet(@Header("Authorization") String jwt);
    }

    // 단말 스캔 데이터
    public static class BTList extends MyGson {
        /**
         * buildingCode : 아파트 코드
         * dong : 동
         * ho : 호
         * name : 디바이스 이름
         * maximumUseCount : 최대 사용 가능 횟수
         * useCount : 현재 사용 횟수
         * bluetoothName : 비콘 이름
         * bluetoothMacAddress : MAC주소
         * rssiValue : RSSI 값
         * gateType : 비콘 타입
         * days : 사용 가능 요일
         * validFrom : 사용 가능 최소 일자
         * validUntil : 사용 가능 최대 일자
         */
        @SerializedName("buildingCode")
        private String buildingCode;
        /**
         * Mixed types: rssiValue is an int and Geofence a float, both defaulting to 0 when absent.
         * The rest are strings.
         */
        @SerializedName("dong")
        private String dong;
        @SerializedName("ho")
        private String ho;
        @SerializedName("name")
        private String name;
        @SerializedName("maximumUseCount")
        private String maximumUseCount;
        @SerializedName("useCount")
        private String useCount;
        @SerializedName("bluetoothName")
        private String bluetoothName;
        @SerializedName("bluetoothMacAddress")
        private String bluetoothMacAddress;
        @SerializedName("rssiValue")
        private int rssiValue;
        /**
         * The key is capitalized as Geofence, and so is the Java field name. Gson matches the
         * annotation value, not the field name.
         */
        @SerializedName("Geofence")
        private float Geofence;
        @SerializedName("beaconUuid")
        private String beaconUuid;
        @SerializedName("gateType")
        private String gateType;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("Elvmodule")
        private String elvModule;
        @SerializedName("useElevatorCallBt")
        private String useElevatorCallBt;
        @SerializedName("days")
        private String days;
        @SerializedName("validFrom")
        private String validFrom;
        @SerializedName("validUntil")
        private String validUntil;
        @SerializedName("builcancel")
        private String buildCancel;
        @SerializedName("gate_beacon_id")
        private String gate_beacon_id;
    }

    // 단말 스캔 데이터
    public interface ScanListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of BTList objects.
         */
        @GET("GetGates")
        Call<List<BTList>> sendGet(@Header("Authorization") String jwt);
    }

    // 단말 스캔 데이터 V2
    public interface SetBTList {
        /**
         * Uses the same base URL as the menu interfaces at the top of this file, not the one used
         * by ScanListInterface.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns BTInfo entries. Their flag getters convert the string markers to booleans.
         */
        @GET("GateList")
        Call<List<BTInfo>> sendGet(@Header("Authorization") String jwt);
    }

    // 단말 스캔 데이터 V2 리스트
    public static class BtListInfo {

        /**
         * A plain holder. It keeps the list reference it is handed.
         */
        private List<BTInfo> btList;

        public List<BTInfo> getBtList() {
            return btList;
        }

        public void setBtList(List<BTInfo> btList) {
            this.btList = btList;
        }
    }

    /**
     * The type behind SetBTList.
     */
    public static class BTInfo extends MyGson {
        /**
         *  buildingCode : 아파트 코드
         *  name : 디바이스 이름
         *  bluetoothName : 비콘 이름
         *  bluetoothMacAddress : MAC주소
         *  rssiValue : RSSI 값
         *  beaconUuid : 비콘 UUID
         *  gateType : 비콘 타입
         *  moduleId : BLE moduleID
         *  isOpen : 공용 출입구 여부 ("O"일 때 true)
         *  isElvOpen : 엘리베이터 여부 ("O"일 때 true)
         *  moduleType : 모듈 종류
         */
        @SerializedName("buildingCode")
        private String buildingCode;
        @SerializedName("name")
        private String name;
        @SerializedName("bluetoothName")
        private String btName;
        @SerializedName("bluetoothMacAddress")
        private String btMacAddr;
        /**
         * An int, so a missing rssiValue reads as 0.
         */
        @SerializedName("rssiValue")
        private int rssiValue;
        @SerializedName("beaconUuid")
        private String beaconUuid;
        @SerializedName("moduleId")
        private String moduleId;
        @SerializedName("isOpen")
        private String isOpen;
        @SerializedName("isElvOpen")
        private String isElvOpen;
        /**
         * moduleType is an int that defaults to 0 when absent.
         */
        @SerializedName("moduleType")
        private int moduleType;
        @SerializedName("gateType")
        private String gateType;


        public String getBuildingCode() {
            return buildingCode;
        }

        public String getName() {
            return name;
        }

        public String getBtName() {
            return btName;
        }

        public String getBtMacAddr() {
            return btMacAddr;
        }

        public int getRssiValue() {
            return rssiValue;
        }

        public String getBeaconUuid() {
            return beaconUuid;
        }

        public String getModuleId() {
            return moduleId;
        }

        /**
         * Compares ignoring case, so "O" and "o" both give true and any other text gives false. A
         * missing isOpen key leaves the field null, and this call then throws
         * NullPointerException.
         */
        public boolean isOpen() {
            return isOpen.equalsIgnoreCase("O");
        }

        /**
         * Same rule as isOpen, applied to isElvOpen, including the NullPointerException when the
         * key was absent.
         */
        public boolean isElvOpen() {
            return isElvOpen.equalsIgnoreCase("O");
        }

        public int getModuleType() {
            return moduleType;
        }

        public String getGateType() {
            return gateType;
        }

        /**
         * Gson does not call this constructor. Callers can use it to build entries directly with
         * the same fields, for example from stored data.
         */
        public BTInfo(String buildingCode, String name, String bluetoothName, String bluetoothMacAddress, int rssiVal, String Uuid, String moduleId, String isOpen, String isElvOpen, int moduleType, String gateType) {
            this.buildingCode = buildingCode;
            this.name = name;
            this.btName = bluetoothName;
            this.btMacAddr = bluetoothMacAddress;
            this.rssiValue = rssiVal;
            this.beaconUuid = Uuid;
            this.moduleId = moduleId;
            this.isOpen = isOpen;
            this.isElvOpen = isElvOpen;
            this.moduleType = moduleType;
            this.gateType = gateType;
        }
    }

    /** A/S 답변 조회 */
    public interface ASDetailInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Reuses ASList as the request body. Built through ASList(seq), its string fields are null
         * and omitted, so seq 12 sends {"Seq":12}.
         */
        @POST("As/UserDetail") // A/S Seq를 요청하여 상세 목록을 반환 받음
        Call<ASDetail> sendPost(@Header("Authorization") String jwt, @Body ASList asList);
    }

    public static class ASDetail extends MyGson {
        /**
         *  title - 제목
         *  content - 내용
         *  regDate - 날짜
         *  ansContent - 답변 내용
         */
        @SerializedName("ansContent")
        private String ansContent;
        /**
         * Each JSON key maps to a differently named field: regDate→date, content→qsContent,
         * title→subject.
         */
        @SerializedName("regDate")
        private String date;
        @SerializedName("content")
        private String qsContent;
        @SerializedName("title")
        private String subject;

        public String getSubject() { return subject; }

        public String getQsContent() { return qsContent; }

        public String getDate() {
            return date;
        }

        public String getAnsContent() {
            return ansContent;
        }
    }

    /** A/S 목록 조회 */
    public interface ASListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of ASList. Each entry's Seq value is what ASDetailInterface sends back
         * to fetch details.
         */
        @GET("As/UserList") // A/S 목록을 반환 받음
        Call<List<ASList>> sendGet(@Header("Authorization") String jwt);
    }

    public static class ASList extends MyGson {
        /**
         *  AnsCheck -답변 상태
         *  BuilName - 아파트(빌딩) 이름
         *  RegDate - 날짜
         *  CateName - 카테고리
         *  Seq - 고유번호 (상세 조회 요청에 사용)
         */
        @SerializedName("AnsCheck")
        private String answerCheck;
        @SerializedName("BuilName")
        private String buildName;
        @SerializedName("RegDate")
        private String date;
        @SerializedName("CateName")
        private String subject;
        @SerializedName("Seq")
        private int seq;

        public int getSeq() {
            return seq;
        }

        public String getDate() {
            return date;
        }

        public String getAnswerCheck() {
            return answerCheck;
        }

        public String getSubject() {
            return subject;
        }

        public String getBuildName() {
            return buildName;
        }

        /**
         * Sets only seq. This is the constructor used when the class serves as a request body.
         */
        public ASList(int seq) {
            this.seq = seq;
        }
    }

    /** A/S 등록 */
    public interface ASRegisterInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts ASRegisterBody. The Void result gives only the status.
         */
        @POST("WriteAs") // A/S를 등록
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body ASRegisterBody asRegisterBody);
    }

    public static class ASRegisterBody extends MyGson {
        /**
         *  title - 제목
         *  content - 문의 내용
         *  buil_code - 아파트 코드
         *  buil_dong - 동
         *  buil_ho - 호
         *  cateseq - 카테고리 번호
         */
        @SerializedName("title")
        private String subject;
        @SerializedName("content")
        private String content;
        @SerializedName("buil_code")
        private String buildingCode;
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;
        /**
         * Sent as a string, while ASCategory.getSeq returns an int. A caller converts it, for
         * example String.valueOf(3) gives "3".
         */
        @SerializedName("cateseq")
        private String categorySeq;

        /**
         * Six positional strings, sent under title, content, buil_code, buil_dong, buil_ho and
         * cateseq.
         */
        public ASRegisterBody(String subject, String content, String buildingCode, String buildingDong, String buildingHo, String categorySeq) {
            this.subject = subject;
            this.content = content;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.categorySeq = categorySeq;
        }
    }

    /** A/S 문의 등록 카테고리 목록 조회 */
    public interface ASCategoryInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of ASCategory with capitalized CateName and Seq keys.
         */
        @GET("As/Category")
        Call<List<ASCategory>> sendGet(@Header("Authorization") String jwt);
    }

    public static class ASCategory extends MyGson {
        /**
         * seq : 카테고리 번호
         * cateName : 카테고리 이름
         */
        @SerializedName("CateName")
        private String cateName;
        @SerializedName("Seq")
        private int seq;

        public int getSeq() {
            return seq;
        }

        /**
         * The setter lets a caller change the value locally. The server never sees the change,
         * since this class is only a response type.
         */
        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }

    /** QnA 상세 조회 */
    public interface QnADetailInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        @GET("Qna/Detail/{seq}") // seq는 경로 파라미터로 전달
        Call<QnADetail> sendGet(@Header("Authorization") String jwt, @Path("seq") int seq);
        void setParam(int seq);
    }

    /**
     * Filled by Gson from qnaTitle and qnaContents. The setters change only the local copy.
     */
    public static class QnADetail extends MyGson {

        @SerializedName("qnaTitle")
        private String qnaTitle;
        @SerializedName("qnaContents")
        private String qnaContents;

        public String getQnaTitle() {
            return qnaTitle;
        }

        public void setQnaTitle(String qnaTitle) {
            this.qnaTitle = qnaTitle;
        }

        public String getQnaContents() {
            return qnaContents;
        }

        public void setQnaContents(String qnaContents) {
            this.qnaContents = qnaContents;
        }
    }

    /** QnA 목록 조회 */
    public interface QnAListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of QnAList. Each entry's seq is the value used for the detail path.
         */
        @GET("Qna/List")
        Call<List<QnAList>> sendGet(@Header("Authorization") String jwt);
    }

    public static class QnAList extends MyGson {
        /*
        {
            "seq": 9,
            "row_num": 9,
            "qnaTitle": "Test"
        }
         */
        @SerializedName("seq")
        private int seq;
        /**
         * row_num maps to rowNumber and is an int, defaulting to 0.
         */
        @SerializedName("row_num")
        private int rowNumber;
        @SerializedName("qnaTitle")
        private String qnaTitle;

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getQnaTitle() {
            return qnaTitle;
        }

        public void setQnaTitle(String qnaTitle) {
            this.qnaTitle = qnaTitle;
        }
    }

    /* 상세정보 업데이트 */
    public interface UpdateAccountDetail {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Uses HTTP PATCH. The body is AccountDetail and the reply is discarded.
         */
        @PATCH("UpdateAccountDetails")
        Call<Void> sendPatch(@Header("Authorization") String jwt, @Body AccountDetail accountDetail);
    }

    /* 계정 상세 정보 */
    public static class AccountDetail extends MyGson {

        /**
         * None of these fields is annotated, so the JSON keys are the Java names themselves: imei,
         * token, os, osVersion, phoneModel, applicationVersion, serviceProvider.
         */
        private String imei;
        private String token;
        private String os;
        private String osVersion;
        private String phoneModel;
        private String applicationVersion;
        private String serviceProvider;

        /**
         * Seven positional strings. Any null argument leaves its key out of the PATCH body.
         */
        public AccountDetail(String imei, String token, String os, String osVersion, String phoneModel, String applicationVersion, String serviceProvider) {
            this.imei = imei;
            this.token = token;
            this.os = os;
            this.osVersion = osVersion;
            this.phoneModel = phoneModel;
            this.applicationVersion = applicationVersion;
            this.serviceProvider = serviceProvider;
        }

        /**
         * A no-argument constructor leaving every field null. Combined with setServiceProvider,
         * the body sends only serviceProvider.
         */
        public AccountDetail() {
            super();
        }

        public String getImei() {
            return imei;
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

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

    }

    /* 자신의 정보 업데이트 */
    public interface AptIUpdateAccountInfo {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sends AccountInfo to a different path from UpdateAccountInfo. Both use PATCH.
         */
        @PATCH("apti/update/account")
        Call<Void> sendPatch(@Header("Authorization") String jwt, @Body AccountInfo accountInfo);
    }

    /* 자신의 정보 업데이트 */
    public interface UpdateAccountInfo {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Same body type as AptIUpdateAccountInfo. The two differ only in path.
         */
        @PATCH("UpdateAccount")
        Call<Void> sendPatch(@Header("Authorization") String jwt, @Body AccountInfo accountInfo);
    }

    public static class AccountInfo extends MyGson {

        /**
         * Serialized under name, email, sex, birth and carNumber. No normalization is applied
         * here, unlike CreateAccountBody.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("sex")
        private String sex;
        @SerializedName("birth")
        private String birth;
        @SerializedName("carNumber")
        private String carNumber;

        /**
         * Values are stored exactly as given. A birth date with hyphens keeps them in this body.
         */
        public AccountInfo(String name, String email, String sex, String birth, String carNumber) {
            this.name = name;
            this.email = email;
            this.sex = sex;
            this.birth = birth;
            this.carNumber = carNumber;
        }
    }

    /** 자신의 정보 가져오기 */
    public interface GetAccountInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The reply is parsed into CreateAccountBody. Gson sets its fields directly, so the birth
         * and phone normalization in its constructors and setters never runs on fetched data.
         */
        @GET("GetAccountInfo")
        Call<CreateAccountBody> sendGet(@Header("Authorization") String jwt);
    }

    /* 계정 생성하기 */
    public interface CreateAccountInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Sent without an Authorization header, since it is part of account creation.
         */
        @POST("CreateAccount")
        Call<CreateAccountBody> sendPost(@Body CreateAccountBody createAccountBody);
    }

    public static class CreateAccountBody extends MyGson {

        /**
         * Unannotated, so the JSON keys are the field names, including imsi, iccId and authsms.
         */
        private String accountId;
        private String name;
        private String email;
        private String sex;
        private String birth;
        private String phoneNumber;
        private String imsi;
        private String iccId;
        private String carNumber;
        private String authsms;

        /**
         * Leaves accountId and authsms null, so they are omitted. Strips every hyphen from birth,
         * so "1990-01-02" becomes "19900102", and a null birth throws NullPointerException. The
         * phone number passes through DeviceInfoHelper.replacePhoneNum.
         */
        public CreateAccountBody(String name, String email, String sex, String birth, String phoneNumber, String imsi, String iccId, String carNumber) {
            this.name = name;
            this.email = email;
            this.sex = sex;
            this.birth = birth.replace("-","");
            this.phoneNumber = DeviceInfoHelper.replacePhoneNum(phoneNumber);
            this.imsi = imsi;
            this.iccId = iccId;
            this.carNumber = carNumber;
        }

        /**
         * Includes accountId and authsms but no carNumber. The same birth and phone normalization
         * applies.
         */
        public CreateAccountBody(String accountId, String name, String email, String sex, String birth, String phoneNumber, String imsi, String iccId, String authsms) {
            this.accountId = accountId;
            this.name = name;
            this.email = email;
            this.sex = sex;
            this.birth = birth.replace("-","");
            this.phoneNumber = DeviceInfoHelper.replacePhoneNum(phoneNumber);
            this.imsi = imsi;
            this.iccId = iccId;
            this.authsms = authsms;
        }

        /**
         * No normalization happens on this path. Fields set afterwards through setBirth and
         * setPhoneNumber are still normalized.
         */
        public CreateAccountBody() {
            super();
        }

        @Override
        public String toString() {
            // Delegates to MyGson's toString.
            return super.toString();
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        /**
         * Applies the same hyphen stripping as the constructors, so values set later match the
         * constructor format. A null argument throws NullPointerException.
         */
        public void setBirth(String birth) {
            this.birth = birth.replace("-","");
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Routes through DeviceInfoHelper.replacePhoneNum, as the constructors do.
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = DeviceInfoHelper.replacePhoneNum(phoneNumber);
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getIccId() {
            return iccId;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public String getAuthsms() {
            return authsms;
        }

        public void setAuthsms(String authsms) {
            this.authsms = authsms;
        }
    }

    /** 입주 신청 */
    public interface JoinTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts JoinTenant and parses the reply as MyTenant.
         */
        @POST("MakeApplication")
        Call<MyTenant> sendPost(@Header("Authorization") String jwt, @Body JoinTenant joinTenant);
    }

    /** 입주 신청 */
    public static class JoinTenant extends MyGson {

        /**
         * Unannotated, so the keys are name, buildingCode, dong, ho, householderBirth and
         * isHouseHolder.
         */
        private String name;
        private String buildingCode;
        private String dong;
        private String ho;
        private String householderBirth;
        private String isHouseHolder;

        public JoinTenant(String name, String buildingCode, String dong, String ho, String householderBirth, String isHouseHolder) {
            this.name = name;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.householderBirth = householderBirth;
            this.isHouseHolder = isHouseHolder;
        }

        @Override
        public String toString() {
            // Lists every field with its value. Debug output therefore includes the name and birth
            // value.
            return "JoinTenant{" +
                    "buildingCode='" + buildingCode + '\'' +
                    ", dong='" + dong + '\'' +
                    ", ho='" + ho + '\'' +
                    ", householderBirth='" + householderBirth + '\'' +
                    ", isHouseHolder='" + isHouseHolder + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /** 마이 주거신청 */
    public static class MyTenant extends MyGson {

        @SerializedName("applicationId")
        private String applicationId;
        @SerializedName("buildingCode")
        private String buildingCode;
        /**
         * The key dong maps to buildingDong and ho to buildingHo.
         */
        @SerializedName("dong")
        private String buildingDong;
        @SerializedName("ho")
        private String buildingHo;
        @SerializedName("phoneNumber")
        private String phoneNumber;
        @SerializedName("name")
        private String name;
        @SerializedName("accountId")
        private String accountId;

        public String getApplicationId() {
            return applicationId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getAccountId() {
            return accountId;
        }
    }

    /** 입주 신청 여부 판별 */
    public interface UserInterLockSearchInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts UserInterLockSearchBody and reads the householder flag and resident id.
         */
        @POST("UserInterLockSearch")
        Call<UserInterLockSearchResult> sendPost(@Header("Authorization") String jwt, @Body UserInterLockSearchBody userInterLockSearchBody);
    }

    /** 입주 신청 여부 판별 */
    public static class UserInterLockSearchBody extends MyGson {

        /**
         * Uses buildingCode, dong and ho keys, matching JoinTenant's location keys rather than the
         * buil_ style.
         */
        @SerializedName("buildingCode")
        private String buildingCode;
        @SerializedName("dong")
        private String buildingDong;
        @SerializedName("ho")
        private String buildingHo;
        @SerializedName("name")
        private String name;
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public UserInterLockSearchBody(String buildingCode, String buildingDong, String buildingHo, String name, String phoneNumber) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }
    }

    /** 주거 정보 데이터 */
    public static class UserInterLockSearchResult extends MyGson {
        /**
         * isHouseholderck : 세대주 여부
         * resident_id : 입주자 ID
         */

        @SerializedName("isHouseholderck")
        private String isHouseHolder;
        /**
         * resident_id maps to residentId. The setters change only the local copy.
         */
        @SerializedName("resident_id")
        private String residentId;

        public String getResidentId() {
            return residentId;
        }

        public void setResidentId(String residentId) {
            this.residentId = residentId;
        }

        public String getIsHouseHolder() {
            return isHouseHolder;
        }

        public void setIsHouseHolder(String isHouseHolder) {
            this.isHouseHolder = isHouseHolder;
        }
    }

    /** 아파트 관리비 정보 요청 */
    public static class UserFeeInfoReq extends MyGson {
        /**
         * buildingCode : 아파트 코드
         * buildingDong : 동
         * buildingHo : 호
         */

        @SerializedName("buil_code")
        private String buildingCode;
        /**
         * Snake_case location keys. PaymentCheckInterface also reuses this class as its body.
         */
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;

        public UserFeeInfoReq(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    /** 아파트 관리비 정보 결제 후 체크 */
    public static class PaymentCheck extends MyGson {

        /**
         * pay_company : KCP
         * pay_module : 0
         * result : Y
         */

        @SerializedName("pay_company")
        private String payCompany;
        /**
         * All three values stay strings. The shown code applies no conversion to pay_module.
         */
        @SerializedName("pay_module")
        private String payModule;
        @SerializedName("result")
        private String result;

        public String getPayCompany() {
            return payCompany;
        }

        public void setPayCompany(String payCompany) {
            this.payCompany = payCompany;
        }

        public String getPayModule() {
            return payModule;
        }

        public void setPayModule(String payModule) {
            this.payModule = payModule;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    // 아파트 관리비 정보 요청
    public interface UserFeeInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Reads a single UserFeeInfoRes. Gson fills it reflectively and does not run the String
         * constructor below.
         */
        @POST("UseFeeInfo")
        Call<UserFeeInfoRes> sendPost(@Header("Authorization") String jwt, @Body UserFeeInfoReq userFeeInfoRequestBody);
    }

    /** 아파트 관리비 정보 데이터 */
    public static class UserFeeInfoRes extends MyGson {

        /**
         * Several keys use underscores: fee_Date, service_edate, fee_FreeDate. The String
         * constructor accepts both these and the camelCase names written by toString.
         */
        @SerializedName("feeIdx")
        private String feeIdx;
        @SerializedName("fee_Date")
        private String feeDate;
        @SerializedName("feeResult")
        private String feeResult;
        @SerializedName("feeType")
        private String feeType;
        @SerializedName("feeFamily")
        private String feeFamily;
        @SerializedName("feeUseMember")
        private String feeUseMember;
        @SerializedName("service_edate")
        private String serviceDate;
        @SerializedName("resiName")
        private String resiName;
        @SerializedName("accountId")
        private String accountId;
        @SerializedName("feeAdUse")
        private String feeAdUse;
        @SerializedName("feeAdCheck")
        private String feeAdCheck;
        @SerializedName("feePayCheck")
        private String feePayCheck;
        @SerializedName("fee_FreeDate")
        private String feeFreeDate;
        /**
         * The key inspectCheck fills fireInspectCheck. toString writes the same key back, so round
         * trips keep it.
         */
        @SerializedName("inspectCheck")
        private String fireInspectCheck;
        @SerializedName("gasMeterCheck")
        private String gasMeterCheck;
        @SerializedName("serviceResult")
        private String serviceResult;


        public String getFeeIdx() {
            return feeIdx;
        }

        public String getFeeDate() {
            return feeDate;
        }

        public String getFeeResult() {
            return feeResult;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getFeeFamily() {
            return feeFamily;
        }

        public String getFeeUseMember() {
            return feeUseMember;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public String getResiName() {
            return resiName;
        }

        public String getAccountId() {
            return accountId;
        }

        // getter
        public String getFeeAdUse() {
            return feeAdUse;
        }
        public String getFeeAdCheck() {
            return feeAdCheck;
        }
        public String getFeePayCheck() {
            return feePayCheck;
        }
        public String getFeeFreeDate() {
            return feeFreeDate;
        }
        public String getFireInspectCheck() {
            return fireInspectCheck;
        }
        public String getGasMeterCheck() {
            return gasMeterCheck;
        }
        public String getServiceResult() { return serviceResult;}

        // 저장된 JSON 문자열에서 복원 (이전 키와 새 키 모두 허용)
        public UserFeeInfoRes(String info) {
            // Rebuilds the object from text produced by toString or from the raw server JSON. Gson
            // never calls it.
            try {
                // An empty string returns with every field null. A null argument throws
                // NullPointerException, which escapes because only JSONException is caught.
                if(info.isEmpty()) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(info);
                // getString throws JSONException when a key is missing. The first absent key stops
                // the parse, leaving that field and all later ones null while earlier assignments
                // stay.
                feeIdx= jsonObject.getString("feeIdx");
                // isNull is true when the key is missing or holds JSON null. This accepts both the
                // toString form, feeDate, and the server form, fee_Date. If neither is present,
                // getString("fee_Date") throws and parsing stops here.
                if(jsonObject.isNull("feeDate")) {
                    feeDate= jsonObject.getString("fee_Date");
                } else {
                    feeDate = jsonObject.getString("feeDate");
                }
                feeResult= jsonObject.getString("feeResult");
                feeType= jsonObject.getString("feeType");
                feeFamily= jsonObject.getString("feeFamily");
                feeUseMember= jsonObject.getString("feeUseMember");
                // Same fallback for the service end date: serviceDate from toString output, or
                // service_edate from the server.
                if(jsonObject.isNull("serviceDate")) {
                    serviceDate = jsonObject.getString("service_edate");
                } else {
                    serviceDate = jsonObject.getString("serviceDate");
                }
                resiName= jsonObject.getString("resiName");
                accountId= jsonObject.getString("accountId");
                feeAdUse = jsonObject.getString("feeAdUse");
                feeAdCheck = jsonObject.getString("feeAdCheck");
                feePayCheck = jsonObject.getString("feePayCheck");
                // Same fallback for the free date, between feeFreeDate and fee_FreeDate.
                if(jsonObject.isNull("feeFreeDate")) {
                    feeFreeDate = jsonObject.getString("fee_FreeDate");
                } else {
                    feeFreeDate = jsonObject.getString("feeFreeDate");
                }
                // The key is inspectCheck in both forms, so no fallback is needed.
                fireInspectCheck = jsonObject.getString("inspectCheck");
                gasMeterCheck = jsonObject.getString("gasMeterCheck");
                // A missing or JSON-null serviceResult becomes the text "null". That matches what
                // toString writes for a null field, so a round trip yields the same string.
                if(jsonObject.isNull("serviceResult")) {
                    serviceResult = "null";
                } else {
                    serviceResult = jsonObject.getString("serviceResult");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            // Writes every field under the keys the String constructor reads, each value in
            // quotes. A Java null becomes the quoted text "null", so after one round trip such
            // fields hold the string null, not null.
            return "{" +
                    "\"feeIdx\":" + "\"" + feeIdx + "\"" +
                    ",\"feeDate\":" + "\"" + feeDate + "\"" +
                    ",\"feeResult\":" + "\"" + feeResult + "\"" +
                    ",\"feeType\":" + "\"" + feeType + "\"" +
                    ",\"feeFamily\":" + "\"" + feeFamily + "\"" +
                    ",\"feeUseMember\":" + "\"" + feeUseMember + "\"" +
                    ",\"serviceDate\":" + "\"" + serviceDate + "\"" +
                    ",\"resiName\":" + "\"" + resiName + "\"" +
                    ",\"accountId\":" + "\"" + accountId + "\"" +
                    ",\"feeAdUse\":" + "\"" + feeAdUse + "\"" +
                    ",\"feeAdCheck\":" + "\"" + feeAdCheck + "\"" +
                    ",\"feePayCheck\":" + "\"" + feePayCheck + "\"" +
                    ",\"feeFreeDate\":" + "\"" + feeFreeDate + "\"" +
                    ",\"inspectCheck\":" + "\"" + fireInspectCheck + "\"" +
                    ",\"gasMeterCheck\":" + "\"" + gasMeterCheck + "\"" +
                    ",\"serviceResult\":" + "\"" + serviceResult + "\"" +
                    "}";
        }
    }

    /** 아파트 관리비 정보 데이터 */
    public static class UserFeeListInfo {

        // 아파트 관리비 정보 리스트
        private List<UserFeeV2> feeInfoList;

        /**
         * A plain holder for UserFeeV2 entries. It keeps the reference it is given.
         */
        public List<UserFeeV2> getFeeInfoList() {
            return feeInfoList;
        }

        public void setFeeInfoList(List<UserFeeV2> feeInfoList) {
            this.feeInfoList = feeInfoList;
        }
    }

    /**
     * A later shape of the fee data. It has camelCase keys plus the location, and no String
     * constructor.
     */
    public static class UserFeeV2 extends MyGson {

        @SerializedName("buildingCode")
        private String buildingCode;
        @SerializedName("dong")
        private String dong;
        @SerializedName("ho")
        private String ho;
        @SerializedName("feeFreeDate")
        private String feeFreeDate;
        @SerializedName("feeResult")
        private String feeResult;
        @SerializedName("serviceResult")
        private String serviceResult;

        @SerializedName("feeType")
        private String feeType;

        @SerializedName("feeAdUse")
        private String feeAdUse;
        @SerializedName("feeAdCheck")
        private String feeAdCheck;
        @SerializedName("feePayCheck")
        private String feePayCheck;
        @SerializedName("inspectCheck")
        private String fireInspectCheck;
        @SerializedName("gasMeterCheck")
        private String gasMeterCheck;

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public String getFeeFreeDate() {
            return feeFreeDate;
        }

        public String getServiceResult() {
            return serviceResult;
        }

        public String getFeeResult() {
            return feeResult;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getFeeAdUse() {
            return feeAdUse;
        }

        public String getFeeAdCheck() {
            return feeAdCheck;
        }

        public String getFeePayCheck() {
            return feePayCheck;
        }

        public String getFireInspectCheck() {
            return fireInspectCheck;
        }

        public String getGasMeterCheck() {
            return gasMeterCheck;
        }

        /**
         * Twelve positional strings, stored unchanged. Gson bypasses this constructor when
         * parsing.
         */
        public UserFeeV2(String buildingCode, String dong, String ho, String feeFreeDate, String feeResult, String serviceResult, String feeType, String feeAdUse, String feeAdCheck, String feePayCheck, String fireInspectCheck, String gasMeterCheck) {
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.feeFreeDate = feeFreeDate;
            this.feeResult = feeResult;
            this.serviceResult = serviceResult;
            this.feeType = feeType;
            this.feeAdUse = feeAdUse;
            this.feeAdCheck = feeAdCheck;
            this.feePayCheck = feePayCheck;
            this.fireInspectCheck = fireInspectCheck;
            this.gasMeterCheck = gasMeterCheck;
        }
    }

    // 아파트 관리비 정보를 요청
    public interface SetUserFeeInfo {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Returns an array of UserFeeV2, one per residence, with no request body.
         */
        @GET("UserFeeInfoAll")
        Call<List<UserFeeV2>> sendGet(@Header("Authorization") String jwt);
    }


    /** 아파트 주거 정보 요청 */
    public static class HouseHolderReq extends MyGson {
        /**
         * buil_code : 아파트 코드
         * buil_dong : 동 정보
         * buil_ho : 호 정보
         * phoneNumber : 현재 주거자 전화번호
         */

        @SerializedName("buil_code")
        private String buildingCode;
        /**
         * Snake_case location keys plus phoneNumber.
         */
        @SerializedName("buil_dong")
        private String buildingDong;
        @SerializedName("buil_ho")
        private String buildingHo;
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public HouseHolderReq(String buildingCode, String buildingDong, String buildingHo, String phoneNumber) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.phoneNumber = phoneNumber;
        }
    }

    /** 아파트 주거 정보 응답 */
    public static class HouseHolderRes extends MyGson {
        /**
         * result : 처리 결과
         * isHouseholder : 세대주 여부
         */

        @SerializedName("result")
        private String result;
        /**
         * The key isHouseholder here differs in letters and case from isHouseholderck in
         * UserInterLockSearchResult.
         */
        @SerializedName("isHouseholder")
        private String isHouseHolder;

        public String getIsHouseHolder() {
            return isHouseHolder;
        }

        public String getResult() { return result; }
    }

    // 아파트 주거 정보 가져오기
    public interface HouseHolderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts HouseHolderReq and reads the result and householder flag.
         */
        @POST("GetUserisHouseholder")
        Call<HouseHolderRes> sendPost(@Header("Authorization") String jwt, @Body HouseHolderReq houseHolderReq);
    }

    /** 아파트 주거 정보 데이터 */
    public static class ResidenceInfo extends MyGson {
        /**
         * applicationId : 신청 ID
         * buildingCode : 아파트 코드
         * buildingName : 아파트 이름
         * dong : 동
         * ho : 호
         * gateType : 게이트 타입
         * identifer : 비콘 or QR 식별자
         * imgUrl : 사진 정보
         * parkingService : 주차장 서비스 사용 여부
         * o2o_use_check : O2O 서비스 사용 상태
         * useParkingControl : 차량 차단 여부
         */

        @SerializedName("paymoney")
        private String payMoney;

        /**
         * Filled by Gson from the GetResidence array. All fields are strings.
         */
        @SerializedName("applicationId")
        private String applicationId;

        @SerializedName("residentId")
        private String residentId;

        @SerializedName("ticketId")
        private String ticketId;

        @SerializedName("buildingCode")
        private String buildingCode;

        @SerializedName("buildingName")
        private String buildingName;

        @SerializedName("dong")
        private String dong;

        @SerializedName("ho")
        private String ho;

        @SerializedName("gateType")
        private String gateType;

        /**
         * The key is spelled identifer. ResidenceInfoV2 reads identifier, and each class needs its
         * own exact spelling.
         */
        @SerializedName("identifer")
        private String identifier;

        @SerializedName("imgUrl")
        private String imgUrl;

        @SerializedName("parkingService")
        private String parkingService;

        @SerializedName("agree")
        private String agree;

        @SerializedName("elv")
        private String elvService;

        @SerializedName("buil_nickname")
        private String buildingNickName;

        @SerializedName("buil_con_fee")
        private String buildingFee;

        @SerializedName("o2o_use_check")
        private String o2oService;

        @SerializedName("useParkingControl")
        private String useParkingControl;

        /** 자동호출용 DongHo 가공  */
        private String uuidDong;
        /**
         * Neither uuid field has an annotation, so Gson would read uuidDong and uuidHo keys if
         * present. Otherwise they are set through the setters below.
         */
        private String uuidHo;

        @SerializedName("doorLockCheck")
        private String useDoorLock;

        @SerializedName("elevatorCallBt")
        private String elvCallBtUse;

        @SerializedName("lobbyPhoneUseFlag")
        private String lobbyPhoneUseFlag;

        @SerializedName("name")
        private String name;

        public String getPayMoney() {
            return payMoney;
        }

        public String getElvCallBtUse() {
            return elvCallBtUse;
        }

        public String getBuildingNickName() {
            return buildingNickName;
        }

        public String getUuidDong() {
            return uuidDong;
        }

        /**
         * Stores a derived dong value alongside the original dong. The original stays untouched.
         */
        public void setUuidDong(String uuidDong) {
            this.uuidDong = uuidDong;
        }

        public String getUuidHo() {
            return uuidHo;
        }

        public void setUuidHo(String uuidHo) {
            this.uuidHo = uuidHo;
        }

        public String getResidentId() {
            return residentId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getApplicationId() {
            return applicationId;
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

        /**
         * Overwrites the dong parsed from the server on this instance only.
         */
        public void setDong(String dong) {
            this.dong = dong;
        }

        public String getHo() {
            return ho;
        }

        public void setHo(String ho) {
            this.ho = ho;
        }

        public String getGateType() {
            return gateType;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getParkingService() {
            return parkingService;
        }

        public String getAgree() {
            return agree;
        }

        public String getElvService() {
            return elvService;
        }

        public String getBuildingFee() {
            return buildingFee;
        }

        public String getO2oService() {
            return o2oService;
        }

        public String getUseParkingControl() {
            return useParkingControl;
        }

        public String getUseDoorLock() {
            return useDoorLock;
        }

        public String getLobbyPhoneUseFlag() {
            return lobbyPhoneUseFlag;
        }
    }

    // 아파트 주거 정보 요청
    public interface ResidenceInfoInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of ResidenceInfo.
         */
        @GET("GetResidence")
        Call<List<ResidenceInfo>> sendGet(@Header("Authorization") String jwt);
    }

    // 아파트 주거 정보 리스트
    public static class ResidentListInfo {

        /**
         * A plain holder for ResidenceInfo entries. It keeps the reference it is given.
         */
        private List<ResidenceInfo> residentList;

        public List<ResidenceInfo> getResidentList() {
            return residentList;
        }

        public void setResidentList(List<ResidenceInfo> residentList) {
            this.residentList = residentList;
        }
    }

    // 아파트 주거 정보 요청 V2
    public interface SetResidenceList {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Returns ResidenceInfoV2 entries, from the same base URL as SetBTList and SetUserFeeInfo.
         */
        @GET("ResidenceInfo")
        Call<List<ResidenceInfoV2>> sendGet(@Header("Authorization") String jwt);
    }

    // 아파트 주거 정보 리스트 V2
    public static class ResidenceListInfo {

        /**
         * The field is residenceList, while the accessors are named getResidentList and
         * setResidentList.
         */
        private List<ResidenceInfoV2> residenceList;

        public List<ResidenceInfoV2> getResidentList() {
            return residenceList;
        }

        public void setResidentList(List<ResidenceInfoV2> residentList) {
            this.residenceList = residentList;
        }
    }

    // 아파트 주거 정보 V2
    public static class ResidenceInfoV2 extends MyGson {

        /** 입주 성공 후 등록 ID */
        @SerializedName("residentId")
        private String residentId;
        @SerializedName("applicationId")
        private String applicationId;
        /** 아파트 식별 Idx */
        @SerializedName("buildingCode")
        private String buildingCode;
        /** 아파트 식별 이름 */
        @SerializedName("buildingName")
        private String buildingName;
        /** 아파트 납부 금액 */
        @SerializedName("buildingFee")
        private String buildingFee;
        /** 아파트 납부 상태 */
        @SerializedName("curPayFee")
        private String currPayFee;
        /** 세대주 여부 - "O"일 때 세대주 */
        @SerializedName("isHouseHolder")
        private String isHouseHolder;
        /** 아파트 등록 동 */
        @SerializedName("dong")
        private String dong;
        /** 아파트 등록 호 */
        @SerializedName("ho")
        private String ho;
        /** 아파트 개별 식별 Uuid 동*/
        private String uuidDong;
        /** 아파트 개별 식별 Uuid 호*/
        private String uuidHo;
        /** 아파트 엘리베이터 게이트 타입 */
        @SerializedName("gateType")
        private String gateType;
        /** 아파트 엘리베이터 식별자 */
        @SerializedName("identifier")
        private String identifier;
        /** 아파트 엘리베이터 서비스 파악용*/
        @SerializedName("elv")
        private String elvService;
        /** 도어락 서비스 파악용*/
        @SerializedName("useDoorLock")
        private String useDoorLock;
        /** 아파트 엘리베이터 자동 호출 서비스 파악용*/
        @SerializedName("useElvAutoCall")
        private String useElvAutoCall;
        /** 아파트 주차장 차단 서비스 파악용 */
        @SerializedName("useParkingControl")
        private String useParkingControl;

        /**
         * Compact getters that return their fields unchanged.
         */
        public String getResidentId() { return residentId; }

        public String getApplicationId() { return applicationId; }

        /**
         * Reads the name field declared further down. Gson fills it from the name key, and the
         * constructor never sets it, so constructed instances return null.
         */
        public String getName() { return name; }

        public String getBuildingCode() { return buildingCode; }

        public String getBuildingName() { return buildingName; }

        public String getBuildingFee() { return buildingFee; }

        public String getCurrPayFee() { return currPayFee; }

        /**
         * Only "O", in either case, counts as householder, and a missing value throws
         * NullPointerException. ResidentItem checks for "true" on the same question, so the two
         * parsed types need different checks.
         */
        public boolean isHouseHolder() { return isHouseHolder.equalsIgnoreCase("O");}

        public String getDong() { return dong; }

        public String getHo() { return ho; }

        public void setDong(String dong) { this.dong = dong; }

        public void setHo(String ho) { this.ho = ho; }

        /**
         * Unannotated, so these stay null unless set through setUuidDong and setUuidHo or read
         * from keys with the same names.
         */
        public String getUuidDong() { return uuidDong; }

        public String getUuidHo() { return uuidHo; }

        public void setUuidDong(String uuidDong) { this.uuidDong = uuidDong; }

        public void setUuidHo(String uuidHo) { this.uuidHo = uuidHo; }

        public String getGateType() { return gateType; }

        public String getIdentifier() { return identifier; }

        public String getElvService() { return elvService; }

        public String getUseDoorLock() {
            return useDoorLock;
        }

        public String getUseElvAutoCall() {
            return useElvAutoCall;
        }

        public String getUseParkingControl() {
            return useParkingControl;
        }

        @SerializedName("name")
        private String name;


        /**
         * Sets every annotated field except name. Gson does not call this constructor.
         */
        public ResidenceInfoV2(String residentId, String applicationId, String buildingCode, String buildingName, String buildingFee, String curPayFee, String isHouseHolder, String dong, String ho, String uuidDong, String uuidHo, String gateType, String identifier, String elvService, String useDoorLock, String useElvAutoCall, String useParkingControl) {
            this.residentId = residentId;
            this.applicationId = applicationId;
            this.buildingCode = buildingCode;
            this.buildingName = buildingName;
            this.buildingFee = buildingFee;
            this.currPayFee = curPayFee;
            this.isHouseHolder = isHouseHolder;
            this.dong = dong;
            this.ho = ho;
            this.uuidDong = uuidDong;
            this.uuidHo = uuidHo;
            this.gateType = gateType;
            this.identifier = identifier;
            this.elvService = elvService;
            this.useDoorLock = useDoorLock;
            this.useElvAutoCall = useElvAutoCall;
            this.useParkingControl = useParkingControl;
        }
    }

    /** 공지사항 상세 date : 등록 시간 */
    public interface NoticeDetailInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * announcementId goes into the query string, and Retrofit skips a null query value.
         */
        @GET("GetAnnouncement")
        Call<NoticeDetail> sendGet(@Header("Authorization") String jwt, @Query(value = "announcementId") String announcementId);
    }

    public static class NoticeDetail extends MyGson {

        /**
         * Unannotated, so the reply keys must be announcementId, title, content, view and date.
         * view is an int that defaults to 0.
         */
        private String announcementId;
        private String title;
        private String content;
        private int view;
        private String date;

        /**
         * Gson does not call this constructor when parsing.
         */
        public NoticeDetail(String announcementId, String title, String content, int view, String date) {
            this.announcementId = announcementId;
            this.title = title;
            this.content = content;
            this.view = view;
            this.date = date;
        }

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /** 공지사항 아파트 별 리스트 */
    public interface NoticeListGet {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * buildingCode is sent as a query parameter. The result is an array of NoticeList.
         */
        @GET("GetAnnouncmentsList")
        Call<List<NoticeList>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode);
    }

    public static class NoticeList extends MyGson {

        /**
         * Unannotated, so the keys are the field names, including createdDate.
         */
        private String announcementId;
        private String title;
        private String createdDate;
        private int view;

        public NoticeList(String announcementId, String title, String createdDate, int view) {
            this.announcementId = announcementId;
            this.title = title;
            this.createdDate = createdDate;
            this.view = view;
        }

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        @Override
        public String toString() {
            // Uses the label TenantNotice and prints all four fields.
            return "TenantNotice{" +
                    "announcementId='" + announcementId + '\'' +
                    ", title='" + title + '\'' +
                    ", createdDate='" + createdDate + '\'' +
                    ", view=" + view +
                    '}';
        }
    }

    /** 아파트 동 별 호 리스트 */
    public interface SearchHoListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Two query parameters. Retrofit omits either one if it is null.
         */
        @GET("GetHoList")
        Call<List<SearchHo>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode, @Query(value = "dong") String dong);
    }

    public static class SearchHo extends MyGson {

        /**
         * Read from the ho key of each array element.
         */
        private String ho;

        @Override
        public String toString() {
            return super.toString();
        }

        public String getHo() {
            return ho;
        }

        public void setHo(String ho) {
            this.ho = ho;
        }
    }

    /** 아파트 동 리스트 */
    public interface SearchDongListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Takes the building code as a query and returns the dong entries for it.
         */
        @GET("GetDongList")
        Call<List<SearchDong>> sendGet(@Header("Authorization") String jwt, @Query(value = "buildingCode") String buildingCode);
    }

    public static class SearchDong extends MyGson {

        private String dong;

        @Override
        public String toString() {
            return super.toString();
        }

        public String getDong() {
            return dong;
        }

        public void setDong(String dong) {
            this.dong = dong;
        }
    }

    /** 아파트 Idx */
    public interface SearchAptListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Two query values, blgId and name.
         */
        @GET("GetBuilding/SearchName")
        Call<List<SearchApt>> sendGet(@Header("Authorization") String jwt, @Query(value = "blgId") String blgId, @Query(value = "name") String name);
    }

    public static class SearchApt extends MyGson {

        private String code;
        private String name;

        @Override
        public String toString() {
            return super.toString();
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** 구군 Idx */
    public interface SearchGUGUNListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Takes the rlgId key that SearchSIDO entries carry. Each result carries a blgId, the name
         * SearchAptListInterface uses for its query.
         */
        @GET("Address/BLG")
        Call<List<SearchGUGUN>> sendGet(@Header("Authorization") String jwt, @Query(value = "rlgId") String rlgId);
    }

    public static class SearchGUGUN extends MyGson {

        private String blgId;
        private String blgName;

        @Override
        public String toString() {
            return super.toString();
        }

        public String getBlgId() {
            return blgId;
        }

        public void setBlgId(String blgId) {
            this.blgId = blgId;
        }

        public String getBlgName() {
            return blgName;
        }

        public void setBlgName(String blgName) {
            this.blgName = blgName;
        }
    }

    /** 시도 Idx */
    public interface SearchSIDOListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * A GET with only the header, returning the top-level list whose entries carry rlgId.
         */
        @GET("Address/RLG")
        Call<List<SearchSIDO>> sendGet(@Header("Authorization") String jwt);
    }

    public static class SearchSIDO extends MyGson {

        private String rlgId;
        private String rlgName;

        @Override
        public String toString() {
            return super.toString();
        }

        public String getRlgId() {
            return rlgId;
        }

        public void setRlgId(String rlgId) {
            this.rlgId = rlgId;
        }

        public String getRlgName() {
            return rlgName;
        }

        public void setRlgName(String rlgName) {
            this.rlgName = rlgName;
        }
    }

    // 남아있는 주차권 갯수 서버에서 가져오기
    public static class RemainTicketReq extends MyGson {
        // buildingCode - 아파트 코드, dong - 동, ho - 호
        @SerializedName("buildingCode")
        private String buildingCode;
        /**
         * The keys are buildingCode, dong and ho.
         */
        @SerializedName("dong")
        private String buildingDong;
        @SerializedName("ho")
        private String buildingHo;

        public RemainTicketReq(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    // 남은 주차권 수 조회
    public interface RemainTicketInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Call<String> goes through the Gson converter. The body must be a JSON value that Gson
         * reads as a string, such as a quoted string or a number, whose digits come back as text.
         */
        @POST("RemainParkingTicket")
        Call<String> sendPost(@Header("Authorization") String jwt, @Body RemainTicketReq remainTicketReq);
    }

    // 패스 삭제 (Ticket id, Ticket type)
    public static class DeletePass extends MyGson {
        /**
         * Unannotated, so the keys are ticketId and ticketType.
         */
        private String ticketId;
        private String ticketType;

        public DeletePass(String ticketId, String ticketType) {
            this.ticketId = ticketId;
            this.ticketType = ticketType;
        }
    }
    // 패스 삭제
    public interface DeletePassInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns Void, so only the HTTP status reports the outcome.
         */
        @POST("DeleteTicket")
        Call<Void> sendPOST(@Header("Authorization") String jwt, @Body DeletePass deletePass);
    }
    // 패스 목록 데이터
    public static class PassListRes extends MyGson {

        /**
         * Unannotated, so each reply key matches the Java field name.
         */
        private String ticketId; // 티켓 ID
        private String receiverName; // 받은 사람 이름
        private String receiverPhoneNumber; // 받은 사람 전화번호
        private String buildingName; // 빌딩 이름
        private String days; // 사용 가능 요일
        private String from; // 시작일
        private String to; // 종료일
        private String active; // Ticket valid 체크
        private String useParkingControl; // Ticket 만료 시 차량 차단 여부
        private String guestCarNum; // 차량 번호
        private String parkingTickets; // 남은 회차 횟수
        private String ticketType; // Ticket 종류

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Twelve positional strings. Gson does not call this constructor.
         */
        public PassListRes(String ticketId, String receiverName, String receiverPhoneNumber, String buildingName, String days, String from, String to, String active, String useParkingControl, String guestCarNum, String parkingTickets, String ticketType) {
            this.ticketId = ticketId;
            this.receiverName = receiverName;
            this.receiverPhoneNumber = receiverPhoneNumber;
            this.buildingName = buildingName;
            this.days = days;
            this.from = from;
            this.to = to;
            this.active = active;
            this.useParkingControl = useParkingControl;
            this.guestCarNum = guestCarNum;
            this.parkingTickets = parkingTickets;
            this.ticketType = ticketType;
        }

        public String getTicketId() {
            return ticketId;
        }


        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhoneNumber() {
            return receiverPhoneNumber;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getDays() {
            return days;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getActive() {
            return active;
        }

        public String getUseParkingControl() {
            return useParkingControl;
        }

        public String getGuestCarNum() {
            return guestCarNum;
        }

        public String getParkingTickets() {
            return parkingTickets;
        }

        public String getTicketType() { return ticketType; }
    }
    // 패스 목록 조회
    public interface PassListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns an array of PassListRes.
         */
        @GET("GetAllTickets")
        Call<List<PassListRes>> sendGet(@Header("Authorization") String jwt);
    }
    // 패스 발급 요청
    public static class SendPassReq extends MyGson {
        /**
         * Unannotated keys, including the capitalized QRFlag. parkingTickets and ticketType are
         * primitives, so they are always sent, even as 0.
         */
        private String from;
        private String to;
        private String days;
        private String buildingCode;
        private String dong;
        private String ho;
        private String receiverName;
        private String receiverPhoneNumber;
        private String guestCarNum;
        private int parkingTickets;
        private int ticketType;
        private String QRFlag;
        /**
         * Twelve positional parameters. Two are ints, and the last argument is stored under
         * QRFlag.
         */
        public SendPassReq(String from, String to, String days, String buildingCode, String dong, String ho, String receiverName, String receiverPhoneNumber, String guestCarNum, int parkingTickets, int ticketType, String QrFlag) {
            this.from = from;
            this.to = to;
            this.days = days;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.receiverName = receiverName;
            this.receiverPhoneNumber = receiverPhoneNumber;
            this.guestCarNum = guestCarNum;
            this.parkingTickets = parkingTickets;
            this.ticketType = ticketType;
            this.QRFlag = QrFlag;
        }
        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public String getGuestCarNum() {
            return guestCarNum;
        }

        public int getParkingTickets() {
            return parkingTickets;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getDays() {
            return days;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhoneNumber() {
            return receiverPhoneNumber;
        }
        /**
         * Returns the int type. PassListRes reports the same property as a String.
         */
        public int getTicketType() { return ticketType; }

    }

    // 패스 발급 요청 (하루 출입증)
    public static class SendPass extends MyGson {
        /**
         * The keys are from, to, days, buildingCode, receiverName and receiverPhoneNumber.
         */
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

    // 패스 발급 응답
    public static class SendPassRes extends MyGson {
        /**
         * ticketId is package-private, while the other two fields are private.
         */
        @SerializedName("ticketId")
        String ticketId;

        @SerializedName("result")
        private String result;

        @SerializedName("message")
        private String message;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }


        public String getTicketId() {
            return ticketId;
        }
    }

    public interface SendPassInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Reads a SendPassRes, whose result, message and ticketId fields report the issued pass.
         */
        @POST("IssueTicket")
        Call<SendPassRes> sendPost(@Header("Authorization") String jwt, @Body SendPassReq body);

        /**
         * Older body without dong, ho, car and ticket fields, used by Gayo_Pass's one-day pass.
         */
        @POST("IssueTicket")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body SendPass body);
    }

    /** Phone 번호를 받아서 기가입 여부를 판별 */
    public static class UserCkReq extends MyGson {
        /**
         * userHp : 전화번호
         */
        @SerializedName("userHp")
        private String phoneNumber;

        /**
         * Sends the number under the key userHp.
         */
        public UserCkReq(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }

    // 중복가입 계정 여부 조회
    public interface UserCheckInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts UserCkReq and reads result plus the existsUser flag.
         */
        @POST("UserExists")
        Call<UserCkRes> sendPost(@Header("Authorization") String jwt, @Body UserCkReq userCkReq);
    }

    // 중복가입 계정 여부 조회 결과
    public static class UserCkRes extends MyGson {
        @SerializedName("result")
        private String result;

        /**
         * The key existsUser maps to userCk and stays a string.
         */
        @SerializedName("existsUser")
        private String userCk;

        public String getResult() {
            return result;
        }

        public String getUserCk() {
            return userCk;
        }
    }

    public interface CheckAuthorization_v2 {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * A login call with no Authorization header. It posts LoginData and reads AuthRes, as the
         * older LOGIN path does.
         */
        @POST("v2/login")
        Call<AuthRes> sendPost(@Body LoginData body);
    }

    // O2O Category API 인터페이스
    public interface O2OCategoryInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns the O2OServiceList items, with only the header sent.
         */
        @GET("Category/O2OCategory")
        Call<List<O2OServiceList>> sendGet(@Header("Authorization") String jwt);
    }

    // O2O 광고 API 전송 데이터
    public static class O2OCommunityList extends MyGson {

        /**
         * Gson reads these capitalized keys. The JSONObject constructor below reads the same
         * names.
         */
        @SerializedName("BannerSort")
        private String bannerSort;
        @SerializedName("BannerType")
        private String bannerType;
        @SerializedName("BannerName")
        private String bannerName;
        @SerializedName("IosName")
        private String iosName;
        @SerializedName("AndroidName")
        private String androidName;
        @SerializedName("WebViewEnterUrl")
        private String webViewEnterUrl;
        @SerializedName("BannerImageUrl")
        private String bannerImageUrl;

        /**
         * Lets a caller build an instance from an org.json object. Gson does not use it.
         */
        public O2OCommunityList(JSONObject object) {
            // A null object returns with every field null.
            if(object == null) {
                return;
            }
            // Fields are read in order and any missing key throws. If IosName is missing,
            // bannerSort, bannerType and bannerName stay set while the rest stay null.
            try {
                bannerSort = object.getString("BannerSort");
                bannerType = object.getString("BannerType");
                bannerName = object.getString("BannerName");
                iosName = object.getString("IosName");
                androidName = object.getString("AndroidName");
                webViewEnterUrl = object.getString("WebViewEnterUrl");
                bannerImageUrl = object.getString("BannerImageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getBannerSort() {
            return bannerSort;
        }

        public String getBannerType() {
            return bannerType;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getIosName() {
            return iosName;
        }

        public String getAndroidName() {
            return androidName;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getWebViewEnterUrl() {
            return webViewEnterUrl;
        }
    }

    // O2O 광고 API 요청 데이터
    public static class O2ORequestBody extends MyGson {

        /**
         * The key is BuildCode, not the BuilCode or builCode spelling of other bodies.
         */
        @SerializedName("BuildCode")
        private String buildingCode;

        public O2ORequestBody(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getBuildingCode() {
            return buildingCode;
        }
    }

    // O2O 광고 아이콘 목록 API 인터페이스
    public interface O2OCommunityInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi-swapslot.azurewebsites.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The body comes before the header in the parameter list. Retrofit maps parameters by
         * annotation, so the order does not matter.
         */
        @POST("Banner/IconInfoList")
        Call<List<O2OCommunityList>> sendPost(@Body O2ORequestBody body, @Header("Authorization") String jwt);
    }

    // 주거신청 서비스 등록
    public static class HouseServiceOrderReq extends MyGson {
        // Body : {builCode, builDong, builHo, seqList:[seqlist]}
        @SerializedName("builCode")
        String buildingCode;
        /**
         * Body keys builCode, builDong, builHo and seqList. The seq list serializes as a JSON
         * array of strings.
         */
        @SerializedName("builDong")
        String buildingDong;
        @SerializedName("builHo")
        String buildingHo;
        @SerializedName("seqList")
        List<String> seqList;

        public HouseServiceOrderReq(String buildingCode, String buildingDong, String buildingHo, List<String> seqList) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.seqList = seqList;
        }
    }

    // 주거신청 서비스 리스트 등록 인터페이스
    public interface HouseServiceOrderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts the selected seq list and reads BasicRes.
         */
        @POST("UserServiceAgree")
        Call<BasicRes> sendPost(@Header("Authorization") String jwt, @Body HouseServiceOrderReq body);
    }

    // 주거신청 서비스 리스트 요청
    public static class HouseServiceListReq extends MyGson {
        // Body : {builCode, builDong, builHo}
        @SerializedName("builCode")
        String buildingCode;
        /**
         * Same three keys as HouseServiceOrderReq, without seqList.
         */
        @SerializedName("builDong")
        String buildingDong;
        @SerializedName("builHo")
        String buildingHo;

        public HouseServiceListReq(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    public interface HouseServiceListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns HouseServiceList entries.
         */
        @POST("GetUserServiceInfo")
        Call<List<HouseServiceList>> sendPost(@Header("Authorization") String jwt, @Body HouseServiceListReq body);
    }

    // 아파트 관리비 서비스 취소
    public static class HouseServiceDelReq extends MyGson {
        /**
         * Snake_case location keys. The phone number goes under the lowercase phonenumber key.
         */
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;
        @SerializedName("phonenumber")
        String phoneNumber;

        public HouseServiceDelReq(String buildingCode, String buildingDong, String buildingHo, String phoneNumber) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.phoneNumber = phoneNumber;
        }
    }

    // 기본 Response
    public static class BasicRes extends MyGson {
        /**
         * The plain result/message reply shared by several calls.
         */
        @SerializedName("result")
        private String result;
        @SerializedName("message")
        private String message;

        public String getResult() {
            return result;
        }
        public String getMessage() { return message; }
    }

    // 개별 서비스 리스트 삭제
    public interface HouseServiceDelInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts HouseServiceDelReq and reads BasicRes.
         */
        @POST("DelFeeUser")
        Call<BasicRes> sendPost(@Header("Authorization") String jwt, @Body HouseServiceDelReq bodyReq);
    }

    /** 결제 수단 변경 확인 요청 */
    public static class ChangePaymentCheckBody extends MyGson {
        /**
         * The phone number goes under phone, and dong and ho under buil_dong and buil_ho.
         */
        @SerializedName("phone")
        String phoneNumber;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String dong;
        @SerializedName("buil_ho")
        String ho;

        public ChangePaymentCheckBody(String phoneNumber, String buildingCode, String dong, String ho) {
            this.phoneNumber = phoneNumber;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
        }
    }

    /** 결제 수단 변경 상태 확인 */
    public interface ChangeCheckInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Returns PaymentResult, whose message text is stored in the userId field.
         */
        @POST("Pay/ChangePaymentCheck")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body ChangePaymentCheckBody changePaymentCheckBody);
    }

    /** 엘리베이터 서브 서비스 리스트 */
    public interface ServiceListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts ServiceListBody and returns ServiceList entries.
         */
        @POST("elvCall/payList")
        Call<List<ServiceList>> sendPost(@Header("Authorization") String jwt, @Body ServiceListBody serviceListBody);
    }

    /** 엘리베이터 서브 서비스 리스트 요청 */
    public static class ServiceListBody extends MyGson {
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;

        /**
         * Stores the three location values under snake_case keys.
         */
        public ServiceListBody(String buildingCode, String buildingDong, String buildingHo) {
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }
    }

    /** 주거 결제 등록 (카드) */
    public interface ElvCardMemberProdInterface{
        /**
         * Uses the payment host. The elv-prefixed interfaces here differ from their counterparts
         * only by the elv/ path prefix, with identical body and result types.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Registers a card member on the elv path. The body type is shared with
         * CardMemberProdInterface.
         */
        @POST("elv/Card/MemberProd")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body CardMemberProdBody cardMemberProdBody);
    }

    /** 주거 결제 등록 (카드) */
    public interface CardMemberProdInterface{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The same card registration without the elv prefix.
         */
        @POST("Card/MemberProd")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body CardMemberProdBody cardMemberProdBody);
    }

    /** 주거 결제 바디 (카드) */
    public static class CardMemberProdBody extends MyGson {

        /**
         * All fields are strings, sent under camelCase keys, snake_case location keys and a
         * capitalized PayState.
         */
        @SerializedName("memberName")
        String memberName;
        @SerializedName("phone")
        String phone;
        @SerializedName("email")
        String email;
        @SerializedName("paymentStartDate")
        String paymentStartDate;
        @SerializedName("paymentDay")
        String paymentDay;
        @SerializedName("defaultAmount")
        String defaultAmount;
        @SerializedName("paymentKind")
        String paymentKind;
        @SerializedName("paymentNumber")
        String paymentNumber;
        @SerializedName("payerName")
        String payerName;
        @SerializedName("payerNumber")
        String payerNumber;
        @SerializedName("validYear")
        String validYear;
        @SerializedName("validMonth")
        String validMonth;
        @SerializedName("password")
        String password;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;
        @SerializedName("PayState")
        String payState;

        /**
         * Seventeen positional strings, stored unchanged. The argument order must match this list
         * exactly, since the compiler cannot catch swapped values of the same type.
         */
        public CardMemberProdBody(String memberName, String phone, String email,
                                  String paymentStartDate, String paymentDay, String defaultAmount,
                                  String paymentKind, String paymentNumber, String payerName,
                                  String payerNumber, String validYear, String validMonth, String password,
                                  String buildingCode, String buildingDong, String buildingHo, String payState) {
            this.memberName = memberName;
            this.phone = phone;
            this.email = email;
            this.paymentStartDate = paymentStartDate;
            this.paymentDay = paymentDay;
            this.defaultAmount = defaultAmount;
            this.paymentKind = paymentKind;
            this.paymentNumber = paymentNumber;
            this.payerName = payerName;
            this.payerNumber = payerNumber;
            this.validYear = validYear;
            this.validMonth = validMonth;
            this.password = password;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.payState = payState;
        }
    }

    /** 주거 결제 등록 (Phone) */
    public interface ElvPhoneMemberProdInterface{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Phone-billing registration on the elv path.
         */
        @POST("elv/HP/MemberProd")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body PhoneMemberProdBody phoneMemberProdBody);
    }

    /** 주거 결제 등록 (Phone) */
    public interface PhoneMemberProdInterface{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The same phone registration without the elv prefix.
         */
        @POST("HP/MemberProd")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body PhoneMemberProdBody phoneMemberProdBody);
    }

    /** 주거 결제 바디 (Phone) */
    public static class PhoneMemberProdBody extends MyGson {

        /**
         * Differs from the card body by adding paymentEndDate, paymentCompany and payerGenderCode,
         * and by dropping email and the card validity fields.
         */
        @SerializedName("memberName")
        String memberName;
        @SerializedName("phone")
        String phone;
        @SerializedName("paymentStartDate")
        String paymentStartDate;
        @SerializedName("paymentEndDate")
        String paymentEndDate;
        @SerializedName("paymentDay")
        String paymentDay;
        @SerializedName("defaultAmount")
        String defaultAmount;
        @SerializedName("paymentKind")
        String paymentKind;
        @SerializedName("paymentCompany")
        String paymentCompany;
        @SerializedName("paymentNumber")
        String paymentNumber;
        @SerializedName("payerName")
        String payerName;
        @SerializedName("payerNumber")
        String payerNumber;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;
        @SerializedName("payerGenderCode")
        String payerGenderCode;
        @SerializedName("PayState")
        String payState;

        /**
         * Sixteen positional strings, stored unchanged in the order listed.
         */
        public PhoneMemberProdBody(String memberName, String phone,
                                   String paymentStartDate, String paymentEndDate,
                                   String paymentDay, String defaultAmount,
                                   String paymentKind, String paymentCompany, String paymentNumber,
                                   String payerName, String payerNumber, String buildingCode,
                                   String buildingDong, String buildingHo, String payerGenderCode,
                                   String payState) {
            this.memberName = memberName;
            this.phone = phone;
            this.paymentStartDate = paymentStartDate;
            this.paymentEndDate = paymentEndDate;
            this.paymentDay = paymentDay;
            this.defaultAmount = defaultAmount;
            this.paymentKind = paymentKind;
            this.paymentCompany = paymentCompany;
            this.paymentNumber = paymentNumber;
            this.payerName = payerName;
            this.payerNumber = payerNumber;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.payerGenderCode = payerGenderCode;
            this.payState = payState;
        }
    }

    /** 주거 결제 오더 (카드)*/
    public interface ElvCardOrderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        @POST("elv/Card/{order}")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body OrderBody orderBody, @Path("order") String order);
    }

    /** 주거 결제 오더 (카드)*/
    public interface CardOrderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The same order call without the elv prefix.
         */
        @POST("Card/{order}")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body OrderBody orderBody, @Path("order") String order);
    }


    /** 주거 결제 오더 (폰)*/
    public interface ElvPhoneOrderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        @POST("elv/HP/{order}")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body OrderBody orderBody, @Path("order") String order);
    }

    /** 주거 결제 오더 (폰)*/
    public interface PhoneOrderInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The phone order call without the elv prefix.
         */
        @POST("HP/{order}")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body OrderBody orderBody, @Path("order") String order);
    }

    /** 주거 결제 오더 Body (카드 / 폰 공용)*/
    public static class OrderBody extends MyGson {

        /**
         * Shared by all four order interfaces. ORDERID and USERID are uppercase keys, while the
         * others are camelCase or snake_case.
         */
        @SerializedName("ORDERID")
        String orderId;
        @SerializedName("memberId")
        String memberId;
        @SerializedName("Amount")
        String amount;
        @SerializedName("phone")
        String phone;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;
        @SerializedName("USERID")
        String userId;
        @SerializedName("PayState")
        String payState;

        /**
         * Nine positional strings. Amount is a string, so a caller sends, for example, "10000" as
         * text.
         */
        public OrderBody(String orderId, String memberId, String amount, String phone, String buildingCode, String buildingDong, String buildingHo, String userId, String payState) {
            this.orderId = orderId;
            this.memberId = memberId;
            this.amount = amount;
            this.phone = phone;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.userId = userId;
            this.payState = payState;
        }
    }

    /** 주거 결제 수단 변경 (Phone) */
    public interface ChangePhoneInterface{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Changes the phone payment method. The reply is PaymentResult.
         */
        @POST("ChangePayment/HP")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body ChangePhonePaymentBody changePhonePaymentBody);
    }

    /** 주거 결제 수단 변경 (Phone) */
    public interface ElvChangePhoneInterface{
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The elv-prefixed version of the same change.
         */
        @POST("ChangePayment/elv/HP")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body ChangePhonePaymentBody changePhonePaymentBody);
    }

    /** 주거 결제 변경 바디 (Phone) */
    public static class ChangePhonePaymentBody extends MyGson {

        /**
         * Twelve strings. Unlike PhoneMemberProdBody, this body includes email but has no dates,
         * amount or PayState.
         */
        @SerializedName("memberName")
        String memberName;
        @SerializedName("phone")
        String phone;
        @SerializedName("email")
        String email;
        @SerializedName("paymentKind")
        String paymentKind;
        @SerializedName("paymentCompany")
        String paymentCompany;
        @SerializedName("paymentNumber")
        String paymentNumber;
        @SerializedName("payerName")
        String payerName;
        @SerializedName("payerNumber")
        String payerNumber;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;
        @SerializedName("payerGenderCode")
        String payerGenderCode;

        /**
         * Positional strings, stored unchanged.
         */
        public ChangePhonePaymentBody(String memberName, String phone, String email,
                                      String paymentKind, String paymentCompany, String paymentNumber,
                                      String payerName, String payerNumber,
                                      String buildingCode, String buildingDong, String buildingHo,
                                      String payerGenderCode) {
            this.memberName = memberName;
            this.phone = phone;
            this.email = email;
            this.paymentKind = paymentKind;
            this.paymentCompany = paymentCompany;
            this.paymentNumber = paymentNumber;
            this.payerName = payerName;
            this.payerNumber = payerNumber;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
            this.payerGenderCode = payerGenderCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }
    }

    /** 주거 결제 수단 변경 (Card) */
    public interface ChangeCardInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Changes the card payment method. The reply is PaymentResult.
         */
        @POST("ChangePayment/Card")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body ChangeCardPaymentBody changeCardPaymentBody);
    }

    /** 주거 결제 수단 변경 (Card) */
    public interface ElvChangeCardInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayo-fms.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * The elv-prefixed version of the card change.
         */
        @POST("ChangePayment/elv/Card")
        Call<PaymentResult> sendPost(@Header("Authorization") String jwt, @Body ChangeCardPaymentBody changeCardPaymentBody);
    }

    /** 주거 결제 변경 바디 (Card) */
    public static class ChangeCardPaymentBody extends MyGson {

        /**
         * Carries the card validity fields and password, but no payment dates or PayState.
         */
        @SerializedName("memberName")
        String memberName;
        @SerializedName("phone")
        String phone;
        @SerializedName("email")
        String email;
        @SerializedName("paymentKind")
        String paymentKind;
        @SerializedName("paymentNumber")
        String paymentNumber;
        @SerializedName("payerName")
        String payerName;
        @SerializedName("payerNumber")
        String payerNumber;
        @SerializedName("validYear")
        String validYear;
        @SerializedName("validMonth")
        String validMonth;
        @SerializedName("password")
        String password;
        @SerializedName("buil_code")
        String buildingCode;
        @SerializedName("buil_dong")
        String buildingDong;
        @SerializedName("buil_ho")
        String buildingHo;

        /**
         * Thirteen positional strings, stored unchanged.
         */
        public ChangeCardPaymentBody(String memberName, String phone, String email,
                                      String paymentKind, String paymentNumber,
                                      String payerName, String payerNumber,
                                      String validYear, String validMonth, String password,
                                      String buildingCode, String buildingDong, String buildingHo) {
            this.memberName = memberName;
            this.phone = phone;
            this.email = email;
            this.paymentKind = paymentKind;
            this.paymentNumber = paymentNumber;
            this.payerName = payerName;
            this.payerNumber = payerNumber;
            this.validYear = validYear;
            this.validMonth = validMonth;
            this.password = password;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.buildingHo = buildingHo;
        }

        public String getPhone() {
            return phone;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getBuildingHo() {
            return buildingHo;
        }
    }

    /** 주거 결제 등록 결과 PaymentResult */
    public static class PaymentResult extends MyGson {
        /**
         * The key is Result with a capital R. A reply using lowercase result leaves this field
         * null.
         */
        @SerializedName("Result")
        String result;
        // "message" 값을 userId 필드에 담음
        @SerializedName("message")
        String userId;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Returns the same field as getMessage. Both read the value parsed from message.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Reads the userId field, which is where the message key is stored.
         */
        public String getMessage() {
            return userId;
        }
    }

    // 패키지 가입여부 확인
    public interface PaymentCheckInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Reuses UserFeeInfoReq as its body and reads PaymentCheck.
         */
        @POST("Pay/PaymentCheck")
        Call<PaymentCheck> sendPost(@Header("Authorization") String jwt, @Body UserFeeInfoReq userFeeInfoReq);
    }

    // 서비스 탈퇴
    public static class DeleteTenantReq extends MyGson {
        /**
         * Unannotated, so the body is {"applicationId":...}.
         */
        private String applicationId;

        public DeleteTenantReq(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        @Override
        public String toString() {
            // The label is CancelTenantFamily, which differs from the class name.
            return "CancelTenantFamily{" +
                    "applicationId='" + applicationId + '\'' +
                    '}';
        }
    }

    // 서비스 탈퇴
    public interface DeleteTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Returns Void, so only the status code reports the cancellation.
         */
        @POST("CancelApplication")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body DeleteTenantReq bodyReq);
    }

    // 가족 업데이트
    public static class UpdateTenantReq extends MyGson {
        /**
         * Unannotated, so the keys are applicationId, name and phoneNumber.
         */
        private String applicationId;
        private String name;
        private String phoneNumber;

        public UpdateTenantReq(String applicationId, String name, String phoneNumber) {
            this.applicationId = applicationId;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return "UpdateTenantFamily{" +
                    "applicationId='" + applicationId + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    // 가족 업데이트
    public interface UpdateTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts UpdateTenantReq, and the reply body is discarded.
         */
        @POST("UpdateApplication")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body UpdateTenantReq bodyReq);
    }

    //● 개별 가족 초대요청
    public static class InviteTenantReq extends MyGson {
        // applicationId : 원 신청자 아이디, buildingCode : 아파트 코드, buildingDong : 초대하려는 사람의 동, phoneNumber : 초대하려는 사람의 전화번호, accountId : 초대한 사람의 키값
        private String applicationId;
        /**
         * Not the body type of InviteTenantInterface. That interface sends InviteTenantRes, and
         * this class only holds invitation details locally.
         */
        private String buildingCode;
        private String buildingDong;
        private String phoneNumber;
        private String name;
        private String accountId;

        /**
         * Leaves every field null.
         */
        public InviteTenantReq() {
        }

        public InviteTenantReq(String applicationId, String buildingCode, String buildingDong, String phoneNumber, String name, String accountId) {
            this.applicationId = applicationId;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.phoneNumber = phoneNumber;
            this.name = name;
            this.accountId = accountId;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getAccountId() {
            return accountId;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    //● 개별 가족 초대요청 전송 데이터
    public static class InviteTenantRes extends MyGson {
        // originalApplicationID : 원 신청자 식별 ID, name : 초대 대상 이름, phoneNumber : 초대 대상 핸드폰 번호
        private String originalApplicationID;
        /**
         * This class is what InviteTenantInterface sends. The key is originalApplicationID, with
         * ID in capitals.
         */
        private String name;
        private String phoneNumber;

        public InviteTenantRes(String originalApplicationID, String name, String phoneNumber) {
            this.originalApplicationID = originalApplicationID;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    //● 개별 가족 초대요청
    public interface InviteTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts InviteTenantRes, not InviteTenantReq, and returns Void.
         */
        @POST("MakeFamilyApplication")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body InviteTenantRes bodyReq);
    }

    //● 개별 가족 초대 승인
    public static class InviteApproveTenantReq extends MyGson {
        // applicationId : 원 신청자 아이디, buildingCode : 아파트 코드, buildingDong : 동, phoneNumber : 전화번호, accountId : 계정 키값
        private String applicationId;
        /**
         * Like InviteTenantReq, this holds details, while the approve interface sends
         * InviteApproveTenantRes.
         */
        private String buildingCode;
        private String buildingDong;
        private String phoneNumber;
        private String name;
        private String accountId;

        public InviteApproveTenantReq() {

        }

        public InviteApproveTenantReq(String applicationId, String buildingCode, String buildingDong, String phoneNumber, String name, String accountId) {
            this.applicationId = applicationId;
            this.buildingCode = buildingCode;
            this.buildingDong = buildingDong;
            this.phoneNumber = phoneNumber;
            this.name = name;
            this.accountId = accountId;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingDong() {
            return buildingDong;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getAccountId() {
            return accountId;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    //● 개별 가족 초대 승인 전송 데이터
    public static class InviteApproveTenantRes extends MyGson {
        // residentId : 등록된 사용자 아이디, name : 이름, phoneNumber : 핸드폰 번호
        private String residentId;
        /**
         * Sent by InviteAgreeTenantInterface under the keys residentId, name and phoneNumber.
         */
        private String name;
        private String phoneNumber;

        public InviteApproveTenantRes(String residentId, String name, String phoneNumber) {
            this.residentId = residentId;
            this.name = name;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    //● 개별 가족 초대 승인
    public interface InviteAgreeTenantInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts InviteApproveTenantRes and discards the reply.
         */
        @POST("AddFamily")
        Call<Void> sendPost(@Header("Authorization") String jwt, @Body InviteApproveTenantRes bodyReq);
    }

    // ● 입주자 요청 리스트
    public static class PendingResidentItem extends MyGson {

        /**
         * Unannotated fields filled by Gson under their own names.
         */
        private String applicationId;
        private String name;
        private String phoneNumber;
        private String buildingCode;
        private String dong;
        private String ho;

        public PendingResidentItem(String applicationId, String name, String phoneNumber, String buildingCode, String dong, String ho) {
            this.applicationId = applicationId;
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
        }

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

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }
    }

    /** 주거 신청 상태 확인 Interface  */
    public interface GetPendingResidentList {
        /**
         * The query parameters are named code, dong and ho, and Retrofit omits any that are null.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        // Api header authorization과 query = code,dong,ho
        @GET("GetPendingApplications")
        Call<List<PendingResidentItem>> sendGet(@Header("Authorization") String jwt, @Query(value = "code") String code,
                                                @Query(value = "dong") String dong, @Query(value = "ho") String ho);
    }

    // ● 입주자 정보
    public static class ResidentItem extends MyGson {

        /**
         * isHouseHolder is kept as a string and converted in the method below.
         */
        private String residentId;
        private String name;
        private String phoneNumber;
        private String buildingCode;
        private String dong;
        private String ho;
        private String isHouseHolder;

        public ResidentItem(String residentId, String name, String phoneNumber, String buildingCode, String dong, String ho, String isHouseHolder) {
            this.residentId = residentId;
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.isHouseHolder = isHouseHolder;
        }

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

        public String getDong() {
            return dong;
        }

        public String getHo() {
            return ho;
        }

        public boolean isHouseHolder() {
            // Only "true", in any case, counts. A missing value throws NullPointerException, and
            // the check differs from ResidenceInfoV2's "O" marker.
            return isHouseHolder.equalsIgnoreCase("true");
        }
    }

    /** 거주자 정보 리스트 확인 Interface */
    public interface GetResidentList {
        /**
         * Takes residentId as a query parameter and returns ResidentItem entries.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        // Api header authorization과 Query
        @GET("GetResidentList")
        Call<List<ResidentItem>> sendGet(@Header("Authorization") String jwt, @Query(value = "residentId") String residentId);
    }

    //● 입주자 인증요청 SMS 메시지 전송 요청
    public interface SendSMSInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Has no Authorization header, so it can run before login.
         */
        @POST("v/Sendsms")
        Call<Void> sendPost(@Body SendSmSReq bodyReq);
    }

    //● 입주자 인증요청 SMS 메시지 전송 요청
    public static class SendSmSReq extends MyGson {
        /**
         * Serialized as {"phoneNumber":...}.
         */
        private String phoneNumber;

        public SendSmSReq(String phone) {
            this.phoneNumber = phone;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    //● 입주자 인증요청 SMS 인증 확인
    public interface ConfirmSMSInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts the number and code without a header. Success shows only in the HTTP status.
         */
        @POST("v/Verifysms")
        Call<Void> sendPost(@Body ConfirmSmSReq bodyReq);
    }

    //● 입주자 인증요청 SMS 인증 확인
    public static class ConfirmSmSReq extends MyGson {
        private String phoneNumber;
        private String code;

        public ConfirmSmSReq(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }

        @Override
        public String toString() {
            // Includes the verification code in the text, so logging this object writes the code
            // out.
            return "ConfirmSMS{" +
                    "phoneNumber='" + phoneNumber + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getCode() {
            return code;
        }
    }

    //● 입주자 인증요청 SMS 전송 확인
    public interface SmSCheckListInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * Posts to the same v/Verifysms path as ConfirmSMSInterface, but with a header, an empty
         * body and a list reply type.
         */
        @POST("v/Verifysms")
        Call<List<SmSCheckListRes>> sendPost(@Header("Authorization") String jwt, @Body SmSCheckListReq bodyReq);
    }

    //● 입주자 인증요청 SMS 전송 확인
    public static class SmSCheckListReq extends MyGson {
    }

    //● 입주자 인증요청 SMS 전송 확인
    public static class SmSCheckListRes extends MyGson {
        /**
         * search_keyword: code
         */
        @SerializedName("search_keyword")
        private String searchKeyWord;

        /**
         * Read from the key search_keyword.
         */
        public String getSearchKeyWord() {
            return searchKeyWord;
        }
    }

    // 로그인 정보 체크
    public interface CheckAuthorization {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gayoapi.bralenor.co.kr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();
        /**
         * Posts the phone number with no header and reads the token in AuthRes.
         */
        @POST("LOGIN")
        Call<AuthRes> sendPost(@Body LoginData body);
    }

    /**
     * Unannotated, so the reply key must be authorization.
     */
    public static class AuthRes extends MyGson {
        private String authorization;

        public AuthRes(String authorization) {
            this.authorization = authorization;
        }

        public String getAuthorization() {
            return authorization;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Chooses between the LOGIN and v2/login endpoints with a flag fixed at construction. Callers
     * then use one sendPost for either version.
     */
    public static class AuthService {
        private final boolean isV2;
        private final CheckAuthorization v1Service;
        private final CheckAuthorization_v2 v2Service;

        /**
         * Creates both services eagerly, which initializes both interfaces' Retrofit fields even
         * though each instance only ever calls one.
         */
        public AuthService(boolean isV2) {
            this.isV2 = isV2;
            this.v1Service = CheckAuthorization.retrofit.create(CheckAuthorization.class);
            this.v2Service = CheckAuthorization_v2.retrofit.create(CheckAuthorization_v2.class);
        }

        /**
         * Returns an unexecuted Call. The caller still runs it with execute or enqueue, and the
         * flag only picks which endpoint it targets.
         */
        public Call<AuthRes> sendPost(LoginData data) {
            if (isV2) {
                return v2Service.sendPost(data);
            } else {
                return v1Service.sendPost(data);
            }
        }
    }

    // 로그인 정보 전송
    public static class LoginData extends MyGson {
        /**
         * Serialized as {"phoneNumber":...}. No normalization is applied, unlike
         * CreateAccountBody.
         */
        private String phoneNumber;

        public LoginData(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public String toString() {
            // Prints the phone number under the label CheckLogin.
            return "CheckLogin{" +
                    "phoneNumber='" + phoneNumber + '\'' +
                    '}';
        }
    }

}
