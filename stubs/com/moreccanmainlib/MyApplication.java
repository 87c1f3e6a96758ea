// Stand-in for the maker's Application class, whose native library gave the server's address: here
// the system property server.path gives it, and a server on this machine is the default.
package com.moreccanmainlib;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * The base URL of the wallpaper server, ending in /.
     */
    public String stringFromJNIServerPath() {
        return System.getProperty("server.path", "http://localhost:8080/");
    }
}
