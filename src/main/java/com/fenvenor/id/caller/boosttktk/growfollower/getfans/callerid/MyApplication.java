/*
 * Application subclass built on MultiDexApplication; its onCreate adds nothing beyond the
 * superclass call.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
