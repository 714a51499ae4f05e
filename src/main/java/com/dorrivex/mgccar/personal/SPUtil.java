/*
 * Wraps one private SharedPreferences file named "MgcCar" with static getters and setters, and
 * reads user permission codes out of the stored login-account JSON. The typed put/get methods open
 * the file lazily into a shared static handle on first use, while remove, clear, contains and
 * getAll fetch a handle on each call. The put methods block on commit(), whereas remove and clear
 * go through SharedPreferencesCompat, which prefers apply(). clearAccount combines these to wipe
 * the signed-in user's stored state and cookies.
 */
package com.dorrivex.mgccar.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrivex.mgccar.base.MyApplication;
import com.qmaiche.networklib.persistence.SharedPrefsCookiePersistor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public class SPUtil {
    /**
     * Holds the login account as a JSON string; getPriData reads its "pri_data" field, and
     * clearAccount removes it on sign-out.
     */
    public static final String SP_LOGIN_ACCOUNT = "login_account";
    public static final String SP_CHECK_VERSION = "version_code";

    public static final String SP_SERIES_TIMESTAMP = "series_timestamp";
    public static final String SP_BRAND_TIMESTAMP = "brand_timestamp";
    public static final String SP_CITY_TIMESTAMP = "city_timestamp";
    public static final String SP_PRODUCT_TIMESTAMP = "product_timestamp";
    public static final String SP_PUSH_CLIENTID = "push_client_id";
    public static final String SP_DOWNLOAD_ID = "download_id";

    public static final String SP_IS_FIRST_LOGING = "user_1100_login";

    public static final String SP_APPLY_GPS_TOP_WARNING = "apply_gps_top_warning";

    public static final String SP_IDCARDS = "sp_idcards";
    public static final String SP_PERIODS = "sp_periods";
    public static final String SP_RATE = "sp_rate";

    /**
     * Taken from the application when the class is first loaded, so MyApplication must already
     * exist before any SPUtil call.
     */
    private static Context context = MyApplication.getApplication();
    /**
     * Opened by the first typed accessor and reused after that; remove, clear, contains and getAll
     * ignore it and fetch their own handle.
     */
    private static SharedPreferences sp;
    private static final String SP_NAME = "MgcCar";

    public static void putlong(String key, long def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        // commit() writes synchronously on the calling thread; its success flag is discarded here,
        // as in the other put methods.
        sp.edit().putLong(key, def).commit();
    }

    /**
     * 检查 permissionCode 是否有权限
     *
     * @param pri 权限标识
     */
    public static boolean checkHavePermission(String pri) {
        // The permission list is read even when pri is empty. An empty or missing account yields
        // "", whose split gives one empty entry, so it matches no non-empty code.
        String priData = getPriData();
        //aa,bb,cc这个结构
        if (TextUtils.isEmpty(pri)) return false;
        // Each entry must match exactly: with pri_data "aa,bb,cc", the code "bb" gives true, but a
        // stored "aa, bb" would hold " bb" and fail, because nothing trims spaces.
        String[] priArr = priData.split(",");
        List<String> list = Arrays.asList(priArr);
        //根据Value来判断集合中是否包含这个Value
        return list.contains(pri);
    }

    /**
     * 一次批量判断一组数据是否有权限
     */
    public static boolean checkHavGroupPermission(String... args){
        // Null or zero arguments return false rather than the true that containsAll would give for
        // an empty list.
        if (args != null && args.length>0){
            String priData = getPriData();
            String[] priArr = priData.split(",");
            List<String> list = Arrays.asList(priArr);
            // Every requested code must be present: with pri_data "aa,bb", ("aa","bb") is true but
            // ("aa","cc") is false.
            List<String> perList = Arrays.asList(args);
            //没有两个数组的比较，那就用两个集合比较吧
            return list.containsAll(perList);
            }
            return false;
    }

    private static String getPriData(){
        String accountString = getString(SP_LOGIN_ACCOUNT, "");
        // If parsing yields null, the empty default is kept, and a missing "pri_data" field is
        // also mapped to "", so callers can split without a null check.
        JSONObject jsonObject = JSON.parseObject(accountString);
        String result="";
        if (jsonObject != null) {
            result = jsonObject.getString("pri_data");
            if (result == null) {
                result = "";
            }
        }
        return result;
    }
    public static void putString(String key, String value) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static void putInt(String key, int def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, def).commit();
    }

    public static void putFloat(String key, float def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, def).commit();
    }

    public static void putStringSet(String key, Set def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        sp.edit().putStringSet(key, def).commit();
    }

    public static void putBoolean(String key, boolean def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, def).commit();
    }

    public static boolean getBoolean(String key, boolean def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, def);
    }

    public static Set getStringSetn(String key, Set def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getStringSet(key, def);
    }

    public static int getInt(String key, int def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getInt(key, def);
    }

    public static String getString(String key, String def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getString(key, def);
    }

    public static long getLong(String key, long def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getLong(key, def);
    }

    public static float getFloat(String key, float def) {
        if(sp == null) {
            sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, def);
    }

    /**
     * Deletes through SharedPreferencesCompat, so the write may finish after this method returns.
     */
    public static void remove(String key) {
        SharedPreferences sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SPUtil.SharedPreferencesCompat.apply(editor);
    }

    /**
     * Removes every key in the file, including SP_CITY_TIMESTAMP and SP_DOWNLOAD_ID, which
     * clearAccount leaves in place.
     */
    public static void clear() {
        SharedPreferences sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SPUtil.SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key) {
        SharedPreferences sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Uses the caller's context rather than the static one, but reads the same "MgcCar" file.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MgcCar", Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Signs the user out locally. It drops the in-memory login info, removes the account,
     * brand/series/product timestamp, push-id, first-login and GPS-warning keys, then clears
     * persisted cookies. SP_CITY_TIMESTAMP, SP_CHECK_VERSION, SP_DOWNLOAD_ID, SP_IDCARDS,
     * SP_PERIODS and SP_RATE survive.
     */
    public static void clearAccount() {
        MyApplication.getApplication().setLoginInfo(null);
        SPUtil.remove(SP_LOGIN_ACCOUNT);
        SPUtil.remove(SP_BRAND_TIMESTAMP);
        SPUtil.remove(SP_SERIES_TIMESTAMP);
        SPUtil.remove(SP_PRODUCT_TIMESTAMP);
        SPUtil.remove(SP_PUSH_CLIENTID);
        SPUtil.remove(SP_IS_FIRST_LOGING);
        SPUtil.remove(SP_APPLY_GPS_TOP_WARNING);

        SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(context);
        cookiePersistor.clear();
    }

    /**
     * Calls Editor.apply() by reflection when that method exists, and falls back to commit() when
     * it does not or when the reflective call fails.
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is initialised and shared by all apply calls; null
         * sends every write to commit().
         */
        private static final Method sApplyMethod = findApplyMethod();
        //反射查找apply的方法
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // A successful invoke returns at once so commit() is not also run; any of the
                // caught exceptions falls through to the synchronous commit.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
