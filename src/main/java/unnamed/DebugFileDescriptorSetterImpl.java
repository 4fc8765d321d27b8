/*
 * Implements DebugFileDescriptorSetter and declares no members beyond its empty constructor.
 */
package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugFileDescriptorSetter;

final class DebugFileDescriptorSetterImpl
    implements DebugFileDescriptorSetter
{


    public DebugFileDescriptorSetterImpl()
    {
    }

}
