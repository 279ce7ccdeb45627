/*
 * Maps a cursor row to a user result by passing the stored fifteen-argument row function and the
 * cursor to one of four _2_UserQueries mappers chosen by caseId.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class UserCursorMapper implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final kotlin.jvm.functions.Function15 mapper;

    /**
     * Mapper first, case number second. Here 0 selects by username, 1 by id, 2 all users, and any
     * other value unsynced users.
     */
    public UserCursorMapper(kotlin.jvm.functions.Function15 mapper, int i) {
        this.caseId = i;
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return _2_UserQueries.mapUserByUsername(this.mapper, (SqlCursor) obj);
            case 1:
                return _2_UserQueries.mapUserById(this.mapper, (SqlCursor) obj);
            case 2:
                return _2_UserQueries.mapAllUsers(this.mapper, (SqlCursor) obj);
            default:
                return _2_UserQueries.mapUnsyncedUsers(this.mapper, (SqlCursor) obj);
        }
    }
}
