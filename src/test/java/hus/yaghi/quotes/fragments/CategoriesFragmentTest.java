/*
 * Robolectric tests of the categories page. They swipe to it from the home screen, check the grid
 * of 21 categories and open the first one. They then check the quotes it lists and how its search
 * filters them.
 */
package hus.yaghi.quotes.fragments;

import static hus.yaghi.quotes.Screens.home;
import static hus.yaghi.quotes.Screens.idle;
import static hus.yaghi.quotes.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.activities.CategoryActivity;
import hus.yaghi.quotes.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on Robolectric, so activities, views and the SQLite database work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    /** Swipes to the categories page, checks its grid and taps the first category, the world. */
    private CategoryActivity openFirstCategory() {
        MainActivity activity = home();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        assertEquals(21, grid.getAdapter().getItemCount());
        TextView cell = (TextView) grid.getChildAt(0);
        assertEquals("العالم", cell.getText().toString());
        // The cell's background is the ColorDrawable made from the category's colour string.
        assertEquals(Color.parseColor("#D79AF9"), ((ColorDrawable) cell.getBackground()).getColor());
        cell.performClick();
        return opened(activity, CategoryActivity.class);
    }

    private static List<String> rows(CategoryActivity category) {
        RecyclerView list = (RecyclerView) category.findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read, so a list longer than the screen would yield
        // just its visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** The first view of the given type in the tree, as the user sees it in the action bar. */
    private static <T extends View> T find(Class<T> type, View view) {
        // Searches depth-first in tree order and returns null when no view of the type exists.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(type, ((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tappingACategoryListsItsQuotes() {
        List<String> rows = rows(openFirstCategory());
        assertEquals(2, rows.size());
        for (String row : rows) {
            // The category word may stand at either end of a quote, so each row must begin or end
            // with it. The row text serves as the failure message.
            assertTrue(row, row.startsWith("العالم") || row.endsWith("العالم"));
        }
    }

    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() {
        CategoryActivity category = openFirstCategory();
        SearchView search = find(SearchView.class, category.getWindow().getDecorView());
        // Passing false submits nothing, so filtering follows the text change alone; idle lets the
        // list lay out again.
        search.setQuery("كتاب", false);
        idle();
        assertEquals(List.of("العالم كتاب كبير نقرأ منه كل يوم صفحة"), rows(category));
        // An empty query must bring back both quotes.
        search.setQuery("", false);
        idle();
        assertEquals(2, rows(category).size());
    }
}
