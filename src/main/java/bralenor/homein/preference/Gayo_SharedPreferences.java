/*
 * Persists app state in Android SharedPreferences, either through an instance bound to one named
 * preference file or through static nested classes that each own a separate file. Instance methods
 * read and write primitives directly, store lists and arrays as Gson JSON strings, and store
 * integer-keyed maps as Jackson JSON objects that are read back with org.json. Each nested class
 * stores one Gson-serialized object under a single value key and keeps the last deserialized copy
 * in a static prefItem field. initPref is meant to run before those prefItem fields are read: it
 * seeds each missing entry with a default-constructed object and then loads each cache.
 */
package bralenor.homein.preference;

import android.content.Context;
import android.content.SharedPreferences;

import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter E is used only by putObject, so one instance handles a single object type
 * there while its other methods stay untyped.
 */
public class Gayo_SharedPreferences<E> {

    /**
     * Key names for the entries that the typed instance methods below own; callers using the
     * generic getters and putters must avoid these names or they will overwrite the same entries.
     */
    private static class PrefKey {
        private static final String AUTHORIZATION = "authorization";
        private static final String FIRE_QUESTIONS = "fire_questions";
        private static final String FIRE_CHECK_ARRAY = "fire_check_array";
        private static final String FIRE_INSPECTS = "fire_inspects";
    }

    /**
     * Opened once in the constructor; every instance getter, putter and remove method works on
     * this one file.
     */
    private SharedPreferences mPrefs;
    /**
     * Used as the lock for all instance writes, so writes from instances built with the same
     * Context object are serialized against each other; instances built with different Contexts do
     * not share the lock.
     */
    private Context context;

    /**
     * Key is the preference file name, not an entry key, so two instances built with the same Key
     * read and write the same file.
     */
    public Gayo_SharedPreferences(Context context, String Key) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.mPrefs = context.getSharedPreferences(Key, Context.MODE_PRIVATE);
    }


    // 권한
    public void setAuthorization(final String authorization) {
        putString(PrefKey.AUTHORIZATION, authorization);
    }

    public String getAuthorization() {
        // Returns null when no authorization has been stored or after removeKey, removePref or
        // removeAll has cleared it.
        return getString(PrefKey.AUTHORIZATION, null);
    }


    public String getString(final String key, final String defValue) {
        return mPrefs.getString(key, defValue);
    }

    /**
     * defValue is unboxed when passed to getInt, so a null default throws NullPointerException
     * even if the key exists.
     */
    public int getInteger(final String key, final Integer defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public long getLong(final String key, final long defValue){
        return mPrefs.getLong(key, defValue);
    }

    /**
     * Reads a map written by putBooleanList, but the stored keys are discarded: values are
     * re-keyed 0, 1, 2, and so on in the order JSONObject.keys() yields them, so a stored
     * {"3":true,"7":false} comes back as {0:true, 1:false} in that iteration order.
     */
    public Map<Integer,Boolean> getBooleanList(final String key, final Map<Integer,Boolean> defValue){
        Map<Integer,Boolean> booleanList = new HashMap<>();
        try {
            // When the key is absent, defValue.toString() is parsed instead; an empty default
            // gives "{}", which parses to an empty object and yields an empty map. A null defValue
            // throws NullPointerException here, outside what the catch handles.
            JSONObject jsonObject = new JSONObject(mPrefs.getString(key, defValue.toString()));
            Iterator iterator = jsonObject.keys();
            int idx = 0;
            while(iterator.hasNext()){
                // getBoolean throws JSONException for a value that is not a boolean; the loop then
                // stops and the entries already added are returned.
                booleanList.put(idx,jsonObject.getBoolean((String)iterator.next()));
                idx++;
            }
        } catch (ClassCastException | JSONException e) {
            e.printStackTrace();
        }
        // Never null: on a parse failure this is an empty or partly filled map, never defValue
        // itself.
        return booleanList;
    }

    /**
     * Same decoding as getBooleanList but with getInt, so keys are likewise replaced by their
     * 0-based iteration position, for example {"5":10,"9":20} becomes {0:10, 1:20}.
     */
    public Map<Integer,Integer> getIntegerList(final String key, final Map<Integer,Integer> defValue){
        Map<Integer,Integer> integerList = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(mPrefs.getString(key, defValue.toString()));
                Iterator iterator = jsonObject.keys();
                int idx = 0;
                while(iterator.hasNext()){
                    integerList.put(idx,jsonObject.getInt((String)iterator.next()));
                    idx++;
                }
            } catch (ClassCastException | JSONException e) {
                e.printStackTrace();
            }
            return integerList;
    }

    // 소방점검 체크리스트 QUESTIONS

    public void setFireQuestionsList(ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList> itemList){
        Gson gson = new Gson(); // gson 객체를 만들어서
        // An empty list serializes to "[]", while a null list serializes to "null".
        String json = gson.toJson(itemList); // json으로 반환
        putString(PrefKey.FIRE_QUESTIONS, json); // json으로 변환된 객체를 저장
    }

    public  ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList> getFireQuestionsList(){
        Gson gson = new Gson();
        // A null default means an unset key reaches Gson as null, and Gson returns null for null
        // input, so callers must handle a null list.
        String json = getString(PrefKey.FIRE_QUESTIONS,null);
        Type type = new TypeToken<ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList>>(){}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stored as a JSON array of numbers, for example {1,0,2} becomes "[1,0,2]".
     */
    public void setFireCheckArray(int[] checkArray){
        Gson gson = new Gson();
        String json = gson.toJson(checkArray);
        putString(PrefKey.FIRE_CHECK_ARRAY,json);
    }

    /**
     * Returns null when nothing has been stored, because Gson returns null for a null string.
     */
    public int[] getFireCheckArray(){
        Gson gson = new Gson();
        String json = getString(PrefKey.FIRE_CHECK_ARRAY,null);
        Type type = new TypeToken<int[]>(){}.getType();
        return gson.fromJson(json,type);

    }

    /**
     * Shares the same null-handling as setFireQuestionsList: a null list is stored as "null", and
     * reading it back yields null.
     */
    public void setFireInspectsList(ArrayList<RetrofitInterface.InspectReq.FireInspects> inspects){
        Gson gson= new Gson();
        String json = gson.toJson(inspects);
        putString(PrefKey.FIRE_INSPECTS,json);
    }

    public ArrayList<RetrofitInterface.InspectReq.FireInspects> getFireInspectsList(){
        Gson gson = new Gson();
        String json = getString(PrefKey.FIRE_INSPECTS, null);
        Type type = new TypeToken<ArrayList<RetrofitInterface.InspectReq.FireInspects>> (){}.getType();
        return gson.fromJson(json,type);
    }

    /**
     * Expects the key to hold a JSON array of strings; it returns null when the key is unset, and
     * Gson throws if the stored text is not a string array.
     */
    public List<String> getList(String key) {
        Gson gson = new Gson();
        String json = getString(key, null);
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * apply() updates the in-memory map right away and writes to disk asynchronously, so a later
     * get on this file sees the value even before it is written to disk. Per the SharedPreferences
     * contract, a null value removes the key.
     */
    public void putString(final String key, final String value) {
        synchronized (context) {
            mPrefs.edit()
                    .putString(key, value)
                    .apply();
        }
    }

    /**
     * value is unboxed for putInt, so passing null throws NullPointerException inside the lock.
     */
    public void putInteger(final String key, final Integer value) {
        synchronized (context) {
            mPrefs.edit()
                    .putInt(key, value)
                    .apply();
        }
    }

    public void putBoolean(final String key, final boolean value) {
        synchronized (context) {
            mPrefs.edit()
                    .putBoolean(key, value)
                    .apply();
        }
    }

    public void putLong(final String key, final long value){
        synchronized (context){
            mPrefs.edit()
                    .putLong(key,value)
                    .apply();
        }
    }

    /**
     * An empty map removes the key, because putString with null is treated as remove, so
     * getBooleanList then falls back to its default. A non-empty map is written by Jackson with
     * integer keys as JSON strings, for example {3=true} becomes {"3":true}.
     */
    public void putBooleanList(final String key, final Map<Integer,Boolean> value) {
        ObjectMapper mapper = new ObjectMapper();
        synchronized (context) {
            if(!value.isEmpty()){
                try {
                    // On JsonProcessingException nothing is written and the previous value stays
                    // in place.
                    String s = mapper.writeValueAsString(value);
                    mPrefs.edit()
                            .putString(key,s)
                            .apply();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            } else {
                mPrefs.edit()
                        .putString(key,null)
                        .apply();
            }

        }
    }

    /**
     * Mirrors putBooleanList for integer values: an empty map removes the key, and a map such as
     * {1=5} is stored as {"1":5}.
     */
    public void putIntegerList(final String key, final Map<Integer,Integer> value) {
        ObjectMapper mapper = new ObjectMapper();
        synchronized (context) {
            if(!value.isEmpty()){
                try {
                    String s = mapper.writeValueAsString(value);
                    mPrefs.edit()
                            .putString(key,s)
                            .apply();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }

            } else {
                mPrefs.edit()
                        .putString(key,null)
                        .apply();
            }

        }
    }

    /**
     * Gson serializes the runtime object; reading it back needs getString plus the caller's own
     * Gson call, because this class has no typed reader for E.
     */
    public void putObject(final String key, final E value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        putString(key, json);
    }

    /**
     * Clears every entry in this instance's file, including authorization and the fire-inspection
     * entries; removeAll does the same thing.
     */
    public void removePref(){
        synchronized (context) {
            mPrefs.edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * Clears the file with the given name without needing an instance; it locks on the passed
     * Context. Static prefItem caches in the nested classes are not reset by this call.
     */
    public static void removePref(Context context, String Key){
        synchronized (context){
            context.getSharedPreferences(Key, Context.MODE_PRIVATE).edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * Removes one entry; later reads of that key return the caller's default.
     */
    public void removeKey(String key)
    {
        synchronized (context) {
            mPrefs.edit()
                    .remove(key)
                    .apply();
        }
    }

    public void removeAll(){
        synchronized (context){
            mPrefs.edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * Each nested Pref class follows the same pattern: a file name constant, a value key constant
     * inside that file, a setter that stores the Gson JSON and refreshes prefItem, and a getter
     * that decodes the file again on every call.
     */
    public static class PrefResidenceList {

        public static final String Pref_RESIDENCE_LIST_KEY = "Pref_Resident_Info_Key";
        public static final String Pref_RESIDENCE_LIST_VALUE = "Pref_Resident_Info_Value";

        /**
         * Holds the copy loaded by initPref or the last setResidence call; it stays null until one
         * of those runs.
         */
        public static RetrofitInterface.ResidenceListInfo prefItem;

        public static void setResidence(Context context, RetrofitInterface.ResidenceListInfo residenceListInfo){
            context.getSharedPreferences(Pref_RESIDENCE_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_RESIDENCE_LIST_VALUE, new Gson().toJson(residenceListInfo, RetrofitInterface.ResidenceListInfo.class)).apply();


            // Reading back right after apply() works because apply updates the in-memory map
            // synchronously; prefItem becomes a freshly decoded copy, not the object passed in.
            prefItem = getResidence(context);
        }

        public static RetrofitInterface.ResidenceListInfo getResidence(Context context){
            // The "" default makes Gson return null when the entry is missing, so callers must
            // handle null unless initPref has seeded the entry.
            return new Gson().fromJson(context.getSharedPreferences(Pref_RESIDENCE_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_RESIDENCE_LIST_VALUE
                    ,""), RetrofitInterface.ResidenceListInfo.class);
        }
    }

    /**
     * Uses the same store, cache and reload pattern as PrefResidenceList, but with a different
     * file and the ResidentListInfo type.
     */
    public static class PrefResidence {


        public static final String Pref_RESIDENT_LIST_KEY =  "Gayo_Pref_User_Building_Info_Key";
        public static final String Pref_RESIDENT_LIST_VALUE = "Gayo_Pref_User_Building_Info_Value";

        public static RetrofitInterface.ResidentListInfo prefItem;

        public static void setResidence(Context context, RetrofitInterface.ResidentListInfo residenceListInfo){


            context.getSharedPreferences(Pref_RESIDENT_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_RESIDENT_LIST_VALUE, new Gson().toJson(residenceListInfo, RetrofitInterface.ResidentListInfo.class)).apply();

            prefItem = getResidence(context);
        }

        public static RetrofitInterface.ResidentListInfo getResidence(Context context){
            return new Gson().fromJson(context.getSharedPreferences(Pref_RESIDENT_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_RESIDENT_LIST_VALUE
                    ,""), RetrofitInterface.ResidentListInfo.class);
        }


    }


    /**
     * Same pattern, storing BtListInfo in its own file; getBtListInfo returns null when the entry
     * is absent.
     */
    public static class PrefBtList {
        public static final String Pref_BT_LIST_KEY = "Pref_Bt_Key";
        public static final String Pref_BT_LIST_VALUE = "Pref_Bt_Value";

        public static RetrofitInterface.BtListInfo prefItem;

        public static void setBtListInfo(Context context, RetrofitInterface.BtListInfo btListInfo){
            context.getSharedPreferences(Pref_BT_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_BT_LIST_VALUE, new Gson().toJson(btListInfo, RetrofitInterface.BtListInfo.class)).apply();


            prefItem = getBtListInfo(context);
        }

        public static RetrofitInterface.BtListInfo getBtListInfo(Context context){
            return new Gson().fromJson(context.getSharedPreferences(Pref_BT_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_BT_LIST_VALUE
                    ,""), RetrofitInterface.BtListInfo.class);
        }
    }


    /**
     * Same pattern for UserFeeListInfo; setFeeInfoList refreshes prefItem from the stored JSON.
     */
    public static class PrefFeeInfoList {

        public static final String Pref_FEE_INFO_LIST_KEY = "Pref_Fee_Key";
        public static final String Pref_FEE_INFO_LIST_VALUE = "Pref_Fee_Value";

        public static RetrofitInterface.UserFeeListInfo prefItem;

        public static void setFeeInfoList(Context context, RetrofitInterface.UserFeeListInfo userFeeListInfo){
            context.getSharedPreferences(Pref_FEE_INFO_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_FEE_INFO_LIST_VALUE, new Gson().toJson(userFeeListInfo, RetrofitInterface.UserFeeListInfo.class)).apply();


            prefItem = getFeeInfoList(context);
        }

        public static RetrofitInterface.UserFeeListInfo getFeeInfoList(Context context){
            return new Gson().fromJson(context.getSharedPreferences(Pref_FEE_INFO_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_FEE_INFO_LIST_VALUE
                    ,""), RetrofitInterface.UserFeeListInfo.class);
        }

    }


    // 사용자 등록정보


        public static class PrefAccountDetail {


            /**
             * These file and value names are shared with the seeding block in initPref, so
             * renaming them orphans data already stored.
             */
            public static final String Pref_ACCOUNT_DETAIL_LIST_KEY = "Gayo_Pref_User_Phone_build_Info_Key";
            public static final String Pref_ACCOUNT_DETAIL_LIST_VALUE = "Gayo_Pref_User_Phone_build_Info_Value";

            public static RetrofitInterface.AccountDetail prefItem;

            public static void setAccountDetailList(Context context, RetrofitInterface.AccountDetail accountDetail) {


                context.getSharedPreferences(Pref_ACCOUNT_DETAIL_LIST_KEY, Context.MODE_PRIVATE).edit()
                        .putString(Pref_ACCOUNT_DETAIL_LIST_VALUE, new Gson().toJson(accountDetail, RetrofitInterface.AccountDetail.class)).apply();

                prefItem = getAccountDetailList(context);
            }

            public static RetrofitInterface.AccountDetail getAccountDetailList(Context context) {
                return new Gson().fromJson(context.getSharedPreferences(Pref_ACCOUNT_DETAIL_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_ACCOUNT_DETAIL_LIST_VALUE
                        , ""), RetrofitInterface.AccountDetail.class);
            }
        }

    /**
     * Same pattern for the CreateAccountBody object, which is seeded with a default instance by
     * initPref.
     */
    public static class PrefAccountInfo {

        public static final String Pref_ACCOUNT_INFO_KEY = "Gayo_Pref_User_Key";
        public static final String Pref_ACCOUNT_INFO_VALUE = "Gayo_Pref_User_Value";

        public static RetrofitInterface.CreateAccountBody prefItem;

        public static void setAccountInfo(Context context, RetrofitInterface.CreateAccountBody p_info_body) {


            context.getSharedPreferences(Pref_ACCOUNT_INFO_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_ACCOUNT_INFO_VALUE, new Gson().toJson(p_info_body, RetrofitInterface.CreateAccountBody.class)).apply();

            prefItem = getAccountInfo(context);
        }

        public static RetrofitInterface.CreateAccountBody getAccountInfo(Context context) {
            return new Gson().fromJson(context.getSharedPreferences(Pref_ACCOUNT_INFO_KEY, Context.MODE_PRIVATE).getString(Pref_ACCOUNT_INFO_VALUE
                    , ""), RetrofitInterface.CreateAccountBody.class);
        }



    }

    // 출입 현관 리스트.
    public static class PrefDoorLockEntrance {

        /**
         * Entry read by getEntranceList and seeded by initPref; both refer to it only through
         * these constants.
         */
        public static final String Pref_DOORLOCK_LIST_KEY = "Pref_entrance_Info_Key";
        public static final String Pref_DOORLOCK_LIST_VALUE = "Pref_entrance_Info_Value";

        public static RetrofitInterface.DoorLockTimeListInfo prefItem;

        public static void setEntranceList(Context context, RetrofitInterface.DoorLockTimeListInfo entranceTimeList) {


            context.getSharedPreferences(Pref_DOORLOCK_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_DOORLOCK_LIST_VALUE, new Gson().toJson(entranceTimeList, RetrofitInterface.DoorLockTimeListInfo.class)).apply();


            prefItem = getEntranceList(context);
        }

        public static RetrofitInterface.DoorLockTimeListInfo getEntranceList(Context context) {
            return new Gson().fromJson(context.getSharedPreferences(Pref_DOORLOCK_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_DOORLOCK_LIST_VALUE
                    , ""), RetrofitInterface.DoorLockTimeListInfo.class);
        }

    }


    // 아파트 커뮤니티 시설 목록 (DoorLock/PublicSystem/Main 이 저장)
    public static class PrefCommBuildList {

        public static final String Pref_COMM_BUILD_LIST_KEY = "Pref_Comm_Build_List_Key";
        public static final String Pref_COMM_BUILD_LIST_VALUE = "Pref_Comm_Build_List_Value";

        /**
         * Unlike the other caches this one starts as an empty wrapper rather than null, and
         * initPref does not seed or load it, so it holds that empty object until setCommBuildList
         * runs.
         */
        public static CommBuildListInfo prefItem = new CommBuildListInfo();

        /**
         * A wrapper class so Gson can serialize the list through a plain class token, without a
         * TypeToken.
         */
        public static class CommBuildListInfo {
            /**
             * Starts empty, but JSON written with a null list, or a setter call with null, can
             * leave it null.
             */
            private List<RetrofitInterface.CommBuildListRes> commBuildList = new ArrayList<>();

            public List<RetrofitInterface.CommBuildListRes> getCommBuildList() {
                return commBuildList;
            }

            public void setCommBuildList(List<RetrofitInterface.CommBuildListRes> commBuildList) {
                this.commBuildList = commBuildList;
            }
        }

        /**
         * After the write, prefItem is replaced by a decoded copy, so later changes to the
         * commBuildList argument do not reach the cache.
         */
        public static void setCommBuildList(Context context, CommBuildListInfo commBuildList) {
            context.getSharedPreferences(Pref_COMM_BUILD_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_COMM_BUILD_LIST_VALUE, new Gson().toJson(commBuildList, CommBuildListInfo.class)).apply();
            prefItem = getCommBuildList(context);
        }

        /**
         * Returns null if nothing has been stored, because of the "" default; it does not return
         * the empty prefItem object.
         */
        public static CommBuildListInfo getCommBuildList(Context context) {
            return new Gson().fromJson(context.getSharedPreferences(Pref_COMM_BUILD_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_COMM_BUILD_LIST_VALUE
                    , ""), CommBuildListInfo.class);
        }
    }

    // 출입 현관 유효 기간 정보
    public static class PrefDoorLockValid {

        /**
         * The value key ends in lowercase "value", unlike the other classes; stored data depends
         * on this exact spelling.
         */
        public static final String Pref_D_VALID_LIST_KEY = "Pref_valid_Info_Key";
        public static final String Pref_D_VALID_LIST_VALUE = "Pref_valid_Info_value";

        /**
         * Loaded by initPref from a default-constructed object, so after initPref it is non-null
         * unless the stored JSON decodes to null.
         */
        public static RetrofitInterface.ValidDoorLockListInfo prefItem;

        public static void setValidList(Context context, RetrofitInterface.ValidDoorLockListInfo validList) {


            context.getSharedPreferences(Pref_D_VALID_LIST_KEY, Context.MODE_PRIVATE).edit()
                    .putString(Pref_D_VALID_LIST_VALUE, new Gson().toJson(validList, RetrofitInterface.ValidDoorLockListInfo.class)).apply();


            prefItem = getValidList(context);
        }

        public static RetrofitInterface.ValidDoorLockListInfo getValidList(Context context) {
            return new Gson().fromJson(context.getSharedPreferences(Pref_D_VALID_LIST_KEY, Context.MODE_PRIVATE).getString(Pref_D_VALID_LIST_VALUE
                    , ""), RetrofitInterface.ValidDoorLockListInfo.class);
        }


    }


    /**
     * Runs the same two-step sequence for seven of the nested classes: if the value key is absent,
     * it stores Gson JSON for a new default instance, then it reloads that entry into prefItem.
     * Because an existing entry is never overwritten, calling this repeatedly keeps saved data and
     * only refreshes the caches.
     */
    public static void initPref(Context context) {
        // contains() checks for the key itself, so an entry that is present, even one holding
        // "null" JSON, is left as it is.
        if (!context.getSharedPreferences(PrefResidenceList.Pref_RESIDENCE_LIST_KEY, Context.MODE_PRIVATE).contains(PrefResidenceList.Pref_RESIDENCE_LIST_VALUE)) {
            // This seed uses commit(), which writes to disk synchronously; the seeds below use
            // apply(). Both update memory before the reload that follows.
            context.getSharedPreferences(PrefResidenceList.Pref_RESIDENCE_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefResidenceList.Pref_RESIDENCE_LIST_VALUE, new Gson().toJson(new RetrofitInterface.ResidenceListInfo(), RetrofitInterface.ResidenceListInfo.class))
                    .commit();
        }
        // The reload runs whether or not a seed was written, so prefItem reflects the stored state
        // rather than the default object.
        PrefResidenceList.prefItem = PrefResidenceList.getResidence(context);

        // Seeds BtListInfo only when absent; otherwise only the reload below runs.
        if (!context.getSharedPreferences(PrefBtList.Pref_BT_LIST_KEY, Context.MODE_PRIVATE).contains(PrefBtList.Pref_BT_LIST_VALUE)) {
            context.getSharedPreferences(PrefBtList.Pref_BT_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefBtList.Pref_BT_LIST_VALUE, new Gson().toJson(new RetrofitInterface.BtListInfo(), RetrofitInterface.BtListInfo.class))
                    .apply();
        }
        PrefBtList.prefItem = PrefBtList.getBtListInfo(context);
        if (!context.getSharedPreferences(PrefFeeInfoList.Pref_FEE_INFO_LIST_KEY, Context.MODE_PRIVATE).contains(PrefFeeInfoList.Pref_FEE_INFO_LIST_VALUE)) {
            context.getSharedPreferences(PrefFeeInfoList.Pref_FEE_INFO_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefFeeInfoList.Pref_FEE_INFO_LIST_VALUE, new Gson().toJson(new RetrofitInterface.UserFeeListInfo(), RetrofitInterface.UserFeeListInfo.class))
                    .apply();
        }
        PrefFeeInfoList.prefItem = PrefFeeInfoList.getFeeInfoList(context);

        if (!context.getSharedPreferences(PrefResidence.Pref_RESIDENT_LIST_KEY, Context.MODE_PRIVATE).contains(PrefResidence.Pref_RESIDENT_LIST_VALUE)) {
            context.getSharedPreferences(PrefResidence.Pref_RESIDENT_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefResidence.Pref_RESIDENT_LIST_VALUE, new Gson().toJson(new RetrofitInterface.ResidentListInfo(), RetrofitInterface.ResidentListInfo.class))
                    .apply();
        }
        PrefResidence.prefItem = PrefResidence.getResidence(context);

        if (!context.getSharedPreferences(PrefAccountDetail.Pref_ACCOUNT_DETAIL_LIST_KEY, Context.MODE_PRIVATE).contains(PrefAccountDetail.Pref_ACCOUNT_DETAIL_LIST_VALUE)) {
            context.getSharedPreferences(PrefAccountDetail.Pref_ACCOUNT_DETAIL_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefAccountDetail.Pref_ACCOUNT_DETAIL_LIST_VALUE, new Gson().toJson(new RetrofitInterface.AccountDetail(), RetrofitInterface.AccountDetail.class))
                    .apply();
        }
        PrefAccountDetail.prefItem = PrefAccountDetail.getAccountDetailList(context);

        if (!context.getSharedPreferences(PrefAccountInfo.Pref_ACCOUNT_INFO_KEY, Context.MODE_PRIVATE).contains(PrefAccountInfo.Pref_ACCOUNT_INFO_VALUE)) {
            context.getSharedPreferences(PrefAccountInfo.Pref_ACCOUNT_INFO_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefAccountInfo.Pref_ACCOUNT_INFO_VALUE, new Gson().toJson(new RetrofitInterface.CreateAccountBody(), RetrofitInterface.CreateAccountBody.class))
                    .apply();
        }
        PrefAccountInfo.prefItem = PrefAccountInfo.getAccountInfo(context);

        if (!context.getSharedPreferences(PrefDoorLockEntrance.Pref_DOORLOCK_LIST_KEY, Context.MODE_PRIVATE).contains(PrefDoorLockEntrance.Pref_DOORLOCK_LIST_VALUE)) {
            context.getSharedPreferences(PrefDoorLockEntrance.Pref_DOORLOCK_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefDoorLockEntrance.Pref_DOORLOCK_LIST_VALUE, new Gson().toJson(new RetrofitInterface.DoorLockTimeListInfo(), RetrofitInterface.DoorLockTimeListInfo.class))
                    .apply();
        }
        PrefDoorLockEntrance.prefItem = PrefDoorLockEntrance.getEntranceList(context);


        if (!context.getSharedPreferences(PrefDoorLockValid.Pref_D_VALID_LIST_KEY, Context.MODE_PRIVATE).contains(PrefDoorLockValid.Pref_D_VALID_LIST_VALUE)) {
            context.getSharedPreferences(PrefDoorLockValid.Pref_D_VALID_LIST_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PrefDoorLockValid.Pref_D_VALID_LIST_VALUE, new Gson().toJson(new RetrofitInterface.ValidDoorLockListInfo(), RetrofitInterface.ValidDoorLockListInfo.class))
                    .apply();
        }
        // PrefCommBuildList is not in this sequence, so its prefItem keeps whatever it held before
        // initPref ran.
        PrefDoorLockValid.prefItem = PrefDoorLockValid.getValidList(context);


    }
}
