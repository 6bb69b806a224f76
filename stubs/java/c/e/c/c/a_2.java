// Stand-in for Firebase's component container: the set of components of one type.
package c.e.c.c;

import java.util.Set;

public interface a_2 {
    <T> Set<T> c(Class<T> type);
}
