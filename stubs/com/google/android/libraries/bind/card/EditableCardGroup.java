// Stand-in for the bind library's com.google.android.libraries.bind.card.EditableCardGroup
// (Google-internal, not served): the tree only names its type (EditableAdapterView2.startEditing).
package com.google.android.libraries.bind.card;

public class EditableCardGroup {
}
