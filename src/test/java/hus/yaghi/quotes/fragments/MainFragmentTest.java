/*
 * Robolectric tests of the home page: a random quote with its author and picture, a category
 * spinner with a second quote, and a moving button that steps through that category. They also
 * cover links to quote and author pages, and sharing. Each test starts a fresh MainActivity, reads
 * views by id and checks shown authors against the database through authorOf.
 */
package hus.yaghi.quotes.fragments;

import static hus.yaghi.quotes.Screens.drag;
import static hus.yaghi.quotes.Screens.home;
import static hus.yaghi.quotes.Screens.idle;
import static hus.yaghi.quotes.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.activities.AuthorActivity;
import hus.yaghi.quotes.activities.MainActivity;
import hus.yaghi.quotes.activities.QuoteActivity;
import hus.yaghi.quotes.data.Category;
import hus.yaghi.quotes.database.DataBaseManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private MainActivity activity;
    private MainFragment home;

    @Before
    public void start() {
        activity = home();
        // The first fragment the manager holds is the home page, the pager's position 0.
        home = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String authorOf(String quote) {
        // Looks the author up by the quote's exact text, and fails with that text when no row
        // matches.
        Cursor c = DataBaseManager.instance().select("Select name from quotes join authors on a_id = author_id where content = ?", quote);
        assertTrue(quote, c.moveToFirst());
        String name = c.getString(0);
        c.close();
        return name;
    }

    /** Milliseconds of the last vibration: each position change of the moving button vibrates. */
    private long vibrated() {
        // Robolectric's shadow keeps the duration of the last vibrate call, and 0 when there was
        // none.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** Picks item {@code index}; the dropdown leaves the selected item out. */
    private void choose(int index) {
        // Example: with item 3 selected, index 5 sits at dropdown position 4, while index 2 stays
        // at 2.
        int position = index > home.spinner.getSelectedIndex() ? index - 1 : index;
        home.spinner.getListView().performItemClick(null, position, position);
    }

    @Test
    public void opensOnHomePageWithCategoriesOneSwipeAway() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof CategoriesFragment);
    }

    @Test
    public void homePageShowsRandomQuoteWithAuthorAndShuffleChangesIt() throws InterruptedException {
        String first = text(R.id.quote);
        assertEquals(authorOf(first), text(R.id.author));
        // The quote is random and may repeat, so up to 20 shuffles give it room to change before
        // the test fails.
        for (int i = 0; i < 20 && text(R.id.quote).equals(first); i++) {
            activity.findViewById(R.id.shuffle).performClick();
        }
        assertNotEquals(first, text(R.id.quote));
        assertEquals(authorOf(text(R.id.quote)), text(R.id.author));

        ImageView picture = (ImageView) activity.findViewById(R.id.authorImage);
        // The picture loads off the main thread, so the loop sleeps and drains the main looper, up
        // to 100 rounds, until a drawable arrives.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(R.mipmap.auimage, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyCategoryOfTheSpinnerShowsItsQuotes() {
        assertEquals(21, home.spinner.getItems().size());
        // Each of the 21 categories is chosen in turn. Each must hold at least 2 quotes and show
        // one that begins or ends with its word or name.
        for (int i = 20; i >= 0; i--) {
            choose(i);
            Category category = home.Categories.get(i);
            assertTrue(category.getName(), home.cursor.getCount() >= 2);
            String quote = text(R.id.quote1);
            assertTrue(quote, quote.startsWith(category.getWord()) || quote.endsWith(category.getWord())
                    || quote.startsWith(category.getName()) || quote.endsWith(category.getName()));
            assertEquals(authorOf(quote), text(R.id.author1));
        }
        // Two counts, of quotes without an author and of authors without a quote, and each must be
        // 0.
        Cursor orphans = DataBaseManager.instance().select("Select count(*) from quotes where author_id not in (Select a_id from authors)"
                + " Union All Select count(*) from authors where a_id not in (Select author_id from quotes)");
        while (orphans.moveToNext()) {
            assertEquals(0, orphans.getInt(0));
        }
        orphans.close();
    }

    @Test
    public void draggingTheButtonBrowsesTheCategoryAndWrapsRound() {
        String first = text(R.id.quote1);
        // The default category holds 2 quotes, so two steps either way come back to the start.
        assertEquals(2, home.cursor.getCount());
        // A drag of 200 to the right steps to the next quote. Release puts the button back at
        // translation 0, and the position change vibrates for 20 ms.
        drag(home.movingButton, 200, 0);
        String second = text(R.id.quote1);
        assertNotEquals(first, second);
        assertEquals(authorOf(second), text(R.id.author1));
        assertEquals(0, home.movingButton.getTranslationX(), 0);
        assertEquals(20, vibrated());
        drag(home.movingButton, -200, 0);
        assertEquals(first, text(R.id.quote1));
        // A second step left goes past the first quote and wraps round to the second.
        drag(home.movingButton, -200, 0);
        assertEquals(second, text(R.id.quote1));
        drag(home.movingButton, 200, 0);
        assertEquals(first, text(R.id.quote1));
    }

    @Test
    public void horizontalButtonReportsNoVerticalDrag() {
        // The button moves only horizontally, so a vertical drag changes no position and nothing
        // vibrates.
        drag(home.movingButton, 0, 200);
        assertEquals(0, vibrated());
    }

    @Test
    public void tappingEitherQuoteOpensIt() {
        // Both the random quote and the category quote must open a page showing the same text and
        // author.
        for (int id : new int[] {R.id.quote, R.id.quote1}) {
            activity.findViewById(id).performClick();
            QuoteActivity quote = opened(activity, QuoteActivity.class);
            assertEquals(text(id), ((TextView) quote.findViewById(R.id.quote)).getText().toString());
            assertEquals(authorOf(text(id)), ((TextView) quote.findViewById(R.id.author)).getText().toString());
        }
    }

    @Test
    public void tappingEitherAuthorPictureOpensTheAuthorPage() {
        // Each row holds the picture to tap, the author name view, and the quote view whose text
        // the author page must list.
        int[][] pictures = {{R.id.authorImage, R.id.author, R.id.quote}, {R.id.img, R.id.author1, R.id.quote1}};
        for (int[] picture : pictures) {
            activity.findViewById(picture[0]).performClick();
            AuthorActivity author = opened(activity, AuthorActivity.class);
            assertEquals(text(picture[1]), ((TextView) author.findViewById(R.id.author)).getText().toString());
            assertNotEquals("", ((TextView) author.findViewById(R.id.summary)).getText().toString());
            RecyclerView list = (RecyclerView) author.findViewById(R.id.recycler);
            // The author page lists 6 quotes, and the tapped quote must be among the laid-out
            // rows.
            assertEquals(6, list.getAdapter().getItemCount());
            boolean listed = false;
            for (int i = 0; i < list.getChildCount(); i++) {
                listed |= ((TextView) list.getChildAt(i)).getText().toString().equals(text(picture[2]));
            }
            assertTrue(listed);
            // The up button must finish the author page.
            shadowOf(author).clickMenuItem(android.R.id.home);
            assertTrue(author.isFinishing());
        }
    }

    @Test
    public void sendSharesTheStoreLink() throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.nav_send);
        Intent chooser = null;
        // The chooser can start after the click returns, so the loop polls up to 100 times, 20 ms
        // apart.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));
    }
}
