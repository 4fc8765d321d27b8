/*
 * Shows the open-source license text. onCreate injects the license provider, inflates the licenses
 * layout and starts a LicenseLoadTask. That task gets the content text view, the licenses
 * container and the loading bar, so it can fill in the text and switch what is visible.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.instantapps.supervisor.R;

import unnamed.ActivityInjector2;
import unnamed.AppCompatActivityBase;
import unnamed.Components;
import unnamed.Inject;
import unnamed.LicenseLoadTask;
import unnamed.NativeLibraryStreamWrapper;
import unnamed.SettingsComponent;

public class OpenSourceLicensesActivity extends AppCompatActivityBase {
    @Inject
    public NativeLibraryStreamWrapper licenseProvider;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInjector2.inject(this);
        ((SettingsComponent) Components.getService(SettingsComponent.class)).injectLicensesActivity(this);
        setContentView(R.layout.licenses_activity);
        // The task takes no parameters, so it is started with an empty Void array.
        new LicenseLoadTask(this, (TextView) findViewById(R.id.content), findViewById(R.id.licenses), findViewById(R.id.loading_bar)).execute(new Void[0]);
    }
}
