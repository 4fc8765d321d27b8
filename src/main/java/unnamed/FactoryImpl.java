/*
 * Creates a new ProductImpl, constructed with true, on each create call.
 */
package unnamed;

final class FactoryImpl
    implements FactoryInterface
{

    public FactoryImpl()
    {
    }

    @Override
    public final Product create()
    {
        return new ProductImpl(true);
    }
}
