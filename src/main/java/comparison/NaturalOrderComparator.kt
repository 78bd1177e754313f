package comparison

/**
 * Orders comparable values by their own compareTo; [naturalOrder] hands it out under the caller's type.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
