/*
 * Drives MainActivity's menu list through Robolectric. Each test sets any static Constants it
 * needs, then launches a fresh activity and reads the RecyclerView rows back as one string. It
 * then clicks rows or answers the unlock dialog, and checks which activity was started and with
 * which index extra. The helpers all read through the controller field, so they always act on the
 * most recently launched activity.
 */
package com.brivetec.home.company_20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.constants.Constants;
import com.brivetec.home.company_20.localData.LocalDataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A phone tall enough to show every row. */
@Config(qualifiers = "h640dp")
public class SecondFragmentTest extends AppBase {

    private ActivityController<MainActivity> controller;

    @Test
    public void defaultMenusShowAndEveryThirdClickPassesTheInterstitial() {
        MainActivity main = launch();
        // By default the first three menus open and the last two show their Locked label.
        assertEquals("Menu 1 | Menu 2 | Menu 3 | Menu 4 Locked | Menu 5 Locked", rows());
        SecondFragment fragment = (SecondFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);

        for (int click = 1; click <= 3; click++) {
            row(0).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(MenuTextDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The index extra is one more than the row position, so row 0 opens index 1.
            assertEquals(1, detail.getIntExtra("index", -1));
        }
        // After three clicks the counter has run back to 0, and the detail still opened on the
        // third click.
        assertEquals(0, fragment.numberOfClick);
    }

    @Test
    public void yesOnALockedMenuUnlocksStoresAndOpensIt() {
        MainActivity main = launch();
        row(3).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        // The unlock is stored in LocalDataSource, so the relaunch on the next line lists Menu 4
        // without its Locked label.
        assertEquals(true, LocalDataSource.getMenu2().get(4).isUnlock());
        launch();
        assertEquals("Menu 1 | Menu 2 | Menu 3 | Menu 4 | Menu 5 Locked", rows());
    }

    @Test
    public void inRewardType2TheUnlockedMenuOpensOnResume() {
        Constants.rewardType = 2;
        MainActivity main = launch();
        row(4).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // With rewardType 2, Yes starts nothing at once; the menu opens only when the activity
        // resumes again.
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.pause().resume();
        assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void noLeavesTheMenuLocked() {
        MainActivity main = launch();
        row(3).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Menu 1 | Menu 2 | Menu 3 | Menu 4 Locked | Menu 5 Locked", rows());
    }

    @Test
    public void showLockedMenuAndNativeTypeFilterTheList() {
        Constants.showLockedMenu = 2;
        launch();
        // showLockedMenu 2 drops the locked menus instead of labelling them.
        assertEquals("Menu 1 | Menu 2 | Menu 3", rows());

        Constants.showLockedMenu = 3;
        Constants.nativeType = 1;
        launch();
        // With showLockedMenu 3 every menu shows unlocked, and nativeType 1 puts an Ad row at
        // position 2, pushing Menu 3 to position 3.
        assertEquals("Menu 1 | Menu 2 | Ad | Menu 3 | Menu 4 | Menu 5", rows());
        row(2).performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    private MainActivity launch() {
        // setup() takes the new activity through create, start and resume; the earlier controller
        // is replaced, not destroyed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here, so every row checked must fit on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as its name, followed by "Locked" where that shows. */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            TextView locked = row(i).findViewById(R.id.tvLocked);
            rows.append(i == 0 ? "" : " | ").append(((TextView) row(i).findViewById(R.id.tvName)).getText())
                    .append(locked.getVisibility() == View.VISIBLE ? " Locked" : "");
        }
        return rows.toString();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the button click posted to the main looper, so its effects are in place before
        // the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
