@file:JvmName("ComposableSingletons\$GoogleAuthScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

// The sign-in screen's fixed parts (GoogleAuthScreenKt.kt) under the names the navigation and
// app.ui.callbacks dispatchers call (SingletonComposableLambda); each draws its part and hands back Unit.

@Composable @JvmName("grantPermissionButton") fun googleAuthGrantPermissionButton(scope: RowScope): Any = grantPermissionButtonLambda(scope)
@Composable @JvmName("skipButton") fun googleAuthSkipButton(scope: RowScope): Any = skipButtonLambda(scope)
@Composable @JvmName("okButton") fun googleAuthOkButton(scope: RowScope): Any = okButtonLambda(scope)
@Composable @JvmName("storagePermissionCardContent") fun googleAuthStoragePermissionCard(scope: ColumnScope): Any = storagePermissionCardLambda(scope)
@Composable @JvmName("snackbarHost") fun googleAuthSnackbar(data: SnackbarData): Any = snackbarHostLambda(data)
@Composable @JvmName("noticeTitle") fun googleAuthNoticeTitle(): Any = noticeTitleLambda()
