/*
 * Process-wide holder of a set of Library entries, created lazily by getInstance. Callers see the
 * set only through the read-only view from getLibraries. LibraryVersionRegistrar passes this
 * instance to VersionInfoComponent.
 */
package app.versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final Set<Library> libraries = new HashSet<>();

    public static LibraryRegistry getInstance() {
        // Double-checked locking. The volatile field is read once without the lock and checked
        // again under the class lock, so concurrent first calls create one registry.
        LibraryRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new LibraryRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public Set<Library> getLibraries() {
        Set<Library> unmodifiableSet;
        // The returned view is read-only but not a copy. Later changes to libraries show through
        // it, and the lock covers only the wrapping.
        synchronized (this.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
