/*
 * Asynchronous hygiene step that asks GMS for opt-in info and stores an account in the shared
 * HygieneContext. The opted-in account is used if it is among the eligible accounts, else the
 * first eligible one. With no eligible accounts, or a failed call, the account is left unchanged.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.accounts.Account;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import javax.inject.Inject;

/**
 * A step in the pipeline to get the opted-in account, or the first eligible account.
 */
public class FetchAccountStep extends HygieneStep {

  private final GmsApiHelper gmsApiHelper;

  @Inject
  public FetchAccountStep(GmsApiHelper gmsApiHelper) {
    this.gmsApiHelper = gmsApiHelper;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    // Creates the future that finishAsync later completes; it must exist before the callback can
    // run.
    makeAsync();

    gmsApiHelper.getOptInInfo(
        optInInfoResult -> {
          try {
            Status status = optInInfoResult.getStatus();
            if (status.isSuccess()) {
              OptInInfo info = optInInfoResult.getOptInInfo();
              Account[] eligibleAccounts = info.getEligibleAccounts();

              if (eligibleAccounts != null && eligibleAccounts.length >= 1) {
                String accountName = info.getAccountName();
                if (!TextUtils.isEmpty(accountName)) {
                  for (Account account : eligibleAccounts) {
                    if (accountName.equals(account.name)) {
                      context.account = account;
                      return;
                    }
                  }
                }
                // Example: eligible [a, b] with name b picks b; name c or an empty name picks a.
                context.account = eligibleAccounts[0];
              }
            } else {
              context.logger.e("getOptInInfo failed: " + status);
            }

          } finally {
            // In finally so the step's future completes even when reading the result throws.
            finishAsync();
          }
        });
  }
}
