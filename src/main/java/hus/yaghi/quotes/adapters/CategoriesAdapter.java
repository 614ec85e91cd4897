/*
 * Binds a list of categories to grid cells. Each cell shows a name on the category's colour, and a
 * tap starts CategoryActivity with the category's word and name as extras.
 */
package hus.yaghi.quotes.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.activities.CategoryActivity;
import hus.yaghi.quotes.data.Category;

import java.util.ArrayList;

/**
 * Cells of category names, each on its colour; a tap opens the category's quotes.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<QuoteAdapter.Holder> {
    private final ArrayList<Category> categories;
    private final Context context;

    public CategoriesAdapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public QuoteAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses QuoteAdapter.Holder, which holds nothing but its item view. The root of
        // item_category must be a TextView for the cast in binding.
        return new QuoteAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(QuoteAdapter.Holder holder, int position) {
        final Category category = categories.get(position);
        ((TextView) holder.itemView).setText(category.getName());
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // category colour must be in a form it accepts, such as #RRGGBB.
        holder.itemView.setBackgroundColor(Color.parseColor(category.getColor()));
        // The listener is set on every bind, so a recycled cell opens the category it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CategoryActivity.class)
                        .putExtra("word", category.getWord()).putExtra("word2", category.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
