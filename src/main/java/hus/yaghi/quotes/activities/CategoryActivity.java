/*
 * Shows quotes that start or end with either of two words passed in the launching intent, then
 * lets the search box narrow that list live. onCreate runs one LIKE query against the shared
 * database and fills Quotes. The search listener filters Quotes by substring and hands the result
 * to the adapter, so Quotes itself keeps the full result set. onCreate must run before the menu
 * callbacks, since they read Quotes and adapter.
 */
package hus.yaghi.quotes.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.adapters.QuoteAdapter;
import hus.yaghi.quotes.data.Quote;
import hus.yaghi.quotes.database.DataBaseManager;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    ArrayList<Quote> Quotes;
    /**
     * This runs during field setup, before onCreate, and fills Quotes with an empty list.
     */
    ArrayList<Quote>mItems = getData();
    QuoteAdapter adapter;
    Context context = this;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Intent intent = getIntent();
        // getExtras() must be non-null here, while either word may be absent and stay null.
        String word = intent.getExtras().getString("word");
        String word2 = intent.getExtras().getString("word2");
        // escape single quotes so the words stay inside the SQL string literals
        if (word != null) word = word.replace("'", "''");
        if (word2 != null) word2 = word2.replace("'", "''");


        Quotes = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(verticalLayoutmanager);
        DataBaseManager dataBaseManager = DataBaseManager.instance();
        Cursor c = dataBaseManager.select("Select q_id,content ,author_id,favorite from quotes where content like '%"+word+"' Or content like '"+word+"%' Or content like '%"+word2+"' Or content like '"+word2+"%'");
        // moveToNext starts before the first row, so it visits each row once; an empty result
        // leaves Quotes empty.
        while (c.moveToNext()) {
            String id = c.getString(c.getColumnIndex("q_id"));
            String quote = c.getString(c.getColumnIndex("content"));
            String authorId = c.getString(c.getColumnIndex("author_id"));
            int fav = c.getInt(c.getColumnIndex("favorite"));
            Quotes.add (new Quote(id,quote,authorId,fav));
        }
        c.close();
        adapter = new QuoteAdapter(Quotes,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.searchh);
        SearchView searchView = (SearchView) item.getActionView();
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);

        // Binds the search widget to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters from the full Quotes list each time, so deleting characters widens the
                // results again; empty text matches every quote.
                ArrayList<Quote> filteredModelList = filter(Quotes, newText);
                adapter.setFilter(filteredModelList);
                return true;
            }
        });

        // Returning true makes the inflated menu show.
        return true;
    }



    private ArrayList<Quote> filter(ArrayList<Quote> models, String query) {
        // Lowercasing both the query and each quote makes the substring match case-insensitive.
        query = query.toLowerCase();

        final ArrayList<Quote> filteredModelList = new ArrayList<>();
        for (Quote model : models) {
            final String text = model.Quote.toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces Quotes with a new empty list and returns that same list.
     */
    public ArrayList<Quote> getData(){
        Quotes = new ArrayList<>();
        return Quotes;
    }

}
