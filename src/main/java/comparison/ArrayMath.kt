package comparison

/**
 * Returns the largest of the given float values.
 * @param a The first float value.
 * @param other Additional float values to compare.
 * @return The largest float value.
 */
fun maxOf(a: Float, vararg other: Float): Float {
  // Math.max returns NaN if any value is NaN and ranks 0.0f above -0.0f. With no extra values, a
  // is returned.
  var max = a
  for (e in other) max = Math.max(max, e)
  return max
}

/**
 * Returns the largest of the given integer values.
 * @param a The first integer value.
 * @param other Additional integer values to compare.
 * @return The largest integer value.
 */
fun maxOfInts(a: Int, vararg other: Int): Int {
  var max = a
  for (e in other) max = Math.max(max, e)
  return max
}

/**
 * Returns the larger of two comparable values.
 * @param a The first value.
 * @param b The second value.
 * @return The greater value, or [a] if both are equal.
 */
fun <T : Comparable<T>> greaterOf(a: T, b: T): T = if (a >= b) a else b

/**
 * Returns the smallest of the given float values.
 * @param a The first float value.
 * @param other Additional float values to compare.
 * @return The smallest float value.
 */
fun minOf(a: Float, vararg other: Float): Float {
  // Math.min returns NaN if any value is NaN and ranks -0.0f below 0.0f.
  var min = a
  for (e in other) min = Math.min(min, e)
  return min
}
