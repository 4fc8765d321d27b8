/*
 * Abstract contract for finding a view by id and reporting whether a view is attached; subclasses
 * supply both.
 */
package unnamed;

import android.view.View;

public abstract class ViewLookup {


   public abstract View findViewById(int id);

   public abstract boolean isViewAttached();
}
