/*
 * Declares the component interface that injects fields into a ShadowService, with its builder.
 */
package com.google.android.instantapps.supervisor.shadow;

public class ShadowModule {
    public interface ShadowComponent {
        void inject(ShadowService shadowService);

        interface Builder {
            ShadowComponent build();
        }
    }
}
