/*
 * Checks the resource id classes nested in R by reflection. One test walks every id class except
 * styleable: each class's ids must be distinct, carry 0x7f in the top byte, share one type byte,
 * and own that byte alone. The other test checks styleable: each int constant is an index into its
 * array, and that slot holds the matching attr id.
 */
package com.jalnolia.mobile.tvport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdClassHoldsDistinctAppIdsOfItsOwnType() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> idClass : R.class.getClasses()) {
            if (idClass == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> types = new HashSet<>();
            for (Field field : idClass.getFields()) {
                int id = field.getInt(null);
                String where = idClass.getSimpleName() + "." + field.getName();
                assertTrue(where + " repeats an id", ids.add(id));
                assertEquals(where + " lacks the package byte", 0x7f, id >>> 24);
                // The type byte is bits 16 to 23, so id 0x7f040012 gives type 0x04.
                types.add((id >>> 16) & 0xff);
            }
            assertEquals(idClass.getSimpleName() + " mixes type bytes " + types, 1, types.size());
            // put returns the class that held this type byte before, or null if none did.
            String other = typeOwners.put(types.iterator().next(), idClass.getSimpleName());
            assertNull(idClass.getSimpleName() + " shares its type byte with " + other, other);
        }
    }

    @Test
    public void styleableIndexesPointAtTheirAttrIds() throws Exception {
        Map<String, Integer> indexesPerArray = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // The split is at the first underscore only, so the array name cannot hold one, but
            // the attr name can.
            String[] parts = field.getName().split("_", 2);
            int[] array = (int[]) R.styleable.class.getField(parts[0]).get(null);
            int attr = R.attr.class.getField(parts[1]).getInt(null);
            assertEquals(field.getName(), attr, array[field.getInt(null)]);
            indexesPerArray.merge(parts[0], 1, Integer::sum);
        }
        // Each array needs exactly one index constant per entry.
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                int[] array = (int[]) field.get(null);
                assertEquals(field.getName() + " index constants", array.length, (int) indexesPerArray.getOrDefault(field.getName(), 0));
            }
        }
    }
}
