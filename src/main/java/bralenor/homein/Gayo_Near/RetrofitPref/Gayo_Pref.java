/*
 * A static store that keeps app data in SharedPreferences, with each item in its own preference
 * file under a single key, mostly as Gson JSON. initPref should run before the static fields are
 * read. For each of the eight items it handles, it writes a default when the key is absent and
 * then loads the stored value into the matching static field. Save methods overwrite the stored
 * value with commit, and load methods decode a new object on every call, so a static field changes
 * only when something assigns it. The phone book and call log saves serialize their static covers,
 * and both refresh methods start PhoneBookService, which rebuilds those covers.
 */
package bralenor.homein.Gayo_Near.RetrofitPref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import bralenor.homein.Gayo_Near.Near_DataModel.CallLogCover;
import bralenor.homein.Gayo_Near.Near_DataModel.MyBluetoothDeviceCover;
import bralenor.homein.Gayo_Near.Near_DataModel.PhoneBookCover;
import bralenor.homein.Gayo_Near.Near_Service.PhoneBookService;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_Bluetooth;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_BluetoothGate;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_Building_info;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_Phone_Build_info;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_User;

import com.google.gson.Gson;

import java.util.HashSet;

public class Gayo_Pref {

    /**
     * ############################ USER 쿠키입니다. ############################
     */
    public static final String GAYO_USER_COOKIE = "gayo_user_cookie";
    /**
     * The file name and the key are the same string, and this is the only entry stored as a string
     * set.
     */
    public static final String GAYO_USER_COOKIE_VALUE = "gayo_user_cookie";

    // LOGIN COOKIE
    public static void saveUserCookies(Context context, HashSet<String> strings) {
        SharedPreferences prefs = context.getSharedPreferences(GAYO_USER_COOKIE, Context.MODE_PRIVATE);
        // commit writes before returning; its boolean result is ignored.
        prefs.edit().putStringSet(GAYO_USER_COOKIE_VALUE, strings).commit();
    }

    public static HashSet<String> loadUserCookies(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(GAYO_USER_COOKIE, Context.MODE_PRIVATE);
        // Returns an empty set when nothing was saved; otherwise the stored set is cast to HashSet
        // for callers.
        return (HashSet<String>) prefs.getStringSet(GAYO_USER_COOKIE_VALUE, new HashSet<String>());
    }


    /**
     * ############################ USER 데이터 입니다. ############################
     */
    public static final String Pref_USER_KEY = "Gayo_Pref_User_Key";
    public static final String Pref_USER_VALUE = "Gayo_Pref_User_Value";
    /**
     * Has no initializer, so it stays null until initPref or a caller assigns it.
     */
    public static Gayo_New_User gayo_new_user;

    /**
     * ############################ USER 빌딩번호 데이터 입니다. ############################
     */
    public static final String Pref_USER_BUILDING_INFO_KEY = "Gayo_Pref_User_Building_Info_Key";
    public static final String Pref_USER_BUILDING_INFO_VALUE = "Gayo_Pref_User_Building_Info_Value";
    public static Gayo_New_Building_info gayo_new_building_info;

    /**
     * ############################ USER 빌딩번호 리스트중 선택 데이터 입니다. ############################
     */
    public static final String Pref_USER_BUILDING_SEL_KEY = "Gayo_Pref_User_Building_Sel_Key";
    public static final String Pref_USER_BUILDING_SEL_VALUE = "Gayo_Pref_User_Building_Sel_Value";
    /**
     * Index of the chosen building entry. Both the initPref default and the missing-key fallback
     * are 0.
     */
    public static int gayo_user_building_sel;

    /**
     * ############################ 폰 빌드 정보 데이터 입니다. ############################
     */
    public static final String Pref_USER_PHONE_BUILD_INFO_KEY = "Gayo_Pref_User_Phone_build_Info_Key";
    public static final String Pref_USER_PHONE_BUILD_INFO_VALUE = "Gayo_Pref_User_Phone_build_Info_Value";
    public static Gayo_New_Phone_Build_info gayo_new_phone_build_info;

    /**
     * ############################ 연락처 데이터 입니다. ############################
     */
    public static final String Pref_USER_PHONEBOOK_KEY = "Gayo_Pref_User_Phone_Key";
    public static final String Pref_USER_PHONEBOOK_VALUE = "Gayo_Pref_User_Phone_Value";
    /**
     * Starts as an empty cover, so PhoneBookService can fill it at any time. initPref later
     * replaces it with the stored copy.
     */
    public static PhoneBookCover gayo_user_phone_book_cover = new PhoneBookCover();

    /**
     * ############################ 콜로그 데이터 입니다. ############################
     */
    public static final String Pref_USER_CALL_LOG_KEY = "Gayo_Pref_User_Call_Log_Key";
    public static final String Pref_USER_CALL_LOG_VALUE = "Gayo_Pref_User_Call_Log_Value";
    /**
     * Like the phone book cover, PhoneBookService sets its list before saving.
     */
    public static CallLogCover gayo_call_log_cover = new CallLogCover();

    /**
     * ############################ 블루투스 데이터 입니다. ############################
     */
    public static final String Pref_BLUETOOTH_LIST_KEY = "Gayo_Pref_Bluetooth_List_Key";
    public static final String Pref_BLUETOOTH_LIST_VALUE = "Gayo_Pref_Bluetooth_List_Value";
    public static Gayo_New_Bluetooth gayo_new_bluetooth;

    /**
     * ############################ 블루투스 Gate 데이터 입니다. ############################
     */
    public static final String Pref_BLUETOOTH_GATELIST_KEY = "Gayo_Pref_Bluetooth_GateList_Key";
    public static final String Pref_BLUETOOTH_GATELIST_VALUE = "Gayo_Pref_Bluetooth_GateList_Value";
    public static Gayo_New_BluetoothGate gayoNewBluetoothGate;

    /**
     * Each block checks whether the key exists. If it does not, the block writes a default (JSON,
     * or 0 for the selection) and reads it back, so first-run defaults and stored data go through
     * the same load methods.
     */
    public static void initPref(Context context) {
        /**유저데이터*/
        if (context.getSharedPreferences(Pref_USER_KEY, Context.MODE_PRIVATE).contains(Pref_USER_VALUE)) {
            gayo_new_user = loadUserPref(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_KEY, Context.MODE_PRIVATE);
            // Writing and then re-reading, instead of assigning the new object directly, makes the
            // field come from the same JSON decode that later launches use.
            prefs.edit().putString(Pref_USER_VALUE, new Gson().toJson(new Gayo_New_User(), Gayo_New_User.class)).commit();
            gayo_new_user = loadUserPref(context);
        }
        /**빌딩정보데이터*/
        if (context.getSharedPreferences(Pref_USER_BUILDING_INFO_KEY, Context.MODE_PRIVATE).contains(Pref_USER_BUILDING_INFO_VALUE)) {
            gayo_new_building_info = loadUserBuildingPref(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_INFO_KEY, Context.MODE_PRIVATE);
            prefs.edit().putString(Pref_USER_BUILDING_INFO_VALUE, new Gson().toJson(new Gayo_New_Building_info(), Gayo_New_Building_info.class)).commit();
            gayo_new_building_info = loadUserBuildingPref(context);
        }

        /**폰빌드정보데이터*/
        if (context.getSharedPreferences(Pref_USER_PHONE_BUILD_INFO_KEY, Context.MODE_PRIVATE).contains(Pref_USER_PHONE_BUILD_INFO_VALUE)) {
            gayo_new_phone_build_info = loadPhoneBuildInfoPref(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONE_BUILD_INFO_KEY, Context.MODE_PRIVATE);
            prefs.edit().putString(Pref_USER_PHONE_BUILD_INFO_VALUE, new Gson().toJson(new Gayo_New_Phone_Build_info(), Gayo_New_Phone_Build_info.class)).commit();
            gayo_new_phone_build_info = loadPhoneBuildInfoPref(context);
        }

        /**빌딩 리스트중 선택데이터*/
        if (context.getSharedPreferences(Pref_USER_BUILDING_SEL_KEY, Context.MODE_PRIVATE).contains(Pref_USER_BUILDING_SEL_VALUE)) {
            gayo_user_building_sel = loadUserBuildingSel(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_SEL_KEY, Context.MODE_PRIVATE);
            // The building selection is stored as a plain int, not as JSON.
            prefs.edit().putInt(Pref_USER_BUILDING_SEL_VALUE, 0).commit();
            gayo_user_building_sel = loadUserBuildingSel(context);
        }

        /**연락처데이터*/
        if (context.getSharedPreferences(Pref_USER_PHONEBOOK_KEY, Context.MODE_PRIVATE).contains(Pref_USER_PHONEBOOK_VALUE)) {
            // Overwrites the static cover, so anything put into it before initPref ran is dropped.
            gayo_user_phone_book_cover = loadUserPhoneBook(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONEBOOK_KEY, Context.MODE_PRIVATE);
            prefs.edit().putString(Pref_USER_PHONEBOOK_VALUE, new Gson().toJson(new PhoneBookCover(), PhoneBookCover.class)).commit();
            gayo_user_phone_book_cover = loadUserPhoneBook(context);
        }

        /**블루투스리스트데이터*/
        if (context.getSharedPreferences(Pref_BLUETOOTH_LIST_KEY, Context.MODE_PRIVATE).contains(Pref_BLUETOOTH_LIST_VALUE)) {
            gayo_new_bluetooth = loadBluetoothList(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_LIST_KEY, Context.MODE_PRIVATE);
            prefs.edit().putString(Pref_BLUETOOTH_LIST_VALUE, new Gson().toJson(new MyBluetoothDeviceCover(), MyBluetoothDeviceCover.class)).commit();
            gayo_new_bluetooth = loadBluetoothList(context);
        }

        /**블루투스 Gate 리스트데이터*/
        if (context.getSharedPreferences(Pref_BLUETOOTH_GATELIST_KEY, Context.MODE_PRIVATE).contains(Pref_BLUETOOTH_GATELIST_VALUE)) {
            gayoNewBluetoothGate = loadBluetoothGateList(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_GATELIST_KEY, Context.MODE_PRIVATE);
            prefs.edit().putString(Pref_BLUETOOTH_GATELIST_VALUE, new Gson().toJson(new MyBluetoothDeviceCover(), MyBluetoothDeviceCover.class)).commit();
            gayoNewBluetoothGate = loadBluetoothGateList(context);
        }


        /**콜로그데이터*/
        if (context.getSharedPreferences(Pref_USER_CALL_LOG_KEY, Context.MODE_PRIVATE).contains(Pref_USER_CALL_LOG_VALUE)) {
            gayo_call_log_cover = loadCallLog(context);
        } else {
            SharedPreferences prefs = context.getSharedPreferences(Pref_USER_CALL_LOG_KEY, Context.MODE_PRIVATE);
            // Call-log default, handled the same way as the phone book block above.
            prefs.edit().putString(Pref_USER_CALL_LOG_VALUE, new Gson().toJson(new CallLogCover(), CallLogCover.class)).commit();
            gayo_call_log_cover = loadCallLog(context);
        }


    }

    /**
     * 유저 저장 및 로딩
     */
    public static void saveUserPref(Context context, Gayo_New_User gayo_new_user) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_KEY, Context.MODE_PRIVATE);
        // Serializes the argument, not the static field, so updating gayo_new_user stays the
        // caller's job.
        prefs.edit().putString(Pref_USER_VALUE, new Gson().toJson(gayo_new_user, Gayo_New_User.class)).commit();
    }

    public static Gayo_New_User loadUserPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_KEY, Context.MODE_PRIVATE);
        // The fallback is used only when the key is missing, and initPref creates the key.
        return new Gson().fromJson(prefs.getString(Pref_USER_VALUE, ""), Gayo_New_User.class);
    }

    /**
     * 빌딩정보 저장 및 로딩
     */
    public static void saveUserBuildingPref(Context context, Gayo_New_Building_info gayo_new_building_info) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_INFO_KEY, Context.MODE_PRIVATE);
        // Same pattern as saveUserPref: the passed object is written and the static field is left
        // as it is.
        prefs.edit().putString(Pref_USER_BUILDING_INFO_VALUE, new Gson().toJson(gayo_new_building_info, Gayo_New_Building_info.class)).commit();
    }

    public static Gayo_New_Building_info loadUserBuildingPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_INFO_KEY, Context.MODE_PRIVATE);
        return new Gson().fromJson(prefs.getString(Pref_USER_BUILDING_INFO_VALUE, ""), Gayo_New_Building_info.class);
    }

    /**
     * 폰 빌드 정보 저장 및 로딩
     */
    public static void savePhoneBuildInfoPref(Context context, Gayo_New_Phone_Build_info gayo_new_phone_build_info) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONE_BUILD_INFO_KEY, Context.MODE_PRIVATE);
        // Writes the argument; gayo_new_phone_build_info changes only when a caller assigns it.
        prefs.edit().putString(Pref_USER_PHONE_BUILD_INFO_VALUE, new Gson().toJson(gayo_new_phone_build_info, Gayo_New_Phone_Build_info.class)).commit();
    }

    public static Gayo_New_Phone_Build_info loadPhoneBuildInfoPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONE_BUILD_INFO_KEY, Context.MODE_PRIVATE);
        return new Gson().fromJson(prefs.getString(Pref_USER_PHONE_BUILD_INFO_VALUE, ""), Gayo_New_Phone_Build_info.class);
    }

    /**
     * 빌딩 리스트중 선택 저장 및 로딩
     */
    public static void saveUserBuildingSel(Context context, int gayo_user_building_sel) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_SEL_KEY, Context.MODE_PRIVATE);
        // Stores any int as given; nothing checks it against the size of the building list.
        prefs.edit().putInt(Pref_USER_BUILDING_SEL_VALUE, gayo_user_building_sel).commit();
    }

    public static int loadUserBuildingSel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_BUILDING_SEL_KEY, Context.MODE_PRIVATE);
        // Returns 0 when the key is missing.
        return prefs.getInt(Pref_USER_BUILDING_SEL_VALUE, 0);
    }

    /**
     * 연락처 저장 및 로딩 (저장되는 것은 항상 static 연락처 데이터)
     */
    public static void saveUserPhoneBook(Context context, PhoneBookCover cover) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONEBOOK_KEY, Context.MODE_PRIVATE);
        // Serializes the static gayo_user_phone_book_cover and never reads the cover parameter, so
        // callers must assign the static field first.
        prefs.edit().putString(Pref_USER_PHONEBOOK_VALUE, new Gson().toJson(gayo_user_phone_book_cover, PhoneBookCover.class)).commit();
    }

    public static PhoneBookCover loadUserPhoneBook(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_PHONEBOOK_KEY, Context.MODE_PRIVATE);
        // Returns a newly decoded object; callers assign it to the static field themselves, as
        // initPref does.
        return new Gson().fromJson(prefs.getString(Pref_USER_PHONEBOOK_VALUE, ""), PhoneBookCover.class);
    }

    /**
     * Service 에서 연락처 리프레시
     */
    public static void refreshUserPhoneBook(Context context) {
        Intent intent_phoneBookService = new Intent(context, PhoneBookService.class);
        // Runs asynchronously. The stored contacts change only after PhoneBookService finishes its
        // pass, and that same pass also rewrites the call log.
        context.startService(intent_phoneBookService);
    }

    /**
     * Pref 에 콜로그 저장 / 로딩 (저장되는 것은 항상 static 콜로그 데이터)
     *
     **/
    public static void saveCallLog(Context context, CallLogCover cover) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_CALL_LOG_KEY, Context.MODE_PRIVATE);
        // Like saveUserPhoneBook, this serializes the static gayo_call_log_cover and ignores the
        // cover parameter.
        prefs.edit().putString(Pref_USER_CALL_LOG_VALUE, new Gson().toJson(gayo_call_log_cover, CallLogCover.class)).commit();

    }

    public static CallLogCover loadCallLog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_USER_CALL_LOG_KEY, Context.MODE_PRIVATE);
        // Returns a decoded copy; it does not update gayo_call_log_cover.
        return new Gson().fromJson(prefs.getString(Pref_USER_CALL_LOG_VALUE, ""), CallLogCover.class);
    }

    /**
     * Service 에서 콜로그 리프레시
     *
     **/
    public static void refreshCallLog(Context context) {
        Intent intent_phoneBookService = new Intent(context, PhoneBookService.class);
        // Starts the same service as refreshUserPhoneBook, so the contacts are refreshed as well.
        context.startService(intent_phoneBookService);
    }


    /**
     * 블루투스리스트 저장 및 로딩
     */
    public static void saveBluetoothList(Context context, Gayo_New_Bluetooth gayo_new_bluetooth) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_LIST_KEY, Context.MODE_PRIVATE);
        // Unlike the phone book and call log saves, the argument itself is serialized.
        prefs.edit().putString(Pref_BLUETOOTH_LIST_VALUE, new Gson().toJson(gayo_new_bluetooth, Gayo_New_Bluetooth.class)).commit();
    }
    public static Gayo_New_Bluetooth loadBluetoothList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_LIST_KEY, Context.MODE_PRIVATE);
        // Returns a new object; gayo_new_bluetooth keeps its old value unless the caller assigns
        // this result.
        return new Gson().fromJson(prefs.getString(Pref_BLUETOOTH_LIST_VALUE, ""), Gayo_New_Bluetooth.class);
    }

    /**
     * 블루투스GatList 저장 및 로딩
     */
    public static void saveBluetoothGateList(Context context, Gayo_New_BluetoothGate gayoNewBluetoothGate) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_GATELIST_KEY, Context.MODE_PRIVATE);
        // Serializes the argument and commits synchronously, replacing the previous gate list.
        prefs.edit().putString(Pref_BLUETOOTH_GATELIST_VALUE, new Gson().toJson(gayoNewBluetoothGate, Gayo_New_BluetoothGate.class)).commit();
    }
    public static Gayo_New_BluetoothGate loadBluetoothGateList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Pref_BLUETOOTH_GATELIST_KEY, Context.MODE_PRIVATE);
        // Decodes a fresh object on each call, so it reflects the last commit to this file.
        return new Gson().fromJson(prefs.getString(Pref_BLUETOOTH_GATELIST_VALUE, ""), Gayo_New_BluetoothGate.class);
    }

}
