package resources;

import com.lanrizo.highwaycode.MainActivity;

/**
 * The app's share target: MainActivity.shareApp lets the user pick the app in the system chooser.
 */
public class ShareAppTarget implements MainActivity.ShareTarget {
}
