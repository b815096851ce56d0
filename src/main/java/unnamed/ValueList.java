/*
 * A ProtoList type that declares no members of its own.
 */
package unnamed;

public interface ValueList extends ProtoList {}
