/*
 * Builds the contents list once, in onCreateView, from TheoryDatabase's categories, with each row
 * showing a category's name. A tap starts the cards screen for that category's root card. The
 * toolbar title is set in onResume, so it is set again whenever this screen comes back to the
 * front.
 */
package cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.storage.TheoryDatabase;

import categories.CategoryProgress;

import com.lanrizo.highwaycode.cards.CategoriesCardsActivity;

import java.util.List;

import resources.LayoutIds;
import resources.ViewIds;
import ui.ToolbarHost;

/**
 * The start screen: the categories in order. A tap opens the cards at the start of that category.
 */
public class ContentsFragment extends Fragment {

    public static ContentsFragment newInstance() {
        return new ContentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);

        // Only names and root card ids are used here, so no seen percents are asked for.
        final List<CategoryProgress> categories = new TheoryDatabase(getActivity()).getCategories(false);

        ListView listView = view.findViewById(ViewIds.list_view);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes the same list the adapter was built from, so the tapped row
                // maps straight to its category; the list is final so the anonymous listener can
                // hold it.
                startActivity(CategoriesCardsActivity.createFirstUnreadIntent(getActivity(),
                        categories.get(position).getRootCardId(), false));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).configureToolbar("Contents", false);
    }
}
