/*
 * Defers a lookup on a captured CustomerRepository until invoke is called, using resolveImpl for
 * selector 0 and resolveSyncManager for any other value.
 */
package com.solsavia.aizahboutiquekmm.data.repository;

import kotlin.jvm.functions.Function0;

/* Returns one of two values taken from a CustomerRepository, chosen by selector */
public final class CustomerRepositoryInvoker implements Function0 {
    public final CustomerRepository repository;
    public final int selector;

    public CustomerRepositoryInvoker(CustomerRepository repository, int selector) {
        this.repository = repository; this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The repository is passed unchanged on each call, and no result is cached between calls.
        switch (selector) {
            case 0: return CustomerRepository.resolveImpl(repository);
            default: return CustomerRepository.resolveSyncManager(repository);
        }
    }
}
