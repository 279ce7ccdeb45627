/*
 * Builds a user result from fifteen untyped column values by casting them and calling one of four
 * _2_UserQueries builders chosen by caseId. All four builders take the same column order: Long,
 * five Strings, four Longs, String, three Longs, then Double. A null value passes through any of
 * these casts unchanged, while a value of the wrong type throws ClassCastException.
 */
package com.solsavia.aizahboutiquekmm.db;

public final class UserRowFunction implements kotlin.jvm.functions.Function15 {
    public final int caseId;

    public UserRowFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function15
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15) {
        // Here 0 is by id, 1 all users, 2 by username and the default unsynced. This does not
        // match the order in UserCursorMapper, so numbers cannot be reused between the two
        // classes.
        switch (this.caseId) {
            case 0:
                return _2_UserQueries.buildUserById((Long) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5, (String) obj6, (Long) obj7, (Long) obj8, (Long) obj9, (Long) obj10, (String) obj11, (Long) obj12, (Long) obj13, (Long) obj14, (Double) obj15);
            case 1:
                return _2_UserQueries.buildAllUser((Long) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5, (String) obj6, (Long) obj7, (Long) obj8, (Long) obj9, (Long) obj10, (String) obj11, (Long) obj12, (Long) obj13, (Long) obj14, (Double) obj15);
            case 2:
                return _2_UserQueries.buildUserByUsername((Long) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5, (String) obj6, (Long) obj7, (Long) obj8, (Long) obj9, (Long) obj10, (String) obj11, (Long) obj12, (Long) obj13, (Long) obj14, (Double) obj15);
            default:
                return _2_UserQueries.buildUnsyncedUser((Long) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5, (String) obj6, (Long) obj7, (Long) obj8, (Long) obj9, (Long) obj10, (String) obj11, (Long) obj12, (Long) obj13, (Long) obj14, (Double) obj15);
        }
    }
}
