/*
 * Copies a collection's elements into an array, coping with a reported size that disagrees with
 * what the iterator yields. Both toArray overloads size the array from collection.size and fill it
 * by iteration. They grow it through newCapacity when it fills early and trim it when iteration
 * ends short.
 */
package app.collections

@PublishedApi
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection returns the shared EMPTY_ARRAY instance instead of allocating.
    if (size == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var index = 0
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) { // may happen when reported size is too small
            if (!iterator.hasNext())
                return result

            // Example: with a reported size of 4 and more elements still coming, capacity grows to
            // (4*3+1) ushr 1 = 6.
            result = result.copyOf(newCapacity(index))
        } else if (!iterator.hasNext()) {
            return result.copyOf(index)
        }
    }
}

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> toArray(collection: Collection<T?>, array: Array<T?>): Array<T?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // Nulling the slot after the last element marks the end, following the
            // java.util.Collection.toArray(T[]) convention.
            array[0] = null
        }
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var index = 0
    // reuse the given array when it is large enough, else allocate one of the same component type
    var result = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) { // may happen when reported size is too small
            if (!iterator.hasNext())
                return result

            result = result.copyOf(newCapacity(index))
        } else if (!iterator.hasNext()) {
            if (result === array)  {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}

private const val MAX_SIZE = Int.MAX_VALUE - 2

// grows by about half, capped at MAX_SIZE
private fun newCapacity(current: Int): Int {
    // ushr reads the sum as unsigned, so a product just above Int.MAX_VALUE still halves to about
    // 1.5 times current.
    val newCapacity = ((current * 3) + 1) ushr 1
    if (newCapacity <= current) {
        // Already at the cap, so no larger array can be made.
        if (current >= MAX_SIZE) throw OutOfMemoryError()
        return MAX_SIZE
    }
    return newCapacity
}

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any?>(0)
