/*
 * Supplies a ViewPager with one page per entry of layouts. Each page is inflated on demand into
 * the pager and removed again when the pager releases it. The page view itself is the key object
 * that instantiateItem returns, and isViewFromObject matches it by identity.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvatec.happysadface.R;

/**
 * Pages of the intro, one layout each.
 */
public class IntroPagerAdapter extends PagerAdapter {
    public int[] layouts = {R.layout.intro_list, R.layout.intro_faces, R.layout.intro_game};

    public Context context;

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false returns the page rather than the container, so the
        // page is added exactly once, by the next line.
        View page = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count follows the array, so adding a layout to layouts adds a page, and position in
        // instantiateItem indexes that same array.
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
