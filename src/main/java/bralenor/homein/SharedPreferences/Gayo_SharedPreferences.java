/*
 * Wraps one named SharedPreferences file opened in private mode. Getters return the stored value
 * or the given default. Each setter opens an editor and commits it synchronously while holding a
 * lock on the stored context. Two map types, floor call states and floor numbers, are stored as
 * JSON strings with Jackson and parsed back into maps keyed by Integer.
 */
package bralenor.homein.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Gayo 프리퍼런스
 */
public class Gayo_SharedPreferences {
    /**
     * Used to open the file and as the lock object for every write.
     */
    private Context context = null;
    private SharedPreferences mPrefs = null;

    public Gayo_SharedPreferences(Context _context, String _str_pref_file_name) {
        this.context = _context;
        // Instances opened with the same file name read and write the same data.
        mPrefs = context.getSharedPreferences(_str_pref_file_name, Context.MODE_PRIVATE);
    }

    /* ==================================================================================
     * 조회부
     * ==================================================================================*/
    // 문자 값
    public String GetString(String key, String def) {
        // The framework throws ClassCastException if the key holds a value of another type.
        return mPrefs.getString(key, def);
    }

    // 숫자 값
    public int GetInteger(String key, Integer def) {
        // def is unboxed to int, so it must not be null.
        return mPrefs.getInt(key, def);
    }

    // 논리 값
    public boolean GetBoolean(String key, boolean def) {
        return mPrefs.getBoolean(key, def);
    }

    // Long 값
    public long GetLong(String key, long def) {
        return mPrefs.getLong(key, def);
    }

    // ElvCallState 값
    public Map<Integer, Boolean> GetElvCallStateList(String key, Map<Integer, Boolean> def) {
        // Keeps the stored keys, parsed back to Integer. For example, {"3":true,"7":false} comes
        // back as {3:true,7:false}.
        ObjectMapper OBJECT_MAPPER = new ObjectMapper();
        Map<Integer, Boolean> fFloorState = new HashMap<Integer, Boolean>();

        // When the key is absent, def's toString text is parsed instead. An empty def gives "{}",
        // which parses to an empty map. The key is also absent after an empty map was stored.
        String strFFloorState = mPrefs.getString(key, def.toString());

        try {
            // Jackson reads a JSON object into String keys, with true/false as Boolean.
            Map mFFloorState = OBJECT_MAPPER.readValue(strFFloorState, HashMap.class);

            int intIndex = 0;
            for (String strKey : (Set<String>) mFFloorState.keySet()) {
                // A value that isn't Boolean throws ClassCastException, which is caught below.
                // Entries already added stay in the returned map.
                fFloorState.put(Integer.parseInt(strKey), (Boolean) mFFloorState.get(strKey));
                intIndex++;
            }

        } catch (JsonProcessingException | ClassCastException e) { e.printStackTrace(); }

        return fFloorState;
    }

    // ElvFloor 값
    public Map<Integer, Integer> GetElvFloorList(String key, Map<Integer, Integer> def) {
        ObjectMapper OBJECT_MAPPER = new ObjectMapper();
        Map<Integer, Integer> fElvFloor = new HashMap<>();

        // Same fallback to def's toString text as for call states.
        String strFElvFloor = mPrefs.getString(key, def.toString());

        try {
            Map mFElvFloor = OBJECT_MAPPER.readValue(strFElvFloor, HashMap.class);

            int intIndex = 0;
            for (String strKey : (Set<String>) mFElvFloor.keySet()) {
                // Jackson gives Integer for numbers that fit in int. A larger stored number
                // arrives as Long, and its cast fails into the catch below.
                fElvFloor.put(Integer.parseInt(strKey), (Integer) mFElvFloor.get(strKey));
                intIndex++;
            }

        } catch (JsonProcessingException | ClassCastException e) { e.printStackTrace(); }

        return fElvFloor;
    }

    /* ==================================================================================
     * 작성부
     * Put 함수 후 .commit() 를 반드시 추가해야 함
     * ==================================================================================*/
    // 문자 값
    public void PutString(String key, String value) {
        // commit writes synchronously on the calling thread. The lock orders writes from all code
        // sharing this context object.
        synchronized (context) {
            mPrefs.edit().putString(key, value).commit();
        }
    }

    // 숫자 값
    public void PutInteger(String key, Integer value) {
        synchronized (context) {
            mPrefs.edit().putInt(key, value).commit();
        }
    }

    // 논리 값
    public void PutBoolean(String key, boolean value) {
        synchronized (context) {
            mPrefs.edit().putBoolean(key, value).commit();
        }
    }

    // Long 값
    public void PutLong(String key, long value) {
        synchronized (context) {
            mPrefs.edit().putLong(key, value).commit();
        }
    }

    // ElvCallState 값
    public void PutElvCallStateList(String key, Map<Integer, Boolean> value) {
        ObjectMapper OBJECT_MAPPER = new ObjectMapper();

        synchronized (context) {
            // An empty map stores null, which SharedPreferences treats as removing the key, so the
            // getter then falls back to its default. Otherwise Integer keys are written as JSON
            // field names, e.g. {3=true} becomes {"3":true}.
            if (!value.isEmpty()) {
                try {
                    // If serialization fails, nothing is written and the old value stays.
                    String strValue = OBJECT_MAPPER.writeValueAsString(value);
                    mPrefs.edit().putString(key, strValue).commit();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            } else
                mPrefs.edit().putString(key, null).commit();
        }
    }

    // ElvFloor 값
    public void PutElvFloorList(String key, Map<Integer, Integer> value) {
        ObjectMapper OBJECT_MAPPER = new ObjectMapper();

        synchronized (context) {
            // Same empty-map removal and JSON form as PutElvCallStateList.
            if (!value.isEmpty()) {
                try {
                    String strValue = OBJECT_MAPPER.writeValueAsString(value);
                    mPrefs.edit().putString(key, strValue).commit();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            } else
                mPrefs.edit().putString(key, null).commit();
        }
    }

    // 모든 레코드 삭제
    public void RemoveAll() {
        synchronized (context) {
            // Removes every key in this file, including both stored maps.
            mPrefs.edit().clear().commit();
        }
    }
}
