/*
 * Injection entry point a Dagger subcomponent implements; calling inject fills the service's
 * injected fields from that subcomponent's bindings.
 */
package unnamed;

import com.google.android.instantapps.common.dna.download.ArchiveDownloadJobService;

/** Dagger subcomponent that fills the fields of the archive download job service. */
public interface DownloadServiceComponent {
  void inject(ArchiveDownloadJobService service);
}
