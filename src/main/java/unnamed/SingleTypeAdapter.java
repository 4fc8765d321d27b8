/*
 * Base adapter whose bind path records this adapter on the holder and calls prepareForBinding
 * before the subclass's onBind. CompositeAdapter calls bind directly to reach a child.
 */
package unnamed;

public abstract class SingleTypeAdapter extends RecyclerAdapterBase {
   public abstract void onBind(ItemViewHolder holder, int position);

   @Override
   public final void onBindViewHolder(ItemViewHolder holder, int position) {
      this.bind(holder, position);
   }

   public final void bind(ItemViewHolder holder, int position) {
      holder.boundAdapter = this;
      holder.prepareForBinding();
      this.onBind(holder, position);
   }
}
