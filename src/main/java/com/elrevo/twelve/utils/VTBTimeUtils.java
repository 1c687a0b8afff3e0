/*
 * Returns the current local time in the yyyyMMddHHmmss pattern, year down to seconds, and the
 * screens use it to give output files unique names.
 */
package com.elrevo.twelve.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
