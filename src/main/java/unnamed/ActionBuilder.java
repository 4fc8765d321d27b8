/*
 * Gathers the icon, length-limited title, pending intent and a new extras bundle for a
 * notification action and turns them into a NotificationAction. Both input lists in build start
 * empty, so the action is always built with null inputs, enabled and mutable.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.support.v4.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

public class ActionBuilder {
    private final IconCompat icon;
    private final CharSequence title;
    private final PendingIntent intent;
    private final Bundle extras;
    private boolean enabled;
    private boolean mutable;

    public ActionBuilder(int iconId, CharSequence charSequence, PendingIntent pendingIntent) {
        // IconCompat.c builds the icon from the resource id.
        IconCompat iconCompat = IconCompat.c(iconId);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.mutable = true;

        this.icon = iconCompat;
        // The title is stored only after passing through
        // NotificationBuilder.limitCharSequenceLength.
        this.title = NotificationBuilder.limitCharSequenceLength(charSequence);
        this.intent = pendingIntent;
        this.extras = bundle;
        this.enabled = true;
        this.mutable = true;
    }

    public NotificationAction build() {
        List otherInputList = new ArrayList();
        List inputList = new ArrayList();

        ActionInput[] otherInputs;
        if (!otherInputList.isEmpty()) {
            otherInputs = (ActionInput[]) otherInputList.toArray(new ActionInput[otherInputList.size()]);
        }

        ActionInput[] inputs;
        // An empty input list is passed on as null rather than as an empty array.
        if (inputList.isEmpty()) {
            inputs = null;
        } else {

            inputs = (ActionInput[]) inputList.toArray(new ActionInput[inputList.size()]);
        }

        return new NotificationAction(this.icon, this.title, this.intent,
                this.extras, inputs, this.enabled, this.mutable);
    }

}
