/*
 * Shows a two-column grid of wallpaper images built from a fixed in-memory list of image URLs,
 * with a toolbar menu and a navigation drawer. onCreate applies the stored theme and starts
 * OneSignal push notifications. It then checks connectivity, which only chooses a toast, fills the
 * list and calls getdata, which wraps the list in a CustomAdapter2 and attaches it to the
 * RecyclerView. The menu and drawer handlers start other activities, open store pages through
 * rateme and MoreApp, share a store link, confirm exit, or call getdata again to rebind the same
 * list. onCreate and the handlers share the list, the recycler view and the network info field, so
 * getdata must not run before recyclerView and list are assigned.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {





   /**
    * Assigned in onCreate before getdata runs; getdata dereferences it, so calling getdata earlier
    * would throw a NullPointerException.
    */
   private RecyclerView recyclerView;
   /**
    * Replaced by a new instance on every getdata call, so a reference taken before a later call
    * points to an adapter that is no longer attached.
    */
   public CustomAdapter2 adapter;
   /**
    * Built once in onCreate and never cleared in this class; every adapter made by getdata
    * receives this same list object.
    */
   private List<Custom_Items> list;
   private TextView textView;
   private Toolbar toolbar;
   /**
    * Created in onCreate; the dialog parameters of the exit-dialog listeners below shadow this
    * field, so the cancel calls there act on the alert, not on this object.
    */
   ProgressDialog dialog;
   /**
    * Read in onCreate, and again by refresh before its check.
    */
   NetworkInfo info;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // The theme id comes from Constant.theme, which Methods.setColorTheme sets. setTheme must
        // run before setContentView, because views that are already inflated keep the earlier
        // theme.
        setTheme(Constant.theme);
        setContentView(R.layout.activity_main);

        // This local variable shadows the toolbar field, which stays null; the drawer toggle below
        // is also given this local instance.
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Clears the fullscreen window flag so the status bar is shown together with the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);

        // These calls rely on setSupportActionBar having installed the toolbar as the action bar
        // on the line just above, so the two steps must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dialog = new ProgressDialog(MainActivity2.this);

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active default network. The result
        // only picks which toast appears; the list and grid below are built either way.
        info = cm.getActiveNetworkInfo();
        if (info != null) {

            Toast.makeText(MainActivity2.this, "Loading..", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // Lets RecyclerView skip measuring itself again when items change. This is valid only
        // while item changes never alter the view's own size.
        recyclerView.setHasFixedSize(true);
        // Two columns: the 99 entries added below fill 50 rows, and the last row holds a single
        // cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        list = new ArrayList<>();

        // The 99 URLs are handed to CustomAdapter2 in this insertion order, so inserting or
        // reordering an entry shifts every later entry's position.
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp2839834.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097050.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp2839780.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp2839787.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097056.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097057.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097065.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097067.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097072.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097076.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097077.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097080.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097082.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097084.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097087.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097090.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097103.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097106.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097108.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097111.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097112.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097114.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097115.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097119.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097120.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097122.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097123.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097125.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097129.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097132.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097134.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097135.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097137.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097143.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097152.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097156.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097160.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097161.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097164.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097167.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097168.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097169.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097179.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097183.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097185.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097187.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097190.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097192.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097197.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp3097199.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/55/8c/b6/558cb6639dc4720023d6279ef7b3173d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6c/61/ee/6c61ee741104f0d8bc142cb057efabde.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cc/e4/f0/cce4f03496c3a78254addd79545fbad3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/75/60/6e/75606e3a07e363032ec383a60a1892d7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/78/f3/a3/78f3a30fca1a1b5dce88e3cf6102c783.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9d/76/d3/9d76d35d70719a126d26a1713a59c511.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/19/fe/6a/19fe6a69037c4c3f247f56f154b3f5bf.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e0/44/09/e04409617fc9bfcc0dc04e58f418e91f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f8/73/42/f8734231513e93b60986a97f7c538114.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d3/d7/3a/d3d73afa2713cebcd61c890bba52d0c6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/09/ca/5d/09ca5df374fa3b35e8f06be6468dc7ad.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ff/a4/db/ffa4db0bb2a2f5efbf524f59759d07ff.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b0/2b/66/b02b66b6ea68b34a8892a2a3ce5ca8fc.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/82/25/9d/82259df0e80fded3abd8cda6ea0561d1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/34/6c/77/346c774cc8e9b19bf4d2657e5fc65cb7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cc/eb/d9/ccebd912ff4f59a8cd9657d9c21ae186.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6e/41/16/6e41163ee308de4822b579fbb6347192.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/34/a7/13/34a7130a241c755df287f01aa9eb07fd.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5b/e6/59/5be659dcdfc9e1f5ebc8397a9df51ef5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/fe/d8/dd/fed8dda653c87f496d695556991cfcb2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6d/84/b6/6d84b6b89ff4fcfe76308d5632e219cd.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/2e/a4/9d/2ea49d8070aa35e4ed2ec843e76475d0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/2a/ad/97/2aad97c94b6e6a9672743bc51341afae.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/4e/9e/98/4e9e985ec49001be039c676b2ef1c90e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/4e/fe/0e/4efe0eedb93106205f9ad430419b81d7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/93/eb/50/93eb500c23b2579bb03a17ee6b6ffb2c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/94/64/aa/9464aa860b0b68e7981d214164159e13.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/14/3d/96/143d968ff6e94581377e06626cb7ffca.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a9/33/5c/a9335cd4b22b26d1bef0304fc52a0824.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b9/99/fd/b999fdf2a57a55eb47235fc494f6917a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/51/ee/6b/51ee6b4a1da776ac768881e417bd987f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b3/da/36/b3da3672f516845031f8e511b4389f38.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b7/cb/cf/b7cbcfa65431a434792ea5e16dbe3a5a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d6/cb/e0/d6cbe08e7254cd786b01fb72ba3cdf4b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c7/93/9f/c7939fdac3f980b5ddc1d5f5e511765d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7e/15/20/7e15205b81fd9075ef95126f66b02f09.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0b/ba/2b/0bba2bd2b23d12e1b096c34ec91930e2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/8c/8f/ea/8c8feab1fe2a4be70f858e5aead4d968.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/77/50/a7/7750a7d3a2c8d040be4669af6ff401b9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/76/1e/2f/761e2f47e07cf65d7731fc02d966a02c.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/5d/cd/99/5dcd99b67c4ac0b373a24924ae6f49d0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7c/4e/a8/7c4ea81fc3241e8984a458bc5ad71bec.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/46/df/55/46df558434b8216b0117dcd82f865d82.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/48/b8/49/48b8498cc84c23bb9027fcddfcd38a25.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/49/d9/eb/49d9eb5e1b119ae641ec83ffd2a995c6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a7/ef/0c/a7ef0cbc6eacae5728c42a20872cd736.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/18/b3/2b/18b32bede909c62e47ec70b72a1d5676.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e3/df/94/e3df949052098841229204a7d4baab3a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/fe/cf/b0/fecfb0274808e917795b3d0e71e172bc.jpg"));






        // Must come after both recyclerView and list are set, because getdata reads both.
        getdata();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Wires the drawer to the toolbar's navigation icon; syncState then makes the icon match
        // whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Taps on drawer items are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }


    /**
     * Builds a fresh CustomAdapter2 over the shared list and attaches it, replacing whatever
     * adapter was set before, so every visible cell is bound again from the same data.
     */
    private void getdata() {


        adapter = new CustomAdapter2(list, this);
        recyclerView.setAdapter(adapter);


    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open start-side drawer. Only when the drawer is already closed does
        // it fall through to the default behaviour, which finishes this activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show; returning false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The id checks are separate ifs rather than an else chain, but each item has one id, so
        // at most one branch runs per tap.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.action_exit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Only a tap on yes finishes the activity; No cancels the dialog and leaves the screen
            // as it is.
            builder.setMessage("Are you sure you want to Exit?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    finish();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();


        }
        if (id == R.id.action_search) {
            // finish followed by startActivity(getIntent()) launches a new instance with the same
            // intent, which runs onCreate again and rebuilds the list and adapter. The lines after
            // this still run on the finishing instance.
            finish();
            startActivity(getIntent());

            // Refreshes the shared info field. With no active network it shows a toast instead of
            // calling getdata.
            info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if(info!=null) {

                getdata();

            }
            else {
                Toast.makeText(MainActivity2.this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();



            }


        }

        // Every id, including the handled ones, reaches the superclass, so its return value is
        // what the framework receives.
        return super.onOptionsItemSelected(item);
    }






    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.wallpaper) {
            // Starts MainActivity2 again with a plain intent that carries no flags asking to reuse
            // the current instance.
            Intent intent = new Intent(this, MainActivity2.class);
            startActivity(intent);

        } else if (id == R.id.wallpaper2) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);


        } else if (id == R.id.wallpaper3) {
            Intent intent = new Intent(this, MainActivity3.class);
            startActivity(intent);

        }else if (id == R.id.wallpaper4) {
            Intent intent = new Intent(this, MainActivity4.class);
            startActivity(intent);

        }
        else if (id == R.id.wallpaper5) {
            Intent intent = new Intent(this, List_Main.class);
            startActivity(intent);

        }
        else if (id == R.id.favorites) {


            // Rebinds the same shared list through getdata; no separate data source is read for
            // this item.
            getdata();
        } else if (id == R.id.Settings) {

            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);


        } else if (id == R.id.rate_us) {

            rateme();


        } else if (id == R.id.more_app) {

            MoreApp();

        } else if (id == R.id.shere) {

            // Shares plain text through a system chooser: the app name is the subject, and the
            // body is a store link built from getPackageName.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");

            String shareSub = getString(R.string.app_name);
            String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
            share.putExtra(Intent.EXTRA_SUBJECT,shareSub);
            share.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(share,"shere Using"));




        }else if (id == R.id.exit) {
            // Same confirmation dialog as the toolbar exit item. The drawer is closed below while
            // the dialog stays on screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    finish();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();


        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Runs after every branch above, including the ones that start another activity, so the
        // drawer is never left open behind them.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }




    /**
     * Tries the market: URI first, which needs an installed app that handles it. If none exists,
     * ActivityNotFoundException is caught and the same developer id is opened as a web URL. The
     * fallback startActivity sits outside the try, so a failure there propagates.
     */
    public void MoreApp(){
        try {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + getString(R.string.developer_id))));}
        catch (ActivityNotFoundException anfe) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_id))));}
    }
    /**
     * Same two-step pattern as MoreApp, opening the app's own listing. The package comes from the
     * app_package_name string resource, not from getPackageName as in the share branch, so the two
     * links differ whenever that resource differs from the real package name.
     */
    public void rateme(){
        try {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.app_package_name))));}
        catch (ActivityNotFoundException anfe) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getString(R.string.app_package_name))));}
    }

}
