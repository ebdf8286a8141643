/*
 * Collects the view and menu item ids that layouts and menus declare, as int constants used by
 * activities, fragments and click handling.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * View and menu item ids, each the aapt-made R.id entry of the same name, so they are constants for switch cases.
 */
public abstract class ViewIds {
    /**
     * Each field needs a matching android:id in some layout or menu, since R.id has an entry only
     * for declared ids.
     */
    public static final int accent_row = R.id.accent_row;
    public static final int accent_text = R.id.accent_text;
    public static final int action_search = R.id.action_search;
    public static final int analytics_switch = R.id.analytics_switch;
    public static final int app_link_layout = R.id.app_link_layout;
    /**
     * Camel-case and snake-case ids exist for similar controls, such as nextButton and
     * next_button; they are separate resources, so use the one the layout being handled declares.
     */
    public static final int backButton = R.id.backButton;
    public static final int bookmarkButton = R.id.bookmarkButton;
    /**
     * card_pager and cardsPager are two different ids; match the one in the layout being inflated.
     */
    public static final int card_pager = R.id.card_pager;
    public static final int card_web_view = R.id.card_web_view;
    public static final int cardsPager = R.id.cardsPager;
    public static final int cards_progress = R.id.cards_progress;
    public static final int close_button = R.id.close_button;
    public static final int crash_reports_switch = R.id.crash_reports_switch;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int feedbackConfirmButton = R.id.feedbackConfirmButton;
    public static final int feedbackDismissButton = R.id.feedbackDismissButton;
    public static final int feedbackQuestionText = R.id.feedbackQuestionText;
    public static final int flag_button = R.id.flag_button;
    public static final int fragment_container = R.id.fragment_container;
    public static final int nav_browser = R.id.nav_browser;
    public static final int nav_contents = R.id.nav_contents;
    public static final int nav_data_settings = R.id.nav_data_settings;
    public static final int nav_database = R.id.nav_database;
    public static final int nav_hazard_perception = R.id.nav_hazard_perception;
    public static final int nav_login = R.id.nav_login;
    public static final int nav_practice = R.id.nav_practice;
    public static final int nav_quiz = R.id.nav_quiz;
    public static final int nav_settings = R.id.nav_settings;
    public static final int nav_share = R.id.nav_share;
    public static final int navigation_view = R.id.navigation_view;
    public static final int nextButton = R.id.nextButton;
    public static final int next_button = R.id.next_button;
    public static final int previousButton = R.id.previousButton;
    public static final int previous_button = R.id.previous_button;
    public static final int privacy_policy_row = R.id.privacy_policy_row;
    public static final int privacy_policy_web_view = R.id.privacy_policy_web_view;
    public static final int progressBar = R.id.progressBar;
    public static final int requestForFeedbackView = R.id.requestForFeedbackView;
    public static final int speech_rate_label = R.id.speech_rate_label;
    public static final int speech_rate_seek_bar = R.id.speech_rate_seek_bar;
    public static final int start_test_layout = R.id.start_test_layout;
    public static final int status_text = R.id.status_text;
    public static final int titleText = R.id.titleText;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int voice_over_switch = R.id.voice_over_switch;
    /**
     * These come from fragment_list: list_header carries the overall figure in PracticeFragment,
     * the question in QuizFragment and "No results" in SearchFragment, and those screens set its
     * visibility themselves.
     */
    public static final int list_header = R.id.list_header;
    public static final int list_view = R.id.list_view;
    /**
     * The input, button and output of AndroidDatabaseManager's SQL screen.
     */
    public static final int sql_input = R.id.sql_input;
    public static final int run_button = R.id.run_button;
    public static final int result_text = R.id.result_text;
}
