/*
 * Maps each movement type ordinal to a fixed case number from 1 to 7, so switch code can branch on
 * movement types by stable numbers even if the enum's order changes.
 */
package app.presentation.effects;

import com.solsavia.aizahboutiquekmm.domain.model.MovementType;

public abstract class MovementTypeMapping {
    /**
     * Indexed by ordinal; an entry still at 0 means that constant has no case. For example, if
     * Restock had ordinal 1, entry 1 would hold 2.
     */
    public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$MovementType;

    static {
        // Constants missing from the runtime enum are simply left unmapped.
        int[] ordinals = new int[MovementType.values().length];
        try {
            ordinals[MovementType.Sale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Restock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Return.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Damage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Adjustment.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Transfer.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MovementType.Manual.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$MovementType = ordinals;
    }
}
