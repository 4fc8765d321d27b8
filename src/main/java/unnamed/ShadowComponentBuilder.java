/*
 * Builds shadow components: each build call passes the stored app component to a new
 * ShadowComponentImpl.
 */
package unnamed;

import com.google.android.instantapps.supervisor.shadow.ShadowModule;

final class ShadowComponentBuilder implements ShadowModule.ShadowComponent.Builder {
  public final AppComponent component;

  public ShadowComponentBuilder(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final ShadowModule.ShadowComponent build() {
    return new ShadowComponentImpl(this.component);
  }
}
