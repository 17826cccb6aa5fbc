/*
 * Declares an empty interface with no members, usable only as a type.
 */
package p3.y.c.c0;

public interface a {
}
