/*
 * A set of map entries whose membership test is handed to the subclass's containsEntry.
 */
package collections

abstract class MapEntrySet<E : Map.Entry<*, *>> : AbstractMutableSet<E>() {

    abstract fun containsEntry(element: E): Boolean

    final override fun contains(element: E): Boolean = containsEntry(element)

    override fun remove(element: E): Boolean = super.remove(element)

}
