package com.dorronor.waimai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start, not a test: Robolectric hosts the app as Android would, from the launcher's intent.
 * mvn -B test -Dtest=AppStart -Dtype=KEYWORD types KEYWORD into et_search and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_search_address);
        String type = System.getProperty("type", "");
        if (!type.isEmpty()) {
            ((EditText) activity.findViewById(R.id.et_search)).setText(type);
            waitUntil(5000, () -> list.getAdapter().getItemCount() > 0);
        }
        System.out.println("header: " + ((TextView) activity.findViewById(R.id.tv_city_name)).getText());
        for (String row : rows(list)) {
            System.out.println("row: " + row);
        }
    }

    /** Runs the main looper until done holds or millis have passed. */
    public static void waitUntil(long millis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Each row shown: its title, and its subtitle after " | " when that is visible. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView sub = row.findViewById(R.id.tv_sub_title);
            rows.add(((TextView) row.findViewById(R.id.tv_main_title)).getText()
                    + (sub.getVisibility() == View.VISIBLE ? " | " + sub.getText() : ""));
        }
        return rows;
    }
}
