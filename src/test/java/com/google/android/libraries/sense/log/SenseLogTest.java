/*
 * Writes past SenseLog's buffer capacity and reads the private static buffer by reflection to see
 * which entries and tags remain, then checks how format handles format strings that do not fit
 * their arguments.
 */
package com.google.android.libraries.sense.log;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SenseLogTest {
    @Test
    public void bufferKeepsTheNewest1024Entries() throws Exception {
        for (int i = 0; i < 1030; i++) {
            SenseLog.debug("SenseTestTagLongerThan23Characters", "entry %d", i);
        }
        Field field = SenseLog.class.getDeclaredField("buffer");
        field.setAccessible(true);
        List<LogEntry> entries = new ArrayList<>();
        for (Object entry : ((LogBuffer) field.get(null)).queue) {
            entries.add((LogEntry) entry);
        }
        assertEquals(1024, entries.size());
        // 1030 entries into 1024 slots drop the oldest 6, leaving entries 6 through 1029; the
        // 34-character tag is cut to its first 23.
        assertEquals("entry 6", entries.get(0).message);
        assertEquals("entry 1029", entries.get(1023).message);
        assertEquals("SenseTestTagLongerThan2", entries.get(0).tag);
    }

    @Test
    public void badFormatKeepsMessageAndArguments() {
        // A format string that does not match its arguments comes back unchanged with the
        // arguments appended in brackets; a lone % with no arguments is returned as is.
        assertEquals("a %d[x]", SenseLog.format("a %d", "x"));
        assertEquals("100%", SenseLog.format("100%"));
    }
}
