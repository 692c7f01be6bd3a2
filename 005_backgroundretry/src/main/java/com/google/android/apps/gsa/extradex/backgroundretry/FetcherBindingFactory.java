package com.google.android.apps.gsa.extradex.backgroundretry;

public final class FetcherBindingFactory implements a.a.d_2 {
    private final FetcherModule module;
    private final d.a.a_2 componentProvider;
    private final d.a.a_2 setProvider;

    /**
     * Calls the module's factory anew on each get(); no result is kept here.
     */
    @Override
    public final Object get() {
        return (a.b.b.c) a.a.k.b(
                this.module.factory.c(this.componentProvider, this.setProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The component and set providers are passed through unread until get() runs.
     */
    public FetcherBindingFactory(FetcherModule module, d.a.a_2 componentProvider,
            d.a.a_2 setProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.setProvider = setProvider;
    }
}
