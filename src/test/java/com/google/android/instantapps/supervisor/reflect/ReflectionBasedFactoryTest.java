/*
 * Checks how ReflectionBasedFactory.createInstance fills the @Inject constructor of Built from a
 * Component instance. Each parameter is matched by type and qualifier to a Component accessor. A
 * qualifier with no matching accessor uses the unqualified accessor of that type.
 */
package com.google.android.instantapps.supervisor.reflect;

import static org.junit.Assert.assertEquals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Inject;
import unnamed.Qualifier;

/** Handlers named in the proxy config are built from the component's accessors. */
@RunWith(RobolectricTestRunner.class)
public class ReflectionBasedFactoryTest {
  /**
   * RUNTIME retention keeps the qualifiers visible to reflection at run time.
   */
  @Qualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Tag {}

  @Qualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Other {}

  public interface Component {
    String name();

    @Tag
    String tagged();

    Integer number();
  }

  public static class Built {
    final String plain;
    final String tagged;
    final String other;
    final Integer number;

    @Inject
    public Built(String plain, @Tag String tagged, @Other String other, Integer number) {
      this.plain = plain;
      this.tagged = tagged;
      this.other = other;
      this.number = number;
    }
  }

  @Test
  public void bindsByTypeAndQualifierWithUnqualifiedFallback() {
    Component component = new Component() {
      @Override public String name() { return "plain"; }
      @Override public String tagged() { return "tagged"; }
      @Override public Integer number() { return 7; }
    };
    Built built = new ReflectionBasedFactory<Component, Component>(component, Component.class, null)
        .createInstance(Built.class);
    assertEquals("plain", built.plain);
    assertEquals("tagged", built.tagged);
    assertEquals("plain", built.other); // no @Other binding: falls back to the plain String
    // Integer matches number() by type alone.
    assertEquals(Integer.valueOf(7), built.number);
  }
}
