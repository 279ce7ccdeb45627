/*
 * Immutable pair of a name string and a value string, plus one shared NamePairCompanion held
 * statically.
 */
package app.firebase.registry;

public final class NamePair {
    public static final NamePairCompanion Companion = new NamePairCompanion();
    public final String name;
    public final String value;

    public NamePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
