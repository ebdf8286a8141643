/*
 * Holds one card's columns, with only the seen and flagged states changeable after construction,
 * and packs itself into a Parcel so it can travel in a Bundle. writeToParcel and CREATOR handle
 * the fields in one fixed order, and that order is the whole contract between them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the cards table. Parcelable so that CardFragment can keep it in its arguments.
 */
public class Card implements Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: three longs, the index, two ints for the
     * booleans, then five strings; reordering either side shifts every later field.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            // The booleans were written as 1 or 0, so != 0 turns them back; a seen, unflagged card
            // is written as 1 then 0.
            return new Card(in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt() != 0,
                    in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    private final long id;
    private final long directParentId;
    private final long rootCardId;
    private final int indexWithinCategory;
    /**
     * Not final, so a screen can record a read or a flag on its own copy; the other fields never
     * change after construction.
     */
    private boolean seen;
    private boolean flagged;
    private final String url;
    private final String longTitle;
    private final String shortTitle;
    private final String fullHtml;
    private final String searchableContent;

    public Card(long id, long directParentId, long rootCardId, int indexWithinCategory, boolean seen,
                boolean flagged, String url, String longTitle, String shortTitle, String fullHtml,
                String searchableContent) {
        this.id = id;
        this.directParentId = directParentId;
        this.rootCardId = rootCardId;
        this.indexWithinCategory = indexWithinCategory;
        this.seen = seen;
        this.flagged = flagged;
        this.url = url;
        this.longTitle = longTitle;
        this.shortTitle = shortTitle;
        this.fullHtml = fullHtml;
        this.searchableContent = searchableContent;
    }

    public long getId() {
        return id;
    }

    /**
     * The id of the root card of this card's category (category_root_card_id).
     */
    public long getRootCardId() {
        return rootCardId;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * The long title.
     */
    public String getTitle() {
        return longTitle;
    }

    public String getFullHtml() {
        return fullHtml;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(directParentId);
        dest.writeLong(rootCardId);
        dest.writeInt(indexWithinCategory);
        dest.writeInt(seen ? 1 : 0);
        dest.writeInt(flagged ? 1 : 0);
        // writeString accepts null and readString returns it, so null titles or html come back as
        // null.
        dest.writeString(url);
        dest.writeString(longTitle);
        dest.writeString(shortTitle);
        dest.writeString(fullHtml);
        dest.writeString(searchableContent);
    }
}
