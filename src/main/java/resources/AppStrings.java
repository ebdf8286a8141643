/*
 * Gathers the app's string resource ids as int constants under readable names, so callers can
 * refer to them without R.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * String resource ids, each the aapt-made R.string entry of the same name.
 */
public abstract class AppStrings {
    /**
     * Entries for the website link, a dialog's title and message, and the support subject.
     */
    public static final int WEBSITE_URL = R.string.WEBSITE_URL;
    public static final int DIALOG_TITLE = R.string.DIALOG_TITLE;
    public static final int DIALOG_MESSAGE = R.string.DIALOG_MESSAGE;
    public static final int SUPPORT_SUBJECT = R.string.SUPPORT_SUBJECT;
    /**
     * Configuration strings for the support service, read from resources rather than written in
     * code.
     */
    public static final int zendesk_url = R.string.zendesk_url;
    public static final int zendesk_app_id = R.string.zendesk_app_id;
    public static final int zendesk_oauth_client_id = R.string.zendesk_oauth_client_id;
    /**
     * Prompt texts in question, dismiss and confirm groups: an opening question, two
     * store-specific rating questions sharing one dismiss and confirm pair, and a feedback
     * question.
     */
    public static final int initialQuestion = R.string.initialQuestion;
    public static final int initialDismiss = R.string.initialDismiss;
    public static final int initialConfirm = R.string.initialConfirm;
    public static final int rateQuestionGooglePlay = R.string.rateQuestionGooglePlay;
    public static final int rateQuestionAmazon = R.string.rateQuestionAmazon;
    public static final int rateDismiss = R.string.rateDismiss;
    public static final int rateConfirm = R.string.rateConfirm;
    public static final int feedbackQuestion = R.string.feedbackQuestion;
    public static final int feedbackDismiss = R.string.feedbackDismiss;
    public static final int feedbackConfirm = R.string.feedbackConfirm;
    /**
     * Status messages for the voice data check and for text-to-speech start-up.
     */
    public static final int checking_voice_data = R.string.checking_voice_data;
    public static final int voice_data_available = R.string.voice_data_available;
    public static final int voice_data_missing = R.string.voice_data_missing;
    public static final int voice_over_disabled = R.string.voice_over_disabled;
    public static final int voice_over_ready = R.string.voice_over_ready;
    public static final int voice_over_init_failed = R.string.voice_over_init_failed;
}
