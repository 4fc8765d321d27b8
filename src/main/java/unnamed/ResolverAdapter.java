package unnamed;

final class ResolverAdapter extends FragmentFactory {
    final ConfigRegistry owner;

    public ResolverAdapter(final ConfigRegistry owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final BaseFragment instantiate(final String s) {
        // Reads the owner's host, the context, on each call rather than caching it.
        return BaseFragment.instantiate(this.owner.host, s);
    }
}
