/*
 * Checks FileUtil in a JUnit temporary folder: a second write to a nested file replaces the first,
 * makeDir creates nested folders, and deleteFile removes a whole non-empty tree.
 */
package com.dorlara.shadow6;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeMakesParentsAndDeleteTakesFolderWithContent() throws Exception {
        String root = tmp.getRoot() + "/a";
        FileUtil.writeFile(root + "/b/c.txt", "one");
        // The write overwrites rather than appends, so reading back gives "two" and not "onetwo".
        FileUtil.writeFile(root + "/b/c.txt", "two");
        assertEquals("two", new String(Files.readAllBytes(new File(root + "/b/c.txt").toPath())));
        FileUtil.makeDir(root + "/d/e");
        assertTrue(FileUtil.isExistFile(root + "/d/e"));
        FileUtil.deleteFile(root);
        assertFalse(FileUtil.isExistFile(root));
    }
}
