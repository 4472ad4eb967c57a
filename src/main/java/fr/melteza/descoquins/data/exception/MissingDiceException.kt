/*
 * Unchecked exception type, an IllegalStateException subclass with no message.
 */
package fr.melteza.descoquins.data.exception

class MissingDiceException : IllegalStateException()
