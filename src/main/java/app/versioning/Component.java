/*
 * Interface with no methods, implemented by VersionInfoComponent.
 */
package app.versioning;

public interface Component {
}
