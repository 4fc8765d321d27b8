/*
 * Wires up the atom download clients. The network client and the DevManager client are each
 * exposed as an AtomDownloadClient and combined with the policy into a
 * CompositeAtomDownloadClient. The HttpURLConnection factory and the Cronet engine used by the
 * network client are also built here.
 */
package com.google.android.instantapps.backend.atomdownload;

import android.content.Context;

import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.chromium.net.CronetEngine;

/**
 * Dagger module that provides the production, development and composite atom download clients
 * along with their network dependencies.
 */
public class AtomDownloadModule {
  AtomDownloadClient provideProductionWhServiceClient(AtomDownloadClientImpl atomDownloadClient) {
    return atomDownloadClient;
  }

  AtomDownloadClient provideDevelopmentWhServiceClient(WhDevManagerClientImpl atomDownloadClient) {
    return atomDownloadClient;
  }

  AtomDownloadClient provideCompositeWhServiceClient(
      AtomDownloadClient prodFactory,
      AtomDownloadClient devFactory,
      AtomDownloadClientPolicy policy) {
    // The composite's constructor takes the policy first, then the production client, then the
    // development client.
    return new CompositeAtomDownloadClient(policy, prodFactory, devFactory);
  }

  HttpURLConnectionFactory provideHttpURLConnectionFactory() {
    return new HttpURLConnectionFactory() {
      @Override
      public HttpURLConnection openConnection(String url) throws IOException {
        URL urlObj = new URL(url);
        // The cast assumes an HTTP or HTTPS URL; a connection opened for any other scheme would
        // throw ClassCastException here.
        return (HttpURLConnection) urlObj.openConnection();
      }
    };
  }

  CronetEngine provideCronetEngine(Context context, SafePhenotypeFlag<Integer> downloadNetworkStack) {
    // HTTP/2 is always enabled, so flag value 1 gets Cronet with HTTP/2 but without QUIC.
    CronetEngine.Builder builder =
        (new CronetEngine.Builder(context)).enableHttp2(true);

    // Network stack value 2 additionally enables QUIC.
    if(downloadNetworkStack.get() == 2) {
      // The hint declares that this host supports QUIC on port 443, so QUIC can be tried from the
      // first request to it.
      builder.enableQuic(true).addQuicHint("playatoms.googleusercontent.com", 443, 443);
    }
    return builder.build();
  }
}
