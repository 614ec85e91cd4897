/*
 * Drives the main quote screen, which shows two quotes at once: a random quote with its author,
 * and a quote from the category picked in a spinner that is browsed by sliding a MovingButton left
 * or right. Category browsing keeps one open Cursor in the cursor field, reopened by MainQuery and
 * read row by row by UpdateQuote, while RandomQuote opens and closes its own cursors. Both display
 * paths look up the author row with a second query and load the author image with Picasso, falling
 * back to a bundled image on error. Several TextViews store the current quote and author ids that
 * click handlers read back to open QuoteActivity or AuthorActivity, and an interstitial ad is
 * requested on creation and shown once it loads.
 */
package hus.yaghi.quotes.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.thefinestartist.movingbutton.MovingButton;
import com.thefinestartist.movingbutton.enums.ButtonPosition;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.activities.AuthorActivity;
import hus.yaghi.quotes.activities.QuoteActivity;
import hus.yaghi.quotes.data.Category;
import hus.yaghi.quotes.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    /**
     * quote, author, id, a_id and authorImage form the random-quote section filled by RandomQuote.
     */
    TextView quote ;
    /**
     * quote1, author1, mid, aid and img form the category section filled by UpdateQuote.
     */
    TextView quote1 ;
    TextView author ;
    TextView author1 ;
    /**
     * Holds the random quote's id as text; the quote click handler reads it back as the "id"
     * extra.
     */
    TextView  id ;
    TextView aid ;
    ImageView img ;
    ImageView authorImage ;
    TextView a_id ;
    TextView mid ;
    MovingButton movingButton ;
    View view ;
    MaterialSpinner spinner ;
    ImageButton categorybtn ;
    /**
     * Category names in the same order as Categories, so a spinner position is also an index into
     * Categories.
     */
    List categoryNames ;
    DataBaseManager dataBaseManager ;
    /**
     * Current category result set, closed by MainQuery before it is replaced and by onDestroyView.
     */
    Cursor cursor ;
    ArrayList<Category> Categories ;
    TextView category ;
    private InterstitialAd interstitial;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_fragment , container , false ) ;
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
        // The ad is shown the moment it finishes loading, through displayInterstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        // Order matters: initial finds the views and creates the empty lists, initArray fills
        // Categories, initSpinner copies the names, and MainQuery(0) needs both the views and
        // Categories to open the first category's results.
        initial();
        initArray();
        initSpinner();
        MainQuery(0);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AuthorActivity.class);
                // Concatenating with "" turns the CharSequence into a String; the value is the
                // author id last written by UpdateQuote.
                intent.putExtra("id", "" + aid.getText());
                startActivity(intent);
            }
        });
        quote1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QuoteActivity.class);
                intent.putExtra("id", "" + mid.getText());
                startActivity(intent);
            }
        });
        // Runs after initSpinner so the spinner receives all 21 names in Categories order.
        spinner.setItems(categoryNames);

        dataBaseManager = DataBaseManager.instance() ;

        movingButton.setOnPositionChangedListener(new MovingButton.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int progress, ButtonPosition buttonPosition) {
                // Reading past either end of the cursor throws; wrap around to the other end
                if (ButtonPosition.RIGHT == buttonPosition) {

                    try {
                        cursor.moveToNext();
                        UpdateQuote();
                    } catch (Exception e) {
                        cursor.moveToFirst();
                        UpdateQuote();
                    }
                } else if (ButtonPosition.LEFT == buttonPosition) {
                    try {
                        cursor.moveToPrevious();
                        UpdateQuote();
                    } catch (Exception e) {
                        cursor.moveToLast();
                        UpdateQuote();
                    }
                }
            }
        });

        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
               // The position indexes Categories directly because initSpinner copied the names in
               // the same order.
               MainQuery(position);
            }
        });


        // Fills the random-quote section once at startup; the shuffle button repeats it.
        RandomQuote();
        final ImageButton shuffle = (ImageButton) view.findViewById(R.id.shuffle) ;
        shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RandomQuote();
            }
        });
        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QuoteActivity.class);
                intent.putExtra("id", "" + id.getText());
                startActivity(intent);
            }
        });
        authorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AuthorActivity.class);
                intent.putExtra("id", "" + a_id.getText());
                startActivity(intent);
            }
        });

        return view ;
    }
    /**
     * Replaces the category cursor with quotes whose content starts or ends with the category's
     * search word or its name, then shows the first row; e.g. for a word W, "W …" matches through
     * 'W%' and "… W" through '%W', while a quote with W only in the middle matches neither
     * pattern.
     */
    private void MainQuery (int position) {
        String word = Categories.get(position).getWord() ;
        String word2 = Categories.get(position).getName() ;
        dataBaseManager = DataBaseManager.instance() ;
        // Closing the old cursor before reassigning keeps only one category result set open.
        if (cursor != null) cursor.close();
        cursor = dataBaseManager.select("Select q_id,content ,author_id,favorite from quotes where content like '%" + word +  "' Or content like '" +word + "%'" +
                 " Or content like '%" + word2 +  "' Or content like '" +word2 + "%'");
        // Positions on the first match so that UpdateQuote reads it.
        cursor.moveToFirst() ;
        UpdateQuote();
    }
    /**
     * Shows the row the category cursor currently points at: it looks up the author by author_id
     * in a second query, writes the text and ids into the category section, and loads the author
     * image into img.
     */
    private void UpdateQuote () {
        dataBaseManager = DataBaseManager.instance() ;
            Cursor cursor2 = dataBaseManager.select("Select a_id,name,image from authors where a_id = " + cursor.getString(cursor.getColumnIndex("author_id")));

            // Only the first matching author row is read.
            cursor2.moveToFirst();

            String mId = cursor.getString(cursor.getColumnIndex("q_id"));
            String mQuote = cursor.getString(cursor.getColumnIndex("content"));
            String mAuthor = cursor2.getString(cursor2.getColumnIndex("name"));
            author1.setText(mAuthor);
            quote1.setText(mQuote);
            mid.setText(mId);
            aid.setText(cursor.getString(cursor.getColumnIndex("author_id")));
            // The image value is read before cursor2 is closed, because reads from a closed cursor
            // fail.
            String url = cursor2.getString(cursor2.getColumnIndex("image"));
            cursor2.close();
            // Picasso loads asynchronously; onError swaps in the bundled auimage, and onSuccess
            // needs no action.
            Picasso.with(getActivity()).load(url).into(img, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    img.setImageResource(R.mipmap.auimage);
                }
            });

    }
    /**
     * Copies each category name in list order, so spinner positions and Categories indices line
     * up.
     */
    private void initSpinner () {
        for (int x=0  ; x<Categories.size() ; x++) {
            categoryNames.add(Categories.get(x).getName()) ;
        }
    }
    /**
     * Binds the views from the inflated root and creates the empty lists; it must run before
     * initArray and initSpinner, which add to these lists.
     */
    private void initial () {
        quote = (TextView) view.findViewById(R.id.quote) ;
        author = (TextView) view.findViewById(R.id.author) ;
        id = (TextView) view.findViewById(R.id.id) ;
        author1 = (TextView) view.findViewById(R.id.author1) ;
        quote1 = (TextView) view.findViewById(R.id.quote1) ;
        img =(ImageView) view.findViewById(R.id.img) ;
        a_id = (TextView) view.findViewById(R.id.a_id) ;
        mid = (TextView) view.findViewById(R.id.mid) ;
        aid = (TextView) view.findViewById(R.id.aid) ;
        authorImage = (ImageView) view.findViewById(R.id.authorImage) ;
        movingButton = (MovingButton) view.findViewById(R.id.moving_button);
        spinner = (MaterialSpinner) view.findViewById(R.id.spinner);
        Categories = new ArrayList<>() ;
        categoryNames = new ArrayList<>() ;

    }
    /**
     * Same 21 entries and color order as in CategoriesFragment, but kept as a separate copy; each
     * entry's index is the spinner position that selects it.
     */
    private void initArray () {
        String Color1 = "#EED1FD" ;
        String Color2 = "#D79AF9" ;
        String Color3 = "#B14AEA" ;
        String Color4 = "#9A26DA" ;
        Categories.add(new Category("العالم" , Color2 , "عالم")) ;
        Categories.add(new Category("الحب" , Color3 , "حب")) ;
        Categories.add(new Category("المرأة" , Color4 , "مرأة")) ;
        Categories.add(new Category("الرجل" , Color1 , "رجل")) ;
        Categories.add(new Category("الغضب" , Color2 , "غضب")) ;
        Categories.add(new Category("الإنسانية" , Color3 , "إنسان")) ;
        Categories.add(new Category("الموت" , Color4 , "موت")) ;
        Categories.add(new Category("الحرية" , Color1 , "حرية")) ;
        Categories.add(new Category("العلم" , Color2 , "علم")) ;
        Categories.add(new Category("الناس" , Color3 , "ناس")) ;
        Categories.add(new Category("الحقيقة" , Color4 , "حقيقة")) ;
        Categories.add(new Category("الحياة" , Color1 , "حياة")) ;
        Categories.add(new Category("التاريخ" , Color2 , "تاريخ")) ;
        Categories.add(new Category("النجاح" , Color3 , "نجاح")) ;
        Categories.add(new Category("الخير" , Color4 , "خير")) ;
        Categories.add(new Category("الشر" , Color1 , "شر")) ;
        Categories.add(new Category("الحكمة" , Color2 , "حكمة")) ;
        Categories.add(new Category("الدنيا" , Color3 , "دنيا")) ;
        Categories.add(new Category("الطبيعة" , Color4 , "طبيعة")) ;
        Categories.add(new Category("الفن" , Color1 , "فن")) ;
        Categories.add(new Category("الأخلاق" , Color2 , "أخلاق")) ;
    }
    /**
     * Picks one quote by ordering all quotes randomly and taking the first row, then looks up its
     * author and fills the random-quote section. The local cursor and dataBaseManager shadow the
     * fields, so the category cursor is untouched, and both local cursors are closed before the
     * image load starts.
     */
    public void RandomQuote() {

        DataBaseManager dataBaseManager = DataBaseManager.instance() ;
        Cursor cursor = dataBaseManager.select("Select q_id,content ,author_id from quotes Order By RANDOM()");
        cursor.moveToFirst();
        Cursor cursor2 = dataBaseManager.select("Select a_id,name,image from authors where a_id = " + cursor.getString(cursor.getColumnIndex("author_id")));
        cursor2.moveToFirst() ;
        quote.setText(cursor.getString(cursor.getColumnIndex("content")));
        author.setText(cursor2.getString(cursor2.getColumnIndex("name")));
        id.setText(cursor.getString(cursor.getColumnIndex("q_id")));
        // The author id comes from the authors row, which equals the quote's author_id through the
        // where clause.
        a_id.setText(cursor2.getString(cursor2.getColumnIndex("a_id")));
        String url = cursor2.getString(cursor2.getColumnIndex("image")) ;
        cursor.close();
        cursor2.close();
        Picasso.with(getActivity()).load(url).into(authorImage , new Callback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError() {
                authorImage.setImageResource(R.mipmap.auimage);
            }
        });

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the category cursor opened by MainQuery; RandomQuote's cursors are already
        // closed.
        cursor.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // nav_send builds a plain-text share intent and opens a chooser; returning true marks the
        // item as handled, and other items go to the superclass.
        boolean result;
        int id = item.getItemId();
        if (id == R.id.nav_send) {
            new Thread(new Runnable() {
                public void run() {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.example.quotes";
                shareIntent.putExtra(Intent.EXTRA_TEXT, GOOGLE_PLAY_URL);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "The title");
                startActivity(Intent.createChooser(shareIntent, "Share..."));
            }
            }).start();

        result = true;
    }
    else if (id == R.id.nav_ads) {

        result = true;
    } else {
        result = super.onOptionsItemSelected(item);
    }
        return result;
}
    public void displayInterstitial() {
        // Guards against showing an ad that has not finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int progress, ButtonPosition buttonPosition);
    }
}
