/*
 * Tries to save a customer profile as a device contact and reports the outcome through a message
 * state and a timestamp state. Name, phone and location are trimmed and null becomes "", and the
 * contact helper is called only with a non-blank name and phone. Case 0 and the default branch run
 * the same steps, so the index does not change behaviour.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

import app.device.ContactSaver;

import kotlin.time.Clock;

public final class SaveContactAction implements kotlin.jvm.functions.Function0 {
    public final ContactSaver $contactHelper;
    public final MutableState<String> $message;
    public final CustomerProfile $profile;
    public final int $switch_field;
    public final MutableState<Long> $timestamp;

    /**
     * Parameter order puts the message state before the timestamp state and the branch index last.
     */
    public SaveContactAction(CustomerProfile customerProfile, ContactSaver contactSaver, MutableState mutableState, MutableState mutableState2, int i) {
        this.$switch_field = i;
        this.$profile = customerProfile;
        this.$contactHelper = contactSaver;
        this.$message = mutableState;
        this.$timestamp = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                {
                    String name = this.$profile.getName();
                    // A null name becomes "" and one of only spaces trims to ""; both fail the
                    // blank check below, while "  abc  " passes as "abc".
                    String trimmedName = name != null ? kotlin.text.StringsKt.trim(name).toString() : null;
                    if (trimmedName == null) {
                        trimmedName = "";
                    }
                    String phone = this.$profile.getPhone();
                    String trimmedPhone = phone != null ? kotlin.text.StringsKt.trim(phone).toString() : null;
                    if (trimmedPhone == null) {
                        trimmedPhone = "";
                    }
                    String location = this.$profile.getLocation();
                    String trimmedLocation = null;
                    if (location != null) {
                        trimmedLocation = kotlin.text.StringsKt.trim(location).toString();
                    }
                    if (trimmedLocation == null) {
                        trimmedLocation = "";
                    }
                    MutableState<String> mutableState = this.$message;
                    // A save is tried only when `kotlin.text.StringsKt.isBlank` holds for neither name nor phone.
                    // Location may be "" and never blocks the save.
                    if (!kotlin.text.StringsKt.isBlank(trimmedName) && !kotlin.text.StringsKt.isBlank(trimmedPhone)) {
                        // The helper's boolean picks the message: true gives the opening-contacts
                        // text, false gives the failure text.
                        boolean saved = this.$contactHelper.saveContact(trimmedName, trimmedPhone, trimmedLocation);
                        // The success text uses the profile's untrimmed name, so spaces around the
                        // name show in the message though the trimmed name was saved.
                        mutableState.setValue(saved ? "Opening contacts to save " + this.$profile.getName() : "Unable to open contacts app");
                    } else {
                        // No contact is attempted here, but the timestamp below is still updated.
                        mutableState.setValue("Name and phone are required to save contact");
                    }
                    MutableState<Long> mutableState2 = this.$timestamp;
                    // Set on every path, so each attempt stores a new time even when the message
                    // text is the same as before.
                    mutableState2.setValue(Clock.System.INSTANCE.now().toEpochMilliseconds());
                    break;
                }
            default:
                {
                    String name = this.$profile.getName();
                    String trimmedName = name != null ? kotlin.text.StringsKt.trim(name).toString() : null;
                    if (trimmedName == null) {
                        trimmedName = "";
                    }
                    String phone = this.$profile.getPhone();
                    String trimmedPhone = phone != null ? kotlin.text.StringsKt.trim(phone).toString() : null;
                    if (trimmedPhone == null) {
                        trimmedPhone = "";
                    }
                    String location = this.$profile.getLocation();
                    String trimmedLocation = null;
                    if (location != null) {
                        trimmedLocation = kotlin.text.StringsKt.trim(location).toString();
                    }
                    if (trimmedLocation == null) {
                        trimmedLocation = "";
                    }
                    MutableState<String> mutableState = this.$message;
                    if (!kotlin.text.StringsKt.isBlank(trimmedName) && !kotlin.text.StringsKt.isBlank(trimmedPhone)) {
                        boolean saved = this.$contactHelper.saveContact(trimmedName, trimmedPhone, trimmedLocation);
                        // Here too the success text shows the untrimmed profile name and a false
                        // result gives the failure text.
                        mutableState.setValue(saved ? "Opening contacts to save " + this.$profile.getName() : "Unable to open contacts app");
                    } else {
                        mutableState.setValue("Name and phone are required to save contact");
                    }
                    MutableState<Long> mutableState2 = this.$timestamp;
                    // Updated whether or not saveContact ran, as in case 0.
                    mutableState2.setValue(Clock.System.INSTANCE.now().toEpochMilliseconds());
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
