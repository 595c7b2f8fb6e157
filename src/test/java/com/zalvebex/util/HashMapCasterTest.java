/*
 * Unit tests that pin down how HashMapCaster reads typed values from a string map. They cover
 * defaults for missing and empty keys, number parsing and its exceptions, the single true value of
 * getBool, comma-separated lists, and seconds read as dates.
 */
package com.zalvebex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;

public class HashMapCasterTest {

    private final HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Entries are put after the caster is built, so the tests expect it to see later changes to
     * this map. JUnit makes a new instance, and so an empty map, for each test.
     */
    private final HashMapCaster caster = new HashMapCaster(map);

    @Test
    public void missingAndEmptyGiveTheDefaults() {
        map.put("empty", "");
        for (String key : new String[] {"missing", "empty"}) {
            // An empty value is held to the same defaults as a missing key.
            assertEquals(-1, caster.getInt(key));
            assertEquals(7, caster.getInt(key, 7));
            assertEquals(-1L, caster.getLong(key));
            assertEquals(-1f, caster.getFloat(key), 0f);
            assertNull(caster.getDate(key));
            assertNull(caster.getAPIVersion(key));
            assertArrayEquals(new int[0], caster.getIntArray(key));
            assertTrue(caster.getAPIVersions(key).isEmpty());
        }
    }

    @Test
    public void numbersAreParsedAndOtherTextThrows() {
        map.put("number", "42");
        map.put("text", "abc");
        assertEquals(42, caster.getInt("number", 7));
        assertEquals(42L, caster.getLong("number"));
        assertEquals(42f, caster.getFloat("number"), 0f);
        assertThrows(NumberFormatException.class, () -> caster.getInt("text"));
        assertThrows(NumberFormatException.class, () -> caster.getLong("text"));
        assertThrows(NumberFormatException.class, () -> caster.getFloat("text"));
        assertThrows(NumberFormatException.class, () -> caster.getIntArray("text"));
        assertThrows(NumberFormatException.class, () -> caster.getDate("text"));
    }

    @Test
    public void onlyExactlyOneIsTrue() {
        // Only the exact text "1" is true; "true", "0", empty and missing all read as false, and
        // the key is passed as the failure message.
        map.put("one", "1");
        map.put("true", "true");
        map.put("zero", "0");
        map.put("empty", "");
        assertTrue(caster.getBool("one"));
        for (String key : new String[] {"true", "zero", "empty", "missing"})
            assertFalse(key, caster.getBool(key));
    }

    @Test
    public void intArraysSplitOnCommas() {
        map.put("list", "4,8,15");
        assertArrayEquals(new int[] {4, 8, 15}, caster.getIntArray("list"));
    }

    @Test
    public void secondsBecomeADateInMilliseconds() {
        map.put("time", "1500");
        // The value is read as seconds, so 1500 s times 1000 gives 1,500,000 ms.
        assertEquals(1500000L, caster.getDate("time").getTime());
    }

    @Test
    public void apiVersionsKeepTheirText() {
        map.put("one", "2.1");
        map.put("list", "1.0,2.1");
        assertEquals("2.1", caster.getAPIVersion("one").toString());
        assertEquals("[1.0, 2.1]", caster.getAPIVersions("list").toString());
    }
}
