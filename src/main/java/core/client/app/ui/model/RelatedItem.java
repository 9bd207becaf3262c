/*
 * Immutable value passed to RelatedAdapter; all three fields are final and set once in the
 * constructor.
 */
package core.client.app.ui.model;

/** A related post: its id, title and image URL. */
public class RelatedItem {
    public final String id;
    public final String title;
    public final String image;

    public RelatedItem(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}
