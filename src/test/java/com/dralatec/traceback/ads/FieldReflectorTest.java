package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fields found by type under a field definition's modifier masks and match index. */
@RunWith(RobolectricTestRunner.class)
public class FieldReflectorTest {

  static class Holder {
    final Runnable first = null;
    Runnable second;
    static Runnable third;
  }

  private static String find(int matchIndex, int requiredModifiers, int excludedModifiers) {
    Field field = new FieldReflector().findFieldOfType(
        Holder.class, Runnable.class, matchIndex, true, requiredModifiers, excludedModifiers, false, 0);
    return field == null ? null : field.getName();
  }

  @Test
  public void modifierMasksAndMatchIndexPickTheField() {
    assertEquals("first", find(0, 0, 0));
    assertEquals("second", find(1, 0, 0));
    // The required mask must be all set, the excluded one all clear.
    assertEquals("third", find(0, Modifier.STATIC, 0));
    assertEquals("second", find(0, 0, Modifier.FINAL));
    assertEquals(null, find(0, Modifier.STATIC, Modifier.STATIC));
    // The builder's static flag excludes static fields.
    assertEquals("first", new FieldReflector().findFieldMatching(Holder.class,
        new TraversalConfig.Builder().setTargetClass(Runnable.class).withFlags8().build()).getName());
  }
}
