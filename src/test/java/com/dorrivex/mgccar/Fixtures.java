package com.dorrivex.mgccar;

/** JSON of the shape the app's models read, shared by the tests. */
public final class Fixtures {
    /** A complete login as LoginActivity stores it (SharedPreferences login_account). */
    public static final String LOGIN = "{\"id\":7,\"name\":\"王经理\",\"phone\":\"13800000000\",\"department_id\":3,"
            + "\"supplier_name\":\"东风车贷\",\"supplier_id\":2,\"is_ka\":1,\"is_init_password\":0,\"pri_data\":\"[]\"}";

    private Fixtures() {
    }
}
