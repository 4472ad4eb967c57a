/*
 * Mutable integer count starting at 0, changed only through increment and decrement.
 */
package fr.melteza.descoquins.injection.providers

class Counter {
    var count: Int = 0
        private set

    fun decrement() {
        count--
    }

    fun increment() {
        count++
    }
}
