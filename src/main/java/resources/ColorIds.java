/*
 * Collects three colour resource ids as int constants so code can refer to them without R.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * Colour resource ids, each the aapt-made R.color entry of the same name.
 */
public abstract class ColorIds {
    public static final int bookmarkActive = R.color.bookmarkActive;
    public static final int flag_active = R.color.flag_active;
    public static final int feedbackBackground = R.color.feedbackBackground;
}
