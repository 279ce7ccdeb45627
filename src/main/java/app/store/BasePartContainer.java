/*
 * Empty abstract base, so subclasses are both a Part and an Item.
 */
package app.store;

public abstract class BasePartContainer implements PartContainer {
}
