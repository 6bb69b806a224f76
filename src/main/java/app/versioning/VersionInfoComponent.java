/*
 * Component that turns a set of libraries into one descriptive string at construction and keeps a
 * LibraryRegistry reference next to it. The string does not change when the set changes later.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoComponent implements Component {
    public final String libraries;
    public final LibraryRegistry registry;

    public VersionInfoComponent(Set<Library> librarySet, LibraryRegistry registry) {
        this.libraries = joinLibraries(librarySet);
        this.registry = registry;
    }

    // joins the libraries as "name/version" pairs separated by spaces
    public static String joinLibraries(Set<Library> librarySet) {
        // Every element must be a LibraryVersion because of the cast. The order follows the set's
        // iterator. A set of a/1 and b/2 can give "a/1 b/2", an empty set gives "", and a space is
        // appended only when another element follows, so there is no trailing space.
        StringBuilder builder = new StringBuilder();
        Iterator<Library> iterator = librarySet.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = (LibraryVersion) iterator.next();
            builder.append(next.libraryName);
            builder.append('/');
            builder.append(next.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
