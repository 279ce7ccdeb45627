/*
 * Joins Part and Item, so one object can be used as either.
 */
package app.store;

import app.core.Item;
import app.core.Part;

public interface PartContainer extends Part, Item {
}
