/*
 * Reads every field of each nested class of R by reflection and checks each integer id: top byte
 * 0x7f, one type byte per class used by no other class, and no repeated id.
 */
package com.lantalix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInAppPackageWithOneTypeBytePerClassAndNoRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // For an id of 0x7f020001, shifting by 16 and masking gives type byte 0x02.
        int idType = (id >> 16) & 0xff;
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " shares a type byte", typeBytes.add(typeByte));
        }
        assertEquals(name, (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Fails unless at least two classes held fields.
    assertTrue("no ids read", typeBytes.size() > 1);
  }
}
