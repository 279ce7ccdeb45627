/*
 * Defers a static lookup until invoke runs: selector 0 calls
 * FirestoreSubscriptionRepository.getDefaultFirestore, and any other value calls
 * FirestoreUserRemoteImpl.getFirestoreInstance.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function0;

/* Returns the value from FirestoreSubscriptionRepository or FirestoreUserRemoteImpl, chosen by selector */
public final class FirestoreSourceInvoker implements Function0 {
    public final int selector;

    public FirestoreSourceInvoker(int selector) { this.selector = selector; }

    @Override
    public final Object invoke() {
        // Each invoke repeats the call, since nothing is stored in this object between calls.
        switch (selector) {
            case 0: return FirestoreSubscriptionRepository.getDefaultFirestore();
            default: return FirestoreUserRemoteImpl.getFirestoreInstance();
        }
    }
}
