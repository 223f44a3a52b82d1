/*
 * Wraps a single c.k.b.m instance and returns it unchanged from c(); ViewModelFragment passes
 * itself in, and ViewModelStoreProducer calls c() to reach it.
 */
package app.nav;

public final class FragmentOwnerProducer extends e.m.b.h implements e.m.a.a<c.k.b.m> {
    public final c.k.b.m owner;

    public FragmentOwnerProducer(c.k.b.m owner) {
        super(0);
        this.owner = owner;
    }

    @Override // e.m.a.a
    public c.k.b.m c() {
        return this.owner;
    }
}
