/*
 * Produces a store on request: calls the wrapped producer, casts its result to e0 and returns the
 * d0 from that object's e() method.
 */
package app.nav;

import c.m.d0;
import c.m.e0;

public final class ViewModelStoreProducer extends e.m.b.h implements e.m.a.a<d0> {
    public final e.m.a.a ownerProducer;

    public ViewModelStoreProducer(e.m.a.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override // e.m.a.a
    public d0 c() {
        d0 store = ((e0) this.ownerProducer.c()).e();
        e.m.b.g_2.c(store, "ownerProducer().viewModelStore");
        return store;
    }
}
