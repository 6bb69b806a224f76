/*
 * Factory registered through the interface i. Its a method builds a VersionInfoComponent from the
 * Library set returned by componentContainer.c(Library.class) and from the shared LibraryRegistry.
 * It has no fields, so the single INSTANCE serves every call.
 */
package app.versioning;

import c.e.c.c.i;

public final class LibraryVersionRegistrar implements i {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public final Object a(c.e.c.c.a_2 componentContainer) {
        return new VersionInfoComponent(componentContainer.c(Library.class), LibraryRegistry.getInstance());
    }
}
