package com.google.android.instantapps.supervisor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.ActivityInjector2;

/**
 * Opens the Play Store details page of an app as an overlay and finishes immediately.
 */
public class ShowAppDetails extends Activity {
    public static Intent createDetailsIntent(Context context, String packageName,
                                             String appCampaignId, String callerId) {
        Intent showDetails = new Intent(Intent.ACTION_VIEW)
                .setPackage("com.android.vending")
                .addCategory(Intent.CATEGORY_DEFAULT);
        Uri.Builder builder = new Uri.Builder().scheme("market").authority("details")
                .appendQueryParameter("id", packageName)
                .appendQueryParameter("pcampaignid", appCampaignId);
        if (!TextUtils.isEmpty(callerId)) {
            builder.appendQueryParameter("referrer", callerId);
        }
        showDetails.setData(builder.build());
        // The extra always names this app's own package, whatever callerId was passed; callerId
        // only feeds the referrer parameter.
        showDetails.putExtra("callerId", context.getPackageName());
        return showDetails;
    }

    public static boolean matchesDetailsIntent(Intent intent, String packageName) {
        String action = intent.getAction();
        if (action == null) {
            return false;
        }
        // ACTION_VIEW and the store's IA_INSTALL action are checked the same way; any other
        // action, like a null one, is rejected.
        switch (action) {
            case Intent.ACTION_VIEW:
                // fall through
            case "com.google.android.finsky.action.IA_INSTALL":
                if (!"com.android.vending".equals(intent.getPackage())) {
                    return false;
                }
                Uri data = intent.getData();
                if (data == null) {
                    return false;
                }
                String intentPackageName = data.getQueryParameter("id");
                return "market".equals(data.getScheme())
                        && "details".equals(data.getAuthority())
                        && packageName.equals(intentPackageName);
            default:
                return false;
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityInjector2.inject(this);
        Intent intent = getIntent();
        String packageName = intent.getStringExtra("packageName");
        String appCampaignId = intent.getStringExtra("campaignId");
        String callerId = intent.getStringExtra("referrer");
        startActivity(createOverlayIntent(this, packageName, appCampaignId, callerId));
        finish();
    }

    public static Intent createOverlayIntent(Context context, String packageName,
                                             String appCampaignId, String callerId) {
        Intent details = createDetailsIntent(context, packageName, appCampaignId, callerId);
        details.putExtra("overlay", true);
        return details;
    }
}
