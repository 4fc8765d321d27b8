/*
 * Fills in the account dialog's buttons and text when it is shown, looking them up after the
 * dialog has installed its layout. Accept is routed to the director's onAccepted and decline to
 * its onDeclined, through the two click listeners.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AccountSelectDialogFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AccountSelectDialogFragment accountSelectDialogFragment = this.fragment;
        // The decline label is one of two strings, chosen by whether the policy's current decision
        // is a final attempt.
        int i = true != accountSelectDialogFragment.accountState.policy.getDecision().finalAttempt ? 2131886136 : 2131886135;
        Button acceptButton = (Button) accountSelectDialogFragment.getDialog().findViewById(2131361977);
        acceptButton.setText(2131886196);
        acceptButton.setOnClickListener(new ConfirmClickListener3(accountSelectDialogFragment));
        Button declineButton = (Button) accountSelectDialogFragment.getDialog().findViewById(2131361955);
        declineButton.setText(i);
        declineButton.setOnClickListener(new CancelClickListener(accountSelectDialogFragment));
        TextView textView = (TextView) accountSelectDialogFragment.getDialog().findViewById(2131362221);
        textView.setText(2131886200);
        // LinkMovementMethod makes links in this text clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public DialogShowListener(AccountSelectDialogFragment accountSelectDialogFragment) {
        this.fragment = accountSelectDialogFragment;
    }
}
