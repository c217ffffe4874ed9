/*
 * Copies a collection's elements into an array by walking its iterator rather than relying on its
 * reported size. Both toArray variants start from that size and grow the array by about half
 * whenever the iterator yields more. When it yields fewer, they shrink the array or mark the end,
 * so the result holds what was iterated. The second variant reuses the caller's array when it is
 * large enough.
 */
package arrays

object CollectionArrays {
    // largest size the growth step may reach
    private const val MAX_SIZE = Int.MAX_VALUE - 2

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        var result: Array<Any?>
        val size = collection.size
        if (size == 0) {
            result = EMPTY_ARRAY
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                result = arrayOfNulls(size)
                var i = 0
                while (true) {
                    result[i] = iterator.next()
                    if (i + 1 >= result.size) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        // Grows by about half: 4 filled slots give 13 ushr 1 = 6. If the product
                        // overflows, cap is no larger than before, so it jumps to MAX_SIZE, or
                        // fails once that is reached.
                        var cap = ((i + 1) * 3 + 1) ushr 1
                        if (cap <= i + 1) {
                            if (i + 1 >= MAX_SIZE) {
                                throw OutOfMemoryError()
                            }
                            cap = MAX_SIZE
                        }
                        result = result.copyOf(cap)
                    } else if (!iterator.hasNext()) {
                        // The iterator ended early, so the array is trimmed to the i + 1 elements
                        // actually read.
                        result = result.copyOf(i + 1)
                        break
                    }

                    i++
                }
            } else {
                result = EMPTY_ARRAY
            }
        }

        return result
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        var result = a
        val size = collection.size
        if (size == 0) {
            if (a.size > 0) {
                result[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                if (size > result.size) {
                    // The caller's array is too small, so a new one is made with the same runtime
                    // element type.
                    result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
                }

                var i = 0
                while (true) {
                    result[i] = iterator.next()
                    if (i + 1 >= result.size) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        var cap = ((i + 1) * 3 + 1) ushr 1
                        if (cap <= i + 1) {
                            if (i + 1 >= MAX_SIZE) {
                                throw OutOfMemoryError()
                            }
                            cap = MAX_SIZE
                        }
                        result = result.copyOf(cap)
                    } else if (!iterator.hasNext()) {
                        if (result === a) {
                            // The elements fit in the caller's array, so the slot after the last
                            // one is nulled to mark the end; later slots keep their old contents.
                            a[i + 1] = null
                        } else {
                            result = result.copyOf(i + 1)
                        }
                        break
                    }

                    i++
                }
            } else if (a.size > 0) {
                result[0] = null
            }
        }

        return result
    }
}
