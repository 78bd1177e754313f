package comparison

import java.util.Comparator

/**
 * Builds a comparator that compares objects using a sequence of selector functions.
 * Requires at least one selector function.
 *
 * @param selectors A vararg array of functions to extract comparable values from the objects.
 * @return A comparator that compares objects using the provided selectors.
 * @throws IllegalArgumentException If no selectors are provided.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> =
  require(selectors.isNotEmpty()).let { Comparator<T> { a, b -> selectors.compareByFunctions(a, b) } }

/**
 * Compares two nullable comparables. Null values are considered less than non-null values.
 * @param a First nullable comparable.
 * @param b Second nullable comparable.
 * @return Negative if a < b, zero if a == b, positive if a > b.
 */
fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = when {
  // The identity check runs before the null checks, so two nulls compare as 0. The unchecked cast
  // in the else branch can throw ClassCastException if the two selected values have types that do
  // not compare.
  a === b -> 0
  a == null -> -1
  b == null -> 1
  else -> (a as Comparable<Any>).compareTo(b)
}

/**
 * Compares two objects using a vararg array of comparison functions.
 * Iterates through functions until a non-zero comparison result is found.
 *
 * @param a First object.
 * @param b Second object.
 * @param functions Comparison functions to apply.
 * @return Negative if a < b, zero if a == b, positive if a > b.
 * @throws IllegalArgumentException If no functions are provided.
 */
fun <T> compareBySelectors(a: T, b: T, vararg functions: (T) -> Comparable<*>?): Int {
  // An empty selector list throws IllegalArgumentException before any selector runs.
  return require(functions.isNotEmpty()).let { functions.compareByFunctions(a, b) }
}

/**
 * Compares two objects using an array of comparison functions.
 * Iterates through functions until a non-zero result is found.
 * @param a First object.
 * @param b Second object.
 * @return Negative if a < b, zero if a == b, positive if a > b.
 */
private fun <T> Array<out (T) -> Comparable<*>?>.compareByFunctions(a: T, b: T): Int {
  // Selectors run in order, and each later one only breaks ties left by the earlier ones. Every
  // selector is applied to both objects.
  for (function in this) {
    val result = compareNullable(function(a), function(b))
    if (result != 0) return result
  }
  // All selectors tied, so the objects are ordered as equal.
  return 0
}

/**
 * Gets the natural order comparator for comparable types.
 *
 * @return A comparator that orders objects in natural order.
 */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
  @Suppress("UNCHECKED_CAST") (NaturalOrderComparator as Comparator<T>)
