/*
 * Checks that MapEntrySet.contains answers through the subclass's containsEntry: a subclass backed
 * by a one-entry map compares the value stored under the key, so the right key with a wrong value
 * is not a member.
 */
package collections

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MapEntrySetTest {

    @Test
    fun membershipGoesThroughContainsEntry() {
        val backing = mapOf("a" to 1)
        val set = object : MapEntrySet<Map.Entry<String, Int>>() {
            override fun containsEntry(element: Map.Entry<String, Int>) = backing[element.key] == element.value
            override val size get() = backing.size
            override fun iterator() = backing.entries.toMutableSet().iterator()
            override fun add(element: Map.Entry<String, Int>) = false
        }
        assertTrue(set.contains(java.util.AbstractMap.SimpleEntry("a", 1)))
        assertFalse(set.contains(java.util.AbstractMap.SimpleEntry("a", 2)))
    }
}
