/*
 * Hosts the main list screen with its toolbar and a banner ad. onCreate first points the shared
 * AppPreferences at the default preferences, which IntroActivity and InsertActivity write to
 * later, and then starts IntroActivity unless hide_intro_3 is true. It then runs the mobile ads
 * initialization inline and requests a banner ad. Two back presses within three seconds close the
 * activity, and onResume tells the list adapter to redraw so that records saved elsewhere appear.
 */
package com.pelvatec.happysadface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.d0_2;

import helpers.AppPreferences;

import java.util.Objects;

import k3.do_;
import k3.en;
import k3.ho;
import k3.m20;
import k3.ru0;
import k3.uk;
import k3.wb0;
import k3.xv;

import o2.g_2;
import o2.r0_2;

public class MainActivity extends AppCompatActivity {

    public Boolean exitPending = false;

    /**
     * Sends the action "addChild". InsertActivity's switch only matches "editChild", so the form
     * opens with its new-child defaults.
     */
    public boolean addNewChild(MenuItem item) {
        Intent intent = new Intent(this, InsertActivity.class);
        intent.putExtra("action", "addChild");
        startActivity(intent);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This must run before the flag read below and before any started activity uses
        // AppPreferences.
        AppPreferences.instance.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if (!AppPreferences.instance.preferences.getBoolean("hide_intro_3", false)) {
            startActivity(new Intent(this, IntroActivity.class));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The listener ignores the status it receives and is only handed to the initialization
        // below.
        OnInitializationCompleteListener initializationCompleteCallback =
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                };

        // Initialize the mobile ads sdk. This should be called before performing any other mobile
        // ads operations. This is an asynchronous operation and the callback may be invoked in a
        // background thread.
        d0_2 settingManager = d0_2.a();
        // The branch choice and the flag set in the last branch happen under one lock, so two
        // concurrent callers cannot both start the full setup. A later caller only queues its
        // listener.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                d0_2.a().a.add(initializationCompleteCallback);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d = true;
                d0_2.a().a.add(initializationCompleteCallback);
                try {
                    if (wb0.f == null) {
                        wb0.f = new wb0();
                    }
                    wb0.f.e(this, null);
                    settingManager.d(this);
                    settingManager.c.g1(new en(settingManager));
                    settingManager.c.p1(new xv());
                    settingManager.c.b();
                    settingManager.c.w2(null, ObjectWrapper.wrap(null));
                    Objects.requireNonNull(settingManager.f);
                    ho.a(this);
                    do_<Boolean> initFlag = ho.i3;
                    // When both checks pass, a message is logged and the listener is posted
                    // through m20.b rather than called here.
                    if (!uk.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        r0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new ru0(settingManager);
                        m20.b.post(new g_2(settingManager, initializationCompleteCallback));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, so onCreate still goes on to
                    // request an ad.
                    r0_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        // Create ad request
        // Start loading ads here...
        AdView adView = findViewById(R.id.adView);
        // The ad request is sent whether initialization has finished, is still running or has
        // failed.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionAddChild) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The first back press shows a toast and sets exitPending, and a second press within 3000
        // ms finishes the activity. Otherwise the posted Runnable clears the flag. For example,
        // presses at 0 s and 2 s exit, while presses at 0 s and 4 s each show the toast.
        if (exitPending == true) {
            MainActivity.this.finish();
        } else {
            Toast.makeText(this, getString(R.string.back_to_exit), Toast.LENGTH_SHORT).show();
            exitPending = true;

            // The no-argument Handler posts to the looper of the current thread, which here is the
            // main thread, so the Runnable clears exitPending on the same thread that reads it.
            Handler handler = new Handler();

            Runnable r = new Runnable() {
                public void run() {
                    exitPending = false;
                }
            };

            handler.postDelayed(r, 3000);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = findViewById(R.id.listView);
        // This runs on returning from InsertActivity, so a record saved there shows up in the list
        // without rebuilding the adapter.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
