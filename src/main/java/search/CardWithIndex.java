/*
 * A Card plus a match number fixed at construction; the search screen lists these by their
 * inherited title and opens each one through its inherited ids.
 */
package search;

import model.Card;

/**
 * A search result: the card, and which match of that card it is (0 for its first row).
 */
public class CardWithIndex extends Card {

    private final int matchIndex;

    public CardWithIndex(long id, long directParentId, long rootCardId, int indexWithinCategory, boolean seen,
                         boolean flagged, String url, String longTitle, String shortTitle, String fullHtml,
                         String searchableContent, int matchIndex) {
        super(id, directParentId, rootCardId, indexWithinCategory, seen, flagged, url, longTitle, shortTitle,
                fullHtml, searchableContent);
        this.matchIndex = matchIndex;
    }
}
