/*
 * Declares an empty interface that adds no members to the interface a it extends.
 */
package p3.y.c.c0;

public interface b extends a {
}
