/*
 * Builds a list dialog of the domains stored under "SUPPORTED_DOMAINS"; tapping an entry or Cancel
 * only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class SupportedDomainsDialogFragment extends BaseDialogFragment {
  @Override
  public final Dialog n() {
    ArrayList<String> domains = l.getStringArrayList("SUPPORTED_DOMAINS");
    // A missing list throws NullPointerException here, before any dialog is built.
    domains.getClass();
    AlertDialog.Builder builder = new AlertDialog.Builder(a());
    builder.setTitle(2131886276);
    builder.setAdapter(new ArrayAdapter<>(a(), android.R.layout.simple_list_item_1, domains), DomainListClickListener.INSTANCE);
    builder.setNegativeButton(android.R.string.cancel, DomainCancelClickListener.INSTANCE);
    return builder.create();
  }
}
