/*
 * Checks the comparison helpers: compareBy's null ordering and tie breaking, its refusal of an
 * empty selector list, naturalOrder, float and int maxima and minima, and which argument greaterOf
 * returns when the two are equal.
 */
package comparison

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ComparisonTest {

    private data class Song(val name: String?, val plays: Int)

    @Test
    fun compareByBreaksTiesInSelectorOrderWithNullsFirst() {
        val songs = listOf(Song("b", 2), Song(null, 9), Song("a", 5), Song("b", 1))
        val sorted = songs.sortedWith(compareBy({ it.name }, { it.plays }))
        /**
         * The null name sorts first, then "a", and the two "b" songs are ordered by plays, 1
         * before 2.
         */
        assertEquals(listOf(Song(null, 9), Song("a", 5), Song("b", 1), Song("b", 2)), sorted)
        assertEquals(0, compareBySelectors(Song("a", 1), Song("a", 1), { it.name }, { it.plays }))
    }

    @Test(expected = IllegalArgumentException::class)
    fun compareByWithoutSelectorsIsRefused() {
        compareBy<Song>()
    }

    @Test
    fun naturalOrderAndArrayMaths() {
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(naturalOrder()))
        assertEquals(7f, maxOf(2f, 7f, -1f))
        assertEquals(-1f, minOf(2f, 7f, -1f))
        assertEquals(9, maxOfInts(4, 9, 1))
        assertEquals(4f, maxOf(4f))
        val first = "x"
        // The two strings are equal but distinct instances, and greaterOf must return the first
        // one.
        assertSame(first, greaterOf(first, String(charArrayOf('x'))))
    }
}
