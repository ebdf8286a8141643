/*
 * Sets up an empty list with a "No results" header, and the host calls search with the query text.
 * Each call reads fresh matches from TheoryDatabase, replaces the adapter and binds the click
 * handler again, so the list always reflects the latest query.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.storage.TheoryDatabase;

import com.lanrizo.highwaycode.cards.CategoriesCardsActivity;

import java.util.ArrayList;
import java.util.List;

import resources.LayoutIds;
import resources.ViewIds;
import ui.ToolbarHost;

/**
 * Shown while the toolbar's search is open: the cards matching the typed text, by title. A tap
 * opens that card.
 */
public class SearchFragment extends Fragment {

    private TextView noResultsView;
    private ListView listView;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        noResultsView = view.findViewById(ViewIds.list_header);
        noResultsView.setText("No results");
        listView = view.findViewById(ViewIds.list_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).configureToolbar("Search", false);
    }

    /**
     * Must run after onCreateView, since it writes to the views found there; the header shows only
     * when the result list is empty, so an empty result reads "No results" over a blank list.
     */
    public void search(String query) {
        final List<CardWithIndex> results = new TheoryDatabase(getActivity()).searchCards(query);
        List<String> titles = new ArrayList<>();
        for (CardWithIndex card : results) {
            titles.add(card.getTitle());
        }

        noResultsView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        // Bound again on every search so the captured results match the rows shown; position
        // indexes both the titles and results lists, which are built in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                CardWithIndex card = results.get(position);
                // Opens the cards of the result's category at that card, using its root card id
                // and its own id.
                startActivity(CategoriesCardsActivity.createIntent(getActivity(), card.getRootCardId(), card.getId()));
            }
        });
    }
}
