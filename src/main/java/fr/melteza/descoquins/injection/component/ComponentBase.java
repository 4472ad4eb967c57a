/*
 * Declares an empty package-private class with no members or behavior.
 */
package fr.melteza.descoquins.injection.component;

class ComponentBase {}
