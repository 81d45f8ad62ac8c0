// Stand-in for the yield side of a Kotlin sequence builder (SequenceScope.yield) over longs, as a plain suspend call.
package unnamed

fun interface ValueEmitter {
    suspend fun emit(value: Long)
}
