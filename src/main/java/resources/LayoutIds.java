/*
 * Maps layout resources to int constants that activities and fragments pass to setContentView or
 * inflate.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * Layout resource ids. Layout file names are lower case, so the camel-case fields name their
 * snake-case R entries.
 */
public abstract class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    /**
     * One of two fields named apart from their files while the rest keep the file name, so when a
     * layout is renamed, look up the R entry rather than the field name.
     */
    public static final int categoriesCardsActivity = R.layout.activity_categories_cards;
    public static final int activity_flagged_cards = R.layout.activity_flagged_cards;
    public static final int fragment_card = R.layout.fragment_card;
    public static final int fragment_hazard_perception_info = R.layout.fragment_hazard_perception_info;
    public static final int requestForFeedbackView = R.layout.request_for_feedback_view;
    public static final int activity_privacy_policy_settings = R.layout.activity_privacy_policy_settings;
    public static final int activity_privacy_policy_text = R.layout.activity_privacy_policy_text;
    public static final int activity_voice_over_settings = R.layout.activity_voice_over_settings;
    /**
     * Inflated by ContentsFragment, PracticeFragment, QuizFragment, SearchFragment and
     * SettingsFragment, each of which fills its list_view.
     */
    public static final int fragment_list = R.layout.fragment_list;
    public static final int activity_database_manager = R.layout.activity_database_manager;
}
