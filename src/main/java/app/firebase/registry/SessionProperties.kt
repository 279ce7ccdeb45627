/*
 * Declares an empty singleton with no members or state.
 */
package app.firebase.registry

public object SessionProperties
