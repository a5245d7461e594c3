/*
 * Declares an empty holder class with no members or state.
 */
package unnamed

class AppStateHolder
