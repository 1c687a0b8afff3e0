/*
 * Walks a view tree for visible text views with non-empty text, so tests can print what a screen
 * shows and click a view by its exact text. Both print and click go through texts, which collects
 * the views depth-first in child order.
 */
package com.elrevo.twelve;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the texts a screen shows, printed with -Dstart.print=true, and clicks by text. */
public final class Screen {
    public static List<TextView> texts(View v, List<TextView> out) {
        // A view that is not VISIBLE cuts off its whole subtree, so no text inside it is printed
        // or clickable.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    public static void print(String title, View root) {
        if (!Boolean.getBoolean("start.print")) return;
        StringBuilder sb = new StringBuilder("== " + title + ":");
        for (TextView t : texts(root, new ArrayList<>())) {
            // Only views with some part on screen are printed, while click still finds views that
            // are off screen.
            if (t.getGlobalVisibleRect(new Rect())) sb.append(" [").append(t.getText()).append(']');
        }
        System.out.println(sb);
    }

    public static void click(View root, String text) {
        for (TextView t : texts(root, new ArrayList<>())) {
            if (t.getText().toString().equals(text)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static void click(Dialog d, String text) {
        click(d.getWindow().getDecorView(), text);
    }
}
