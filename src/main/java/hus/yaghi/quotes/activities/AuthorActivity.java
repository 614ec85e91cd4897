package hus.yaghi.quotes.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.adapters.QuoteAdapter;
import hus.yaghi.quotes.data.Quote;
import hus.yaghi.quotes.database.DataBaseManager;

import java.util.ArrayList;

/**
 * Activity to Show Author and Quotes
 */
public class AuthorActivity extends AppCompatActivity {

    ArrayList<Quote> Quotes;
    QuoteAdapter adapter;
    private RecyclerView recyclerView;
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) { // Called once Activity is created
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // The extras must carry an "id" string; getExtras() is null when the intent has no extras.
        String a_id = intent.getExtras().getString("id");
        TextView author =(TextView)findViewById(R.id.author);
        TextView summary =(TextView)findViewById(R.id.summary);
        ImageView image = (ImageView)findViewById(R.id.img);
        // The shared database manager comes from its singleton.
        DataBaseManager dataBaseManager = DataBaseManager.instance(); // set variable from singleton dp manger

        /**
         * get data about this auther
         */
        Cursor ac = dataBaseManager.select("Select a_id,name,image,type from authors where a_id = "+DatabaseUtils.sqlEscapeString(a_id));
        // The author row is expected to exist; with no match, the reads below fail on an empty
        // cursor.
        ac.moveToFirst();
        author.setText(ac.getString(ac.getColumnIndex("name")));
        summary.setText(ac.getString(ac.getColumnIndex("type")));
        // The list is filled from the quotes query and then handed to the adapter.
        Quotes = new ArrayList<>(); //set arraylist to set quote in adapter
        recyclerView = (RecyclerView) findViewById(R.id.recycler); //initialize recycler view and set layout manager
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(verticalLayoutmanager);
        /**
         * get quotes about this author
         */
        Cursor c = dataBaseManager.select("Select q_id,content ,author_id,favorite from quotes where author_id="+DatabaseUtils.sqlEscapeString(a_id));

       //loop over results of select query

        //get column index of each data type
        while (c.moveToNext()) {
            String id = c.getString(c.getColumnIndex("q_id"));
            String quote = c.getString(c.getColumnIndex("content"));
            String authorId = c.getString(c.getColumnIndex("author_id"));
            int fav = c.getInt(c.getColumnIndex("favorite"));
            // Each row becomes a Quote in query order: id, content, author id and favorite flag.
            Quotes.add (new Quote(id,quote,authorId,fav));
          }
        c.close();

        /**
         * get Image using Picasso library then apply if on ImageView image
         */
        String imageurl = ac.getString(ac.getColumnIndex("image"));
        // The author cursor is read here, after the quotes loop, so it must stay open until then.
        ac.close();
        Picasso.with(context).load(imageurl).into(image, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() { //status ok
            }

            @Override
            public void onError() {
                // On a failed load, the placeholder image from mipmap is shown instead.
                image.setImageResource(R.mipmap.auimage); //in case of error get defaulte imageh
            }


        });
        adapter = new QuoteAdapter(Quotes,this); // set adapter of results of select query(qoutes array)
        recyclerView.setAdapter(adapter); // set adapter to Recycler view
        // Turned off so the list scrolls along with the surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false); //disable nested scrolling


    }

    /**
     Handle menu item selection; the home item goes back
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home consumes the event; any other item goes to the default handling.
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home: // when select back home page
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
