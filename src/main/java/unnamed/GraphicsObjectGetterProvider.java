package unnamed;

import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter;

import javax.inject.Provider;

/** Hands out the graphics getter of each new GPU host (e.g. GraphicsObjectGetter_Factory::get). */
public interface GraphicsObjectGetterProvider extends Provider<GraphicsObjectGetter> {}
