/*
 * Holds the main menu's resource id as an int constant.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * Menu resource ids.
 */
public abstract class MenuIds {
    public static final int menu_main = R.menu.menu_main;
}
