/*
 * Drives the real screens under Robolectric and checks what a user would see. Each activity is
 * built through setup, which runs create, start and resume; its views are then found, clicked and
 * inspected directly. The helpers at the bottom check menu navigation by reading the next started
 * Intent, build the gallery for a given index, and look for the banner in the banner container.
 * Every test inherits AppBase, so Hawk is ready and Constants is restored afterwards.
 */
package com.brivetec.home.company_20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_20.localData.LocalDataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;

public class ScreensTest extends AppBase {

    @Test
    public void mainOptionsOpenTheirScreens() {
        // The options menu is created during setup, so clickMenuItem can select items without
        // opening the menu.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each call consumes one started Intent, so every click here has to start exactly one
        // screen.
        assertEquals("Slideshow", opened(main, R.id.menu_slideshow, SlideShowActivity.class).getStringExtra("title"));
        opened(main, R.id.menu_photos, PhotoActivity.class);
        assertEquals(1, opened(main, R.id.menu_gallery, Menu2DetailActivity.class).getIntExtra("index", -1));
        assertEquals("about_us", opened(main, R.id.menu_about, TextViewListActivity.class).getStringExtra("id"));
        assertEquals("contact_us", opened(main, R.id.menu_contact, TextViewListActivity.class).getStringExtra("id"));
        assertEquals("disclaimer", opened(main, R.id.menu_disclaimer, TextViewListActivity.class).getStringExtra("id"));
        assertEquals("privacy_policy", opened(main, R.id.menu_privacy, TextViewListActivity.class).getStringExtra("id"));
    }

    @Test
    public void menuTextDetailShowsItsTextAndSquareImageAndUpFinishesIt() {
        MenuTextDetailActivity detail = Robolectric.buildActivity(MenuTextDetailActivity.class).setup().get();
        assertEquals("SSSS ROLL", ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage);
        assertNotNull(image.getDrawable());
        // Equal width and height show that the image is square; this holds once setup has laid out
        // the list.
        assertEquals(image.getWidth(), image.getHeight());
        assertTrue(banner(detail));

        // android.R.id.home is the toolbar's up button.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void menu2DetailPagesFollowTheIndex() {
        // Indexes 1 and 2 each give one page with a loaded picture.
        for (int index = 1; index <= 2; index++) {
            Menu2DetailActivity gallery = menu2Detail(index);
            ViewPager pager = gallery.findViewById(R.id.viewPager);
            assertEquals(1, pager.getAdapter().getCount());
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            assertNotNull(((ImageView) page.findViewById(R.id.photoView)).getDrawable());
        }
        // Index 3 has no pages, and tapping begin must then leave the pager at 0 rather than fail.
        Menu2DetailActivity empty = menu2Detail(3);
        ViewPager pager = empty.findViewById(R.id.viewPager);
        assertEquals(0, pager.getAdapter().getCount());
        empty.findViewById(R.id.tvBegin).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void galleryAndPhotosComeBackAfterRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu2DetailActivity.class).putExtra("index", 1);
        // recreate destroys and rebuilds the activity as on a configuration change, so the pages
        // must come back from saved state.
        Activity gallery = Robolectric.buildActivity(Menu2DetailActivity.class, intent).setup().recreate().get();
        assertNotNull(((ImageView) gallery.findViewById(R.id.photoView)).getDrawable());

        Activity photos = Robolectric.buildActivity(PhotoActivity.class).setup().recreate().get();
        // findViewById on the activity returns the first close button in the tree, the one on the
        // first photo page.
        photos.findViewById(R.id.closeBtn).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void slideshowPlaysToTheLastSlideAndStepsOneSlide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class).putExtra("title", "Slideshow");
        SlideShowActivity slideshow = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        ViewPager pager = slideshow.findViewById(R.id.viewPager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("Slideshow", ((TextView) slideshow.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(banner(slideshow));

        // Next and previous each move by one slide.
        slideshow.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        slideshow.findViewById(R.id.btnPrevious).performClick();
        assertEquals(0, pager.getCurrentItem());

        slideshow.findViewById(R.id.btnPlay).performClick();
        // idleFor advances the looper's clock. Three seconds of playback reaches the last slide,
        // index 9, and three more show that playback stops there instead of wrapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(9, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(9, pager.getCurrentItem());

        // Next past the last slide, then play: playback ends and the next step starts over.
        for (int i = 0; i < 12; i++) slideshow.findViewById(R.id.btnNext).performClick();
        slideshow.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        slideshow.findViewById(R.id.btnNext).performClick();
        // A single step that lands on 1 shows the pager went back to the start first.
        assertEquals(1, pager.getCurrentItem());

        slideshow.findViewById(R.id.closeBtn).performClick();
        assertTrue(slideshow.isFinishing());
    }

    @Test
    public void textPagesShowTheirTitleAndRenderedEntriesAndBackFinishes() {
        // Each row holds the screen id, the expected toolbar title and the expected entry count;
        // only the privacy policy has five entries.
        String[][] pages = {{"about_us", "About Developer", "1"}, {"contact_us", "Contact Us", "1"},
                {"disclaimer", "App's Disclaimer", "1"}, {"privacy_policy", "Privacy Policy", "5"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewListActivity.class).putExtra("id", page[0]);
            TextViewListActivity text = Robolectric.buildActivity(TextViewListActivity.class, intent).setup().get();
            assertEquals(page[1], ((Toolbar) text.findViewById(R.id.toolbar)).getTitle().toString());
            RecyclerView list = text.findViewById(R.id.recyclerView);
            assertEquals(Integer.parseInt(page[2]), list.getAdapter().getItemCount());
            // Only the disclaimer's first entry is inspected. It has no heading, and its HTML body
            // must render with a bold span over exactly "public domain".
            if (page[0].equals("disclaimer")) {
                View row = list.findViewHolderForAdapterPosition(0).itemView;
                assertEquals(View.GONE, row.findViewById(R.id.tvTitle).getVisibility());
                Spanned body = (Spanned) ((TextView) row.findViewById(R.id.tvText)).getText();
                assertFalse(body.toString().contains("<"));
                StyleSpan bold = body.getSpans(0, body.length(), StyleSpan.class)[0];
                assertEquals(Typeface.BOLD, bold.getStyle());
                assertEquals("public domain", body.subSequence(body.getSpanStart(bold), body.getSpanEnd(bold)).toString());
            }
            // Keys other than back are not consumed, so onKeyDown returns false for volume up.
            assertFalse(text.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            // Back is sent through onKeyDown rather than onBackPressed, so the key handling itself
            // is exercised.
            text.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(text.isFinishing());
        }
    }

    @Test
    public void photosPageThroughTheHousesAndCloseFinishes() {
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewPager);
        // Ten non-ad houses give ten pages.
        assertEquals(10, pager.getAdapter().getCount());
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.closeBtn).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void aTappedLinkLoadsInTheSameWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // Returning true means the WebView handles the link itself; the shadow records the URL it
        // was told to load.
        assertTrue(new WebViewController().shouldOverrideUrlLoading(webView, "https://page.example/next"));
        assertEquals("https://page.example/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void autoIntersDateIsStoredOnTheFirstRead() throws Exception {
        // The first read stores the current date when none is saved. The later read must return
        // that stored value rather than a new date, which the 20 ms sleep would make different.
        Date first = LocalDataSource.getAutoIntersDate();
        assertNotNull(first);
        Thread.sleep(20);
        assertEquals(first, LocalDataSource.getAutoIntersDate());
    }

    /**
     * Clicks a menu item, then checks and returns the Intent it started. The component lookup
     * fails on a null Intent if the click started nothing.
     */
    private static Intent opened(Activity from, int item, Class<? extends Activity> screen) {
        shadowOf(from).clickMenuItem(item);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds and fully starts the gallery with the given index extra.
     */
    private static Menu2DetailActivity menu2Detail(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Menu2DetailActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(Menu2DetailActivity.class, intent).setup().get();
    }

    /** The stand-in banner shows in the screen's banner container. */
    private static boolean banner(Activity activity) {
        // The container must hold exactly one child, a TextView reading "Ad".
        android.view.ViewGroup banner = activity.findViewById(R.id.banner);
        return banner.getChildCount() == 1 && ((TextView) banner.getChildAt(0)).getText().toString().equals("Ad");
    }
}
