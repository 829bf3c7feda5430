/*
 * Exercises YTSchreiberDatabase on its own. One test checks that reset_data empties the rows but
 * keeps channel names and enable flags, which only reset_all clears, and that asking for row -1 of
 * an empty database gives NaN and time 0. The other runs a writer thread that adds 100000 rows
 * while this thread reads and deletes old rows the way the chart does. It checks that no exception
 * escapes and that every row read is whole.
 */
package talnora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class YTSchreiberDatabaseTest {

    @Test
    void answersEmptyAfterAResetAndKeepsTheChannelSettingsUntilResetAll() {
        YTSchreiberDatabase rows = new YTSchreiberDatabase();
        rows.set_name(4, "T");
        rows.set_enable(4);
        // The first argument is the time, then one value per channel 1 to 4, so channel 4 of row 0
        // holds 4.
        rows.add_data(1000, 1, 2, 3, 4);
        assertEquals(4.0, rows.get_value(4, 0));
        rows.reset_data();
        // the chart asks for the last row of the empty database
        assertEquals(0, rows.get_size());
        // get_size() - 1 is -1 here, and the answer must be NaN and time 0 rather than an
        // exception.
        assertTrue(Double.isNaN(rows.get_value(1, rows.get_size() - 1)));
        assertEquals(0, rows.get_time(rows.get_size() - 1));
        assertEquals("T", rows.get_name(4));
        assertTrue(rows.is_enabled(4));
        rows.reset_all();
        assertEquals("", rows.get_name(4));
        assertFalse(rows.is_enabled(4));
    }

    @Test
    void bearsTheWindowDeletingRowsWhileTheLoopWrites() throws InterruptedException {
        YTSchreiberDatabase rows = new YTSchreiberDatabase();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Exceptions in the writer are kept in failure, since a throw on that thread would not
        // fail the test by itself.
        Thread loop = new Thread(() -> {
            try {
                for (int index = 0; index < 100000; index++) {
                    rows.add_data(index, index, index, index, index);
                }
            } catch (RuntimeException ex) {
                failure.set(ex);
            }
        });
        loop.start();
        // as the chart does: read the last row, delete the rows out of sight
        while (loop.isAlive()) {
            for (int index = 0; index < rows.get_size(); index++) {
                // Every row was written with time and values equal, so a mismatch would show a row
                // read partly before and partly after a change.
                assertEquals(rows.get_time(index), rows.get_value(4, index));
                // Deletes each row more than 10 time units older than the newest row, while the
                // writer keeps appending.
                if (rows.get_time(rows.get_size() - 1) - 10 > rows.get_time(index)) {
                    rows.delete_value(index);
                }
            }
        }
        loop.join();
        assertNull(failure.get());
        // The last row written carries index 99999 in every field.
        assertEquals(99999.0, rows.get_value(1, rows.get_size() - 1));
    }
}
