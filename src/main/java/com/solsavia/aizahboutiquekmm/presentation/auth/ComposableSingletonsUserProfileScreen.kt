/*
 * Exposes the user profile screen's fixed pieces to Java callers under their @JvmName names. Each
 * wrapper forwards to a render function and returns that function's result as Any. Most wrappers
 * are named after the function they forward to; the dismiss button is the exception. The
 * parameterless wrappers draw whole parts. The LazyItemScope and RowScope wrappers pass on,
 * unchanged, the receiver scope of the list item or button row they are drawn in.
 */
@file:JvmName("ComposableSingletons\$UserProfileScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The profile's fixed parts (UserProfileScreenSingletons.kt) under the names the navigation and
// app.ui.callbacks dispatchers call (SingletonComposableLambda); each draws its part and hands back
// Unit. The dismiss button's label is the sheet's second Cancel (renderCancelTextButtonAlt).

@Composable @JvmName("renderProfileTitle") fun profileProfileTitle(): Any = renderProfileTitle()
@Composable @JvmName("renderSubscriptionStarBox") fun profileSubscriptionStarBox(): Any = renderSubscriptionStarBox()
@Composable @JvmName("renderEditProfileIcon") fun profileEditProfileIcon(): Any = renderEditProfileIcon()
@Composable @JvmName("renderLogoutIcon") fun profileLogoutIcon(): Any = renderLogoutIcon()
@Composable @JvmName("renderLogoutErrorIcon") fun profileLogoutErrorIcon(): Any = renderLogoutErrorIcon()
@Composable @JvmName("renderLogoutLabel") fun profileLogoutLabel(): Any = renderLogoutLabel()
@Composable @JvmName("renderLogoutConfirmText") fun profileLogoutConfirmText(): Any = renderLogoutConfirmText()
@Composable @JvmName("renderDisplayNameLabel") fun profileDisplayNameLabel(): Any = renderDisplayNameLabel()
@Composable @JvmName("renderShopNameLabel") fun profileShopNameLabel(): Any = renderShopNameLabel()
@Composable @JvmName("renderShopAddressLabel") fun profileShopAddressLabel(): Any = renderShopAddressLabel()
@Composable @JvmName("renderPhoneNumberLabel") fun profilePhoneNumberLabel(): Any = renderPhoneNumberLabel()
@Composable @JvmName("renderPhoneIcon") fun profilePhoneIcon(): Any = renderPhoneIcon()
/**
 * From here on, the wrappers take the scope of the LazyColumn item they are placed in and hand it
 * to the render function as is.
 */
@Composable @JvmName("renderDataManagementItem") fun profileDataManagementItem(scope: LazyItemScope): Any = renderDataManagementItem(scope)
@Composable @JvmName("renderDeletedRecordsItem") fun profileDeletedRecordsItem(scope: LazyItemScope): Any = renderDeletedRecordsItem(scope)
@Composable @JvmName("renderSystemItem") fun profileSystemItem(scope: LazyItemScope): Any = renderSystemItem(scope)
@Composable @JvmName("renderHelpItem") fun profileHelpItem(scope: LazyItemScope): Any = renderHelpItem(scope)
@Composable @JvmName("renderSpacer") fun profileSpacer(scope: LazyItemScope): Any = renderSpacer(scope)
/**
 * These row pieces take the RowScope of a button's content. actionRowContent and
 * dismissButtonContent supply that scope when they call the render functions directly.
 */
@Composable @JvmName("renderLogoutButtonLabel") fun profileLogoutButtonLabel(scope: RowScope): Any = renderLogoutButtonLabel(scope)
@Composable @JvmName("renderCancelTextButton") fun profileCancelTextButton(scope: RowScope): Any = renderCancelTextButton(scope)
@Composable @JvmName("renderDismissTextButton") fun profileDismissTextButton(scope: RowScope): Any = renderCancelTextButtonAlt(scope)
