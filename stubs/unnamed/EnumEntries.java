// Stand-in for kotlin.enums.EnumEntries as the recovered sources call it.
package unnamed;

public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
