// Stand-in for Firebase's component factory: makes a component from a container.
package c.e.c.c;

public interface i {
    Object a(a_2 container);
}
