/*
 * Turns server JSON responses into values the app keeps: some methods write fields into a
 * Gayo_SharedPreferences store under indexed keys, some build item lists, arrays or maps for
 * boards, pass logs, family members, addresses and contacts, and two fill the local friend table
 * through Gayo_DBFriendList. Most org.json methods expect an object holding "list_action" and
 * "list_value" arrays; they scan list_action for an act_flag of "X" and read list_value only when
 * none is found. Field names come from caller arguments rather than fixed strings, so each
 * caller's strings must match the server's keys. Failures are printed and turned into null, false,
 * a default code or a partial result, depending on the method.
 */
package bralenor.homein.Parser;

import android.content.Context;

import bralenor.homein.Activity.pass.PassLog.Gayo_PassLogItem;
import bralenor.homein.BoardFree.Gayo_BoardFreeItem;
import bralenor.homein.BoardFree.Gayo_BoardFreeReplyItem;
import bralenor.homein.BoardFree.Gayo_BoardFreeViewItem;
import bralenor.homein.BoardNotice.Gayo_BoardNoticeItem;
import bralenor.homein.Contact.Gayo_ContactItem;
import bralenor.homein.DB.Gayo_DBFriendList;
import bralenor.homein.Family.Gayo_FamilyItem;
import bralenor.homein.preference.Gayo_SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing carries over between calls; every piece of
 * state lives in the arguments, the preferences object or the database helper passed in.
 */
public class Gayo_Parser {

    /**
     * Returns a status code: 6 for the literal response "connect_error", 5 for a null response or
     * a parse failure, and otherwise 0, 1 or 2 from the apt_idx field. Fields of the "user_info"
     * entries are copied into mPref, each stored under its own key name.
     */
    public static int UserCheckParser(String response, String apt_idx, String user_name, String respins_code, String unava_code, String dong_name, String user_mobile, String bewe_meno, String pass_meno,
                                      String puma_meno, String etc_meno, String user_visit_ip, String user_push_id, String room_flag, Gayo_SharedPreferences mPref, Gayo_SharedPreferences mPassPref) {

        // Stays 5 when response is null or when any exception skips the assignment after the loop.
        int result = 5;

        // Each element is a JSON key name supplied by the caller. The loop below relies on these
        // positions: index 0 is the status field, 11 and 12 are read but never stored, and 1 to 10
        // are copied.
        String[] param = {apt_idx, user_name, respins_code, unava_code, dong_name, user_mobile, bewe_meno, pass_meno, puma_meno, etc_meno, user_visit_ip, user_push_id, room_flag};

        String cReturnCode = "";
        if (response != null) {
            // Compared before parsing because this marker is plain text, not JSON, and would
            // otherwise throw and yield 5.
            if (response.equals("connect_error")) {
                result = 6;
            } else {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray cMainArray = object.getJSONArray("user_info");
                    int checkResult = 0;
                    // Every entry of "user_info" is processed, and each one can reset checkResult.
                    // With two entries whose status is "E00" and then "OK", the second pass sets
                    // checkResult back to 0, so the method returns 0.
                    for (int i = 0; i < cMainArray.length(); i++) {
                        JSONObject cMainObject = cMainArray.getJSONObject(i);

                        for (int j = 0; j < param.length; j++) {
                            // Index 12 (room_flag) is never looked up, so the response may omit
                            // that key without raising JSONException.
                            if (j == 12)
                                continue;
                            else if (j == 0) {
                                // "OK" sets 0 and keeps iterating, so the remaining fields of this
                                // entry are stored.
                                if (cMainObject.getString(param[j]).equals("OK")) {
                                    checkResult = 0;
                                } else {
                                    // "E00" gives 1 and "E01" gives 2; each break leaves only the
                                    // inner loop, so nothing more from this entry is stored. Any
                                    // other status value leaves checkResult as it was and the
                                    // fields are still copied.
                                    if (cMainObject.getString(param[j]).equals("E00")) {
                                        checkResult = 1;
                                        break;
                                    } else if (cMainObject.getString(param[j]).equals("E01")) {
                                        checkResult = 2;
                                        break;
                                    }
                                }
                            } else {
                                // Index 11 (user_push_id) is read only through this check and
                                // never fetched, so it is not written to preferences.
                                if (j != 11) {
                                    cReturnCode = cMainObject.getString(param[j]);
                                    // The preference key equals the JSON key, so a field named
                                    // "dong_name" in the response lands under "dong_name". Writes
                                    // made before an exception are not undone.
                                    mPref.putString(param[j].toString(), cReturnCode);
                                }
                            }

                        }

                    }
                    // Reached only when the whole array parsed without an exception; a missing key
                    // throws JSONException from getString and leaves result at 5.
                    result = checkResult;

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Parses response with Gson and returns a 100-slot array. When the text contains "errorCode",
     * only slot 0 is set; otherwise slot i holds the value of key param[i]. Returns null on any
     * caught failure.
     */
    public static String[] JsonParser(String response, String[] param) {

        String[] result = new String[100];
        // The test is a plain substring search, so "errorCode" appearing anywhere, even inside a
        // value, sends the response to the error branch. A null response throws
        // NullPointerException here, outside the try, so it reaches the caller.
        String total = "errorCode";

        if (response.contains(total) == true) {
            try {
                JsonParser parser = new JsonParser();
                // The cast requires the top-level JSON value to be an object. Malformed text and a
                // non-object root throw exceptions that are caught below, so null is returned.
                JsonObject element = (JsonObject) parser.parse(response);

                // JsonElement.toString gives the JSON form, so a string value keeps its quotes:
                // {"errorCode":"E1"} yields the seven-character text "E1" with the quote marks
                // included, while a number such as 0 yields 0.
                result[0] = element.get("errorCode").toString();
                return result;

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonObject element = (JsonObject) parser.parse(response);

                // A missing key makes get return null, and toString on it throws
                // NullPointerException, caught below, so the whole call returns null. A param
                // longer than 100 entries throws ArrayIndexOutOfBoundsException, which is not
                // caught here.
                for (int i = 0; i < param.length; i++) {
                    result[i] = element.get(param[i]).toString();
                }
                return result;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }


        // Reached only after one of the caught exceptions, because both branches return on
        // success.
        return null;
    }

    /**
     * Stores each "list_value" entry under tenant_*_i keys in mSearchPref, where i is the entry's
     * position, plus tenant_count. It returns null on every path, so callers learn the outcome
     * only from the preferences.
     */
    public static String BuildInfoParser(String response, String build_id, String build_name, String build_dong, String build_ho, String build_code, String build_passTyoe, String build_image, String build_name1, Gayo_SharedPreferences mSearchPref) {
        String[] param = {build_id, build_name, build_dong, build_ho, build_code, build_passTyoe, build_image, build_name1};
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            // An empty "list_action" leaves this true, so the values are written as though the
            // check passed.
            boolean result = true;

            /* 처리 결과값 검사 */
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                // Any single "X" marks the whole response failed and stops the scan; any other
                // flag value counts as success.
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    result = false;
                    break;
                } else {
                    result = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (result == true) {
                // Written before the per-entry keys, so readers can loop over indexes 0 to
                // tenant_count - 1.
                mSearchPref.putInteger("tenant_count", cMainValue.length());
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    mSearchPref.putString("tenant_apt_code_" + Integer.toString(i), cValueObject.getString(param[0]));
                    mSearchPref.putString("tenant_name_" + Integer.toString(i), cValueObject.getString(param[1]));
                    // Both the name and user-name keys take the same field, param[1].
                    mSearchPref.putString("tenant_user_name_" + Integer.toString(i), cValueObject.getString(param[1]));
                    mSearchPref.putString("tenant_dong_" + Integer.toString(i), cValueObject.getString(param[2]));
                    mSearchPref.putString("tenant_ho_" + Integer.toString(i), cValueObject.getString(param[3]));
                    // This compares build_code with itself, so it holds whenever build_code is
                    // non-null; a null build_code throws NullPointerException here, which is
                    // caught below after earlier entries were already written.
                    if (param[4].equals(build_code)) {
                        String group_code = cValueObject.getString(param[4]);
                        // Splits on underscores. "A_B_C" gives three parts: tenant_code_i becomes
                        // "C", and tenant_kind_code_i is written with "A" and then "B", so it ends
                        // as "B". A value without an underscore gives one part, and
                        // tenant_kind_code_i is not written.
                        String[] codes = group_code.split("\\_");
                        // A single key for all entries, so after the loop it holds the part count
                        // of the last entry only.
                        mSearchPref.putInteger("tenant_code_count", codes.length);
                        for (int j = 0; j < codes.length; j++) {
                            if (j == codes.length - 1) {
                                mSearchPref.putString("tenant_code_" + Integer.toString(i), codes[j].toString());
                            } else {
                                mSearchPref.putString("tenant_kind_code_" + Integer.toString(i), codes[j].toString());
                            }
                        }
                    }
                    mSearchPref.putString("tenant_gate_type_" + Integer.toString(i), cValueObject.getString(param[5]));
                    mSearchPref.putString("tenant_image_" + Integer.toString(i), cValueObject.getString(param[6]));
                    mSearchPref.putString("tenant_room_name_" + Integer.toString(i), cValueObject.getString(param[7]));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The return value carries no information; the result is the preference writes above.
        return null;
    }

    /**
     * Writes gate type, logo and name of each "list_value" entry under gate_type_i, buil_logo_i
     * and buil_name_i keys. Unlike BuildInfoParser it stores no count, and it returns null on
     * every path.
     */
    public static String AdminInfoParser(String response, String pass_type, String build_logo, String build_name, Gayo_SharedPreferences mSearchPref) {
        String[] param = {pass_type, build_logo, build_name};
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean result;

            /* 처리 결과값 검사 */
            result = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    result = false;
                    break;
                } else {
                    result = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (result == true) {
                // When the list is shorter than in an earlier call, keys with higher indexes from
                // that call are not removed here.
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    mSearchPref.putString("gate_type_" + Integer.toString(i), cValueObject.getString(param[0]));
                    mSearchPref.putString("buil_logo_" + Integer.toString(i), cValueObject.getString(param[1]));
                    mSearchPref.putString("buil_name_" + Integer.toString(i), cValueObject.getString(param[2]));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the fields named by verify_no and default_code into a two-slot array. Returns null
     * when parsing fails.
     */
    public static String[] SmsParser(String response, String verify_no, String default_code) {
        String[] param = {verify_no, default_code};
        String[] result = new String[2];
        try {
            // Here the response must be a top-level JSON array, not an object with list_action; an
            // object makes this constructor throw JSONException and the method returns null.
            JSONArray cMainArray = new JSONArray(response);
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cMainObject = cMainArray.getJSONObject(i);
                for (int j = 0; j < param.length; j++) {
                    // Each entry overwrites both slots, so the last entry's values are returned.
                    // An empty array returns an array of two nulls.
                    result[j] = cMainObject.getString(param[j]);
                }
            }
            return result;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies three fields of each "list_value" entry into mSearchPref after the usual act_flag
     * check; nothing is returned, so failures show only as missing keys.
     */
    public static void LatLngParser(String response, String search_lat, String search_lng, String apt_code, Gayo_SharedPreferences mSearchPref) {
        String[] param = {search_lat, search_lng, apt_code};
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean result;

            /* 처리 결과값 검사 */
            result = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    result = false;
                    break;
                } else {
                    result = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (result == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    // The preference key is the field name plus "_" and the index: with search_lat
                    // "lat", entry 0 is stored under "lat_0".
                    mSearchPref.putString(param[0] + "_" + Integer.toString(i), cValueObject.getString(param[0]));
                    mSearchPref.putString(param[1] + "_" + Integer.toString(i), cValueObject.getString(param[1]));
                    mSearchPref.putString(param[2] + "_" + Integer.toString(i), cValueObject.getString(param[2]));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies nine category fields of each "list_value" entry into mSearchPref under
     * field-name-plus-index keys, after the act_flag check.
     */
    public static void CategoryParser(String response, String req_code, String cate_code, String cate_name, String cate_etc, String cate_order, String icon_name, String add_pop_name, String cate_type, String cate_deep, Gayo_SharedPreferences mSearchPref){
        String[] param = {req_code, cate_code, cate_name, cate_etc, cate_order, icon_name, add_pop_name, cate_type, cate_deep};
        try{
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean result;

            /* 처리 결과값 검사 */
            result = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    result = false;
                    break;
                } else {
                    result = true;
                }
            }
            // Stored before the result check, so cate_count is updated even when an "X" flag
            // suppresses the entries; readers may then see a count with stale or absent cate keys.
            mSearchPref.putInteger("cate_count", cMainValue.length());
            /* 처리 결과값이 true일 때 동작 */
            if (result == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    // Same key scheme as LatLngParser: with cate_name "name", entry 2 goes under
                    // "name_2".
                    mSearchPref.putString(param[0] + "_" + Integer.toString(i), cValueObject.getString(param[0]));
                    mSearchPref.putString(param[1] + "_" + Integer.toString(i), cValueObject.getString(param[1]));
                    mSearchPref.putString(param[2] + "_" + Integer.toString(i), cValueObject.getString(param[2]));
                    mSearchPref.putString(param[3] + "_" + Integer.toString(i), cValueObject.getString(param[3]));
                    mSearchPref.putString(param[4] + "_" + Integer.toString(i), cValueObject.getString(param[4]));
                    mSearchPref.putString(param[5] + "_" + Integer.toString(i), cValueObject.getString(param[5]));
                    mSearchPref.putString(param[6] + "_" + Integer.toString(i), cValueObject.getString(param[6]));
                    mSearchPref.putString(param[7] + "_" + Integer.toString(i), cValueObject.getString(param[7]));
                    mSearchPref.putString(param[8] + "_" + Integer.toString(i), cValueObject.getString(param[8]));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each "list_value" entry as a friend row and returns true when the act_flag check
     * passed and every row was inserted. Returns false on an "X" flag or on any exception. An
     * empty list_action counts as success.
     */
    public static boolean FriendParser(Context mContext, String response, String mapId, String mapName, String mapPhoneNumber, String mapImage, String mapUserFlag) {

        boolean result = false;
        Gayo_DBFriendList mDbFriendList = null;
        try {
            try {
                JSONObject object = new JSONObject(response);
                JSONArray cMainArray = object.getJSONArray("list_action");
                JSONArray cMainValue = object.getJSONArray("list_value");
                String couple_num = "";
                String couple_name = "";
                String couple_phone = "";
                String couple_image = "";
                String couple_flag = "";

                /* 처리 결과값 검사 */
                result = true;
                // An "X" flag returns false before the database helper is created, so nothing is
                // opened or closed in that case.
                for (int i = 0; i < cMainArray.length(); i++) {
                    JSONObject cActionObject = cMainArray.getJSONObject(i);
                    if (cActionObject.getString("act_flag").equals("X") == true) {
                        result = false;
                        break;
                    } else {
                        result = true;
                    }
                }

                /* 처리 결과값이 true일 때 동작 */
                if (result == true) {
                    // The helper is created only on success; the finally block keys off this
                    // reference being non-null.
                    mDbFriendList = new Gayo_DBFriendList(mContext);
                    mDbFriendList.open();
                    mDbFriendList.CreateFriendDBFuction();

                    // All inserts share one transaction, ended in the finally block.
                    mDbFriendList.BeginTransaction();
                    for (int i = 0; i < cMainValue.length(); i++) {
                        JSONObject cValueObject = cMainValue.getJSONObject(i);
                        couple_num = cValueObject.getString(mapId);
                        couple_name = cValueObject.getString(mapName);
                        couple_phone = cValueObject.getString(mapPhoneNumber);
                        couple_image = cValueObject.getString(mapImage);
                        couple_flag = cValueObject.getString(mapUserFlag);

                        // Rows are added without DeleteAllFriendList, unlike FriendUpdateParser,
                        // so existing rows stay alongside the new ones.
                        mDbFriendList.Insert_FriendList(couple_num, couple_name, couple_phone, couple_image, couple_flag);
                    }
                    // Reached only after the last insert succeeded; an exception on any entry
                    // skips this call and goes to the catch blocks.
                    mDbFriendList.SetTransactionSuccessful();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                // Overrides the true set before the inserts, so a failure partway through returns
                // false.
                result = false;
            } catch (JSONException e) {
                e.printStackTrace();
                result = false;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } finally {
            // Runs after success and after every caught exception, so EndTransaction and CloseDB
            // follow any helper that was created.
            if (mDbFriendList != null) {
                mDbFriendList.EndTransaction();
                mDbFriendList.CloseDB();
            }
        }

        return result;
    }

    /**
     * Replaces the friend table with itemList: deletes every row and inserts one row per item
     * inside a transaction. Returns true on success and false if any step throws; an empty list
     * leaves the table empty and returns true.
     */
    public static boolean FriendUpdateParser(Context mContext, List<Gayo_ContactItem> itemList) {

        Gayo_DBFriendList mDbFriendList = null;
        try {
            try {
                mDbFriendList = new Gayo_DBFriendList(mContext);
                mDbFriendList.open();
                mDbFriendList.CreateFriendDBFuction();

                mDbFriendList.BeginTransaction();
                // Deletion happens inside the same transaction as the inserts, before
                // SetTransactionSuccessful is reached.
                mDbFriendList.DeleteAllFriendList();
                for (int i = 0; i < itemList.size(); i++) {
                    // Argument order matches FriendParser: id, name, phone number, image flag,
                    // user flag.
                    mDbFriendList.Insert_FriendList(itemList.get(i).getContactid(), itemList.get(i).getName(), itemList.get(i).getPhNumber(), itemList.get(i).getImg_flag(), itemList.get(i).getUser_flag());
                }
                mDbFriendList.SetTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                // The finally block still runs before this return, ending the transaction and
                // closing the database.
                return false;
            }
        } finally {
            if (mDbFriendList != null) {
                mDbFriendList.EndTransaction();
                mDbFriendList.CloseDB();
            }
        }

        return true;
    }

    /**
     * Builds a Gayo_PassLogItem from the thirteen named fields of each "list_value" entry. Returns
     * an empty list when an "X" flag is found, and null when parsing throws.
     */
    public static ArrayList<Gayo_PassLogItem> PassLogParser(String response, String index, String device_mac, String pass_time, String build_name, String build_id, String build_logo, String user_phone, String user_name,
                                                                String pass_log_reg_meno, String user_pass_type, String voice_yn, String voice_file_url, String client_ip) {
        String[] param = {index, device_mac, pass_time, build_name, build_id, build_logo, user_phone, user_name, pass_log_reg_meno, user_pass_type, voice_yn, voice_file_url, client_ip};
        ArrayList<Gayo_PassLogItem> result = new ArrayList<Gayo_PassLogItem>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);

                    // Fields are passed in param order, so the constructor receives them in the
                    // same order as the method's parameters.
                    Gayo_PassLogItem logItem = new Gayo_PassLogItem(cValueObject.getString(param[0]), cValueObject.getString(param[1]), cValueObject.getString(param[2]), cValueObject.getString(param[3]), cValueObject.getString(param[4]),
                            cValueObject.getString(param[5]), cValueObject.getString(param[6]), cValueObject.getString(param[7]), cValueObject.getString(param[8]), cValueObject.getString(param[9]), cValueObject.getString(param[10]),
                            cValueObject.getString(param[11]), cValueObject.getString(param[12]));
                    result.add(logItem);
                }
            }
            // Returned on both the success and "X" paths, so an empty list does not tell the
            // caller which one happened.
            return result;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a Gayo_FamilyItem from five fields of each "list_value" entry. Returns an empty list
     * on an "X" flag and null when parsing or decoding throws.
     */
    public static ArrayList<Gayo_FamilyItem> FamilyListParser(String response, String resi_no, String resi_hp, String resi_name, String app_flag, String act_flag) {
        String[] param = {resi_no, resi_hp, resi_name, app_flag, act_flag};
        ArrayList<Gayo_FamilyItem> result = new ArrayList<Gayo_FamilyItem>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);

                    // Only the name (param[2]) is URL-decoded.
                    Gayo_FamilyItem familyItem = new Gayo_FamilyItem(cValueObject.getString(param[0]), cValueObject.getString(param[1]), URLDecoder.decode(cValueObject.getString(param[2]), "UTF-8"),
                            cValueObject.getString(param[3]), cValueObject.getString(param[4]));
                    result.add(familyItem);
                }
            }
            // URLDecoder turns "+" into a space, so a stored name "a+b" reaches the item as "a b".
            // A malformed "%" escape throws IllegalArgumentException, caught by the Exception
            // clause, and the method returns null.
            return result;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a Gayo_BoardFreeItem from twelve fields of each "list_value" entry. Returns an empty
     * list on an "X" flag and null on any exception.
     */
    public static ArrayList<Gayo_BoardFreeItem> BoardFreeListParser(String response, String index, String title, String user_name, String desc, String reg_date, String same_reg, String same_data, String comment_cnt, String view_cnt, String room_type, String build_logo, String min) {
        String[] param = {index, title, user_name, desc, reg_date, same_reg, same_data, comment_cnt, view_cnt, room_type, build_logo, min};
        ArrayList<Gayo_BoardFreeItem> jsonObj = new ArrayList<Gayo_BoardFreeItem>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);

                    // Only param[2], the user name, is URL-decoded; the title and description are
                    // passed as received.
                    Gayo_BoardFreeItem freeItem = new Gayo_BoardFreeItem(cValueObject.getString(param[0]), cValueObject.getString(param[1]), URLDecoder.decode(cValueObject.getString(param[2]), "UTF-8"),
                            cValueObject.getString(param[3]), cValueObject.getString(param[4]), cValueObject.getString(param[5]), cValueObject.getString(param[6]), cValueObject.getString(param[7]),
                            cValueObject.getString(param[8]), cValueObject.getString(param[9]), cValueObject.getString(param[10]), cValueObject.getString(param[11]));
                    jsonObj.add(freeItem);
                }
            }
            return jsonObj;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one post view from "list_value" plus its comments from "comment_value". Returns null
     * when the main act_flag check fails or parsing throws.
     */
    public static Gayo_BoardFreeViewItem BoardFreeViewParser(String response, String index, String title, String desc, String reg_date, String user_name, String same_reg, String same_data, String comment_cnt, String view_cnt, String category, String room_name,
                                                                String extra_key1, String extra_key2, String comment_index, String comment_content, String comment_user_name, String comment_reg_date) {

        String[] param = {index, title, desc, reg_date, user_name, same_reg, same_data, comment_cnt, view_cnt, category, room_name, extra_key1, extra_key2};
        String[] param2 = {comment_index, comment_content, comment_user_name, comment_reg_date};

        String arrayKey = "comment_value";
        String arrayAction = "comment_action";
        // Thirteen slots match the thirteen keys in param; slots stay null when list_value is
        // empty.
        String[] value = new String[13];
        ArrayList<Gayo_BoardFreeReplyItem> data = null;

        Gayo_BoardFreeViewItem result;
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            // All four arrays are required; a response missing the comment arrays throws
            // JSONException here and returns null, even when the post fields are present.
            JSONArray commentAction = object.getJSONArray(arrayAction);
            JSONArray commentValue = object.getJSONArray(arrayKey);
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                // Every entry overwrites the same slots, so a multi-entry list_value yields the
                // last entry's fields.
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    for (int j = 0; j < param.length; j++) {
                        // Indexes 1 (title) and 7 (the comment_cnt key) are URL-decoded; the rest
                        // are copied as received.
                        if (j == 1 || j == 7)
                            value[j] = URLDecoder.decode(cValueObject.getString(param[j]), "UTF-8");
                        else
                            value[j] = cValueObject.getString(param[j]);
                    }
                }

                boolean comment = true;
                // The comments have their own act_flag check, independent of the post's check
                // above.
                for (int i = 0; i < commentAction.length(); i++) {
                    JSONObject commentObject = commentAction.getJSONObject(i);
                    if (commentObject.getString("act_flag").equals("X") == true) {
                        comment = false;
                        break;
                    } else {
                        comment = true;
                    }
                }
                // When the comment check fails, data stays null and the view item is built with a
                // null comment list rather than an empty one.
                if (comment == true) {
                    data = new ArrayList<Gayo_BoardFreeReplyItem>();
                    for (int i = 0; i < commentValue.length(); i++) {
                        JSONObject cValueObject = commentValue.getJSONObject(i);
                        // The fifth argument is value[10], the post's room_name field, so every
                        // reply carries the post's room value instead of a field from the comment
                        // itself.
                        Gayo_BoardFreeReplyItem replyItem = new Gayo_BoardFreeReplyItem(cValueObject.getString(param2[0]), URLDecoder.decode(cValueObject.getString(param2[1]), "UTF-8"), cValueObject.getString(param2[2]), cValueObject.getString(param2[3]), value[10]);
                        data.add(replyItem);
                    }
                }
                result = new Gayo_BoardFreeViewItem(value, data);
                return result;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when the main act_flag check fails, since the item is built only inside the
        // success branch.
        return null;
    }

    /**
     * Reads only "comment_value" and builds a reply item from five fields of each entry,
     * URL-decoding the content. Returns null on any exception.
     */
    public static ArrayList<Gayo_BoardFreeReplyItem> BoardFreeReplyParser(String response, String index, String content, String user_name, String same_data, String room_type_str) {
        String[] param2 = {index, content, user_name, same_data, room_type_str};
        String arrayKey = "comment_value";
        ArrayList<Gayo_BoardFreeReplyItem> data = null;

        try {
            JSONObject mainObj = new JSONObject(response);
            // No act_flag check is made here; a response without "comment_value" throws
            // JSONException and returns null.
            JSONArray cMainValue = mainObj.getJSONArray(arrayKey);
            ArrayList<Gayo_BoardFreeReplyItem> replyList = new ArrayList<Gayo_BoardFreeReplyItem>();
            for (int i = 0; i < cMainValue.length(); i++) {
                JSONObject cValueObject = cMainValue.getJSONObject(i);
                Gayo_BoardFreeReplyItem replyItem = new Gayo_BoardFreeReplyItem(cValueObject.getString(param2[0]), URLDecoder.decode(cValueObject.getString(param2[1]), "UTF-8"), cValueObject.getString(param2[2]), cValueObject.getString(param2[3]), cValueObject.getString(param2[4]));
                replyList.add(replyItem);
            }
            // The list is published only after the whole loop, so a failure on any entry returns
            // null rather than a partial list.
            data = replyList;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Builds a Gayo_BoardNoticeItem from eleven fields of each "list_value" entry. Returns an
     * empty list on an "X" flag and null on any exception.
     */
    public static ArrayList<Gayo_BoardNoticeItem> BoardNoticeListParser(String response, String index, String title, String user_name, String simple_content, String reg_date, String same_reg, String same_data, String comment_cnt, String view_cnt, String room_type, String iphone) {
        String[] param = {index, title, user_name, simple_content, reg_date, same_reg, same_data, comment_cnt, view_cnt, room_type, iphone};
        ArrayList<Gayo_BoardNoticeItem> jsonObj = new ArrayList<Gayo_BoardNoticeItem>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);

                    // Only the title, param[1], is URL-decoded.
                    Gayo_BoardNoticeItem noticeItem = new Gayo_BoardNoticeItem(cValueObject.getString(param[0]), URLDecoder.decode(cValueObject.getString(param[1]), "UTF-8"),
                            cValueObject.getString(param[2]), cValueObject.getString(param[3]), cValueObject.getString(param[4]), cValueObject.getString(param[5]),
                            cValueObject.getString(param[6]), cValueObject.getString(param[7]), cValueObject.getString(param[8]), cValueObject.getString(param[9]), cValueObject.getString(param[10]));
                    jsonObj.add(noticeItem);
                }
            }
            return jsonObj;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a nine-slot array from the named fields of "list_value", URL-decoding two of them.
     * Returns null only when parsing or decoding throws.
     */
    public static String[] BoardNoticeViewParser(String response, String index, String title, String desc, String reg_date, String user_name, String same_reg, String same_data, String li_class, String comment_cnt) {
        String[] param = {index, title, desc, reg_date, user_name, same_reg, same_data, li_class, comment_cnt};
        String[] value = new String[9];
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    for (int j = 0; j < param.length; j++) {
                        // Index 1 (title) and index 6 (the same_data key) are decoded; with
                        // several entries the last one wins.
                        if (j == 1 || j == 6)
                            value[j] = URLDecoder.decode(cValueObject.getString(param[j]), "UTF-8");
                        else
                            value[j] = cValueObject.getString(param[j]);
                    }
                }
            }
            // Returned even after an "X" flag, in which case every slot is null.
            return value;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects one field from each "list_value" entry; param picks it: 0 for user_mobile, 1 for
     * mac_addr, 2 for push_id. Returns null only when parsing throws.
     */
    public static  ArrayList<String> AddressParser(String response, String user_mobile, String mac_addr, String push_id, int param){
        ArrayList<String> returnvalue = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }
            // A param outside 0 to 2 matches no case and returns the empty list; an "X" flag also
            // returns an empty list.
            switch (param){
                case 0 :
                    if (resultJson == true) {
                        returnvalue = new ArrayList<String>();
                        for (int i = 0; i < cMainValue.length(); i++) {
                            JSONObject cValueObject = cMainValue.getJSONObject(i);
                            returnvalue.add(cValueObject.getString(user_mobile));
                        }
                    }
                    break;
                case 1:
                    if (resultJson == true) {
                        returnvalue = new ArrayList<String>();
                        for (int i = 0; i < cMainValue.length(); i++) {
                            JSONObject cValueObject = cMainValue.getJSONObject(i);
                            returnvalue.add(cValueObject.getString(mac_addr));
                        }
                    }
                    break;
                case 2:
                    if (resultJson == true) {
                        returnvalue = new ArrayList<String>();
                        for (int i = 0; i < cMainValue.length(); i++) {
                            JSONObject cValueObject = cMainValue.getJSONObject(i);
                            returnvalue.add(cValueObject.getString(push_id));
                        }
                    }
                    break;
            }
            return returnvalue;

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns one two-element array per "list_value" entry, holding its apt_code and apt_name
     * fields in that order.
     */
    public static ArrayList<String[]> AptInfoParser(String response, String apt_code, String apt_name){
        ArrayList<String[]> returnvalue = new ArrayList<String[]>();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                // Replaces the initial empty list; on an "X" flag the empty list is returned, and
                // on an exception null is returned instead.
                returnvalue = new ArrayList<String[]>();
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    returnvalue.add(new String[]{cValueObject.getString(apt_code), cValueObject.getString(apt_name)});
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return returnvalue;
    }

    /**
     * Builds a map from the add_flag field to the map_str field of each "list_value" entry.
     * Returns null on an "X" flag or an exception, and an empty map when list_value is empty.
     */
    public static HashMap<String, String> ContactAddParser(String response, String add_flag, String map_str){
        HashMap<String, String> returnValue = null;
        try {
            JSONObject object = new JSONObject(response);
            JSONArray cMainArray = object.getJSONArray("list_action");
            JSONArray cMainValue = object.getJSONArray("list_value");
            boolean resultJson;

            /* 처리 결과값 검사 */
            resultJson = true;
            for (int i = 0; i < cMainArray.length(); i++) {
                JSONObject cActionObject = cMainArray.getJSONObject(i);
                if (cActionObject.getString("act_flag").equals("X") == true) {
                    resultJson = false;
                    break;
                } else {
                    resultJson = true;
                }
            }

            /* 처리 결과값이 true일 때 동작 */
            if (resultJson == true) {
                HashMap<String, String> addMap = new HashMap<String, String>();
                for (int i = 0; i < cMainValue.length(); i++) {
                    JSONObject cValueObject = cMainValue.getJSONObject(i);
                    // HashMap.put replaces the value on a repeated key, so with two entries
                    // sharing an add_flag value the later entry's map_str is kept.
                    addMap.put(cValueObject.getString(add_flag), cValueObject.getString(map_str));
                }
                returnValue = addMap;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Follows the same steps as JsonParser: the "errorCode" substring test, Gson parsing, a
     * 100-slot result, and null after a caught failure.
     */
    public static String[] JsonParsernew(String response, String[] param) {

        String[] result = new String[100];
        String total = "errorCode";

        if (response.contains(total) == true) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject element = (JsonObject) parser.parse(response);

                result[0] = element.get("errorCode").toString();
                return result;

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonObject element = (JsonObject) parser.parse(response);

                for (int i = 0; i < param.length; i++) {
                    result[i] = element.get(param[i]).toString();
                }
                return result;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        // Reached only after a caught exception in either branch; a null response throws before
        // any try block and reaches the caller.
        return null;
    }
}
