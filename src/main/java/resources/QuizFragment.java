/*
 * Loads the categories once as the answer list, then loops: showNextQuestion picks a random card
 * and writes the score and the card's title into the header, and a tapped category goes to answer,
 * which scores it and asks the next question. An answer is right when the tapped category's root
 * card id equals the card's root card id. The score counters live only in this fragment's fields.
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

import androidx.fragment.app.Fragment;

import app.storage.TheoryDatabase;

import categories.CategoryProgress;

import java.util.List;

import model.Card;
import ui.ToolbarHost;

/**
 * Asks which section a random card belongs to; the answers are the category names.
 */
public class QuizFragment extends Fragment {

    private TheoryDatabase database;
    private List<CategoryProgress> categories;
    private Card question;
    private TextView questionView;
    /**
     * Running totals: askedCount rises on every answer and rightCount only on a match, and both
     * are shown as "Score: right / asked".
     */
    private int rightCount;
    private int askedCount;

    /**
     * isTest is true for the test started from Hazard Perception, which shows the back arrow.
     */
    public static QuizFragment newInstance(boolean isTest) {
        Bundle args = new Bundle();
        args.putBoolean("is_test", isTest);
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        questionView = view.findViewById(ViewIds.list_header);
        questionView.setVisibility(View.VISIBLE);

        database = new TheoryDatabase(getActivity());
        categories = database.getCategories(false);

        ListView listView = view.findViewById(ViewIds.list_view);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                answer(categories.get(position));
            }
        });

        // Shows the first question with no previous result, so the header starts at "Score: 0 /
        // 0".
        showNextQuestion("");
        return view;
    }

    private void answer(CategoryProgress chosen) {
        // Stays empty if no category has the card's root id, and the message then names no
        // section.
        String rightName = "";
        for (CategoryProgress category : categories) {
            if (category.getRootCardId() == question.getRootCardId()) {
                rightName = category.getName();
            }
        }

        askedCount++;
        String result;
        // A card whose root card id is 40 counts as right only when the tapped category's root
        // card id is also 40; otherwise the message names the category whose root card is 40.
        if (chosen.getRootCardId() == question.getRootCardId()) {
            rightCount++;
            result = "Right! It is in " + rightName + ".";
        } else {
            result = "Wrong. It is in " + rightName + ".";
        }
        showNextQuestion(result + "\n\n");
    }

    private void showNextQuestion(String lastResult) {
        // Orders by SQLite's RANDOM() and takes the first card, so a card can come up again;
        // get(0) needs the result to hold at least one card.
        question = database.queryCards("1", null, "RANDOM()", "1").get(0);
        questionView.setText(lastResult + "Score: " + rightCount + " / " + askedCount
                + "\n\nWhich section is this from?\n" + question.getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarHost) getActivity()).configureToolbar("Quiz", getArguments().getBoolean("is_test"));
    }
}
