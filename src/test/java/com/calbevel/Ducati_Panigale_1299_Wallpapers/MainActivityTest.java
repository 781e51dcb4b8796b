/*
 * Starts each wallpaper screen under Robolectric, triggers toolbar and drawer items by ID, and
 * idles the main looper so their posted work runs. It then checks the intents the screen started,
 * the latest toast or dialog, or whether the screen is finishing. Most tests loop over SCREENS, so
 * both activities must behave alike. The shadow ConnectivityManager switches the network off and
 * back on, while onlyDeclaredActivities and handle decide which started intents can resolve.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The jobs of the wallpaper screens, MainActivity and MainActivity2 (each has its own copy). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final List<Class<? extends AppCompatActivity>> SCREENS = Arrays.asList(MainActivity.class, MainActivity2.class);
    private static final String STORE = "play.google.com/store/apps/";
    private static final String PACKAGE = "com.calbevel.Ducati_Panigale_1299_Wallpapers";

    /**
     * setup drives the activity through create, start, postCreate, resume and visible, so its
     * grid, menus and toasts exist before the test acts.
     */
    private static AppCompatActivity start(Class<? extends AppCompatActivity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * With no active network info the screens see no connection; the next launch or refresh
     * reports it.
     */
    private static void offline() {
        shadowOf(network()).setActiveNetworkInfo(null);
    }

    /**
     * The first idle runs work still queued from launch, so the toolbar's menu is ready. The
     * second idle runs whatever the item's handler posted.
     */
    private static void menu(AppCompatActivity screen, int id) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drawer(AppCompatActivity screen, int id) {
        NavigationView navigation = screen.findViewById(R.id.nav_view);
        // A missing ID fails here instead of on some later, less clear assertion.
        assertTrue(navigation.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would drive it. */
    private static void settle(DrawerLayout layout) {
        // Sixty 16 ms steps move the clock about 960 ms. After each step, computeScroll advances
        // the drawer's settling slide by the time that passed.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }

    /** From here on an intent that no declared activity handles throws ActivityNotFoundException. */
    private static void onlyDeclaredActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Adds an app with an activity that views links of these schemes. */
    private static void handle(String app, String... schemes) throws Exception {
        // For app "test.browser" the component is test.browser.Viewer.
        ComponentName viewer = new ComponentName(app, app + ".Viewer");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit starts resolve only to filters that carry the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(viewer, filter);
    }

    private static Intent next(AppCompatActivity screen) {
        // Removes and returns the oldest start not yet read, so successive calls see launches in
        // order.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static RecyclerView grid(AppCompatActivity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * Used with a count of 99: 99 distinct URLs among 99 entries means no image repeats.
     */
    private static int distinct(CustomAdapter adapter) {
        HashSet<String> images = new HashSet<>();
        for (Custom_Items item : adapter.list) {
            images.add(item.getImage());
        }
        return images.size();
    }

    @Test
    public void launchShowsTheGridOfAllEntriesInOrderAndTellsTheNetworkState() throws Exception {
        List<String> loaded = new ArrayList<>();
        // Picasso refuses a second setSingletonInstance, so the cached singleton is first cleared
        // by reflection.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The transformer sees every request, so loaded records URLs in the order the cells asked
        // for them.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).requestTransformer(request -> {
            loaded.add(request.uri.toString());
            return request;
        }).build());
        MainActivity activity = (MainActivity) start(MainActivity.class);
        RecyclerView grid = grid(activity);
        assertTrue(grid.getChildCount() > 1);
        // Cells bind from position 0 upward, so cell i's request must be list entry i.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(activity.adapter.list.get(i).getImage(), loaded.get(i));
        }
        assertSame(CustomAdapter.class, grid.getAdapter().getClass());
        assertSame(activity.adapter, grid.getAdapter());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(99, activity.adapter.getItemCount());
        assertEquals(99, distinct(activity.adapter));
        assertEquals("https://i.pinimg.com/564x/55/8c/b6/558cb6639dc4720023d6279ef7b3173d.jpg", activity.adapter.list.get(0).getImage());
        assertEquals("https://wallpapercave.com/wp/wp3097199.jpg", activity.adapter.list.get(98).getImage());
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        // The same launch with no network gives a different toast.
        offline();
        start(MainActivity.class);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainActivity2ShowsItsGridThroughCustomAdapter2() {
        MainActivity2 activity = (MainActivity2) start(MainActivity2.class);
        assertSame(activity.adapter, grid(activity).getAdapter());
        // assertEquals on classes demands CustomAdapter2 exactly, not another subclass.
        assertEquals(CustomAdapter2.class, activity.adapter.getClass());
        assertEquals(99, activity.adapter.getItemCount());
        assertEquals(99, distinct(activity.adapter));
        // Its first entry differs from MainActivity's, so this screen has its own list.
        assertEquals("https://wallpapercave.com/wp/wp2839834.jpg", activity.adapter.list.get(0).getImage());
        assertTrue(grid(activity).getChildCount() > 0);
    }

    @Test
    public void drawerPagesOpenTheirWallpaperScreensAndTheDrawerCloses() {
        // Parallel arrays: pages[i] must open opened.get(i). For example, wallpaper2 opens
        // MainActivity.
        int[] pages = {R.id.wallpaper, R.id.wallpaper2, R.id.wallpaper3, R.id.wallpaper4, R.id.wallpaper5};
        List<Class<?>> opened = Arrays.asList(MainActivity2.class, MainActivity.class, MainActivity3.class, MainActivity4.class, List_Main.class);
        onlyDeclaredActivities();
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
            for (int i = 0; i < pages.length; i++) {
                // Opens without animation; the close that the item triggers does animate, hence
                // settle.
                layout.openDrawer(GravityCompat.START, false);
                drawer(activity, pages[i]);
                settle(layout);
                assertFalse(layout.isDrawerOpen(GravityCompat.START));
                Intent intent = next(activity);
                // With checkActivities on, starting an undeclared class would already have thrown.
                assertEquals(opened.get(i).getName(), intent.getComponent().getClassName());
                // Launching the target with the very intent it was sent proves it shows a full
                // 99-item grid.
                AppCompatActivity page = Robolectric.buildActivity(opened.get(i).asSubclass(AppCompatActivity.class), intent).setup().get();
                assertEquals(99, grid(page).getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void favoritesPutsANewAdapterOverTheSameList() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            RecyclerView.Adapter<?> before = grid(activity).getAdapter();
            drawer(activity, R.id.favorites);
            CustomAdapter after = (CustomAdapter) grid(activity).getAdapter();
            // Compared by reference: a new adapter instance must wrap the same list object as the
            // old one.
            assertNotSame(before, after);
            assertSame(((CustomAdapter) before).list, after.list);
        }
    }

    @Test
    public void refreshRestartsTheScreenAndSaysSoWhenOfflineNow() {
        // Saved before going offline, so the second half can restore the connection.
        NetworkInfo online = network().getActiveNetworkInfo();
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            offline();
            // action_search is the refresh item: it finishes the screen and starts it again with
            // its own intent.
            menu(activity, R.id.action_search);
            assertTrue(activity.isFinishing());
            // filterEquals compares action, data, type, component and categories, ignoring extras.
            assertTrue(next(activity).filterEquals(activity.getIntent()));
            assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());

            activity = start(screen);
            shadowOf(network()).setActiveNetworkInfo(online);
            // Counts toasts rather than reading the latest one, which still holds the offline
            // message.
            int toasts = ShadowToast.shownToastCount();
            menu(activity, R.id.action_search);
            assertTrue(next(activity).filterEquals(activity.getIntent()));
            assertEquals(toasts, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void settingsFromTheMenuAndTheDrawerOpensSettingsActivity() {
        onlyDeclaredActivities();
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            menu(activity, R.id.action_settings);
            // The menu and the drawer each start their own intent, read here in order.
            assertEquals(SettingsActivity.class.getName(), next(activity).getComponent().getClassName());
            drawer(activity, R.id.Settings);
            assertEquals(SettingsActivity.class.getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void exitFromTheMenuAndTheDrawerFinishesOnlyOnYes() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            for (boolean fromMenu : new boolean[] {true, false}) {
                AppCompatActivity activity = start(screen);
                // No comes first: it must leave the screen running so the same activity can be
                // asked again. Yes comes last because it finishes the screen.
                for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                    if (fromMenu) {
                        menu(activity, R.id.action_exit);
                    } else {
                        drawer(activity, R.id.exit);
                    }
                    // Each pass shows a new dialog, and the latest one is that pass's own.
                    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                    assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
                    dialog.getButton(button).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(button == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
                }
            }
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
            layout.openDrawer(GravityCompat.START, false);
            // The first back only closes the drawer, whose slide still needs settle.
            activity.onBackPressed();
            settle(layout);
            assertFalse(layout.isDrawerOpen(GravityCompat.START));
            assertFalse(activity.isFinishing());
            // With the drawer shut, back leaves the screen.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreAppOrElseTheWebPage() throws Exception {
        onlyDeclaredActivities();
        // Only a browser is present, so the market links have no handler and the web pages are
        // used: http for rating, https for more apps.
        handle("test.browser", "http", "https");
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            drawer(activity, R.id.rate_us);
            assertEquals("http://" + STORE + "details?id=" + PACKAGE, next(activity).getDataString());
            drawer(activity, R.id.more_app);
            assertEquals("https://" + STORE + "developer?id=YOUR_DEVELOPER_ID", next(activity).getDataString());
        }
        // Adding a market handler makes both items prefer the store app, even though the browser
        // stays registered.
        handle("test.store", "market");
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            drawer(activity, R.id.rate_us);
            assertEquals("market://details?id=" + PACKAGE, next(activity).getDataString());
            drawer(activity, R.id.more_app);
            assertEquals("market://developer?id=YOUR_DEVELOPER_ID", next(activity).getDataString());
        }
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            drawer(activity, R.id.shere);
            Intent chooser = next(activity);
            // The share item wraps its SEND intent in a chooser, which carries the real intent in
            // EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Wallpapers", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("https://" + STORE + "details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
