/*
 * Checks the resource table by reflection over R's nested classes. The first test splits each id
 * into package byte (top 8 bits) and type byte (next 8). It requires package 0x7f, one type byte
 * per class that no other class shares, and no id used twice. The second test checks that each
 * styleable int[] ascends and that each int index constant points into its array at the attribute
 * its name states.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

    @Test
    public void everyIdHasTheAppPackageItsClassTypeAndNoTwin() throws Exception {
        Map<Integer, String> classOfType = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds int[] arrays and small index constants rather than resource ids, so
            // it is left to the second test.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field fixes the class's type byte: 0x7f030002 gives type byte 0x03,
                // and every later field of that class must match it.
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    String other = classOfType.put(typeByte, type.getSimpleName());
                    assertEquals("type byte of " + type.getSimpleName() + " is also " + other + "'s", null, other);
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                String twin = nameOfId.put(id, name);
                assertEquals(name + " has the id of " + twin, null, twin);
            }
        }
        // Only classes with at least one field are counted, since an empty class never sets a type
        // byte.
        assertEquals(12, classOfType.size());
    }

    @Test
    public void everySlotHoldsTheAttributeItIsNamedForInAnAscendingArray() throws Exception {
        Map<String, int[]> sets = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                sets.put(field.getName(), (int[]) field.get(null));
            }
        }
        for (Map.Entry<String, int[]> set : sets.entrySet()) {
            int[] ids = set.getValue();
            for (int i = 1; i < ids.length; i++) {
                assertTrue(set.getKey() + " ascends at " + i, ids[i - 1] < ids[i]);
            }
        }
        Set<String> taken = new HashSet<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String set = null;
            for (String candidate : sets.keySet()) {
                // The longest matching prefix wins, so with arrays A and A_B the field A_B_c goes
                // to A_B, not to A.
                if (name.startsWith(candidate + "_") && (set == null || candidate.length() > set.length())) {
                    set = candidate;
                }
            }
            assertNotNull(name + " names no styleable array", set);
            int[] ids = sets.get(set);
            int slot = field.getInt(null);
            assertTrue(name + " = " + slot + " lies outside " + set, slot >= 0 && slot < ids.length);
            assertTrue(name + " shares slot " + slot + " of " + set, taken.add(set + "[" + slot + "]"));
            String attr = name.substring(set.length() + 1);
            // Attributes named android_x are framework ones, so only their 0x0101 high half is
            // checked, not an exact id.
            if (attr.startsWith("android_")) {
                assertEquals(name + " holds a framework attribute", 0x0101, ids[slot] >>> 16);
            } else {
                assertEquals(name + " holds R.attr." + attr, R.attr.class.getField(attr).getInt(null), ids[slot]);
            }
        }
    }
}
