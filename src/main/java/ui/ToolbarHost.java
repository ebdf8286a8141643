/*
 * Lets screen fragments set the hosting activity's toolbar and start a Facebook login through it.
 */
package ui;

/**
 * The activity that hosts the screen fragments and owns the toolbar.
 */
public interface ToolbarHost {

    /**
     * Sets the title, and the back arrow (true) or the drawer's menu icon (false).
     */
    void configureToolbar(String title, boolean showBackArrow);

    void loginWithFacebook();
}
