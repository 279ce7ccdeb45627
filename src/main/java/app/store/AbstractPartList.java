/*
 * Declares two index-based sequences, one of Part and one of Item, each with add, get-by-index and
 * count. As a PartContainer the list is itself a Part and an Item.
 */
package app.store;

import app.core.Item;
import app.core.Part;

public abstract class AbstractPartList implements PartContainer, Cloneable {
    public abstract void addPart(Part part);

    public abstract void addItem(Item item);

    public abstract Part getPart(int i);

    public abstract int getPartCount();

    public abstract Item getItem(int i);

    public abstract int getItemCount();
}
