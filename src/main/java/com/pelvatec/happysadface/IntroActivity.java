/*
 * Runs a paged intro that MainActivity starts while hide_intro_3 is not true. A ViewPager shows
 * the pages from IntroPagerAdapter, a row of bullet dots marks the current page, and the Next and
 * Skip buttons drive navigation. The page-change listener keeps currentPage, the dots and the
 * button labels in step with swipes, while onClick either advances the pager or ends the intro.
 * finishTutorial stores hide_intro_3 as true and closes the activity.
 */
package com.pelvatec.happysadface;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import helpers.AppPreferences;
import helpers.IntroPagerAdapter;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public IntroPagerAdapter pagerAdapter;
    public Button nextButton;
    public Button skipButton;
    public int currentPage;

    /**
     * Rebuilds the dot row on every call, with one bullet TextView per page in the inactive color
     * and then the given page in the active color. With one page or none it returns before
     * clearing the row, so no dots are generated.
     */
    public void updateDots(int page) {
        int numPages = pagerAdapter.layouts.length;

        TextView[] dots = new TextView[numPages];
        if(dots.length<=1)
            return;
        dotsLayout.removeAllViews();
        for (int i = 0; i < numPages; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("\u2022", Html.FROM_HTML_MODE_LEGACY));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getColor(R.color.dot_inactive_color));

            dotsLayout.addView(dots[i]);//add the dots to their layout
        }

        if (dots.length > 0)
            dots[page].setTextColor(getColor(R.color.dot_active_color));
    }

    /* Draw the layout behind a transparent status bar */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layout_dots);
        nextButton = findViewById(R.id.button_next);
        skipButton = findViewById(R.id.button_skip);

        skipButton.setOnClickListener(this);

        nextButton.setOnClickListener(this);

        pagerAdapter = new IntroPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // pageChangeListener is a field initializer, so it already exists when onCreate registers
        // it here.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Draws the dots for page 0 before any page change arrives.
        updateDots(0);

        // A single-page intro starts with Finish and no Skip, which is the same state
        // onPageSelected sets on the last page.
        if (pagerAdapter.layouts.length == 1) {
            skipButton.setVisibility(View.INVISIBLE);
            nextButton.setText(getString(R.string.finish));
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int page) {
            currentPage = page;
            updateDots(page);

            // On the last page Next becomes Finish and Skip is hidden, and on any other page both
            // go back to normal. With 3 pages, page 2 is the last.
            if (page == pagerAdapter.layouts.length - 1 || pagerAdapter.layouts.length == 1) {
                nextButton.setText(getString(R.string.finish));
                skipButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.button_next:
                // currentPage also follows swipes through onPageSelected. With 3 pages, Next moves
                // from 0 to 1 to 2, and on page 2 the check 2 < 2 fails, so the intro ends.
                if(currentPage < pagerAdapter.layouts.length - 1) {
                    viewPager.setCurrentItem(++currentPage);
                } else
                    finishTutorial();
                break;
            case R.id.button_skip:
                finishTutorial();
                break;
        }
    }

    public void onClickInstallNow(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.gemsandstrikes")));
    }

    public final void finishTutorial() {
        // MainActivity.onCreate sets this preferences object before it starts this activity. apply
        // writes in the background, and once the flag is true MainActivity no longer starts the
        // intro.
        AppPreferences.instance.preferences.edit().putBoolean("hide_intro_3", true).apply();
        finish();
    }
}
