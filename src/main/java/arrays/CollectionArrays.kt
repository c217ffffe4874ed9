package arrays

object CollectionArrays {
    // largest size the growth step may reach
    private const val MAX_SIZE = Int.MAX_VALUE - 2

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        var r: Array<Any?>
        val size = collection.size
        if (size == 0) {
            r = EMPTY_ARRAY
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                r = arrayOfNulls(size)
                var i = 0
                while (true) {
                    r[i] = it.next()
                    if (i + 1 >= r.size) {
                        if (!it.hasNext()) {
                            break
                        }
                        // Grows by about 1.5x, for example 10 to 15. This only happens when the
                        // iterator yields more elements than size reported.
                        var cap = ((i + 1) * 3 + 1) ushr 1
                        // The multiply overflowed. Clamp to MAX_SIZE, or throw once that is
                        // reached.
                        if (cap <= i + 1) {
                            if (i + 1 >= MAX_SIZE) {
                                throw OutOfMemoryError()
                            }
                            cap = MAX_SIZE
                        }
                        r = r.copyOf(cap)
                    } else if (!it.hasNext()) {
                        // The iterator yielded fewer elements than size, so trim the trailing
                        // nulls.
                        r = r.copyOf(i + 1)
                        break
                    }

                    i++
                }
            } else {
                r = EMPTY_ARRAY
            }
        }

        return r
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        var r = a
        val size = collection.size
        if (size == 0) {
            if (a.size > 0) {
                // An empty collection nulls only the first slot of the caller's array.
                r[0] = null
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                if (size > r.size) {
                    // Allocates with the caller array's component type, so the result keeps that
                    // runtime type.
                    r = java.lang.reflect.Array.newInstance(r.javaClass.componentType, size) as Array<Any?>
                }

                var i = 0
                while (true) {
                    r[i] = it.next()
                    if (i + 1 >= r.size) {
                        if (!it.hasNext()) {
                            break
                        }
                        var cap = ((i + 1) * 3 + 1) ushr 1
                        if (cap <= i + 1) {
                            if (i + 1 >= MAX_SIZE) {
                                throw OutOfMemoryError()
                            }
                            cap = MAX_SIZE
                        }
                        r = r.copyOf(cap)
                    } else if (!it.hasNext()) {
                        // The caller's array had spare room. A null after the last element marks
                        // the end instead of copying.
                        if (r === a) {
                            a[i + 1] = null
                        } else {
                            r = r.copyOf(i + 1)
                        }
                        break
                    }

                    i++
                }
            } else if (a.size > 0) {
                r[0] = null
            }
        }

        return r
    }
}
