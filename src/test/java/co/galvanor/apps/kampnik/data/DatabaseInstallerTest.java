/*
 * Takes one DatabaseInstaller for test.db at version 36 through its states: it counts as installed
 * only when the file exists and the recorded version is 36.
 */
package co.galvanor.apps.kampnik.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DatabaseInstallerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedOnlyWhenFileExistsWithTheExpectedVersion() throws IOException {
        DatabaseInstaller installer = new DatabaseInstaller(context, "test.db", 36);
        assertFalse(installer.isDatabaseInstalled());

        // createNewFile fails when the directory is missing, so the directory is made first.
        installer.databaseFile.getParentFile().mkdirs();
        assertTrue(installer.databaseFile.createNewFile());
        assertFalse("no version recorded yet", installer.isDatabaseInstalled());

        // A second installer for the same name records 35, which still does not count as 36.
        new DatabaseInstaller(context, "test.db", 35).writeCurrentDatabaseVersion();
        assertFalse("an older version is not current", installer.isDatabaseInstalled());

        installer.writeCurrentDatabaseVersion();
        assertTrue(installer.isDatabaseInstalled());

        assertTrue(installer.delete());
        assertFalse(installer.isDatabaseInstalled());
    }
}
