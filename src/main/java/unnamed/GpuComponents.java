/*
 * Injectable holder that exposes the GPU client creator and the graphics object storer as public
 * final fields.
 */
package unnamed;

import com.google.android.instantapps.supervisor.gpu.GpuClientCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectStorer;

public final class GpuComponents
{

    @Injectable
    public GpuComponents(
        GpuClientCreatorNativeImpl gpuClientCreatorImpl,
        GraphicsObjectStorer graphicsObjectStorer)
    {
        // getClass works as a null check here: a null argument throws NullPointerException before
        // either field is assigned.
        gpuClientCreatorImpl.getClass();
        gpuClientCreator = gpuClientCreatorImpl;
        graphicsObjectStorer.getClass();
        this.graphicsObjectStorer = graphicsObjectStorer;
    }

    public final GpuClientCreatorNativeImpl gpuClientCreator;
    public final GraphicsObjectStorer graphicsObjectStorer;
}
