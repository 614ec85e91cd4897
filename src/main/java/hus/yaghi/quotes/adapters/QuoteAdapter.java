/*
 * Binds a list of quotes to text rows; a tap starts QuoteActivity with the quote's id. setFilter
 * swaps in another list and rebinds.
 */
package hus.yaghi.quotes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.activities.QuoteActivity;
import hus.yaghi.quotes.data.Quote;

import java.util.ArrayList;

/**
 * Rows of quote texts; a tap opens the quote.
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.Holder> {
    /**
     * Not final, because setFilter replaces it.
     */
    private ArrayList<Quote> quotes;
    private final Context context;

    public QuoteAdapter(ArrayList<Quote> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_quote must be a TextView, since binding casts the item view to one.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Quote quote = quotes.get(position);
        ((TextView) holder.itemView).setText(quote.getQuote());
        // Set on every bind, so a recycled row opens the quote it shows now. The "id" extra is the
        // one QuoteActivity reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, QuoteActivity.class).putExtra("id", quote.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void setFilter(ArrayList<Quote> quotes) {
        // The list is taken by reference, not copied. notifyDataSetChanged makes every row rebind,
        // so the count and contents follow the new list.
        this.quotes = quotes;
        notifyDataSetChanged();
    }

    /**
     * Holds nothing beyond itemView; it is package-visible so CategoriesAdapter can use it too.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
