/*
 * Application subclass that runs the base onCreate, then initializes the utilcode Utils and
 * DialogX with this application.
 */
package com.elrevo.twelve.common;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /**
     * These are public mutable statics, so any code may reassign them at run time.
     */
    public static String channel = "default";
    public static String privacyUrl = "https://www.example.com/privacy.html";
    public static String termsUrl = "https://www.example.com/terms.html";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DialogX.init(this);
    }
}
