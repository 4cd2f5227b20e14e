/*
 * onCreate runs once per process before any activity, so the app-open ad manager exists before the
 * launcher starts.
 */
package com.talvirix.djremix_kejujogetviral;

import android.app.Application;

public class OurMyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The app-open ad manager registers itself for the app's and its activities' lifecycles.
        new OurAdmobOpen(this);
    }
}
