/*
 * Binds one captured string to one of twenty-nine text-rendering composables, chosen by kind,
 * across the auth, legal document, user profile, product form, leads, sales, new sale, reports,
 * trial expired and configuration screens. Each invocation casts the first argument to Composer,
 * unboxes the second to an int, and calls the chosen function with the Composer, that int and the
 * string, in that order, returning its result. The kind and text are final, so a given instance
 * always renders the same string through the same function.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.LegalDocumentScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

public final class StringComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The string is passed as the last argument to every target, after the Composer and changed
     * int. No branch reads or changes it, so if the constructor received null, null reaches the
     * callee.
     */
    public final String text;
    public final int kind;

    public StringComposableLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Unboxing happens before the switch, so a null or non-Integer second argument throws for
        // every kind before any branch is chosen.
        int intValue = (Integer) second;
        switch (kind) {
            // Kind 0 renders error text on the auth screen, kind 1 a top bar title on the legal
            // document screen, and kind 2 a subtitle on the profile screen.
            case 0: {
                // The Composer is cast inside each branch, so a wrong first argument throws
                // ClassCastException only after the switch has picked a branch.
                Composer composer = (Composer) first;
                return GoogleAuthScreenKt.renderErrorText(composer, intValue, text);
            }
            case 1: {
                Composer composer = (Composer) first;
                return LegalDocumentScreenKt.TopBarTitleText(composer, intValue, text);
            }
            case 2: {
                Composer composer = (Composer) first;
                return UserProfileScreenKt.subtitleText(composer, intValue, text);
            }
            case 3: {
                Composer composer = (Composer) first;
                // Kinds 3 to 12 all go to the product form screen, covering support, pricing,
                // helper, label, image field, dropdown value, dropdown item and alert text.
                return ProductFormScreenKt.showSupportText(composer, intValue, text);
            }
            case 4: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showPricingLabelText(composer, intValue, text);
            }
            case 5: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showDetailHelperText(composer, intValue, text);
            }
            case 6: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showLabelText(composer, intValue, text);
            }
            case 7: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showImageFieldText(composer, intValue, text);
            }
            case 8: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showPrimaryDropdownValue(composer, intValue, text);
            }
            case 9: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showSecondaryDropdownValue(composer, intValue, text);
            }
            case 10: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showSecondaryDropdownItem(composer, intValue, text);
            }
            case 11: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showPrimaryDropdownItem(composer, intValue, text);
            }
            case 12: {
                Composer composer = (Composer) first;
                return ProductFormScreenKt.showAlertMessage(composer, intValue, text);
            }
            case 13: {
                Composer composer = (Composer) first;
                // Kinds 13 to 18 use the leads screen's card and details text functions.
                return LeadsScreenKt.cardSubtitle(composer, intValue, text);
            }
            case 14: {
                Composer composer = (Composer) first;
                return LeadsScreenKt.detailsLabel(composer, intValue, text);
            }
            case 15: {
                Composer composer = (Composer) first;
                return LeadsScreenKt.detailsValue(composer, intValue, text);
            }
            case 16: {
                Composer composer = (Composer) first;
                return LeadsScreenKt.detailsText(composer, intValue, text);
            }
            case 17: {
                Composer composer = (Composer) first;
                return LeadsScreenKt.cardTitle(composer, intValue, text);
            }
            case 18: {
                Composer composer = (Composer) first;
                return LeadsScreenKt.leadCardLabel(composer, intValue, text);
            }
            case 19: {
                Composer composer = (Composer) first;
                // Kinds 19 to 22 cover sales, new sale and reports text, and kind 23 the trial
                // expired screen's logging-out card.
                return ModernSalesScreenKt.textContent(composer, intValue, text);
            }
            case 20: {
                Composer composer = (Composer) first;
                return NewSaleScreenKt.showSaleText(composer, intValue, text);
            }
            case 21: {
                Composer composer = (Composer) first;
                return ReportsScreenKt.reportTextContent(composer, intValue, text);
            }
            case 22: {
                Composer composer = (Composer) first;
                return ReportsScreenKt.reportCaptionContent(composer, intValue, text);
            }
            case 23: {
                Composer composer = (Composer) first;
                return TrialExpiredScreenKt.loggingOutCard(composer, intValue, text);
            }
            case 24: {
                Composer composer = (Composer) first;
                // Kinds 24 to 27 and the default use the configuration screen's setting text
                // functions.
                return ConfigurationScreenKt.settingTitleText(composer, intValue, text);
            }
            case 25: {
                Composer composer = (Composer) first;
                return ConfigurationScreenKt.settingSubtitleText(composer, intValue, text);
            }
            case 26: {
                Composer composer = (Composer) first;
                return ConfigurationScreenKt.settingLabelText(composer, intValue, text);
            }
            case 27: {
                Composer composer = (Composer) first;
                return ConfigurationScreenKt.settingValueText(composer, intValue, text);
            }
            // Kind 28, and any value above it or below 0, renders as setting option text rather
            // than failing.
            default: {
                Composer composer = (Composer) first;
                return ConfigurationScreenKt.settingOptionText(composer, intValue, text);
            }
        }
    }
}
