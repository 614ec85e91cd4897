/*
 * Sets up the launcher screen as a two-page pager, with the home page first and the categories
 * page second.
 */
package hus.yaghi.quotes.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.fragments.CategoriesFragment;
import hus.yaghi.quotes.fragments.MainFragment;

/**
 * Launcher: the home page, and the categories page one swipe away.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when its fragment manager holds none
                // for that position, so each page is built once and reused. Any position other
                // than 0 gets the categories page.
                return position == 0 ? new MainFragment() : new CategoriesFragment();
            }

            @Override
            public int getCount() {
                // Must match the two cases getItem handles.
                return 2;
            }
        });
    }
}
