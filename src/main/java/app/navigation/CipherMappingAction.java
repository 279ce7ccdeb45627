/*
 * Validates ten single-letter inputs, one per digit, and publishes a two-way letter and digit
 * mapping when they are all distinct letters. invoke takes the first character of each state,
 * pairs it with its digit, keeps only the letter pairs and counts the distinct keys. On success it
 * stores a CipherMapping, calls the callback with it, then clears the processing flag and the
 * error. On failure it only sets the error text.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Builds the letter-to-digit cipher from the ten inputs; every digit needs its own distinct letter.
public final class CipherMappingAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onValid;
    public final MutableState $cipherConfigState;
    public final MutableState $errorState;
    public final MutableState $letter0State;
    public final MutableState $letter1State;
    public final MutableState $letter2State;
    public final MutableState $letter3State;
    public final MutableState $letter4State;
    public final MutableState $letter5State;
    public final MutableState $letter6State;
    public final MutableState $letter7State;
    public final MutableState $letter8State;
    public final MutableState $letter9State;
    public final MutableState $processingState;

    /**
     * The ten letter states arrive in digit order 1 to 9 and then 0, followed by the error, config
     * and processing states. The callback is the first parameter.
     */
    public CipherMappingAction(kotlin.jvm.functions.Function1 valueCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13) {
        this.$letter1State = mutableState;
        this.$letter2State = mutableState2;
        this.$letter3State = mutableState3;
        this.$letter4State = mutableState4;
        this.$letter5State = mutableState5;
        this.$letter6State = mutableState6;
        this.$letter7State = mutableState7;
        this.$letter8State = mutableState8;
        this.$letter9State = mutableState9;
        this.$letter0State = mutableState10;
        this.$errorState = mutableState11;
        this.$cipherConfigState = mutableState12;
        this.$processingState = mutableState13;
        this.$onValid = valueCallback;
    }

    @Override
    public final Object invoke() {
        // Only the first character counts, so an input of "ab" is read as 'a', and an empty string
        // gives null.
        Character letter1 = kotlin.text.StringsKt.firstOrNull((String) this.$letter1State.getValue());
        Character letter2 = kotlin.text.StringsKt.firstOrNull((String) this.$letter2State.getValue());
        Character letter3 = kotlin.text.StringsKt.firstOrNull((String) this.$letter3State.getValue());
        Character letter4 = kotlin.text.StringsKt.firstOrNull((String) this.$letter4State.getValue());
        Character letter5 = kotlin.text.StringsKt.firstOrNull((String) this.$letter5State.getValue());
        Character letter6 = kotlin.text.StringsKt.firstOrNull((String) this.$letter6State.getValue());
        Character letter7 = kotlin.text.StringsKt.firstOrNull((String) this.$letter7State.getValue());
        Character letter8 = kotlin.text.StringsKt.firstOrNull((String) this.$letter8State.getValue());
        Character letter9 = kotlin.text.StringsKt.firstOrNull((String) this.$letter9State.getValue());
        Character letter0 = kotlin.text.StringsKt.firstOrNull((String) this.$letter0State.getValue());
        // A null from an empty input becomes a space, which the letter filter below drops, so an
        // empty field counts as a missing letter instead of causing an exception.
        Iterable pairs = (Iterable) kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(Character.valueOf(letter1 != null ? letter1.charValue() : ' '), '1'), new kotlin.Pair(Character.valueOf(letter2 != null ? letter2.charValue() : ' '), '2'), new kotlin.Pair(Character.valueOf(letter3 != null ? letter3.charValue() : ' '), '3'), new kotlin.Pair(Character.valueOf(letter4 != null ? letter4.charValue() : ' '), '4'), new kotlin.Pair(Character.valueOf(letter5 != null ? letter5.charValue() : ' '), '5'), new kotlin.Pair(Character.valueOf(letter6 != null ? letter6.charValue() : ' '), '6'), new kotlin.Pair(Character.valueOf(letter7 != null ? letter7.charValue() : ' '), '7'), new kotlin.Pair(Character.valueOf(letter8 != null ? letter8.charValue() : ' '), '8'), new kotlin.Pair(Character.valueOf(letter9 != null ? letter9.charValue() : ' '), '9'), new kotlin.Pair(Character.valueOf(letter0 != null ? letter0.charValue() : ' '), '0')});
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairs) {
            // Character.isLetter accepts any Unicode letter in either case, so 'a' and 'A' are two
            // different keys.
            if (Character.isLetter(((Character) ((kotlin.Pair) obj).getFirst()).charValue())) {
                arrayList.add(obj);
            }
        }
        // Repeated letters collapse into one key, so fewer than ten keys means a missing or duplicate letter.
        Map map = kotlin.collections.MapsKt.toMap(arrayList);
        // Example: inputs A,B,C,D,E,F,G,H,I,A give ten letter pairs but only nine keys, so the
        // error is set. Only the error state changes on this path, and the config state keeps its
        // earlier value.
        if (map.size() < 10) {
            this.$errorState.setValue("Please enter a unique letter for each digit (0-9)");
        } else {
            Set set = map.entrySet();
            // On this path the map holds exactly ten entries, because there are only ten pairs.
            // The reverse map is presized for them, with a floor of 16.
            int mapCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(set, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity >= 16 ? mapCapacity : 16);
            for (Object obj2 : set) {
                // Inverts each entry so the reverse map goes from digit to letter. Keys are
                // distinct and each digit appears once, so no entry overwrites another.
                linkedHashMap.put(((Map.Entry) obj2).getValue(), ((Map.Entry) obj2).getKey());
            }
            // The first argument is the ten letters sorted by char code and joined with no
            // separator. For example, inputs Q,W,E,R,T,Y,U,I,O,P give "EIOPQRTUWY". The other two
            // arguments are the letter-to-digit map and the digit-to-letter map.
            CipherMapping cipherMapping = new CipherMapping(kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.collections.CollectionsKt.sorted((Iterable) map.keySet()), "", "", "", -1, "...", null), map, linkedHashMap);
            this.$cipherConfigState.setValue(cipherMapping);
            // The callback runs after the state is set, so it sees the same mapping the state
            // holds. It runs before the processing flag and the error are cleared.
            this.$onValid.invoke(cipherMapping);
            this.$processingState.setValue(Boolean.FALSE);
            this.$errorState.setValue(null);
        }
        // Unit is returned on both paths, so the outcome shows only through the states and the
        // callback.
        return kotlin.Unit.INSTANCE;
    }
}
