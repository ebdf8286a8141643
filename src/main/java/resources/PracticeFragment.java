/*
 * Inflates the shared list layout once, then on every onResume reads the overall percent, the
 * flagged count and the per-category percents from TheoryDatabase and rebuilds the list and its
 * click handler. Rebuilding there is what brings in progress made on the cards screens when the
 * user comes back. Row positions tie the list to the captured data: row 0 opens the flagged cards
 * and row n opens category n - 1.
 */
package resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.storage.TheoryDatabase;

import categories.CategoryProgress;

import com.lanrizo.highwaycode.cards.CategoriesCardsActivity;
import com.lanrizo.highwaycode.cards.FlaggedCardsActivity;

import java.util.ArrayList;
import java.util.List;

import ui.ToolbarHost;

/**
 * Reading progress: the overall seen percent, the flagged cards, and each category's seen percent.
 * The figures are read afresh each time the screen shows.
 */
public class PracticeFragment extends Fragment {

    /**
     * Set in onCreateView and used in onResume, which the fragment lifecycle runs after the view
     * exists.
     */
    private TextView overallView;
    private ListView listView;

    public static PracticeFragment newInstance() {
        return new PracticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        overallView = view.findViewById(ViewIds.list_header);
        overallView.setVisibility(View.VISIBLE);
        listView = view.findViewById(ViewIds.list_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).configureToolbar("Practice", false);

        TheoryDatabase database = new TheoryDatabase(getActivity());
        // The overall figure is rounded to a whole number, so 37.5 shows as "Overall progress:
        // 38%".
        overallView.setText("Overall progress: " + Math.round(database.getOverallSeenPercent()) + "%");

        // Row 0 is the flagged cards, then one row a category.
        final int flaggedCount = database.countFlaggedCards();
        // true asks for seen percents, so getPercent holds a real figure here rather than -1.
        final List<CategoryProgress> categories = database.getCategories(true);
        List<String> rows = new ArrayList<>();
        rows.add("Flagged cards (" + flaggedCount + ")");
        for (CategoryProgress category : categories) {
            rows.add(category.getName() + ": " + category.getPercent() + "%");
        }

        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Row 0 is the flagged entry, so category rows sit one past their list index:
                // tapping position 3 opens categories.get(2).
                if (position > 0) {
                    startActivity(CategoriesCardsActivity.createFirstUnreadIntent(getActivity(),
                            categories.get(position - 1).getRootCardId(), true));
                } else if (flaggedCount > 0) {
                    // flaggedCount is the value read when the list was built, and it is read again
                    // on each onResume.
                    startActivity(FlaggedCardsActivity.newIntent(getActivity()));
                } else {
                    // The flagged cards screen needs at least one card.
                    Toast.makeText(getActivity(), "No flagged cards yet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
