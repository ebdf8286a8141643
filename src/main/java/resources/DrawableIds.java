/*
 * Drawable ids as int constants; NOTIFICATION_ICON is the one whose field name differs from its
 * resource, ic_notification.
 */
package resources;

import com.lanrizo.highwaycode.R;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    public static final int ic_menu = R.drawable.ic_menu;
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    public static final int NOTIFICATION_ICON = R.drawable.ic_notification;
}
