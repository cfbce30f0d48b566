package tv.lanlelia.fitness.provider.app.di.session;

import a.a.b_2;
import a.a.d_2;
import tv.lanlelia.fitness.provider.dal.session.CacheManager;

public final class SessionFactory implements b_2 {
    private final SessionModule module;

    public SessionFactory(SessionModule module) {
        // Checked only with assertions enabled; otherwise a null module fails on the first
        // getSession call, which reads the stored id afresh.
        assert module != null;

        this.module = module;
    }

    public static b_2<CacheManager> create(SessionModule module) {
        return new SessionFactory(module);
    }

    @Override
    public Object a() {
        return this.getSession();
    }

    public CacheManager getSession() {
        return d_2.a(this.module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
