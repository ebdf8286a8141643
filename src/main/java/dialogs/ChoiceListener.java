/*
 * A callback by which a choice dialog returns the picked string to its host.
 */
package dialogs;

/**
 * Implemented by the activities that host a choice dialog; called with the chosen item.
 */
public interface ChoiceListener {

    void onChoice(String choice);
}
