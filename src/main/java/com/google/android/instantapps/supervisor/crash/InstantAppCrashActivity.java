package com.google.android.instantapps.supervisor.crash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import unnamed.ActivityInjector2;
import unnamed.CompletionListener;
import unnamed.DismissClickListener;
import unnamed.FinishOnDismissListener;
import unnamed.ServiceLocator;
import unnamed.AlertParams;
import unnamed.AlertDialogFactory;
import unnamed.DialogThemeResolver;
import unnamed.AppCompatActivity;

/**
 * An activity that shows a dialog when an instant app crashes or stops responding.
 */
public class InstantAppCrashActivity extends AppCompatActivity {
    /** Set by the crash component's injector; the dialog does not use it. */
    LocalBroadcastManager localBroadcastManager;

    @Override
    protected final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ActivityInjector2.inject(this);
        CompletionListener completionListener = (CompletionListener) ServiceLocator.getService(
                CompletionListener.class);
        // Both the first launch and later intents go through onNewIntent, so new extras update the
        // dialog.
        onNewIntent(getIntent());
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        String packageName = intent.getStringExtra("InstantAppCrashActivity.instantAppName");
        // Only the exact value "ANR" selects the ANR message. Any other value, including a missing
        // one, shows the crash message.
        boolean hasAnr = "ANR".equals(intent.getStringExtra("InstantAppCrashActivity.dialogType"));
        int theme = DialogThemeResolver.a(this, 0);
        AlertParams builder = new AlertParams(new ContextThemeWrapper(this,
                DialogThemeResolver.a(this, theme)));
        // The app name is escaped so that it is shown as plain text inside the HTML message.
        String escapedName = packageName == null ? null : TextUtils.htmlEncode(packageName);
        // The crash string is used when hasAnr is false and the ANR string otherwise. The escaped
        // name fills in its format argument.
        builder.f = Html.fromHtml(getString(true != hasAnr ?
                        2131886111 : 2131886112,
                escapedName));
        DismissClickListener listener = DismissClickListener.INSTANCE;
        builder.g = builder.a.getText(android.R.string.ok);
        builder.h = listener;
        builder.i = new FinishOnDismissListener(this);
        AlertDialogFactory.a(builder, theme).show();
    }
}
