/*
 * Lets code resolve the accent colour from the current theme by attribute id.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * Theme attribute ids. THEME_COLOR_ATTR is the theme's accent colour.
 */
public abstract class AttrIds {
    public static final int THEME_COLOR_ATTR = R.attr.colorAccent;
}
