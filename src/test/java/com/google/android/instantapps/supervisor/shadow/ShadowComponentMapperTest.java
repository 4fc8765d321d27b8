/*
 * Fills a pool with classes and checks how ShadowComponentMapper hands them out. acquire keeps a
 * component on its own slot. release frees the slot but keeps the mapping. A new component takes
 * the freed slot whose component was mapped earliest, and that component is passed to the recycle
 * callback.
 */
package com.google.android.instantapps.supervisor.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.support.v4.util.Pools;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App services get shadow slots from a pool; released slots are recycled oldest first. */
@RunWith(RobolectricTestRunner.class)
public class ShadowComponentMapperTest {
  private final ComponentName a = new ComponentName("app", "A");
  private final ComponentName b = new ComponentName("app", "B");
  private final ComponentName c = new ComponentName("app", "C");
  private final List<ComponentName> recycled = new ArrayList<>();

  /**
   * The pool is sized to the number of classes given, so every class released into it can be
   * acquired.
   */
  private ShadowComponentMapper mapperWith(Class<?>... slots) {
    Pools.Pool<Class<?>> pool = new Pools.SimplePool<>(slots.length);
    for (Class<?> slot : slots) {
      pool.release(slot);
    }
    return new ShadowComponentMapper(pool);
  }

  @Test
  public void sameComponentKeepsItsSlotAndFullPoolReturnsNull() {
    ShadowComponentMapper mapper = mapperWith(String.class);
    Class<?> slot = mapper.acquire(a, recycled::add);
    assertSame(slot, mapper.acquire(a, recycled::add));
    // The only slot is mapped to a, which was never released, so b finds nothing to take and gets
    // null.
    assertNull(mapper.acquire(b, recycled::add)); // a's slot is still active
  }

  @Test
  public void releasedSlotGoesToNextComponentOldestFirst() {
    ShadowComponentMapper mapper = mapperWith(String.class, Integer.class);
    Class<?> slotA = mapper.acquire(a, recycled::add);
    Class<?> slotB = mapper.acquire(b, recycled::add);
    // b is released before a, yet c takes a's slot: the order follows when the components were
    // mapped, not when they were released.
    mapper.release(b);
    mapper.release(a);
    assertSame(slotA, mapper.acquire(c, recycled::add));
    assertEquals(List.of(a), recycled);
    mapper.acquire(b, recycled::add); // b still mapped: reactivated, not recycled
    assertEquals(List.of(a), recycled);
    assertSame(slotB, mapper.acquire(b, recycled::add));
  }
}
