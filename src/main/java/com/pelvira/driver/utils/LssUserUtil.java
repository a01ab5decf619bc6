/*
 * Stores the login and the own-info objects in Hawk under fixed keys, so any instance reads what
 * another wrote. The Context given to the constructor is not kept.
 */
package com.pelvira.driver.utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.LSSOwn;

/** The stored login (with its token) and the driver's own info. */
public class LssUserUtil {
    public LssUserUtil(Context context) {
    }

    /**
     * Reads what putUser stored, so the two "user" strings have to stay equal; the same holds for
     * "own".
     */
    public LSSLogin getUser() {
        return Hawk.get("user");
    }

    public void putUser(LSSLogin user) {
        Hawk.put("user", user);
    }

    public LSSOwn getOwn() {
        return Hawk.get("own");
    }

    public void putOwn(LSSOwn own) {
        Hawk.put("own", own);
    }
}
