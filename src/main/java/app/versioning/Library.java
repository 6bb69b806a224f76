/*
 * Abstract base with no members. LibraryVersion extends it, and LibraryRegistry and
 * VersionInfoComponent hold sets typed by it.
 */
package app.versioning;

public abstract class Library {
}
