/*
 * Declares an adapter view that can start editing a card in an EditableCardGroup, plus two
 * resource-id data keys that flag whether a card is editable or removable.
 */
package com.google.android.libraries.bind.experimental.card;

import android.view.View;

import com.google.android.libraries.bind.R;
import com.google.android.libraries.bind.card.EditableCardGroup;

public interface EditableAdapterView2 {
  final int DK_IS_EDITABLE = R.id.EditableAdapterView_isEditable;
  final int DK_IS_REMOVABLE = R.id.EditableAdapterView_isRemovable;

  public boolean startEditing(View anchorView, EditableCardGroup editableCardGroup,
      int cardIndex, Object cardKey);
}
