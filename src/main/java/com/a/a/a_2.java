package com.a.a;

import com.google.gson.Gson;

/**
 * JSON text of a bean, its field names as keys; Gson does the work.
 */
public final class a_2 {
    public static String a(Object obj) {
        return new Gson().toJson(obj);
    }
}
