package com.dorrivex.mgccar;

/** JSON of the shape the app's models read, shared by the tests. */
public final class Fixtures {
    /** Every permission code the app checks. */
    public static final String ALL_PERMISSIONS = "1000,1003,1013,1016,1018,1019,1020,1022,1035,1044,1053,1068,1082,1094,1121,1130";

    /** A complete login as LoginActivity stores it (SharedPreferences login_account), without permissions. */
    public static final String LOGIN = login("", 1);

    /** A complete login with the given permission codes (comma-separated) and KA flag. */
    public static String login(String permissions, int isKa) {
        // permissions is inserted into pri_data as given, so an empty string gives a login with no
        // permission codes.
        return "{\"id\":7,\"name\":\"王经理\",\"phone\":\"13800000000\",\"department_id\":3,"
                + "\"supplier_name\":\"东风车贷\",\"supplier_id\":2,\"is_ka\":" + isKa + ",\"is_init_password\":0,"
                + "\"pri_data\":\"" + permissions + "\"}";
    }

    private Fixtures() {
    }
}
