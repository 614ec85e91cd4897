/*
 * Inflates the categories screen, starts loading its native ad, builds a fixed list of 21
 * categories and hands that list to a CategoriesAdapter shown in a three-column grid. The list is
 * rebuilt on every onCreateView, so the Categories field is replaced each time the view is
 * recreated. MainFragment.initArray builds the same entries and colors as a separate list, so
 * changing one list does not change the other.
 */
package hus.yaghi.quotes.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import hus.yaghi.quotes.R;
import hus.yaghi.quotes.adapters.CategoriesAdapter;
import hus.yaghi.quotes.data.Category;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {
    /**
     * Keeps the inflated root so the findViewById calls below search only this fragment's layout.
     */
    View view ;
    ArrayList<Category> Categories ;
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.categories_fragment , container , false ) ;
        final NativeExpressAdView adView = (NativeExpressAdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        // The ad loads asynchronously; the grid is built without waiting for it.
        adView.loadAd(adRequest);
        Categories = new ArrayList<>() ;
        // The colors are assigned in the repeating order Color2, Color3, Color4, Color1, so with
        // three columns no two side-by-side cells share a color; e.g. row one gets Color2, Color3,
        // Color4 and row two starts with Color1, Color2, Color3.
        String Color1 = "#EED1FD" ;
        String Color2 = "#D79AF9" ;
        String Color3 = "#B14AEA" ;
        String Color4 = "#9A26DA" ;
        // Each entry pairs a display name with a shorter search word, and list order is the order
        // of cells in the grid.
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

        CategoriesAdapter adapter = new CategoriesAdapter(Categories , getActivity()) ;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // The 3 is the column count, so the 21 entries fill exactly seven rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
