/*
 * Dagger factory that builds a fresh EventSender from the provided Context on every get. The
 * activity later uses it to send an event when the user declines from the assist-layer source.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Context;

import com.google.android.apps.gsa.search.shared.events.EventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSenderProvider implements Factory {
    private final Provider contextProvider;

    @Override
    public final Object get() {
        // Each call does a new Context lookup and builds a new EventSender; neither is cached.
        Context context = (Context) this.contextProvider.get();
        return (EventSender) Preconditions.checkNotNull(new EventSender(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public EventSenderProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
