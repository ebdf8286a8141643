/*
 * An immutable value from TheoryDatabase.getCategories carrying the name shown in lists, the root
 * card id that opens the category's cards, and a progress figure; toString returning the name lets
 * ArrayAdapter list these objects directly.
 */
package categories;

/**
 * A category with its root card and the percent of its content cards seen (-1 when not asked for).
 */
public class CategoryProgress {

    private final long id;
    private final String name;
    private final long rootCardId;
    private final int percent;

    public CategoryProgress(long id, String name, long rootCardId, int percent) {
        this.id = id;
        this.name = name;
        this.rootCardId = rootCardId;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public long getRootCardId() {
        return rootCardId;
    }

    public int getPercent() {
        return percent;
    }

    /**
     * The name, as list adapters show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
