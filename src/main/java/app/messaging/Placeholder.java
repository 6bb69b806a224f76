/*
 * Final class with no fields or methods.
 */
package app.messaging;

public final class Placeholder {
}
